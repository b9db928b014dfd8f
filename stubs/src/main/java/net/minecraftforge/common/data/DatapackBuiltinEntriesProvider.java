// Stand-in for Forge's DatapackBuiltinEntriesProvider: the bootstrapped data registry entries of the given mods, as JSON.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageEffects;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        datapackEntriesBuilder.build().forEach((registry, entries) -> {
            ResourceLocation name = registry.m_135782_();
            PackOutput.PathProvider paths = output.m_245269_(PackOutput.Target.DATA_PACK,
                    name.m_135827_().equals("minecraft") ? name.m_135815_() : name.m_135827_() + "/" + name.m_135815_());
            for (Map.Entry<ResourceKey<?>, Object> entry : entries.entrySet()) {
                ResourceLocation id = entry.getKey().m_135782_();
                if (modIds.contains(id.m_135827_())) writes.add(DataProvider.m_253162_(cache, encode(entry.getValue()), paths.m_245731_(id)));
            }
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    private static JsonObject encode(Object value) {
        if (value instanceof ConfiguredFeature<?, ?> feature) return feature.toJson();
        if (value instanceof PlacedFeature feature) return feature.toJson();
        if (value instanceof BiomeModifier modifier) return modifier.toJson();
        // Only these four kinds of value can be written here, and any other entry fails at this
        // cast, whereas Forge encodes each registry's entries through that registry's codec.
        DamageType type = (DamageType) value;
        JsonObject json = new JsonObject();
        json.addProperty("message_id", type.msgId());
        json.addProperty("scaling", type.scaling().name().toLowerCase());
        json.addProperty("exhaustion", type.exhaustion());
        if (type.effects() != DamageEffects.HURT) json.addProperty("effects", type.effects().name().toLowerCase());
        return json;
    }

    @Override
    public String m_6055_() { return "Registries"; }
}
