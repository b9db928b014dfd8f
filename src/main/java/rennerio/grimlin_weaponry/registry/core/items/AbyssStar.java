/*
 * Defines an item constructed with 64 and EPIC rarity whose one override, m_5812_, returns true
 * for every stack, on the client only.
 */
package rennerio.grimlin_weaponry.registry.core.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class AbyssStar extends Item {
    public AbyssStar() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.EPIC));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean m_5812_(@NotNull ItemStack stack) {
        return true;
    }
}
