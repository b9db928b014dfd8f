// Stand-in for Minecraft's RegistrySetBuilder: data registries filled by bootstrap methods, in the order added.
package net.minecraft.core;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegistrySetBuilder {
    private final List<Map.Entry<ResourceKey<?>, RegistryBootstrap<?>>> entries = new ArrayList<>();

    /** add */
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(Map.entry(key, bootstrap));
        return this;
    }

    /** Runs every bootstrap; a lookup finds what the registries before it registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> build() {
        Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> registries = new LinkedHashMap<>();
        for (Map.Entry<ResourceKey<?>, RegistryBootstrap<?>> entry : entries) {
            Map<ResourceKey<?>, Object> values = new LinkedHashMap<>();
            registries.put(entry.getKey(), values);
            ((RegistryBootstrap) entry.getValue()).run(new BootstapContext<Object>() {
                @Override
                public void m_255272_(ResourceKey<Object> key, Object value) {
                    if (values.put(key, value) != null) throw new IllegalStateException("Duplicate registration for " + key);
                }

                @Override
                public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
                    // A lookup sees only values already registered in this or an earlier registry
                    // and throws at once on a missing key, unlike Minecraft, which hands out
                    // references bound later and reports unbound ones at the end.
                    Map<ResourceKey<?>, Object> found = registries.getOrDefault(registry, Map.of());
                    return key -> {
                        if (!found.containsKey(key)) throw new IllegalStateException("Missing element " + key);
                        return new Holder.Reference<>(key, (S) found.get(key));
                    };
                }
            });
        }
        return registries;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }
}
