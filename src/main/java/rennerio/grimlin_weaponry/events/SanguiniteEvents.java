package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.registry.core.api.GWTiers;
import rennerio.grimlin_weaponry.registry.items.type.TieredBowItem;

import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SanguiniteEvents {

    private static final Random RANDOM = new Random();

    // TAGGING ARROWS FIRED FROM SANGUINITE BOWS
    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        // The mark lives in the arrow's persistent data, so it is still there when onLivingHurt
        // reads it at impact.
        if (event.getEntity() instanceof AbstractArrow arrow && arrow.m_19749_() instanceof Player player) {
            // Check if the item the player is using is a Sanguinite bow
            ItemStack bow = player.m_21211_();
            if (bow.m_41720_() instanceof TieredBowItem bowItem && bowItem.getTier() == GWTiers.SANGUINITE) {

                // Tag the arrow! Now we know it came from a Sanguinite bow.
                arrow.getPersistentData().m_128379_("gw_is_sanguinite", true);
            }
        }
    }


    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();

        // 1. Find the attacker (Could be melee, or a projectile)
        LivingEntity attacker = null;
        boolean isSanguiniteHit = false;

        if (event.getSource().m_7639_() instanceof LivingEntity source) {
            attacker = source;

            // 2. Check Melee Hits (Wielding a Sanguinite Sword/Axe)
            if (attacker.m_21205_().m_41720_() instanceof TieredItem tieredItem && tieredItem.m_43314_() == GWTiers.SANGUINITE) {
                // Melee wins: a Sanguinite weapon in the main hand counts even when the damage
                // came from an arrow of some other bow.
                isSanguiniteHit = true;
            }
            // 3. Check Ranged Hits (The arrow check)
            else if (event.getSource().m_7640_() instanceof AbstractArrow arrow) {
                // Only arrows marked by onArrowSpawn qualify.
                if (arrow.getPersistentData().m_128471_("gw_is_sanguinite")) { isSanguiniteHit = true; }
            }
        }

        // --- APPLY EFFECTS IF IT WAS A SANGUINITE HIT ---
        if (isSanguiniteHit && attacker != null) {
            // This is the amount as it stands when this listener runs, so lifesteal and particles
            // scale from it.
            float damageDealt = event.getAmount();

            // 1. LIFESTEAL MECHANIC (uses the config values)
            float healRate = GWConfig.SANGUINITE_LIFESTEAL_RATE.get().floatValue();
            // Example: 10 damage at rate 0.25 with a cap of 2 heals min(2.5, 2) = 2.
            float healAmount = Math.min(damageDealt * healRate, GWConfig.SANGUINITE_MAX_HEAL_PER_HIT.get().floatValue());

            // At full health there is no heal and no heal visuals, but the bleed roll below still
            // happens.
            if (attacker.m_21223_() < attacker.m_21233_()) {
                attacker.m_5634_(healAmount);

                // Visuals: particles and sound around the attacker
                if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                    spawnLifestealParticles(serverLevel, attacker, damageDealt);
                    playHealingSound(serverLevel, attacker);
                }
            }

            // 2. BLEED MECHANIC (25% Chance)
            if (RANDOM.nextFloat() < 0.25F) {
                // A new bleed resets the timer to 100 rather than stacking onto what is left.
                if (!target.m_9236_().m_5776_()) {
                    // Apply a 5-second (100 ticks) bleed timer
                    target.getPersistentData().m_128405_("gw_sanguinite_bleed", 100);

                    if (target.m_9236_() instanceof ServerLevel serverLevel) {
                        // Bleed particles
                        serverLevel.m_8767_(ParticleTypes.f_123798_,
                                target.m_20185_(), target.m_20186_() + (target.m_20206_() / 2.0), target.m_20189_(),
                                5, 0.2, 0.2, 0.2, 0.1);

                        // Play a lower-pitched sound for the bleed start
                        serverLevel.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                                SoundEvents.f_12388_, SoundSource.PLAYERS, 1.0F, 0.5F);
                    }
                }
            }
        }
    }

    // --- THE BLEED TICK ENGINE ---
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // The bleed countdown runs on the server only.
        if (entity.m_9236_().m_5776_()) return;

        // Check if they are bleeding
        CompoundTag data = entity.getPersistentData();
        int bleedTicks = data.m_128451_("gw_sanguinite_bleed");

        // The value is read before the decrement. A timer of 100 hits at 100, 80, 60, 40 and 20,
        // which is 5 hits of 2.0, or 10 damage in total. The first hit lands on the very next
        // tick. Reapplying the bleed mid-way restarts this cycle.
        if (bleedTicks > 0) {
            // Count down the timer
            data.m_128405_("gw_sanguinite_bleed", bleedTicks - 1);

            // THE BLEED DAMAGE: Apply 1 heart of damage every 20 ticks (1 second)
            if (bleedTicks % 20 == 0) {
                // Apply the bleed damage
                entity.m_6469_(entity.m_269291_().m_269425_(), 2.0F);

                // Bleed particles on each damage tick
                ServerLevel serverLevel = (ServerLevel) entity.m_9236_();
                // The cast holds because the client returned early above.
                serverLevel.m_8767_(ParticleTypes.f_123798_,
                        entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() / 2.0), entity.m_20189_(),
                        2, 0.2, 0.2, 0.2, 0.05);
            }
        }
    }

    // --- HELPER METHODS ---

    private static void spawnLifestealParticles(ServerLevel level, LivingEntity entity, float damageDealt) {
        // Scale particle count based on how hard we hit (max 12 puffs)
        int particleCount = Math.min(3 + (int)(damageDealt / 2.0F), 12);

        // Every third particle uses a different type
        for (int i = 0; i < particleCount; i++) {
            // Positions are spread across the hitbox: ±half the width horizontally, and from the
            // feet to the full height.
            double x = entity.m_20185_() + (RANDOM.nextDouble() - 0.5) * entity.m_20205_();
            double y = entity.m_20186_() + RANDOM.nextDouble() * entity.m_20206_();
            double z = entity.m_20189_() + (RANDOM.nextDouble() - 0.5) * entity.m_20205_();

            // Count is 3 + damage/2, capped at 12. For example, 6 damage gives 6 particles, and
            // indices 0 and 3 take the other type.
            if (i % 3 == 0){
                level.m_8767_(ParticleTypes.f_123750_, x, y, z, 1, 0.0, 0.1, 0.0, 0.05);
                }
            else{
                level.m_8767_(ParticleTypes.f_123798_, x, y, z, 1, 0.0, 0.0, 0.0, 0.1);
            }
        }
    }

    /**
     * The pitch ranges from 1.2 up to 1.6.
     */
    private static void playHealingSound(ServerLevel level, LivingEntity entity) {
        // Healing sound with a slightly varied pitch
        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                SoundEvents.f_11871_, SoundSource.PLAYERS, 0.3F, 1.2F + (RANDOM.nextFloat() * 0.4F));
    }
}
