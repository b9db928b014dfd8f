/*
 * On the server side, gives a living entity ABYSSAL_NECROSIS at amplifier 1 for 460 ticks. Then,
 * on two random rolls, it may call m_7601_ on the entity and deal 2 damage.
 */
package rennerio.grimlin_weaponry.registry.procedures;

import rennerio.grimlin_weaponry.registry.effects.GWEffects;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class DrinksAbyssalIchor {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_())
			livingEntity.m_7292_(new MobEffectInstance(GWEffects.ABYSSAL_NECROSIS.get(), 460, 1, false, true));
		double chance = Math.random();
		double secondChance = Math.random();
		// Both values are drawn on every call. This branch runs for about 20% of calls, and the
		// damage also needs secondChance > 0.4, so it lands in about 12% overall (0.2 × 0.6).
		if (chance > 0.8) {
			entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			if (secondChance > 0.4) {
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 2);
			}
		}
	}
}
