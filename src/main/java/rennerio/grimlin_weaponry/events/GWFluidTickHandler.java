package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.registry.core.fluids.GCFluids;
import rennerio.grimlin_weaponry.registry.effects.GWEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Static handler on the default Forge event bus.
 */
@Mod.EventBusSubscriber(modid = "grimlin_weaponry")
public class GWFluidTickHandler {

	/**
	 * This walks every loaded entity in every level on every tick, so keep the per-entity work
	 * cheap. On leaving the fluid, a level-0 effect with 40 ticks or less left is treated as
	 * fluid-applied and removed. A stronger one, such as the 200-tick level-II curse from the
	 * bottle gamble, runs out on its own.
	 */
	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Runs at the end of every server tick
		if (event.phase == TickEvent.Phase.END) {

			// Scan all active server worlds
			event.getServer().m_129785_().forEach(level -> {

				// Scan all loaded entities
				level.m_142646_().m_142273_().forEach(entity -> {

					// If they are a LivingEntity...
					if (entity instanceof LivingEntity livingEntity) {

						// ...and they are inside the Abyssal Ichor fluid:
						if (livingEntity
								.isInFluidType(GCFluids.SOURCE_ABYSSAL_ICHOR.get().getFluidType())) {

							// Re-apply the 2-second effect (40 ticks) to prevent it from flickering out
							livingEntity.m_7292_(new MobEffectInstance(GWEffects.ABYSSAL_NECROSIS.get(), 40, 0, false,
									false, true));

						} else {
							// Out of the fluid: clear the lingering effect
							MobEffectInstance activeEffect = livingEntity.m_21124_(GWEffects.ABYSSAL_NECROSIS.get());

							// If they have the fluid's level-0 effect AND it's about to run out anyway (<= 2 seconds left)
							if (activeEffect != null && activeEffect.m_19564_() == 0 && activeEffect.m_19557_() <= 40) {
								// Remove the effect
								livingEntity.m_21195_(GWEffects.ABYSSAL_NECROSIS.get());
							}
						}
					}
				});
			});
		}
	}
}
