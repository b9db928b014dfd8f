package rennerio.grimlin_weaponry;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.registry.core.api.GWTabs;

import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Job 2: the mod's tabs in GW's order, and mod items placed after their anchors in the vanilla tabs. */
class CreativeTabsTest {
    @TempDir
    Path gameDir;

    private static List<String> names(List<ItemStack> stacks) {
        return stacks.stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()) == null ? "vanilla"
                : ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList();
    }

    @Test
    void tabsFollowTheirOrderAndAnchors() {
        Item stone = new Item(new Item.Properties());
        StandInHost host = StandInHost.builder().gameDir(gameDir)
                .tabEntries(CreativeModeTabs.f_256968_, Items.f_151050_, Items.f_42416_, Items.f_42418_, Items.f_265918_, stone, Items.f_42686_)
                .tabEntries(CreativeModeTabs.f_256869_, Items.f_42387_, stone)
                .start();

        assertEquals(List.of("dawn_claymore", "precursors_spear", "plague_mace", "tempest_cutlass", "storm_cutlass",
                "umbral_katana", "violet_dagger"), names(host.tabContents(GWTabs.UNIQUE.getKey())));

        List<String> weaponry = names(host.tabContents(GWTabs.WEAPONRY.getKey()));
        assertEquals(List.of("stone_claymore", "iron_claymore", "sanguinite_claymore"), weaponry.subList(0, 3));
        // There is no stone bow, so the bows start with iron and the tab ends with the void acrite bow.
        assertEquals(List.of("iron_bow", "sanguinite_bow", "gold_bow", "diamond_bow", "netherite_bow", "void_acrite_bow"),
                weaponry.subList(weaponry.size() - 6, weaponry.size()));

        // Chained anchors land in order; an absent anchor (the leather, the nugget's anchor...) appends at the end.
        List<String> ingredients = names(host.tabContents(CreativeModeTabs.f_256968_));
        assertEquals(List.of("vanilla", "raw_sanguinite", "vanilla", "sanguinite_ingot", "vanilla", "crushed_netherite_scrap",
                "void_acrite_ingot", "void_acrite_plate", "vanilla", "sanguinite_smithing_template", "abyssal_smithing_template",
                "vanilla", "vanilla", "abyss_star", "dark_matter"), ingredients.subList(0, 15));

        // Knives looked up by name: the sanguinite knife follows the iron knife inserted before it.
        List<String> tools = names(host.tabContents(CreativeModeTabs.f_256869_));
        assertEquals(List.of("vanilla", "iron_knife", "sanguinite_knife", "vanilla"), tools.subList(0, 4));
    }
}
