package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Explicitly on the FORGE bus, where the living and death events are posted.
 */
@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlagueMaceHandler {

    /**
     * Pays out only when a player holding the mace in the main hand kills, on the server, a victim
     * that carries either plague effect.
     */
    @SubscribeEvent
    public static void onPlagueMaceKill(LivingDeathEvent event) {
        // Did a player kill this mob?
        if (event.getSource().m_7639_() instanceof Player player) {

            // Ensure we are on the server
            if (player.m_9236_().m_5776_()) return;

            // Are they holding the Plague Mace?
            if (player.m_21205_().m_150930_(GWItems.PLAGUE_MACE.get())) {

                LivingEntity victim = event.getEntity();

                // Check if the victim carries the vanilla effect or the Rats mod plague
                boolean ratsLoaded = ModList.get().isLoaded("rats");
                // The registry is queried only when the rats mod is loaded. Otherwise ratsPlague
                // stays null and only the vanilla effect counts.
                MobEffect ratsPlague = ratsLoaded ? ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.fromNamespaceAndPath("rats", "plague")) : null;

                if (victim.m_21023_(MobEffects.f_19614_) || (ratsPlague != null && victim.m_21023_(ratsPlague))) {

                    // Hunger and saturation modifier restored (2 and 0.2 by default)
                    player.m_36324_().m_38707_(GWConfig.PLAGUE_HEAL_AMOUNT.get().intValue(), GWConfig.PLAGUE_HEAL_SATURATION.get().floatValue());

                    // Feedback sound at the player
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12644_, SoundSource.PLAYERS,
                            0.5F, 1.5F);

                    // Particles around the player
                    ((ServerLevel) player.m_9236_()).m_8767_(ParticleTypes.f_123749_,
                            player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 5, 0.2, 0.2, 0.2, 0.02);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onSummonedRatCombat(LivingHurtEvent event) {
        // Server-only. Summoned rats are recognised purely by the "gw_summoned_rat" entity tag, so
        // whatever spawns them must add that exact string.
        if (event.getEntity().m_9236_().m_5776_()) return;

        // Is the player hitting a summoned rat with the Plague Mace?
        if (event.getSource().m_7639_() instanceof Player player) {
            if (event.getEntity().m_19880_().contains("gw_summoned_rat")) {
                if (player.m_21205_().m_150930_(GWItems.PLAGUE_MACE.get())) {
                    // Only hits whose causing entity is a player with the mace in the main hand
                    // are blocked. Other players and weapons still hurt the rats.
                    event.setCanceled(true); // Block the hit
                }
            }
        }
   }

    // Removes a summoned rat from the level once its "gw_despawn_time" has passed.
    @SubscribeEvent
    public static void onSummonedRatTick(LivingEvent.LivingTickEvent event) {
        LivingEntity rat = event.getEntity();
        if (!rat.m_9236_().m_5776_() && rat.m_19880_().contains("gw_summoned_rat")
                && rat.m_9236_().m_46467_() > rat.getPersistentData().m_128454_("gw_despawn_time")) {
            rat.m_146870_();
        }
    }

    /**
     * A null new target means the rat is dropping its target, which is let through.
     */
    @SubscribeEvent
    public static void onSummonedRatTargeting(LivingChangeTargetEvent event) {
        // If the rat is trying to target another summoned rat, cancel the event entirely!
        if (event.getEntity().m_19880_().contains("gw_summoned_rat") && event.getNewTarget() != null) {
            if (event.getNewTarget().m_19880_().contains("gw_summoned_rat")) {
                // Cancelling keeps the previous target, so tagged rats never switch onto each
                // other.
                event.setCanceled(true);
            }
        }
    }
}
