// Stand-in for Minecraft's InSquarePlacement: spreads each try across the chunk.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public record InSquarePlacement() implements PlacementModifier {
    /** spread */
    public static InSquarePlacement m_191715_() { return new InSquarePlacement(); }

    @Override
    public JsonObject toJson() { return PlacementModifier.typed("minecraft:in_square"); }
}
