/*
 * Checks the text items show. lines joins a stack's tooltip lines into one newline-separated
 * string. The one test covers the sanguinite sword's opening lines, the void sword's tooltip with
 * shift up and down, a smithing template line, the charge counters read from stack tags, and the
 * style of a mace's name.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 8: the material lines (shift for the void one), a template's lines, the charge lines, and a coloured name. */
class TooltipTest {
    @TempDir
    Path gameDir;

    private static String lines(ItemStack stack) {
        // Asks for the tooltip with no player and the normal flag.
        return String.join("\n", stack.m_41651_(null, TooltipFlag.f_256752_).stream().map(Component::getString).toList());
    }

    @Test
    void materialLinesTemplatesAndNames() {
        // There is no setup method, so the test starts the host itself.
        StandInHost.builder().gameDir(gameDir).start();
        String sanguinite = lines(new ItemStack(GWItems.SANGUINITE_SWORD.get()));
        assertTrue(sanguinite.startsWith("Sanguinite Sword\nSanguinite: heals the wielder"), sanguinite);

        // The shift state is static, so the test sets it before each check and puts it back to
        // false at the end.
        Screen.setShiftDown(false);
        assertTrue(lines(new ItemStack(GWItems.VOID_ACRITE_SWORD.get())).endsWith("Hold Shift for details"));
        Screen.setShiftDown(true);
        assertTrue(lines(new ItemStack(GWItems.VOID_ACRITE_SWORD.get())).endsWith("or afflict them with weakness and darkness."));
        Screen.setShiftDown(false);

        assertTrue(lines(new ItemStack(GCItems.SANGUINITE_SMITHING_TEMPLATE.get())).contains("Sanguinite Upgrade"));

        ItemStack cutlass = new ItemStack(GWItems.STORM_CUTLASS.get());
        cutlass.m_41784_().m_128405_("gw_static_charge", 3);
        // The counter shows the stored 3 against the cap of 5. The spear's counter below works the
        // same way, with a cap of 10.
        assertTrue(lines(cutlass).contains("Static Charges: 3/5"));
        ItemStack spear = new ItemStack(GWItems.PRECURSORS_SPEAR.get());
        spear.m_41784_().m_128405_("gw_sorrow_charges", 4);
        assertTrue(lines(spear).contains("Sorrow Charges: 4/10"));

        Component name = new ItemStack(GWItems.PLAGUE_MACE.get()).m_41786_();
        assertEquals("Plague Mace", name.getString());
        // The name carries exactly one style, dark green.
        assertEquals(List.of(ChatFormatting.DARK_GREEN), name.getStyles());
    }
}
