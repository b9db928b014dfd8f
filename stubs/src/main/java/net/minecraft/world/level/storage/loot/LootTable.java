// Stand-in for Minecraft's LootTable: weighted item entries rolled a number of times, then Forge's global loot modifiers.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import java.util.List;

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
}
