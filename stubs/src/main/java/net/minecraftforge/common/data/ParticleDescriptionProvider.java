// Stand-in for Forge's ParticleDescriptionProvider: each particle type's sprites (assets/NS/particles).
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class ParticleDescriptionProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final Map<ResourceLocation, List<String>> descriptions = new LinkedHashMap<>();

    protected ParticleDescriptionProvider(PackOutput output, ExistingFileHelper fileHelper) {
        // The fileHelper argument is dropped here, so sprite never checks that a texture exists,
        // unlike Forge, which rejects a texture that is not found in any known resource pack.
        this.paths = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "particles");
    }

    protected abstract void addDescriptions();

    /** The particle type's one sprite texture. */
    protected void sprite(ParticleType<?> type, ResourceLocation texture) {
        ResourceLocation id = new ResourceLocation(DataProvider.nameOf(type));
        if (descriptions.putIfAbsent(id, List.of(texture.toString())) != null)
            throw new IllegalArgumentException(id + " already has a description");
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        descriptions.clear();
        addDescriptions();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        descriptions.forEach((id, textures) -> {
            JsonArray array = new JsonArray();
            textures.forEach(array::add);
            JsonObject json = new JsonObject();
            json.add("textures", array);
            writes.add(DataProvider.m_253162_(output, json, paths.m_245731_(id)));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() { return "Particle Descriptions"; }
}
