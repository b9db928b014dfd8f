package rennerio.grimlin_weaponry.registry.items.tools;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * The knives: each stays in the crafting grid, taking one damage per craft. Its durability is the
 * tier's unless the properties set one.
 */
public class KnifeItem extends SwordItem {
    public KnifeItem(Tier tier, Item.Properties properties) {
        super(tier, 1, -2f, properties);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // Builds a fresh knife instead of copying the input, so only the m_41773_ value carries
        // over, raised by one per craft.
        ItemStack remainder = new ItemStack(this);
        remainder.m_41721_(stack.m_41773_() + 1);
        // Once that value reaches m_41776_, f_41583_ is left in place of the knife.
        if (remainder.m_41773_() >= remainder.m_41776_()) {
            return ItemStack.f_41583_;
        }
        return remainder;
    }
}
