package rennerio.grimlin_weaponry.registry.items.tools;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * Stays in the crafting grid, taking one damage per craft. Unlike the sanguinite knife it keeps
 * the normal repair rules.
 */
public class StoneKnife extends SwordItem {
    public StoneKnife() {
        super(Tiers.STONE, 1, -2f, new Item.Properties().m_41499_(Tiers.STONE.m_6609_()));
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
