// Stand-in for Minecraft's CountPlacement: tries per chunk.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

/**
 * A fixed int, not Minecraft's int provider.
 */
public record CountPlacement(int count) implements PlacementModifier {
    /** of */
    public static CountPlacement m_191628_(int count) { return new CountPlacement(count); }

    @Override
    public JsonObject toJson() {
        JsonObject json = PlacementModifier.typed("minecraft:count");
        json.addProperty("count", count);
        return json;
    }
}
