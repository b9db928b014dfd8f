// Stand-in for Minecraft's PlacedFeature: a configured feature and where it is placed.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import java.util.List;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    public JsonObject toJson() {
        JsonArray array = new JsonArray();
        placement.forEach(modifier -> array.add(modifier.toJson()));
        JsonObject json = new JsonObject();
        // A holder without a key throws here, where Minecraft's codec writes such a feature
        // inline.
        json.addProperty("feature", feature.m_203543_().orElseThrow().m_135782_().toString());
        json.add("placement", array);
        return json;
    }
}
