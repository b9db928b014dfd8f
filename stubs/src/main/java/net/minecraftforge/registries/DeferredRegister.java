// Stand-in for Forge's DeferredRegister: collects named suppliers and registers them when its registry is filled.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
        ForgeRegistry.of(registryKey); // the registry exists, so the host fills it
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(modid, name), registryKey);
        // Nothing refuses entries added after the registry was filled, which Forge rejects with an
        // exception.
        if (entries.putIfAbsent((RegistryObject<T>) obj, sup) != null) {
            throw new IllegalArgumentException("Duplicate registration " + name);
        }
        return obj;
    }

    /** Listens on the mod bus for the fill of this register's registry. */
    public void register(IEventBus bus) {
        // A second call adds a second listener, unlike Forge, which throws when attached to a bus
        // twice.
        bus.addListener(this::addEntries);
    }

    public Collection<RegistryObject<T>> getEntries() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    private void addEntries(RegisterEvent event) {
        if (event.getRegistryKey() != registryKey) return;
        entries.forEach((obj, sup) -> event.register(registryKey, obj.getId(), sup::get));
    }
}
