/*
 * Deals 2.2 damage of a registry-looked-up damage type only when the world is a Level whose
 * m_46461_ returns true. A null entity or any other LevelAccessor does nothing.
 */
package rennerio.grimlin_weaponry.registry.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SolarEmbrace {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof Level level && level.m_46461_()) {
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_)), 2.2F);
		}
	}
}
