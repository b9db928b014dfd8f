// Stand-in host example: starts the mod as a client in "run" and prints what loaded; with --data DIR, runs data generation into DIR.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Given exactly the arguments "--data DIR", starts the host in data mode with mod id "create"
 * reported loaded and a "create:experience_nugget" item registered, then prints the providers it
 * ran. Otherwise starts a client in "run", prints several registries' sizes, then each of the
 * mod's own tabs with title, icon and shown items.
 */
public class Example {
    public static void main(String[] args) {
        if (args.length == 2 && args[0].equals("--data")) {
            // A data run as in the mod's development setup: Create present, with its experience nugget.
            StandInHost host = StandInHost.builder().mods("create").data(Path.of(args[1]))
                    .entry(Registries.f_256913_, new ResourceLocation("create", "experience_nugget"), () -> new Item(new Item.Properties()))
                    .start();
            System.out.println("Data of " + host.modId() + " written to " + Path.of(args[1]).toAbsolutePath() + " by: "
                    + String.join(", ", host.dataProviders()));
            return;
        }
        StandInHost host = StandInHost.start(Set.of(), Dist.CLIENT, Path.of("run"));
        System.out.println("Started " + host.modId() + "; configs in " + host.gameDir().resolve("config").toAbsolutePath());
        count("items", ForgeRegistries.Keys.ITEMS);
        count("blocks", ForgeRegistries.Keys.BLOCKS);
        count("fluids", ForgeRegistries.Keys.FLUIDS);
        count("fluid types", ForgeRegistries.Keys.FLUID_TYPES);
        count("effects", ForgeRegistries.Keys.MOB_EFFECTS);
        count("particle types", ForgeRegistries.Keys.PARTICLE_TYPES);
        count("creative tabs", Registries.f_279569_);
        count("loot modifier codecs", ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        for (ResourceKey<CreativeModeTab> tab : host.tabKeys()) {
            if (!tab.m_135782_().m_135827_().equals(host.modId())) continue;
            String items = host.tabContents(tab).stream()
                    .map(stack -> String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())))
                    .collect(Collectors.joining(", "));
            CreativeModeTab built = ForgeRegistry.of(Registries.f_279569_).getValue(tab.m_135782_());
            System.out.println("Tab " + tab.m_135782_() + " \"" + built.m_40786_().getString() + "\" (icon "
                    + ForgeRegistries.ITEMS.getKey(built.m_40787_().m_41720_()) + "): " + items);
        }
    }

    private static <T> void count(String label, ResourceKey<? extends Registry<T>> key) {
        System.out.println(label + ": " + ForgeRegistry.of(key).getValues().size());
    }
}
