// Stand-in for Minecraft's SetItemCountFunction: sets the stack size from a number provider.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Takes only uniform ranges and never adds, unlike Minecraft's number providers.
 */
public record SetItemCountFunction(UniformGenerator count) implements LootItemFunction {
    /** setCount */
    public static LootItemFunction.Builder m_165412_(UniformGenerator count) { return () -> new SetItemCountFunction(count); }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:set_count");
        json.add("count", count.toJson());
        json.addProperty("add", false);
        return json;
    }
}
