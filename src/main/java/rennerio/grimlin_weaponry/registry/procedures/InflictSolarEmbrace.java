/*
 * Gives a living entity SOLAR_EMBRACE at amplifier 1. It does nothing for null or non-living
 * entities, or when the level's m_5776_ returns true.
 */
package rennerio.grimlin_weaponry.registry.procedures;

import rennerio.grimlin_weaponry.registry.effects.GWEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class InflictSolarEmbrace {
    public static void execute(Entity entity) {
        if (entity == null) return;

        if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_()) {
            livingEntity.m_7292_(new MobEffectInstance(
                    GWEffects.SOLAR_EMBRACE.get(),
                    480, // 24 seconds
                    1
            ));
        }
    }
}
