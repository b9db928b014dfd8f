package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.registry.effects.GWEffects;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PrecursorSpearHandler {

	// --- COMBAT LOGIC: CHARGES, BLOCKING, & STASIS ---
	@SubscribeEvent
	public static void onPrecursorCombat(LivingHurtEvent event) {
		// Server-only. The three checks below are independent and all run on the same hit, so a
		// cancel in step 2 or 3 does not refund a charge already spent in step 1.
		if (event.getEntity().m_9236_().m_5776_())
			return;

		// 1. PLAYER DEALS DAMAGE: spend a sorrow charge
		if (event.getSource().m_7639_() instanceof Player player) {
			if (player.m_21205_().m_150930_(GWItems.PRECURSORS_SPEAR.get())) {

				// Multiplied damage (1.5x by default) while sorrow charges remain
				int charges = player.m_21205_().m_41784_().m_128451_("gw_sorrow_charges");
				if (charges > 0) {
					// For example, 8 damage becomes 12 by default. Charges range from 0 to the cap.
					event.setAmount(event.getAmount() * GWConfig.PRECURSOR_SORROW_DAMAGE_MULTIPLIER.get().floatValue());

					// Consume a charge!
					player.m_21205_().m_41784_().m_128405_("gw_sorrow_charges", charges - 1);

					// Audio and Visual feedback for the expenditure
					playSorrowEffects(player, true);
				}
			}
		}

		// 2. THE WIELDER HAS A CHANCE (15% BY DEFAULT) TO NEGATE ANY INCOMING HIT
		if (event.getEntity() instanceof Player player) {
			// This looks at the victim, so in a fight between two spear wielders both the bonus
			// and the negation can apply to one hit.
			if (player.m_21205_().m_150930_(GWItems.PRECURSORS_SPEAR.get())) {
				if (player.m_217043_().m_188501_() < GWConfig.PRECURSOR_DODGE_CHANCE.get().floatValue()) {

					// Cancel the damage entirely
					event.setCanceled(true);

					// Trigger the Lament effects
					playSorrowEffects(player, false);
				}
			}
		}

		// 3. ATTACKERS IN TEMPORAL STASIS DEAL NO DAMAGE
		// This applies to any living attacker, players included. The damage is zeroed as well as
		// cancelled.
		if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
			if (attacker.m_21023_(GWEffects.TEMPORAL_STASIS.get())) {

				event.setAmount(0.0F);
				event.setCanceled(true);

				// Scream for the owner's mercy
				screamForOwner(attacker);
			}
		}
	}

	// --- THE SHORT-TERM SUCCESS & SOUND ---
	@SubscribeEvent
	public static void onPrecursorCrit(CriticalHitEvent event) {
		// Unlike the other handlers there is no side check here. playSorrowEffects guards itself.
		Player player = event.getEntity();
		if (player.m_21205_().m_150930_(GWItems.PRECURSORS_SPEAR.get())) {
			// The flag is one-shot: the first crit that sees it is forced and clears it.
			if (player.m_21205_().m_41784_().m_128471_("ForcingSuccess")) {
				// ALLOW forces a crit even when the normal crit conditions fail. The 2.0 modifier
				// replaces the default crit multiplier.
				event.setResult(Event.Result.ALLOW);

				// Bonus damage for the momentary force
				event.setDamageModifier(2.0F);

				// Reset this immediately
				player.m_21205_().m_41784_().m_128379_("ForcingSuccess", false);

				// Additional "Crit" feedback
				playSorrowEffects(player, true);
			}
		}
	}

	// --- KILL TRACKING & CHARGE RESTORATION ---
	@SubscribeEvent
	public static void onPrecursorKill(LivingDeathEvent event) {
		if (event.getSource().m_7639_() instanceof Player player) {
			if (!player.m_9236_().m_5776_() && player.m_21205_().m_150930_(GWItems.PRECURSORS_SPEAR.get())) {

				// Gain one charge, capped at the configured maximum (10 by default)
				int currentCharges = player.m_21205_().m_41784_().m_128451_("gw_sorrow_charges");
				// At the cap a kill changes nothing and spawns no particles.
				if (currentCharges < GWConfig.PRECURSOR_MAX_SORROW_CHARGES.get()) {
					player.m_21205_().m_41784_().m_128405_("gw_sorrow_charges", currentCharges + 1);

					// Particles around the player
					((ServerLevel) player.m_9236_()).m_8767_(ParticleTypes.f_175827_, player.m_20185_(), player.m_20186_() + 1.0,
							player.m_20189_(), 5, 0.2, 0.2, 0.2, 0.05);
				}
			}
		}
	}

	// --- HELPER METHOD ---
	private static void playSorrowEffects(Player player, boolean isHeavy) {
		// Effects are sent from the server only
		if (!player.m_9236_().m_5776_()) {
			// The cast holds because the client side is excluded just above.
			ServerLevel level = (ServerLevel) player.m_9236_();

			level.m_8767_(ParticleTypes.f_123785_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 10, 0.5,
					0.5, 0.5, 0.01);

			if (isHeavy) {
				// Lament sound, pitched up
				float pitch = 1.4F + player.m_217043_().m_188501_() * 0.4F;
				level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11922_,
						SoundSource.PLAYERS, 0.8F, pitch);

				// Single accent particle
				level.m_8767_(ParticleTypes.f_235902_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 1, 0.0, 0.0,
						0.0, 0.0);

				// Brief effect on the wielder (30 ticks, no particles)
				player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 30, 0, false, false));
			} else {
				// Negated hit: parry sound
				level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144243_,
						SoundSource.PLAYERS, 1.0F, 0.6F);
			}
		}
	}

	/**
	 * Plays at the stalled attacker in the HOSTILE category, using the same sound as the heavy
	 * lament but pitched higher.
	 */
	private static void screamForOwner(LivingEntity attacker) {
		attacker.m_9236_().m_6263_(null, attacker.m_20185_(), attacker.m_20186_(),
				attacker.m_20189_(), SoundEvents.f_11922_, SoundSource.HOSTILE, 1.0F, 1.8F);
	}
}
