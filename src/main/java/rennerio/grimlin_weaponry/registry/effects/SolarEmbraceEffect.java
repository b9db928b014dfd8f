/*
 * A harmful gold-coloured effect. When m_6584_ allows a tick, m_6742_ acts on the entity only if
 * its level's m_46461_ check holds.
 */
package rennerio.grimlin_weaponry.registry.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SolarEmbraceEffect extends MobEffect {

    public SolarEmbraceEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFD700); // Gold color
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Burns the entity only during the day
        if (entity.m_9236_().m_46461_()) {
            entity.m_6469_(entity.m_9236_().m_269111_().m_269549_(), 2.0f);
            entity.m_7311_(40);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Only multiples of 20 pass: 40 and 20 do, 39 doesn't.
        return duration % 20 == 0; // Ticks once per second
    }

}
