/*
 * Applies drinking after-effects to an entity: a GWEffects necrosis effect for living entities,
 * then two independent random rolls that may call m_7601_ and, nested inside, m_6469_ with amount
 * 2.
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

public class DrinksAbyssalConcoction {

	public static void execute(LevelAccessor world, Entity entity) {

		if (entity == null)
			return;

		double chance = 0;
		double secondChance = 0;
		// The effect is skipped unless m_5776_ on the entity's level is false; it lasts 460 ticks
		// at amplifier 1 and is visible.
		if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_()) {
			livingEntity.m_7292_(
					new MobEffectInstance(GWEffects.ABYSSAL_NECROSIS.get(), 460, 1, false, true));
		}
		chance = Math.random();
		secondChance = Math.random();
		// This passes about 20% of the time; the nested 0.4 check passes about 60%, so m_6469_
		// runs on roughly 12% of calls.
		if (chance > 0.8) {
			entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			if (secondChance > 0.4) {
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 2);
			}
		}
	}
}
