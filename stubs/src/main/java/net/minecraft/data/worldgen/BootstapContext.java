// Stand-in for Minecraft's BootstapContext: where built-in data entries (damage types, worldgen) are registered.
package net.minecraft.data.worldgen;

import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    /** register */
    void m_255272_(ResourceKey<T> key, T value);
}
