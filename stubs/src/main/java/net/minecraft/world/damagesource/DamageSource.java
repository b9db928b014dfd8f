// Stand-in for Minecraft's DamageSource: a damage type with its direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    /**
     * This stub keeps no source position, while the game's DamageSource also takes and stores a
     * nullable Vec3.
     */
    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }

    public DamageSource(Holder<DamageType> type) { this(type, null, null); }

    /** is */
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); }

    /** getMsgId */
    public String m_19385_() { return type.m_203334_().msgId(); }

    /** getEntity */
    @Nullable
    public Entity m_7639_() { return causingEntity; }

    /** getDirectEntity */
    @Nullable
    public Entity m_7640_() { return directEntity; }
}
