/*
 * Adds one extra stack of a configured item to generated loot, first wearing it down by a random
 * share of its durability. The item comes from the "item" field, decoded through CODEC together
 * with the standard loot conditions.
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

public class AddDamagedWeaponModifier extends LootModifier {
    /**
     * Memoized, so the codec is built once on the first get and codec() hands back that same
     * instance every time. The "item" field is decoded with the Forge item registry's codec.
     */
    public static final Supplier<Codec<AddDamagedWeaponModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst)
                    .and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item))
                    .apply(inst, AddDamagedWeaponModifier::new)));

    private final Item item;

    public AddDamagedWeaponModifier(LootItemCondition[] conditionsIn, Item item) {
        super(conditionsIn);
        this.item = item;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // A new stack is created on each call and appended, so the loot already generated is kept
        // as it is.
        ItemStack weaponStack = new ItemStack(item);

        // Stacks that fail the m_41763_ check are added with no damage.
        if (weaponStack.m_41763_()) {
            int maxDamage = weaponStack.m_41776_();
            // Damage between 10% and 85%
            float damagePercent = 0.10f + (context.m_230907_().m_188501_() * 0.75f);
            weaponStack.m_41721_((int)(maxDamage * damagePercent));
        }

        generatedLoot.add(weaponStack);
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
