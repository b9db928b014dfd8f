// Stand-in for FML's mod loader: finds the @Mod class, constructs it and runs the load stages in order.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;

import net.minecraft.client.Minecraft;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;

/**
 * Starts the mod found on the classpath (through its META-INF/mods.toml) the way Forge loads it:
 * construct, register the event subscribers, load configs, fill registries, (client) particle providers,
 * common setup, (client with Epic Fight) its item renderers, build tabs.
 * Starting again in the same JVM first clears the game bus and every loaded registry entry.
 */
public final class StandInHost {
    /** Vanilla registries fill in this order (blocks before items); any other registry follows, sorted by name. */
    private static final List<String> REGISTRY_ORDER = List.of("minecraft:fluid", "minecraft:mob_effect",
            "minecraft:block", "minecraft:entity_type", "minecraft:item", "minecraft:particle_type", "minecraft:creative_mode_tab");
    private static final List<ResourceKey<CreativeModeTab>> VANILLA_TABS = List.of(
            CreativeModeTabs.f_256968_, CreativeModeTabs.f_256839_, CreativeModeTabs.f_256869_, CreativeModeTabs.f_256776_);

    private final Builder setup;
    private final Map<ResourceKey<CreativeModeTab>, MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility>> tabs =
            new LinkedHashMap<>();
    private String modId;
    private Object mod;
    private FMLJavaModLoadingContext context;
    private final Map<ResourceLocation, Function<JsonElement, RenderItemBase>> itemRenderers = new LinkedHashMap<>();
    private List<String> dataProviders = List.of();

