package rennerio.grimlin_weaponry.registry.items.tools;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * The knives of the vanilla tiers and of void acrite: each stays in the crafting grid, taking one
 * damage per craft. Unlike the sanguinite knife they keep the normal repair rules.
 */
public class KnifeItem extends SwordItem {
    public KnifeItem(Tier tier, Item.Properties properties) {
        super(tier, 1, -2f, properties.m_41499_(tier.m_6609_()));
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // A fresh knife carrying the input's damage plus one; gone once it reaches max damage.
        ItemStack retval = new ItemStack(this);
        retval.m_41721_(stack.m_41773_() + 1);
        if (retval.m_41773_() >= retval.m_41776_()) {
            return ItemStack.f_41583_;
        }
        return retval;
    }
}
