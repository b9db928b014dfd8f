package rennerio.grimlin_weaponry.registry.items.tools;

import rennerio.grimlin_weaponry.registry.core.api.GWTiers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;

import org.jetbrains.annotations.NotNull;

public class SanguiniteKnife extends SwordItem {
    public SanguiniteKnife() {
        super(GWTiers.SANGUINITE, 1, -2f, new Item.Properties().m_41499_(500).m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // Builds a fresh knife instead of copying the input, so only the m_41773_ value carries
        // over, raised by one per craft.
        ItemStack retval =  new ItemStack(this);
        retval.m_41721_(stack.m_41773_() + 1);
        // Once that value reaches m_41776_, f_41583_ is left in place of the knife.
        if (retval.m_41773_() >= retval.m_41776_()) {
            return ItemStack.f_41583_;
        }
        return retval;
    }
    @Override
    public boolean isRepairable(@NotNull ItemStack stack) {
        return false;
    }
}
