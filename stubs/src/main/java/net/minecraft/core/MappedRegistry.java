// Stand-in for Minecraft's MappedRegistry: a data registry (such as damage types) of a level's registry access.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class MappedRegistry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(key, value);
        // A key registered twice silently replaces the first, and the registry never freezes,
        // unlike Minecraft's MappedRegistry, which rejects writes once frozen.
        holders.put(key, holder);
        return holder;
    }

    /** getHolder */
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) { return Optional.ofNullable(holders.get(key)); }

    /** getHolderOrThrow */
    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in registry: " + key));
    }

    public int size() { return holders.size(); }
}
