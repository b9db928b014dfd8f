/*
 * Defines the mod's damage types for data generation and builds damage sources from them at run
 * time. bootstrap registers three types, two of them under keys declared in event handler classes.
 * abyssalSource and solarSource look up two of those types in a level's registries and wrap each
 * in a DamageSource, so they depend on the types being present there.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.events.DawnBreakerHandler;
import rennerio.grimlin_weaponry.events.GWEventHandler;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageEffects;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class GWDamageTypeProvider {
	/**
	 * This key is shared by bootstrap, abyssalSource and the damage-type tag provider, so the id
	 * grimlin_weaponry:abyssal_ichor must stay the same across all three.
	 */
	public static final ResourceKey<DamageType> ABYSSAL_TYPE =
			ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("grimlin_weaponry", "abyssal_ichor"));

	public static void bootstrap(BootstapContext<DamageType> context) {
		// All three types use ALWAYS scaling. Abyssal ichor passes 0.2 where the other two pass
		// 0.1, and only solar fire adds the BURNING effect.
		context.m_255272_(GWEventHandler.DASH_REJECTION_TYPE,
				new DamageType("dash_rejection", DamageScaling.ALWAYS, 0.1F));

		context.m_255272_(ABYSSAL_TYPE,
				new DamageType("abyssal_ichor", DamageScaling.ALWAYS, 0.2F));

		context.m_255272_(DawnBreakerHandler.SOLAR_FIRE,
				new DamageType("solar_fire", DamageScaling.ALWAYS, 0.1F, DamageEffects.BURNING));
	}

	/**
	 * attacker may be null, which gives a source with no responsible entity.
	 */
	public static DamageSource abyssalSource(Level level, @Nullable Entity attacker) {
		return new DamageSource(
				level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ABYSSAL_TYPE),
				attacker
		);
	}

	public static DamageSource solarSource(Level level, @Nullable Entity attacker) {
		return new DamageSource(
				level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DawnBreakerHandler.SOLAR_FIRE),
				attacker
		);
	}
}
