// Stand-in for Minecraft's BiomeFilter: only where the biome has the feature.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public record BiomeFilter() implements PlacementModifier {
    /** biome */
    public static BiomeFilter m_191561_() { return new BiomeFilter(); }

    @Override
    public JsonObject toJson() { return PlacementModifier.typed("minecraft:biome"); }
}
