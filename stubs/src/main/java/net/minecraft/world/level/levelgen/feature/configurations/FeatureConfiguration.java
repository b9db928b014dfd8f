// Stand-in for Minecraft's FeatureConfiguration: a feature's settings, as data writes them.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;

public interface FeatureConfiguration {
    JsonObject toJson();
}
