/*
 * Defines a wakizashi on the VOID_ACRITE tier with a dark purple name and a tooltip for abilities
 * that need two daggers. It also has a static check that other code can call to see whether an
 * entity holds one of these daggers in each hand.
 */
package rennerio.grimlin_weaponry.registry.items.unique_items;

import rennerio.grimlin_weaponry.registry.core.api.GWTiers;
import rennerio.grimlin_weaponry.registry.items.type.WakizashiItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VioletDagger extends WakizashiItem {

	public VioletDagger(int attackDamage, float attackSpeed, Item.Properties properties) {
		super(GWTiers.VOID_ACRITE, attackDamage, attackSpeed, properties);
	}

	@Override
	public @NotNull Component m_7626_(@NotNull ItemStack stack) {
		return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.DARK_PURPLE);
	}

	/**
	 * Returns true only when the items of both stacks, from m_21205_ and m_21206_, are
	 * VioletDagger instances or subclasses. One dagger with any other item, or with an empty
	 * stack, gives false.
	 */
	public static boolean isDualWielding(LivingEntity entity) {
		return entity.m_21205_().m_41720_() instanceof VioletDagger && entity.m_21206_().m_41720_() instanceof VioletDagger;
	}

	@Override
	public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
		tooltip.add(Component.m_237113_("The two become one in the dance of the void.").m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
		tooltip.add(Component.m_237119_());

		tooltip.add(Component.m_237113_("Dual Wielding Required:").m_130940_(ChatFormatting.RED));

		// Each ability line is a light purple label with the gray description appended to it, so
		// the label and its description render on one tooltip line.
		tooltip.add(Component.m_237113_(" - Essence Rent: ").m_130940_(ChatFormatting.LIGHT_PURPLE)
				.m_7220_(Component.m_237113_("Rapid strikes apply stacks of void energy.").m_130940_(ChatFormatting.GRAY))
		);

		tooltip.add(Component.m_237113_(" - Kinetic Reap: ").m_130940_(ChatFormatting.LIGHT_PURPLE)
				.m_7220_(Component.m_237113_("Every 5th hit detonates stacks for damage and speed.").m_130940_(ChatFormatting.GRAY))
		);

		tooltip.add(Component.m_237113_(" - Executioner's Cross: ").m_130940_(ChatFormatting.LIGHT_PURPLE)
				.m_7220_(Component.m_237113_("Deal massive damage to targets below 30% HP.").m_130940_(ChatFormatting.GRAY))
		);

		super.m_7373_(stack, level, tooltip, flag);
	}

}
