// Stand-in host example: starts the mod as a client in "run" and prints what loaded.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Example {
    public static void main(String[] args) {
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
