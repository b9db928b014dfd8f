/*
 * Declares a non-repairable knife on the GWTiers.SANGUINITE tier, built with properties from
 * m_41499_(500) and m_41497_(Rarity.EPIC).
 */
package rennerio.grimlin_weaponry.registry.items.tools;

import rennerio.grimlin_weaponry.registry.core.api.GWTiers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.jetbrains.annotations.NotNull;

public class SanguiniteKnife extends KnifeItem {
    public SanguiniteKnife() {
        super(GWTiers.SANGUINITE, new Item.Properties().m_41499_(500).m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean isRepairable(@NotNull ItemStack stack) {
        // Returns false for every stack, so this knife can never be repaired.
        return false;
    }
}
