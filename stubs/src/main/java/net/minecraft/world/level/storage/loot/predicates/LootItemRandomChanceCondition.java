// Stand-in for Minecraft's LootItemRandomChanceCondition: passes with the given chance on the roll's random.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

public record LootItemRandomChanceCondition(float chance) implements LootItemCondition {
    /** randomChance */
    public static LootItemCondition.Builder m_81927_(float chance) { return () -> new LootItemRandomChanceCondition(chance); }

    @Override
    public boolean test(LootContext context) { return context.m_230907_().m_188501_() < chance; }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:random_chance");
        json.addProperty("chance", chance);
        return json;
    }

    static LootItemCondition fromJson(JsonObject json) { return new LootItemRandomChanceCondition(json.get("chance").getAsFloat()); }
}
