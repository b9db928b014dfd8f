/*
 * Starts the mod on the client side with no extra mods. It then walks the public static fields of
 * nine registry holder classes by reflection and calls get() on every RegistryObject, so any entry
 * that failed to register fails with its field name. A minimum count guards against a walk that
 * finds almost nothing. Last, it checks in TierSortingRegistry that each of the two mod tiers
 * sorts between the vanilla tiers that bound it.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.loot.ModLootModifiers;
import rennerio.grimlin_weaponry.registry.core.api.GWTabs;
import rennerio.grimlin_weaponry.registry.core.api.GWTiers;
import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;
import rennerio.grimlin_weaponry.registry.core.fluids.GCFluids;
import rennerio.grimlin_weaponry.registry.core.fluids.types.GCFluidTypes;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.core.particles.GCParticles;
import rennerio.grimlin_weaponry.registry.effects.GWEffects;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 1: the host loads the mod, every RegistryObject resolves, and the two tiers sit between their neighbours. */
class StartTest {
    @TempDir
    Path gameDir;

    @Test
    void everyRegistryObjectResolvesAndTiersAreSorted() throws Exception {
        StandInHost.start(Set.of(), Dist.CLIENT, gameDir);
        int resolved = 0;
        for (Class<?> holder : List.of(GWItems.class, GCItems.class, GCBlocks.class, GCFluids.class, GCFluidTypes.class,
                GWEffects.class, GCParticles.class, GWTabs.class, ModLootModifiers.class)) {
            // getFields returns only public fields, and field.get(null) works only for static
            // ones.
            for (Field field : holder.getFields()) {
                if (field.get(null) instanceof RegistryObject<?> object) {
                    assertNotNull(object.get(), field.getName());
                    resolved++;
                }
            }
        }
        // Over 100 resolved objects are required, so a walk that reaches only a few fields fails.
        assertTrue(resolved > 100, "resolved " + resolved);

        List<Tier> sorted = TierSortingRegistry.getSortedTiers();
        // A tier missing from the list has index -1, which fails this check for SANGUINITE and the
        // last one for VOID_ACRITE.
        assertTrue(sorted.indexOf(Tiers.STONE) < sorted.indexOf(GWTiers.SANGUINITE));
        assertTrue(sorted.indexOf(GWTiers.SANGUINITE) < sorted.indexOf(Tiers.DIAMOND));
        assertTrue(sorted.indexOf(Tiers.NETHERITE) < sorted.indexOf(GWTiers.VOID_ACRITE));
    }
}
