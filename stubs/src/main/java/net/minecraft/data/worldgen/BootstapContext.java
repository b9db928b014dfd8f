// Stand-in for Minecraft's BootstapContext: where built-in data entries (damage types, worldgen) are registered.
package net.minecraft.data.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    /** register */
    void m_255272_(ResourceKey<T> key, T value);

    /** lookup: another registry's entries; a context that sees no other registry finds none */
    default <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
        return key -> {
            throw new IllegalStateException("Missing element " + key);
        };
    }
}
