/*
 * Runs on the mod event bus when data generation collects providers, and hands each of the mod's
 * providers to the DataGenerator with a flag that decides whether it runs. Server-side data is
 * gated on includeServer: recipes, block loot, tags, advancements, world generation, loot
 * modifiers and capabilities. Block states, models, particles, skins and metadata are gated on
 * includeClient. Every provider writes through the same PackOutput, and the tag, advancement and
 * worldgen providers also share the lookup provider future.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.datagen.loot.ModBlockLootTables;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hands the mod's data providers to the data generator. Where two providers make the same kind of
 * data, the fuller GW* one is used.
 */
@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.MOD)
public class GWDataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.m_253030_();
        ExistingFileHelper fileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        boolean server = event.includeServer();

        generator.addProvider(server, new GWRecipeProvider(output));
        // The empty Set.of() names no required loot tables; the single sub-provider builds block
        // loot from ModBlockLootTables with the f_81421_ context parameter set.
        generator.addProvider(server, new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.f_81421_))));
        // The block tag provider is kept because the item tag provider on the next line takes its
        // m_274426_ result, so this call must stay first.
        GWBlockTagGenerator blockTags = generator.addProvider(server, new GWBlockTagGenerator(output, lookupProvider, fileHelper));
        generator.addProvider(server, new GWItemTagGenerator(output, lookupProvider, blockTags.m_274426_(), fileHelper));
        generator.addProvider(server, new GWDamageTypeTagProvider(output, lookupProvider, fileHelper));
        generator.addProvider(server, new GWAdvancementProvider(output, lookupProvider, fileHelper));
        generator.addProvider(server, new GWWorldGenProvider(output, lookupProvider));
        generator.addProvider(server, new GWGlobalLootModifiersProvider(output));
        generator.addProvider(server, new GWCapabilityProvider(output));

        generator.addProvider(event.includeClient(), new GWBlockStateProvider(output, fileHelper));
        generator.addProvider(event.includeClient(), new GWItemModelProvider(output, fileHelper));
        generator.addProvider(event.includeClient(), new GWParticleDescriptionProvider(output, fileHelper));
        generator.addProvider(event.includeClient(), new GWItemSkinProvider(output));
        generator.addProvider(event.includeClient(), new GWMetadataProvider(output));
    }
}
