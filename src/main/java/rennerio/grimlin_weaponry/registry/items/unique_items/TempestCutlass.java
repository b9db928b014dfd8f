/*
 * Recolours the inherited storm-sword name dark blue and adds one italic flavour line to the hover
 * text; everything else comes from StormSwordItem.
 */
package rennerio.grimlin_weaponry.registry.items.unique_items;

import rennerio.grimlin_weaponry.registry.items.type.StormSwordItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TempestCutlass extends StormSwordItem{

	public TempestCutlass(int attackDamage, float attackSpeed, Item.Properties properties) {
		super(attackDamage, attackSpeed, properties);
	}

	@Override
	public @NotNull Component m_7626_(@NotNull ItemStack stack) {
		return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.DARK_BLUE);
	}

	@Override
	public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
		tooltip.add(Component.m_237113_("Forged in the eye of the abyss, it carries the weight of a thousand tsunamis.").m_130944_(ChatFormatting.DARK_BLUE, ChatFormatting.ITALIC));
		// Because super runs after the add, the parent's tooltip lines appear below the flavour
		// line.
		super.m_7373_(stack, level, tooltip, flag);
	}

}
