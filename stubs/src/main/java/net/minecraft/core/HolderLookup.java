// Stand-in for Minecraft's HolderLookup: the registries a data run looks entries up in.
package net.minecraft.core;

public interface HolderLookup<T> {
    /** The game's registries; the providers here look nothing up in them. */
    interface Provider {
    }
}
