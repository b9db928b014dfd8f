// Stand-in for Minecraft's ItemTags (with Forge's create).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    /** PIGLIN_LOVED */
    public static final TagKey<Item> f_13151_ = create(new ResourceLocation("piglin_loved"));
    /** SWORDS */
    public static final TagKey<Item> f_271388_ = create(new ResourceLocation("swords"));
    /** AXES */
    public static final TagKey<Item> f_271207_ = create(new ResourceLocation("axes"));

    public static TagKey<Item> create(ResourceLocation location) { return TagKey.m_203882_(Registries.f_256913_, location); }
}
