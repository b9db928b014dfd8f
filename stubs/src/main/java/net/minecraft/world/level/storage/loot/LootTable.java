// Stand-in for Minecraft's LootTable: weighted item entries rolled a number of times, then Forge's global loot modifiers.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import java.util.List;

/**
 * One flat list of weighted entries stands in for pools, and no conditions or functions run while
 * rolling, unlike Minecraft's tables.
 */
public class LootTable {
    private final ResourceLocation id;
    private final int rolls;
    private final List<Entry> entries;

    public LootTable(ResourceLocation id, int rolls, List<Entry> entries) {
        this.id = id;
        this.rolls = rolls;
        this.entries = entries;
    }

    /** getRandomItems */
    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        LootContext context = new LootContext(params, id);
        RandomSource random = context.m_230907_();
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        int total = entries.stream().mapToInt(Entry::weight).sum();
        for (int i = 0; i < rolls && total > 0; i++) {
            int pick = random.m_188503_(total);
            for (Entry entry : entries) {
                if ((pick -= entry.weight) < 0) {
                    loot.add(new ItemStack(entry.item, entry.min + random.m_188503_(entry.max - entry.min + 1)));
                    break;
                }
            }
        }
        for (IGlobalLootModifier modifier : params.m_287159_().m_7654_().m_278653_().getModifiers())
            loot = modifier.apply(loot, context);
        return loot;
    }

    public record Entry(Item item, int weight, int min, int max) {
    }

    /** lootTable: a table under construction, kept as its JSON */
    public static Builder m_79147_() { return new Builder(); }

    /**
     * Builds only JSON, where Minecraft's builder yields a usable table.
     */
    public static class Builder {
        private final JsonArray pools = new JsonArray();

        /** withPool: one roll of the entry, under the pool's conditions */
        public Builder pool(JsonObject entry, JsonArray conditions) {
            JsonObject pool = new JsonObject();
            pool.addProperty("rolls", 1.0F);
            pool.addProperty("bonus_rolls", 0.0F);
            JsonArray entries = new JsonArray();
            entries.add(entry);
            pool.add("entries", entries);
            if (!conditions.isEmpty()) pool.add("conditions", conditions);
            pools.add(pool);
            return this;
        }

        /** The table's JSON for its parameter set, e.g. "block". */
        public JsonObject toJson(String paramSet) {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:" + paramSet);
            json.add("pools", pools);
            return json;
        }
    }
}
