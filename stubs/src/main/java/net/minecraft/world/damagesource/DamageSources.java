// Stand-in for Minecraft's DamageSources: ready-made sources over a level's damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    private final MappedRegistry<DamageType> types;

    public DamageSources(MappedRegistry<DamageType> types) { this.types = types; }

    /**
     * Each call builds a new source here, whereas the game's DamageSources returns one cached
     * source each for lightning, fire, generic and magic.
     */
    private DamageSource source(ResourceKey<DamageType> key, Entity entity) { return new DamageSource(types.m_246971_(key), entity); }

    /** playerAttack */
    public DamageSource m_269075_(Player player) { return source(DamageTypes.f_268566_, player); }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) { return source(DamageTypes.f_268464_, mob); }

    /** lightningBolt */
    public DamageSource m_269548_() { return source(DamageTypes.LIGHTNING, null); }

    /** onFire */
    public DamageSource m_269549_() { return source(DamageTypes.FIRE, null); }

    /** generic */
    public DamageSource m_269264_() { return source(DamageTypes.GENERIC, null); }

    /** arrow: the arrow hits, its shooter is the cause */
    public DamageSource m_269418_(AbstractArrow arrow, Entity owner) { return new DamageSource(types.m_246971_(DamageTypes.ARROW), arrow, owner); }

    /** magic */
    public DamageSource m_269425_() { return source(DamageTypes.MAGIC, null); }
}
