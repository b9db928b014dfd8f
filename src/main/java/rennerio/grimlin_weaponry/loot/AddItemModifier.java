/*
 * A global loot modifier that adds a fixed item stack to generated loot. Its codec is built
 * lazily, and the same supplier is what ModLootModifiers registers as the serializer for
 * grimlin_weaponry:add_item.
 */
package rennerio.grimlin_weaponry.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * Appends one stack of the configured item and count whenever the conditions pass; existing loot
 * is kept.
 */
public class AddItemModifier extends LootModifier {
    /**
     * Built once, on the first get(). "item" goes through the item registry codec, "count" is a
     * plain int.
     */
    public static final Supplier<Codec<AddItemModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst)
                    .and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item))
                    .and(Codec.INT.fieldOf("count").forGetter(m -> m.count))
                    .apply(inst, AddItemModifier::new)));

    /**
     * Both fields are read back through CODEC's getters when the modifier is encoded, so they must
     * keep matching the "item" and "count" fields.
     */
    private final Item item;
    private final int count;

    /**
     * Count defaults to 1, so new AddItemModifier(conditions, item) adds a single item each time
     * it applies.
     */
    public AddItemModifier(LootItemCondition[] conditionsIn, Item item) {
        this(conditionsIn, item, 1);
    }

    public AddItemModifier(LootItemCondition[] conditionsIn, Item item, int count) {
        super(conditionsIn);
        this.item = item;
        this.count = count;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // A new ItemStack is built on every call, so stacks added on separate loot rolls are never
        // the same object; count is used exactly as given.
        generatedLoot.add(new ItemStack(item, count));
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
