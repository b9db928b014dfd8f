// Stand-in for Minecraft's BiomeTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    /** IS_NETHER */
    public static final TagKey<Biome> f_207612_ = create("is_nether");
    /** IS_OVERWORLD */
    public static final TagKey<Biome> f_215817_ = create("is_overworld");
    /** IS_END */
    public static final TagKey<Biome> f_215818_ = create("is_end");

    private static TagKey<Biome> create(String name) { return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(name)); }
}
