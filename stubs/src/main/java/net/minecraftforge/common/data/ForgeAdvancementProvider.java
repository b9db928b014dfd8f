// Stand-in for Forge's ForgeAdvancementProvider: its generators' advancements (data/NS/advancements).
package net.minecraftforge.common.data;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public class ForgeAdvancementProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final ExistingFileHelper existingFileHelper;
    private final List<AdvancementGenerator> generators;

    public ForgeAdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                    ExistingFileHelper existingFileHelper, List<AdvancementGenerator> generators) {
        this.paths = output.m_245269_(PackOutput.Target.DATA_PACK, "advancements");
        this.registries = registries;
        this.existingFileHelper = existingFileHelper;
        this.generators = generators;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        Set<ResourceLocation> ids = new HashSet<>();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        Consumer<Advancement> saver = advancement -> {
            if (!ids.add(advancement.m_138327_())) throw new IllegalStateException("Duplicate advancement " + advancement.m_138327_());
            writes.add(DataProvider.m_253162_(output, advancement.json(), paths.m_245731_(advancement.m_138327_())));
        };
        // Blocks on the registries future here; vanilla's AdvancementProvider, which Forge builds
        // on, chains the work with thenCompose, so a failed future throws here instead of giving a
        // failed result.
        for (AdvancementGenerator generator : generators) generator.generate(registries.join(), saver, existingFileHelper);
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() { return "Advancements"; }

    public interface AdvancementGenerator {
        void generate(HolderLookup.Provider registries, Consumer<Advancement> saver, ExistingFileHelper existingFileHelper);
    }
}
