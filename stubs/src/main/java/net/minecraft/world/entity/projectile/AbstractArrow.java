// Stand-in for Minecraft's AbstractArrow: a shot arrow with base damage, pierce level, crit flag and owner.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import java.util.HashSet;
import java.util.Set;

public class AbstractArrow extends Entity {
    public static final EntityType<AbstractArrow> TYPE = new EntityType<>("arrow", AbstractArrow::new, 0.5F, 0.5F);
    private double baseDamage = 2.0;
    private byte pierceLevel;
    private boolean critArrow;
    private Entity owner;
    private final Set<Entity> pierced = new HashSet<>();

    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public AbstractArrow(Level level, LivingEntity shooter) {
        this(TYPE, level);
        this.owner = shooter;
        m_6034_(shooter.m_20185_(), shooter.m_20186_() + 1.5, shooter.m_20189_());
    }

    /** getOwner */
    public Entity m_19749_() { return owner; }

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

    /** tick: flies its motion in short steps; the first living entity in the way (not its owner) is hit; then drag and gravity */
    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
        int steps = Math.max(1, (int) Math.ceil(motion.m_82553_() / 0.1));
        for (int i = 0; i < steps && !m_213877_() && m_20184_() == motion; i++) {
            m_20219_(m_20182_().m_82549_(motion.m_82490_(1.0 / steps)));
            Vec3 at = m_20182_();
            m_9236_().m_6443_(LivingEntity.class, new AABB(at.f_82479_, at.f_82480_, at.f_82481_, at.f_82479_, at.f_82480_, at.f_82481_).m_82400_(0.3),
                    e -> e != owner && e.m_6084_() && !pierced.contains(e)).stream().findFirst().ifPresent(this::onHitEntity);
        }
        if (!m_213877_()) m_20256_(m_20184_().m_82490_(0.99).m_82520_(0, -0.05, 0));
    }

    /** onHitEntity: speed times base damage, a crit adds a random part; a piercing arrow flies on through up to pierce level + 1 entities */
    private void onHitEntity(LivingEntity target) {
        int damage = (int) Math.ceil(Math.max(0, m_20184_().m_82553_() * baseDamage));
        if (critArrow) damage += random.m_188503_(damage / 2 + 2);
        if (pierceLevel > 0) {
            if (pierced.size() >= pierceLevel + 1) { m_146870_(); return; }
            pierced.add(target);
        }
        if (target.m_6469_(m_9236_().m_269111_().m_269418_(this, owner == null ? this : owner), damage)) {
            if (pierceLevel <= 0) m_146870_();
        } else m_20256_(m_20184_().m_82490_(-0.1));
    }
}
