package rennerio.grimlin_weaponry.registry.core.items;

import rennerio.grimlin_weaponry.registry.procedures.DrinksAbyssalConcoction;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Drinkable item that hands back an empty bottle once the stack is empty.
 */
public class AbyssalConcoction extends Item {

	public AbyssalConcoction() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC)
				.m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0f)
						.m_38765_().m_38767_()));
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.DRINK;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack stack) {
		return true;
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level world,
			LivingEntity entity) {
		// Built before anything is consumed, so the same stack serves both the empty case and the
		// inventory case.
		ItemStack emptyBottle = new ItemStack(Items.f_42590_);

		// Runs before the procedure and the emptiness check, so that check sees the stack as this
		// call left it.
		super.m_5922_(stack, world, entity);

		DrinksAbyssalConcoction.execute(world, entity);
		// An empty stack is swapped for the empty bottle; otherwise a player gets it added, or passed to
		// m_36176_ if m_36054_ refuses it, unless f_35937_ is set.
		if (stack.m_41619_()) {
			return emptyBottle;
		} else {
			if (entity instanceof Player player) {
				if (!player.m_150110_().f_35937_) {
					if (!player.m_150109_().m_36054_(emptyBottle)) {
						player.m_36176_(emptyBottle, false);
					}
				}
			}

			return stack;
		}
	}

}
