/*
 * Builds placed features from the configured ore veins. Bootstrap looks up each configured key and
 * registers a PlacedFeature that repeats the vein a fixed number of times per chunk, spreads each
 * try across the chunk, and picks a height between two fixed values. It then keeps only the spots
 * the biome filter accepts.
 */
package rennerio.grimlin_weaponry.worldgen;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Where the ore veins of ModConfiguredFeatures go: tries per chunk and a height range. The biome
 * modifiers pick the dimension.
 */
public class ModPlacedFeatures {
    public static final ResourceKey<PlacedFeature> DARK_MATTER_ORE_PLACED_KEY = registerKey("dark_matter_ore_placed");
    public static final ResourceKey<PlacedFeature> SANGUINITE_ORE_PLACED_KEY = registerKey("sanguinite_ore_placed");
    public static final ResourceKey<PlacedFeature> NETHER_SANGUINITE_ORE_PLACED_KEY = registerKey("nether_sanguinite_ore_placed");

    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.m_255420_(Registries.f_256911_);

        // Dark matter: 4 tries per chunk between y 0 and 80.
        register(context, DARK_MATTER_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.DARK_MATTER_ORE_KEY), 4, 0, 80);
        // Sanguinite: 8 tries per chunk between y -64 and 64.
        register(context, SANGUINITE_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.SANGUINITE_ORE_KEY), 8, -64, 64);
        // Nether sanguinite: 10 tries per chunk between y 8 and 120.
        register(context, NETHER_SANGUINITE_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.NETHER_SANGUINITE_ORE_KEY), 10, 8, 120);
    }

    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
                                 Holder<ConfiguredFeature<?, ?>> feature, int count, int minY, int maxY) {
        // Modifier order matters: the count step repeats the origin, the in-square step moves each
        // copy within the chunk, the height range sets its y, and the biome filter checks the
        // final position last.
        context.m_255272_(key, new PlacedFeature(feature, List.of(CountPlacement.m_191628_(count), InSquarePlacement.m_191715_(),
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(minY), VerticalAnchor.m_158922_(maxY)), BiomeFilter.m_191561_())));
    }

    private static ResourceKey<PlacedFeature> registerKey(String name) {
        // Placed keys live in the f_256988_ registry, apart from the configured keys, e.g.
        // grimlin_weaponry:sanguinite_ore_placed.
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("grimlin_weaponry", name));
    }
}
