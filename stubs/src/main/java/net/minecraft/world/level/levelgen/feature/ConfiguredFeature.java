// Stand-in for Minecraft's ConfiguredFeature: a feature with its configuration.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonObject;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /**
     * Not in Minecraft, whose codec writes this same shape.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", feature.toString());
        json.add("config", config.toJson());
        return json;
    }
}
