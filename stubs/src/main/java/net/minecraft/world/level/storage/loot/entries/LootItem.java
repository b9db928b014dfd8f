// Stand-in for Minecraft's LootItem: an entry that drops one item, changed by its functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootItem {
    /** lootTableItem */
    public static Builder m_79579_(ItemLike item) { return new Builder(item); }

    /**
     * Lacks the weight, quality and condition setters of Minecraft's builder; it records only the
     * item and functions as JSON.
     */
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> implements FunctionUserBuilder<Builder> {
        private final JsonArray functions = new JsonArray();

        Builder(ItemLike item) {
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", DataProvider.nameOf(item.m_5456_()));
        }

        @Override
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_().toJson());
            json.add("functions", functions);
            return this;
        }

        @Override
        public Builder m_79073_() { return this; }
    }
}
