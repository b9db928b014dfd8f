// Stand-in for Minecraft's RegistryAccess: a level's data registries, by registry key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.HashMap;
import java.util.Map;

public class RegistryAccess {
    private final Map<ResourceKey<?>, MappedRegistry<?>> registries = new HashMap<>();

    /** registryOrThrow: an absent registry is made empty, as every data registry exists in the game */
    @SuppressWarnings("unchecked")
    public <T> MappedRegistry<T> m_175515_(ResourceKey<? extends Registry<T>> key) {
        return (MappedRegistry<T>) registries.computeIfAbsent(key, k -> new MappedRegistry<>());
    }
}
