// Stand-in for Minecraft's LootItemFunction: a change to a dropped stack, written as its JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    JsonObject toJson();

    interface Builder {
        /** build */
        LootItemFunction m_7453_();
    }
}
