/*
 * Declares three biome-modifier keys and, when the bootstrap context runs, registers a Forge
 * AddFeaturesBiomeModifier under each key. Each modifier adds one placed ore feature from
 * ModPlacedFeatures to the biomes of one biome tag. Static key fields are built first through
 * registerKey, then bootstrap obtains holder getters for placed features and biomes from the
 * context and uses them to build every modifier.
 */
package rennerio.grimlin_weaponry.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeModifiers {
    /**
     * Each key becomes a resource id such as grimlin_weaponry:add_dark_matter_ore, so the names
     * must stay unique.
     */
    public static final ResourceKey<BiomeModifier> ADD_DARK_MATTER_ORE = registerKey("add_dark_matter_ore");
    public static final ResourceKey<BiomeModifier> ADD_SANGUINITE_ORE = registerKey("add_sanguinite_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_SANGUINITE_ORE = registerKey("add_nether_sanguinite_ore");

    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        HolderGetter<PlacedFeature> placedFeatures = context.m_255420_(Registries.f_256988_);
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);

        // The feature is wrapped in a one-element HolderSet and placed in the UNDERGROUND_ORES
        // step, alongside other ore generation.
        context.m_255272_(ADD_DARK_MATTER_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215818_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.DARK_MATTER_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_SANGUINITE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.SANGUINITE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Register for the nether biomes
        context.m_255272_(ADD_NETHER_SANGUINITE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.NETHER_SANGUINITE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
    }

    /**
     * Every key uses the grimlin_weaponry namespace and Forge's biome-modifier registry key, so
     * only the name varies.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS,
                new ResourceLocation("grimlin_weaponry", name));
    }
}
