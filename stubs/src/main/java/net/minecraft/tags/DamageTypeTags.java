// Stand-in for Minecraft's DamageTypeTags: the tags the mod fills, named by their fields.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268490_ = create("f_268490_");
    public static final TagKey<DamageType> f_268640_ = create("f_268640_");
    public static final TagKey<DamageType> f_268413_ = create("f_268413_");
    public static final TagKey<DamageType> f_268630_ = create("f_268630_");
    public static final TagKey<DamageType> f_268738_ = create("f_268738_");

    /**
     * Each id is its field name under minecraft rather than the game's tag name.
     */
    private static TagKey<DamageType> create(String name) { return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(name)); }
}
