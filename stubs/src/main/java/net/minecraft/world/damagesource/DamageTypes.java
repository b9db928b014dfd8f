// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types the mod and the stand-in use.
package net.minecraft.world.damagesource;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268433_ = key("f_268433_");
    public static final ResourceKey<DamageType> f_268468_ = key("f_268468_");
    public static final ResourceKey<DamageType> f_268566_ = key("player");
    public static final ResourceKey<DamageType> f_268464_ = key("mob");
    public static final ResourceKey<DamageType> LIGHTNING = key("m_269548_");
    public static final ResourceKey<DamageType> FIRE = key("m_269549_");
    public static final ResourceKey<DamageType> GENERIC = key("m_269264_");
    public static final ResourceKey<DamageType> MAGIC = key("m_269425_");
    public static final ResourceKey<DamageType> ARROW = key("arrow");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", name));
    }

    /** The game's own damage types, as its built-in data registers them. */
    public static void bootstrap(MappedRegistry<DamageType> registry) {
        // Every type here gets exhaustion 0.1 and its key's path as message id; the game sets both
        // per type, with generic and magic at 0.0.
        for (ResourceKey<DamageType> key : new ResourceKey[]{f_268433_, f_268468_, f_268566_, f_268464_, LIGHTNING, FIRE, GENERIC, MAGIC, ARROW})
            registry.register(key, new DamageType(key.m_135782_().m_135815_(), 0.1F));
    }
}
