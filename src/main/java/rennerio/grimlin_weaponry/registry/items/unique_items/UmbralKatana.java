/*
 * Defines a katana whose tier is always GWTiers.VOID_ACRITE and whose use action also triggers
 * UmbralStep. The use path runs the parent's handling first and passes the stack from its result
 * to UmbralStep. It then returns the parent's result unchanged, so the umbral effects never alter
 * that result. The name is restyled dark red, and the tooltip lists the weapon's abilities above
 * the parent's lines.
 */
package rennerio.grimlin_weaponry.registry.items.unique_items;

import rennerio.grimlin_weaponry.registry.core.api.GWTiers;
import rennerio.grimlin_weaponry.registry.items.type.KatanaItem;
import rennerio.grimlin_weaponry.registry.procedures.UmbralStep;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UmbralKatana extends KatanaItem {

    public UmbralKatana(int attackDamage, float attackSpeed, Item.Properties properties) {
        // The tier is fixed here rather than passed in, so every instance shares VOID_ACRITE and
        // callers supply only damage, speed and properties.
        super(GWTiers.VOID_ACRITE, attackDamage, attackSpeed, properties);
    }

    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.DARK_RED);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {

        // UmbralStep is called whatever kind of result the parent returns, with that result's
        // stack, which UmbralStep uses for the cooldown.
        InteractionResultHolder<ItemStack> result = super.m_7203_(level, player, hand);

        // UmbralStep acts only for a ServerPlayer, so on the client this call does nothing.
        UmbralStep.execute(player, result.m_19095_());

        return result;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // Lines go in display order: an italic flavour line, then a blank spacer, then three
        // purple headings, each followed by a gray description. The super call appends the
        // parent's lines last.
        tooltip.add(Component.m_237113_("You feel an eerie presence watching you...").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237119_());
        tooltip.add(Component.m_237113_("Eclipse Strike:").m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237113_(" - Damage increases as light levels drop.").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Blind Executioner:").m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237113_(" - Massive damage boost to Blind or Darkened foes.").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Umbral Veil:").m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237113_(" - Chance to dodge attacks while in the shadows.").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }

}
