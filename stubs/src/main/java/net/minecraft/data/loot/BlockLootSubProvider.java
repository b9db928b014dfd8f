// Stand-in for Minecraft's BlockLootSubProvider: block loot tables, one for each known block.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Set<Item> explosionResistant;
    private final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * The enabledFeatures argument is dropped in this stub, unlike Minecraft, which keeps it and
     * skips blocks whose features are not enabled.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = explosionResistant;
    }

    /** generate: adds the tables */
    protected abstract void m_245660_();

    /** Forge's getKnownBlocks: each must get a table */
    protected abstract Iterable<Block> getKnownBlocks();

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        // Every known block must have a table here, and its id is always built from its registry
        // name. Minecraft instead uses the block's own loot table id. It skips blocks that are not
        // enabled, blocks with the empty loot table and ids it has already seen.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = lootTable(block);
            LootTable.Builder table = map.remove(id);
            if (table == null) throw new IllegalStateException("Missing loottable '" + id + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
            output.accept(id, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    /** add */
    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) { map.put(lootTable(block), factory.apply(block)); }

    /** dropOther: a table dropping the item, if the block survives the explosion */
    protected void m_246125_(Block block, ItemLike item) {
        JsonArray conditions = new JsonArray();
        if (!explosionResistant.contains(item.m_5456_())) conditions.add(condition("minecraft:survives_explosion"));
        map.put(lootTable(block), LootTable.m_79147_().pool(LootItem.m_79579_(item).toJson(), conditions));
    }

    /** createSilkTouchDispatchTable: the block itself with silk touch, otherwise the entry */
    protected LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        JsonObject silkTouch = condition("minecraft:match_tool");
        JsonObject levels = new JsonObject();
        levels.addProperty("min", 1);
        JsonObject enchantment = new JsonObject();
        enchantment.addProperty("enchantment", Enchantments.f_44985_.id().toString());
        enchantment.add("levels", levels);
        JsonArray enchantments = new JsonArray();
        enchantments.add(enchantment);
        JsonObject predicate = new JsonObject();
        predicate.add("enchantments", enchantments);
        silkTouch.add("predicate", predicate);
        JsonObject self = LootItem.m_79579_(block).toJson();
        JsonArray conditions = new JsonArray();
        conditions.add(silkTouch);
        self.add("conditions", conditions);
        JsonArray children = new JsonArray();
        children.add(self);
        children.add(otherwise.toJson());
        JsonObject alternatives = new JsonObject();
        alternatives.addProperty("type", "minecraft:alternatives");
        alternatives.add("children", children);
        return LootTable.m_79147_().pool(alternatives, new JsonArray());
    }

    /** applyExplosionDecay: fewer drops from an explosion, unless the item resists them */
    protected <T extends FunctionUserBuilder<T>> T m_246108_(ItemLike item, FunctionUserBuilder<T> builder) {
        LootItemFunction.Builder decay = () -> () -> condition("minecraft:explosion_decay", "function");
        return explosionResistant.contains(item.m_5456_()) ? builder.m_79073_() : builder.m_79078_(decay);
    }

    private static ResourceLocation lootTable(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(key.m_135827_(), "blocks/" + key.m_135815_());
    }

    private static JsonObject condition(String type) { return condition(type, "condition"); }

    private static JsonObject condition(String type, String field) {
        JsonObject json = new JsonObject();
        json.addProperty(field, type);
        return json;
    }
}
