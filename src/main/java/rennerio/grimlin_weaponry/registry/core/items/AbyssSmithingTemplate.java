/*
 * Defines a smithing-template item whose only custom behaviour is a fixed tooltip. The tooltip has
 * a coloured title, vanilla-keyed "applies to" and "ingredients" headings each followed by an
 * indented value, and an italic flavour line.
 */
package rennerio.grimlin_weaponry.registry.core.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AbyssSmithingTemplate extends Item {
    /**
     * The no-argument constructor lets GCItems register this class by method reference. The
     * builder receives 64, the flag call m_41486_ and EPIC rarity.
     */
    public AbyssSmithingTemplate() {
        super(new Properties().m_41487_(64).m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Void Acrite Upgrade").m_130940_(ChatFormatting.LIGHT_PURPLE));
        // A single-space literal works as a blank separator between the title and the headings.
        tooltip.add(Component.m_237113_(" "));

        tooltip.add(Component.m_237115_("item.minecraft.smithing_template.applies_to").m_130940_(ChatFormatting.GRAY));
        // The leading space indents the value under the grey heading above it, in the style of
        // vanilla template tooltips.
        tooltip.add(Component.m_237113_(" Netherite Equipment").m_130940_(ChatFormatting.DARK_PURPLE));

        tooltip.add(Component.m_237115_("item.minecraft.smithing_template.ingredients").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_(" Void Acrite Ingot").m_130940_(ChatFormatting.AQUA));

        tooltip.add(Component.m_237113_(" "));
        // m_130944_ takes both formats at once, so the line is light purple and italic.
        tooltip.add(Component.m_237113_("A fragment of the silent, weightless deep.").m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
    }
}
