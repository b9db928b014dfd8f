// Stand-in for Minecraft's PlacementModifier: one step of where a placed feature goes.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public interface PlacementModifier {
    JsonObject toJson();

    /** The JSON of a modifier of this type id. */
    static JsonObject typed(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        return json;
    }
}
