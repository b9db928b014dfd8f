// Stand-in for Minecraft's VerticalAnchor: a height, here an absolute y.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;

public record VerticalAnchor(int y) {
    /** absolute */
    public static VerticalAnchor m_158922_(int y) { return new VerticalAnchor(y); }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("absolute", y);
        return json;
    }
}
