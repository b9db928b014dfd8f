package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.registry.items.unique_items.VioletDagger;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VioletReaverHandler {

    @SubscribeEvent
    public static void onVioletReaverCombat(LivingHurtEvent event) {
        // Server-side only logic
        if (event.getEntity().m_9236_().m_5776_()) return;

        // Check if the attacker is a player
        if (event.getSource().m_7639_() instanceof Player player) {

            // Check if the player is holding both Violet Daggers
            if (VioletDagger.isDualWielding(player)) {
                LivingEntity target = event.getEntity();
                ServerLevel level = (ServerLevel) player.m_9236_();
                long currentTick = level.m_46467_();

                // 0. PASSIVE: Soul Rend (Execute)
                // If target is at or below the threshold, deal the multiplied damage (by default 30% health, +35%)
                if (target.m_21223_() / target.m_21233_() <= GWConfig.VIOLET_LOW_HEALTH_THRESHOLD.get().floatValue()) {
                    event.setAmount(event.getAmount() * GWConfig.VIOLET_LOW_HEALTH_MULTIPLIER.get().floatValue());
                    // Visual feedback for execution threshold
                    level.m_8767_(ParticleTypes.f_123789_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 3, 0.1, 0.1, 0.1, 0.05);
                }

                // 1. Fetch current rent stacks and the last hit timer from the target
                int rentStacks = target.getPersistentData().m_128451_("gw_violet_rent");
                // Missing keys read as 0, so a fresh target's elapsed time exceeds the rent window
                // on any game tick past it and its stacks start from zero.
                long lastHitTime = target.getPersistentData().m_128454_("gw_last_violet_hit");

                // Stacks reset if the target hasn't been hit in the rent window (30 ticks, 1.5 seconds, by default)
                if (currentTick - lastHitTime > GWConfig.VIOLET_RENT_DURATION.get()) {
                    rentStacks = 0;
                }

                // By default four hits within 30-tick gaps build stacks 1 to 4, and the fifth procs. A proc
                // does not refresh the timestamp.
                if (rentStacks < GWConfig.VIOLET_RENT_STACKS_REQUIRED.get()) {
                    // 2. Apply a rent stack and refresh the timer
                    target.getPersistentData().m_128405_("gw_violet_rent", rentStacks + 1);
                    target.getPersistentData().m_128356_("gw_last_violet_hit", currentTick);

                    level.m_8767_(ParticleTypes.f_123771_,
                            target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                            2, 0.1, 0.1, 0.1, 0.02);
                } else {
                    // 3. THE RIPPER PROC: Consume stacks for a burst of violet energy
                    float minBonus = GWConfig.VIOLET_RENT_BONUS_DAMAGE_MIN.get().floatValue();
                    float bonusDamage = minBonus + (player.m_217043_().m_188501_() * (GWConfig.VIOLET_RENT_BONUS_DAMAGE_MAX.get().floatValue() - minBonus));
                    // Adds a random min to just under max (4.0 to 6.0 by default). It comes after the execute step,
                    // so it is not scaled by it.
                    event.setAmount(event.getAmount() + bonusDamage);

                    // 4. Reward: Temporary Speed boost for the player
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, GWConfig.VIOLET_SPEED_DURATION.get(), GWConfig.VIOLET_SPEED_AMPLIFIER.get(), true, false));

                    // Reset stacks on the target
                    target.getPersistentData().m_128405_("gw_violet_rent", 0);

                    // 5. Explosive Visuals & Audio
                    level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                            SoundEvents.f_12404_, SoundSource.PLAYERS, 0.5f, 2.0f);

                    level.m_8767_(ParticleTypes.f_123799_,
                            target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                            10, 0.3, 0.3, 0.3, 0.05);
                }
            }
        }
    }
}