    private StandInHost(Builder setup) {
        this.setup = setup;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Starts the mod with the other mod ids given as loaded, on the given side, in the given game folder. */
    public static StandInHost start(Set<String> loadedModIds, Dist side, Path gameDir) {
        return builder().mods(loadedModIds.toArray(String[]::new)).side(side).gameDir(gameDir).start();
    }

    public static final class Builder {
        private final Set<String> mods = new LinkedHashSet<>();
        private Dist side = Dist.CLIENT;
        private Path gameDir = Path.of("run");
        private final List<Consumer<RegisterEvent>> foreignEntries = new ArrayList<>();
        private final Map<ResourceKey<CreativeModeTab>, List<ItemLike>> vanillaTabEntries = new LinkedHashMap<>();
        private Path dataDir;

        /** Other mods reported as loaded by ModList. */
        public Builder mods(String... modIds) {
            mods.addAll(Arrays.asList(modIds));
            return this;
        }

        public Builder side(Dist side) {
            this.side = side;
            return this;
        }

        public Builder gameDir(Path gameDir) {
            this.gameDir = gameDir;
            return this;
        }

        /** Registers another mod's (or the game's) entry in that registry's fill, before the mod's own entries. */
        public <T> Builder entry(ResourceKey<? extends Registry<T>> registry, ResourceLocation name, Supplier<? extends T> value) {
            ForgeRegistry.of(registry);
            foreignEntries.add(event -> event.register(registry, name, value::get));
            return this;
        }

        /** The entries a vanilla tab starts with before the mod adds to it. */
        public Builder tabEntries(ResourceKey<CreativeModeTab> tab, ItemLike... items) {
            vanillaTabEntries.computeIfAbsent(tab, k -> new ArrayList<>()).addAll(Arrays.asList(items));
            return this;
        }

        /** Data mode: after the registries fill, gather the mod's data providers and run them into this folder. */
        public Builder data(Path dataDir) {
            this.dataDir = dataDir;
            return this;
        }

        public StandInHost start() {
            StandInHost host = new StandInHost(this);
            host.load();
            return host;
        }
    }

    private void load() {
        // A previous start in this JVM: drop its listeners, loaded entries and server.
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        ForgeRegistry.all().forEach(ForgeRegistry::resetLoaded);
        ServerLifecycleHooks.setCurrentServer(null);

        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Path> modRoots = readModsToml(loader);
        Set<String> loaded = new LinkedHashSet<>(List.of("minecraft", "forge"));
        loaded.addAll(modRoots.keySet());
        loaded.addAll(setup.mods);
        ModList.setLoadedMods(loaded);
        FMLEnvironment.dist = setup.side;
        if (setup.side.isClient()) new Minecraft();

        modId = modRoots.keySet().iterator().next();
        List<Class<?>> classes = scanClasses(modRoots.get(modId), loader);
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class found"));

        context = new FMLJavaModLoadingContext();
        mod = construct(modClass);
        registerSubscribers(classes);
        Component.loadLanguage(modId);
        for (ModConfig config : context.getConfigs()) {
            if (config.getType() != ModConfig.Type.CLIENT || setup.side.isClient()) loadConfig(config);
        }
        fillRegistries();
        if (setup.dataDir != null) {
            // As Forge's data run: no setup or tabs, only the providers the mod hands to the generator.
            DataGenerator generator = new DataGenerator(setup.dataDir);
            context.getModEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(),
                    CompletableFuture.completedFuture(new HolderLookup.Provider() {}), true, true));
            generator.m_123917_();
            dataProviders = generator.providerNames();
            return;
        }
        if (setup.side.isClient()) context.getModEventBus().post(new RegisterParticleProvidersEvent(Minecraft.m_91087_().f_91061_));
        FMLCommonSetupEvent setupEvent = new FMLCommonSetupEvent();
        context.getModEventBus().post(setupEvent);
        setupEvent.runEnqueuedWork();
        // Epic Fight, on a client, asks every mod for its patched item renderers on the mod bus.
        if (setup.side.isClient() && setup.mods.contains("epicfight"))
            context.getModEventBus().post(new PatchedRenderersEvent.RegisterItemRenderer(itemRenderers));
        buildTabs();
    }

    private static Map<String, Path> readModsToml(ClassLoader loader) {
        Map<String, Path> roots = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path root = rootOf(url);
                try (InputStream in = url.openStream()) {
                    CommentedConfig toml = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
                    List<Config> mods = toml.get("mods");
                    for (Config m : mods) roots.put(m.get("modId"), root);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (roots.isEmpty()) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        return roots;
    }

    private static Path rootOf(URL url) throws IOException {
        try {
            if (url.getProtocol().equals("jar")) {
                return Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
            }
            return Path.of(url.toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** Loads (without initialising) every class under the mod's root; classes that cannot link are skipped. */
    private static List<Class<?>> scanClasses(Path root, ClassLoader loader) {
        List<String> names;
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    names = files.map(p -> root.relativize(p).toString().replace('\\', '/')).toList();
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    names = jar.stream().map(e -> e.getName()).toList();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.startsWith("META-INF/")) continue;
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException | LinkageError ignored) {
                // A class whose dependencies are absent (an optional compat) cannot be a subscriber here.
            }
        }
        return classes;
    }

    private Object construct(Class<?> modClass) {
        try {
            Constructor<?> constructor = modClass.getDeclaredConstructor(FMLJavaModLoadingContext.class);
            constructor.setAccessible(true);
            return constructor.newInstance(context);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new IllegalStateException("Constructing " + modClass + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass, e);
        }
    }

    private void registerSubscribers(List<Class<?>> classes) {
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
            if (!Arrays.asList(sub.value()).contains(setup.side)) continue;
            sub.bus().bus().get().register(c);
        }
    }

    /** Reads config/<file>, writing defaults and comments in place of missing or invalid values. */
    private void loadConfig(ModConfig config) {
        Path path = configPath(config.getFileName());
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig file = CommentedFileConfig.builder(path).sync().preserveInsertionOrder().build();
        file.load();
        if (!config.getSpec().isCorrect(file)) {
            config.getSpec().correct(file);
            file.save();
        }
        config.getSpec().acceptConfig(file);
    }

    private void fillRegistries() {
        List<ForgeRegistry<?>> registries = new ArrayList<>(ForgeRegistry.all());
        registries.sort(Comparator.comparing((ForgeRegistry<?> r) -> {
            int i = REGISTRY_ORDER.indexOf(r.getRegistryKey().m_135782_().toString());
            return i < 0 ? REGISTRY_ORDER.size() : i;
        }).thenComparing(r -> r.getRegistryKey().m_135782_().toString()));
        for (ForgeRegistry<?> registry : registries) {
            RegisterEvent event = new RegisterEvent(registry.getRegistryKey());
            setup.foreignEntries.forEach(entry -> entry.accept(event));
            context.getModEventBus().post(event);
        }
    }

    /** Builds the vanilla tabs (from the given entries) then the registered tabs, each through the event. */
    private void buildTabs() {
        Map<ResourceKey<CreativeModeTab>, CreativeModeTab.DisplayItemsGenerator> generators = new LinkedHashMap<>();
        for (ResourceKey<CreativeModeTab> key : VANILLA_TABS) {
            List<ItemLike> items = setup.vanillaTabEntries.getOrDefault(key, List.of());
            generators.put(key, (parameters, output) -> items.forEach(output::m_246326_));
        }
        setup.vanillaTabEntries.keySet().forEach(key -> generators.putIfAbsent(key,
                (parameters, output) -> setup.vanillaTabEntries.get(key).forEach(output::m_246326_)));
        ForgeRegistry<CreativeModeTab> registry = ForgeRegistry.of(Registries.f_279569_);
        for (CreativeModeTab tab : registry.getValues()) {
            generators.put(ResourceKey.m_135785_(Registries.f_279569_, registry.getKey(tab)), tab::generateDisplayItems);
        }
        tabs.clear();
        generators.forEach((key, generator) -> {
            // Like Forge: a stack added twice keeps its first place and becomes visible in both tabs.
            MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = new MutableHashedLinkedMap<>(
                    ItemStack::m_150942_, (a, b) -> CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            generator.m_257865_(new CreativeModeTab.ItemDisplayParameters(), entries::put);
            context.getModEventBus().post(new BuildCreativeModeTabContentsEvent(key, entries));
            tabs.put(key, entries);
        });
    }

    /** The data providers a data-mode start ran, by name. */
    public List<String> dataProviders() {
        return dataProviders;
    }

    public String modId() {
        return modId;
    }

    /** The constructed @Mod instance. */
    public Object mod() {
        return mod;
    }

    public IEventBus modEventBus() {
        return context.getModEventBus();
    }

    /** The item renderers registered with Epic Fight, by item id. */
    public Map<ResourceLocation, Function<JsonElement, RenderItemBase>> itemRenderers() {
        return itemRenderers;
    }

    public Path gameDir() {
        return setup.gameDir;
    }

    /** Where a config registered under this file name is read from and written to. */
    public Path configPath(String fileName) {
        return setup.gameDir.resolve("config").resolve(fileName);
    }

    /** Every built tab, vanilla tabs first, then the registered tabs in registration order. */
    public List<ResourceKey<CreativeModeTab>> tabKeys() {
        return List.copyOf(tabs.keySet());
    }

    /** The tab's built entries with their visibility. */
    public MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> tabEntries(ResourceKey<CreativeModeTab> tab) {
        return tabs.get(tab);
    }

    /** The stacks shown in the tab itself (everything not search-only), in order. */
    public List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) {
        List<ItemStack> shown = new ArrayList<>();
        for (Map.Entry<ItemStack, CreativeModeTab.TabVisibility> e : tabs.get(tab)) {
            if (e.getValue() != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) shown.add(e.getKey());
        }
        return shown;
    }
}
