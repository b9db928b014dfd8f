/*
 * Generates datapack JSON for world generation and related registries: the shared builder attaches
 * a bootstrap callback to each registry, and the Forge base provider runs those callbacks and
 * writes the entries they produce.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.worldgen.ModBiomeModifiers;
import rennerio.grimlin_weaponry.worldgen.ModConfiguredFeatures;
import rennerio.grimlin_weaponry.worldgen.ModPlacedFeatures;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class GWWorldGenProvider extends DatapackBuiltinEntriesProvider {
    /**
     * Each call pairs a registry key with the bootstrap method that fills it: configured features,
     * placed features, Forge biome modifiers, and the registry filled by GWDamageTypeProvider.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap)
            .m_254916_(Registries.f_256988_, ModPlacedFeatures::bootstrap)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap)
            .m_254916_(Registries.f_268580_, GWDamageTypeProvider::bootstrap);

    /**
     * The namespace set limits the written entries to those under grimlin_weaponry.
     */
    public GWWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, BUILDER, Set.of("grimlin_weaponry"));
    }
}
