// Stand-in for Minecraft's HeightRangePlacement: a y drawn evenly between two anchors.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import net.minecraft.world.level.levelgen.VerticalAnchor;

/**
 * Keeps two anchors rather than Minecraft's height provider, so the uniform form is the only one
 * here.
 */
public record HeightRangePlacement(VerticalAnchor min, VerticalAnchor max) implements PlacementModifier {
    /** uniform */
    public static HeightRangePlacement m_191680_(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement(min, max); }

    @Override
    public JsonObject toJson() {
        JsonObject height = PlacementModifier.typed("minecraft:uniform");
        height.add("min_inclusive", min.toJson());
        height.add("max_inclusive", max.toJson());
        JsonObject json = PlacementModifier.typed("minecraft:height_range");
        json.add("height", height);
        return json;
    }
}
