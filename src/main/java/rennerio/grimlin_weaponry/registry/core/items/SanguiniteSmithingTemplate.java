/*
 * Defines a smithing-template item with RARE rarity whose only custom behaviour is a fixed
 * dark-red tooltip. The tooltip has a title, vanilla-keyed "applies to" and "ingredients" headings
 * with indented values, and an italic flavour line. It follows the same layout as
 * AbyssSmithingTemplate.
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

public class SanguiniteSmithingTemplate extends Item {
    /**
     * Same builder chain as AbyssSmithingTemplate except RARE in place of EPIC. The no-argument
     * constructor is what GCItems registers by method reference.
     */
    public SanguiniteSmithingTemplate() {
        super(new Properties().m_41487_(64).m_41486_().m_41497_(Rarity.RARE));
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Sanguinite Upgrade").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237113_(" "));

        // Vanilla translation keys
        tooltip.add(Component.m_237115_("item.minecraft.smithing_template.applies_to").m_130940_(ChatFormatting.GRAY));
        // The leading space indents the value under the grey heading, as in vanilla template
        // tooltips.
        tooltip.add(Component.m_237113_(" Iron Weaponry").m_130940_(ChatFormatting.WHITE));

        tooltip.add(Component.m_237115_("item.minecraft.smithing_template.ingredients").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_(" Sanguinite Ingot").m_130940_(ChatFormatting.RED));

        tooltip.add(Component.m_237113_(" "));
        // m_130944_ takes both formats at once, so the flavour line is dark red and italic.
        tooltip.add(Component.m_237113_("A vessel for the essence of life.").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.ITALIC));
    }
}
