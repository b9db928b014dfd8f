// Stand-in for Forge's RegistryObject: a named reference that resolves once its registry holds the entry.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;

    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
    }

    /** Throws until the host has filled the registry with this entry. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (!isPresent()) throw new NullPointerException("Registry Object not present: " + name);
        return (T) registry().getValue(name);
    }

    public boolean isPresent() {
        return registry().containsKey(name);
    }

    public ResourceLocation getId() {
        return name;
    }

    /** The interned key, so keys compare by identity. */
    public ResourceKey<T> getKey() {
        return ResourceKey.m_135785_(registryKey, name);
    }

    @SuppressWarnings("unchecked")
    private ForgeRegistry<Object> registry() {
        return ForgeRegistry.of((ResourceKey<Registry<Object>>) registryKey);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RegistryObject<?> r && r.name.equals(name) && r.registryKey == registryKey;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
