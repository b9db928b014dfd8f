// Stand-in for Minecraft's DataProvider: one kind of generated files, written through a CachedOutput.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    /** run */
    CompletableFuture<?> m_213708_(CachedOutput output);

    /** getName */
    String m_6055_();

    /** saveStable: pretty-printed JSON */
    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        return CompletableFuture.runAsync(() -> {
            try {
                // Object keys keep their insertion order here and the output gets no hash of the
                // bytes, unlike Minecraft's saveStable, which sorts keys and passes a SHA-1 hash
                // so that unchanged files can be skipped.
                output.m_213871_(path, (new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n")
                        .getBytes(StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }

    /** The registry name written for an item, block, fluid or particle type (vanilla ones by their field name). */
    @SuppressWarnings("unchecked")
    static String nameOf(Object value) {
        if (value instanceof Item item) return item.m_204114_().m_205785_().m_135782_().toString();
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.FLUIDS, ForgeRegistries.PARTICLE_TYPES)) {
            ResourceLocation key = ((IForgeRegistry<Object>) registry).getKey(value);
            if (key != null) return key.toString();
        }
        for (Class<?> holder : List.of(Blocks.class, Fluids.class)) {
            for (Field field : holder.getFields()) {
                try {
                    if (field.get(null) == value) return "minecraft:" + field.getName();
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        throw new IllegalArgumentException("Unregistered " + value);
    }
}
