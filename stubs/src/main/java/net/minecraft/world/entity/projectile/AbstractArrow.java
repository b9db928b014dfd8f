// Stand-in for Minecraft's AbstractArrow: a shot arrow with base damage, pierce level, crit flag and owner.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Entity {
    public static final EntityType<AbstractArrow> TYPE = new EntityType<>("arrow", AbstractArrow::new, 0.5F, 0.5F);
    private double baseDamage = 2.0;
    private byte pierceLevel;
    private boolean critArrow;
    private Entity owner;

    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public AbstractArrow(Level level, LivingEntity shooter) {
        this(TYPE, level);
        this.owner = shooter;
        m_6034_(shooter.m_20185_(), shooter.m_20186_() + 1.5, shooter.m_20189_());
    }

    /** getOwner */
    public Entity m_19749_() { return owner; }

    /** setOwner */
    public void m_5602_(Entity owner) { this.owner = owner; }

    /** setBaseDamage */
    public void m_36781_(double damage) { this.baseDamage = damage; }

    /** getBaseDamage */
    public double m_36789_() { return baseDamage; }

    /** setPierceLevel */
    public void m_36767_(byte level) { this.pierceLevel = level; }

    /** getPierceLevel */
    public byte m_36796_() { return pierceLevel; }

    /** setCritArrow */
    public void m_36762_(boolean crit) { this.critArrow = crit; }

    /** isCritArrow */
    public boolean m_36792_() { return critArrow; }

    /** shootFromRotation */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        this.xRot = xRot;
        this.yRot = yRot;
        m_20256_(shooter.m_20154_().m_82490_(velocity));
    }
}
