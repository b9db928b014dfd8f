/*
 * Item type built from fixed properties, 64 passed to m_41487_ and Rarity.EPIC, with an m_5812_
 * override that exists only on the client.
 */
package rennerio.grimlin_weaponry.registry.core.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class Abyss_Star extends Item {

	public Abyss_Star() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack stack) {
		// True regardless of which stack is passed in.
		return true;
	}

}
