// Stand-in for Minecraft's ApplyBonusCount: more drops with the enchantment's level (ore drops formula).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Only writes JSON; unlike Minecraft's, it never changes a stack's count.
 */
public record ApplyBonusCount(Enchantment enchantment) implements LootItemFunction {
    /** addOreBonusCount */
    public static LootItemFunction.Builder m_79915_(Enchantment enchantment) { return () -> new ApplyBonusCount(enchantment); }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:apply_bonus");
        json.addProperty("enchantment", enchantment.id().toString());
        json.addProperty("formula", "minecraft:ore_drops");
        return json;
    }
}
