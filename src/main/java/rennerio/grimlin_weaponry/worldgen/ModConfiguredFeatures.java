/*
 * Declares resource keys for three configured ore features. In bootstrap it registers an ore
 * configuration under each key, made of a list of stone-to-ore target rules and a vein size.
 * ModPlacedFeatures resolves these same keys to place the veins, so the keys and the bootstrap
 * entries must stay in step.
 */
package rennerio.grimlin_weaponry.worldgen;

import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;

/**
 * The ore veins. Each ore replaces only the stone it is named for; dark matter ore, placed in the
 * End, replaces end stone.
 */
public class ModConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> DARK_MATTER_ORE_KEY = registerKey("dark_matter_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SANGUINITE_ORE_KEY = registerKey("sanguinite_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_SANGUINITE_ORE_KEY = registerKey("nether_sanguinite_ore");

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // Dark matter veins use size 4, half the 8 used by both sanguinite veins.
        register(context, DARK_MATTER_ORE_KEY, 4, List.of(
                target(Blocks.f_50259_, GCBlocks.DARK_MATTER_ORE.get())));

        // One vein may cross several stones; each block becomes the variant of its own stone.
        register(context, SANGUINITE_ORE_KEY, 8, List.of(
                target(Blocks.f_50069_, GCBlocks.SANGUINITE_ORE.get()),
                target(Blocks.f_152550_, GCBlocks.DEEPSLATE_SANGUINITE_ORE.get()),
                target(Blocks.f_50334_, GCBlocks.ANDESITE_SANGUINITE_ORE.get()),
                target(Blocks.f_50228_, GCBlocks.DIORITE_SANGUINITE_ORE.get()),
                target(Blocks.f_50122_, GCBlocks.GRANITE_SANGUINITE_ORE.get()),
                target(Blocks.f_152496_, GCBlocks.TUFF_SANGUINITE_ORE.get())));

        // The nether vein targets only blackstone, so any other block it reaches is left as it is.
        register(context, NETHER_SANGUINITE_ORE_KEY, 8, List.of(
                target(Blocks.f_50730_, GCBlocks.BLACKSTONE_SANGUINITE_ORE.get())));
    }

    /**
     * BlockMatchTest matches one exact block rather than a tag, so an ore replaces that stone and
     * nothing else; the ore goes in as its default block state.
     */
    private static OreConfiguration.TargetBlockState target(Block stone, Block ore) {
        return OreConfiguration.m_161021_(new BlockMatchTest(stone), ore.m_49966_());
    }

    private static void register(BootstapContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> key,
                                 int size, List<OreConfiguration.TargetBlockState> targets) {
        // Every vein uses the same feature type, Feature.f_65731_, and differs only in its targets
        // and size.
        context.m_255272_(key, new ConfiguredFeature<>(Feature.f_65731_, new OreConfiguration(targets, size)));
    }

    private static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        // Keys live in the f_256911_ registry under the grimlin_weaponry namespace, e.g.
        // grimlin_weaponry:sanguinite_ore.
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("grimlin_weaponry", name));
    }
}
