// Stand-in for Forge's BiomeModifier: a change to biomes, as data writes it.
package net.minecraftforge.common.world;

import com.google.gson.JsonObject;

public interface BiomeModifier {
    JsonObject toJson();
}
