// Stand-in for Forge's ForgeRegistry and RegistryManager: one store per registry key, shared by every way of reaching it.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();
    // Defaulted vanilla registries answer unknown names with this entry.
    private static final Map<String, String> DEFAULTS = Map.of(
            "minecraft:item", "minecraft:air", "minecraft:block", "minecraft:air",
            "minecraft:fluid", "minecraft:empty", "minecraft:entity_type", "minecraft:pig");

    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Set<ResourceLocation> loaded = new HashSet<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
        String def = DEFAULTS.get(key.m_135782_().toString());
        this.defaultKey = def == null ? null : new ResourceLocation(def);
    }

    /** The one registry behind this key, created on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        // Any key, even one no registry uses, gets a new empty store here, where Forge's
        // RegistryManager answers an unknown key with null.
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k));
    }

    public static synchronized List<ForgeRegistry<?>> all() {
        return new ArrayList<>(REGISTRIES.values());
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public synchronized void register(ResourceLocation name, V value) {
        // Nothing locks the store, so registering after loading still succeeds, where Forge throws
        // for an object added too late.
        if (byName.containsKey(name)) throw new IllegalStateException("Duplicate registration " + name + " in " + key.m_135782_());
        if (byValue.containsKey(value)) throw new IllegalArgumentException("The object " + value + " has been registered twice");
        byName.put(name, value);
        byValue.put(value, name);
    }

    /** Registers an entry that came from a load (mod or foreign content), dropped again by {@link #resetLoaded()}. */
    synchronized void registerLoaded(ResourceLocation name, V value) {
        register(name, value);
        loaded.add(name);
    }

    /** Removes every entry a previous load added; entries registered directly (vanilla) stay. */
    public synchronized void resetLoaded() {
        for (ResourceLocation name : loaded) byValue.remove(byName.remove(name));
        loaded.clear();
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation name) {
        return byName.containsKey(name);
    }

    @Override
    public synchronized V getValue(ResourceLocation name) {
        V value = byName.get(name);
        // Stores start empty, so the default entry answers only once something has registered it,
        // e.g. minecraft:air for items.
        return value != null || defaultKey == null ? value : byName.get(defaultKey);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableList(new ArrayList<>(byName.values()));
    }

    @Override
    public Codec<V> getCodec() {
        return Codec.of(value -> new JsonPrimitive(String.valueOf(getKey(value))), json -> getValue(new ResourceLocation(json.getAsString())));
    }

    @Override
    public String toString() {
        return "ForgeRegistry[" + key.m_135782_() + ", " + byName.size() + " entries]";
    }
}
