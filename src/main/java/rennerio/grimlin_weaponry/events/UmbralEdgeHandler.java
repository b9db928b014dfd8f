/*
 * Adds Umbral Katana combat rules and runs the server side of a timed step ability. On the server,
 * a main-hand katana attacker deals more damage the darker the target's block light, and 50% more
 * against targets carrying either of two effects. A main-hand katana defender standing in block
 * light below 7 has a 15% chance to cancel the hit. At the end of each server tick the shared
 * UmbralStep.serverTimer map, from player UUID to a game-time deadline, is walked. Online players
 * get particles until their deadline passes, then a burst fires and the entry is removed; entries
 * for players not found are dropped.
 */
package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.network.GWPacketHandler;
import rennerio.grimlin_weaponry.network.UmbralSyncPacket;
import rennerio.grimlin_weaponry.registry.items.GWItems;
import rennerio.grimlin_weaponry.registry.procedures.UmbralStep;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class UmbralEdgeHandler {

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Restricting to the END phase processes the timer map once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        handleUmbralStepSystem();
    }

    @SubscribeEvent
    public static void onUmbralCombat(LivingHurtEvent event) {
        // Both the offense and defense branches below run only on the server.
        if (event.getEntity().m_9236_().m_5776_()) return;

        // --- OFFENSE: Consequence of Darkness ---
        if (event.getSource().m_7639_() instanceof Player player) {
            // Only the main hand counts; a katana held in the offhand gives no bonus.
            if (player.m_21205_().m_150930_(GWItems.UMBRAL_KATANA.get())) {
                LivingEntity target = event.getEntity();
                Level level = player.m_9236_();
                BlockPos targetPos = target.m_20183_();

                // 1. Passive darkness bonus (+0.25 damage per block light level below 8)
                int light = level.m_45517_(LightLayer.BLOCK, targetPos);
                if (light < 8) {
                    // Example: block light 3 adds 0.25 × 5 = 1.25, light 0 adds the maximum 2.0,
                    // and light 8 or more adds nothing; sky light is not consulted.
                    float darknessBonus = 0.25f * (8 - light);
                    event.setAmount(event.getAmount() + darknessBonus);

                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123765_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 3, 0.1, 0.1, 0.1, 0.02);
                    }
                }

                // 2. 50% bonus against targets under either effect
                if (target.m_21023_(MobEffects.f_19610_) || target.m_21023_(MobEffects.f_216964_)) {
                    // This is applied after the flat darkness bonus, so it scales that bonus too:
                    // base 8 at light 0 becomes (8 + 2) × 1.5 = 15.
                    event.setAmount(event.getAmount() * 1.5f);
                    level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12557_, SoundSource.PLAYERS, 0.5f, 0.5f);
                }
            }
        }

        // --- DEFENSE: Shadow Veil ---
        if (event.getEntity() instanceof Player player) {
            if (player.m_21205_().m_150930_(GWItems.UMBRAL_KATANA.get())) {
                Level level = player.m_9236_();
                int light = level.m_45517_(LightLayer.BLOCK, player.m_20183_());

                // Shadow Veil: 15% Block chance in darkness (< 7)
                if (light < 7 && player.m_217043_().m_188501_() < 0.15f) {
                    // When block light is below 7 and the random float falls under 0.15, the whole
                    // hit is cancelled, so any damage changes made by the offense branch above
                    // have no effect.
                    event.setCanceled(true);
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1.0f, 0.6f);

                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123755_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 10, 0.2, 0.5, 0.2, 0.05);
                    }
                }
            }
        }
    }

    private static void handleUmbralStepSystem() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Without a running server no timers are processed, and the map is left untouched.
        if (server == null) return;

        // Walking the shared map with an explicit iterator lets the current entry be removed
        // through iterator.remove() during the loop.
        Iterator<Map.Entry<UUID, Long>> iterator = UmbralStep.serverTimer.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Long> entry = iterator.next();
            // The lookup returns null when the UUID matches no player in the list, and that entry
            // is then removed, so its burst never fires.
            ServerPlayer player = server.m_6846_().m_11259_(entry.getKey());

            if (player != null) {
                ServerLevel level = player.m_284548_();
                // The stored deadline is compared against this level's game time, so it must have
                // been recorded in the same time base.
                long currentTime = level.m_46467_();

                // Visual ritual while the timer runs
                level.m_8767_(ParticleTypes.f_123765_, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), 10, 0.2, 0.4, 0.2, 0.05);

                if (currentTime >= entry.getValue()) {
                    executeUmbralBurst(player, level);
                    // Removing the entry right after the burst makes each timer fire exactly once.
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
    }

    private static void executeUmbralBurst(ServerPlayer player, ServerLevel level) {
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1.0f, 0.6f);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 0.5f);

        level.m_8767_(ParticleTypes.f_123755_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 30, 1.0, 1.0, 1.0, 0.05);

        double range = GWConfig.UMBRAL_BURST_RANGE.get();
        float damage = GWConfig.UMBRAL_BURST_DAMAGE.get().floatValue();
        // The search box grows the player's bounds by the configured range on every axis, so the
        // reach is a box, not a sphere.
        List<Entity> targets = level.m_45933_(player, player.m_20191_().m_82400_(range));

        for (Entity entity : targets) {
            if (entity instanceof LivingEntity target && target != player) {
                // Players are hit only when PvP is enabled and hostile (Enemy) mobs always. Any other
                // living entity is hit only when friendlies are enabled.
                boolean canHurt = (target instanceof Player) ? GWConfig.UMBRAL_BURST_PVP.get() : (target instanceof Enemy || GWConfig.UMBRAL_BURST_FRIENDLIES.get());

                if (canHurt) {
                    // Each target that passes the config check takes the configured damage, a
                    // 60-tick effect, and knockback of strength 0.5 directed away from the caster.
                    target.m_6469_(player.m_269291_().m_269425_(), damage);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
                    double dx = target.m_20185_() - player.m_20185_();
                    double dz = target.m_20189_() - player.m_20189_();
                    // m_147240_ pushes away from the given offset, so it is negated.
                    target.m_147240_(0.5f, -dx, -dz);
                }
            }
        }

        // Short self-debuffs after the burst (60 ticks / 3s)
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));

        // Players not in creative or spectator mode have both ability flags cleared before m_6885_
        // is called.
        if (!player.m_7500_() && !player.m_5833_()) {
            player.m_150110_().f_35936_ = false;
            player.m_150110_().f_35935_ = false;
            player.m_6885_();
        }

        player.m_21195_(MobEffects.f_19609_);
        player.m_21195_(MobEffects.f_19617_);

        // All clients receive this player's UUID with false, sent after the server-side changes
        // above have been applied.
        GWPacketHandler.sendToAll(new UmbralSyncPacket(player.m_20148_(), false));
    }
}
