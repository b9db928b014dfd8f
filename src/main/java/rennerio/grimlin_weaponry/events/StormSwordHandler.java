/*
 * Drives a dash that needs a Storm Sword in each hand, using keys in each player's persistent
 * data, and lets one fixed player bind the swords to another player. At the end of each player
 * tick the server counts the dash cooldown down. While the dashing flag is set, each tick also
 * moves the dash tick counter forward. For master wielders it pushes velocity and damages nearby
 * entities. The dash ends when its tick budget runs out, the player lands or stalls, or a sword
 * leaves either hand. The dashing flag, ticks and power are set elsewhere; this handler only
 * advances and clears them.
 */
package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.registry.items.type.StormSwordItem;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StormSwordHandler {

    @SubscribeEvent
    public static void onDashTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Only the END phase runs, so the dash logic executes once per player tick instead of
        // twice.
        if (event.phase != TickEvent.Phase.END) return;

        CompoundTag data = player.getPersistentData();

        // --- 1. COOLDOWN MANAGEMENT ---
        if (!player.m_9236_().m_5776_() && data.m_128451_("gw_dash_cooldown") > 0) {
            // The decrement happens only on the server and only while the value is positive, so
            // the counter stops at zero; endDash sets it to 15, giving a 15-tick cooldown.
            data.m_128405_("gw_dash_cooldown", data.m_128451_("gw_dash_cooldown") - 1);
        }

        // --- 2. LIVE FLIGHT LOGIC (Lightning Dash) ---
        if (data.m_128471_("gw_is_dashing")) {
            Level level = player.m_9236_();

            // ABORT check: If player switches hands while dashing
            if (!isHoldingStormSwords(player)) {
                // Taking either hand off a Storm Sword mid-dash clears the dash keys and halts
                // motion, and no cooldown starts.
                cancelDashImmediately(player);
                return;
            }

            // The cast holds because isHoldingStormSwords just confirmed that both hands carry a
            // StormSwordItem; master status counts if either stack passes isMaster.
            StormSwordItem swordItem = (StormSwordItem) player.m_21205_().m_41720_();
            boolean isMaster = swordItem.isMaster(player, player.m_21205_()) || swordItem.isMaster(player, player.m_21206_());

            int dashTicks = data.m_128451_("gw_dash_ticks");
            int power = data.m_128451_("gw_dash_power");
            if (power <= 0) power = 1; // Failsafe for missing or non-positive power

            // Exactly 8 ticks base, +5 ticks per power level
            int maxDashTicks = 8 + (power * 5);

            // With power 2 the budget is 8 + 10 = 18; the check runs before the increment, so
            // stored tick values 0 through 17 keep moving and the tick that reads 18 ends the
            // dash.
            if (dashTicks >= maxDashTicks) {
                endDash(player, level, isMaster);
                return;
            }

            // Progress flight time
            data.m_128405_("gw_dash_ticks", dashTicks + 1);

            // Non-master dashes get no velocity push from this handler, only a few particles per
            // tick.
            if (isMaster) {
                if (!level.m_5776_()) spawnMasterDashVisuals(player, (ServerLevel) level);

                // --- MOMENTUM DECAY ---
                // Starts at 100% speed, slowly fades down to a minimum of 10% speed
                float decayFactor = Math.max(0.1f, 1.0f - ((float) dashTicks / maxDashTicks));

                // Master Speed: 1.5 base + (0.4 per power) * decayed
                float speed = (1.5f + (power * 0.4f)) * decayFactor;

                // Push Dynamic Velocity
                Vec3 look = player.m_20154_();
                // Example with power 2 at dashTicks 9 of 18: decay is max(0.1, 1 - 0.5) = 0.5 and
                // speed is (1.5 + 0.8) × 0.5 = 1.15 per axis; vertical motion uses only a tenth of
                // the look vector, so the dash stays nearly level.
                player.m_20334_(look.f_82479_ * speed, look.f_82480_ * 0.1, look.f_82481_ * speed);
                player.f_19864_ = true; // Sync client

                // --- BLOODSTORM COLLISION ---
                if (!level.m_5776_()) {
                    // Wide 5-block hitbox for the Dash
                    AABB stormBox = player.m_20191_().m_82400_(5.0);
                    // Every tick this gathers living entities within 5 blocks of the dasher's
                    // bounding box on each side, excluding the dasher; the strike itself is gated
                    // below.
                    level.m_6443_(LivingEntity.class, stormBox, e -> e != player && e.m_6084_()).forEach(target -> {

                        // Strike every 5 ticks
                        if (player.f_19797_ % 5 == 0) {
                            // The gate uses the player's own tick count, not the dash counter. A
                            // run of 18 dash ticks therefore strikes each nearby target three or
                            // four times, depending on where the multiples of 5 fall.
                            target.m_6469_(level.m_269111_().m_269548_(), 6.0F); // 3 hearts per strike

                            // One bolt is spawned on each struck target per strike, so several
                            // targets in range produce several bolts on the same tick.
                            spawnVisualBolt(target, (ServerLevel) level);

                            // Slight outward scatter
                            double dx = target.m_20185_() - player.m_20185_();
                            double dz = target.m_20189_() - player.m_20189_();
                            // Knockback direction comes from the horizontal offset between target
                            // and dasher; m_147240_ pushes away from the given offset, so it is negated.
                            target.m_147240_(0.3f, -dx, -dz);
                        }
                    });
                }
            } else {
                // Initiate (Regular) Dash Visuals
                if (!level.m_5776_()) {
                    ((ServerLevel)level).m_8767_(ParticleTypes.f_123746_, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), 2, 0.1, 0.1, 0.1, 0.01);
                }
            }

            // Safety Net: end the dash on landing or when nearly stalled
            if (dashTicks > 3) {
                // The first four dash ticks (0 to 3) are exempt. This lets the launch leave the
                // ground and gain speed before landing, or a velocity length under 0.2, can end
                // the dash.
                if (player.m_20096_() || player.m_20184_().m_82553_() < 0.2) {
                    endDash(player, level, isMaster);
                }
            }
        }
    }

    /**
     * Entity Interaction Logic for Attuning
     */
    @SubscribeEvent
    public static void onStormSwordAttunement(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Entity target = event.getTarget();

        // Attunement accepts a sword in either hand, unlike the dash, which needs both.
        boolean holdingStormSword = player.m_21205_().m_41720_() instanceof StormSwordItem ||
                player.m_21206_().m_41720_() instanceof StormSwordItem;

        if (!holdingStormSword) return;

        // Only allow if Shift-Right-Clicking a Player
        if (player.m_6144_() && target instanceof Player targetPlayer) {

            // 1. MASTER CHECK
            if (!player.m_20148_().equals(StormSwordItem.MASTER_UUID)) {
                // The message is sent only on the server, but the event is cancelled on both
                // sides, so neither side processes the interaction further.
                if (!event.getLevel().m_5776_()) {
                    player.m_5661_(Component.m_237113_("Only the master of storms can attune others.").m_130940_(ChatFormatting.DARK_RED), true);
                }
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.FAIL);
                return;
            }

            // 2. ATTUNE ACTION
            if (targetPlayer.m_20148_().equals(player.m_20148_())) {
                if (!event.getLevel().m_5776_()) {
                    player.m_5661_(Component.m_237113_("You are already the master.").m_130940_(ChatFormatting.GRAY), true);
                }
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.FAIL);
                return;
            }

            // The target's UUID is written into each held Storm Sword's tag under gw_attuned_user,
            // replacing any earlier value; a non-sword item in the other hand is left untouched.
            if (!event.getLevel().m_5776_()) {
                boolean attunedAny = false;

                // Attune Main Hand if it's a Storm Sword
                if (player.m_21205_().m_41720_() instanceof StormSwordItem) {
                    player.m_21205_().m_41784_().m_128362_("gw_attuned_user", targetPlayer.m_20148_());
                    attunedAny = true;
                }

                // Attune Off Hand if it's a Storm Sword
                if (player.m_21206_().m_41720_() instanceof StormSwordItem) {
                    player.m_21206_().m_41784_().m_128362_("gw_attuned_user", targetPlayer.m_20148_());
                    attunedAny = true;
                }

                if (attunedAny) {
                    // Feedback to Master
                    player.m_5661_(Component.m_237113_("You have attuned the Storm Swords to " + targetPlayer.m_7755_().getString() + ".").m_130940_(ChatFormatting.AQUA), true);

                    // Feedback to Target
                    targetPlayer.m_5661_(Component.m_237113_("The Storm Swords now recognize you as their wielder.").m_130940_(ChatFormatting.LIGHT_PURPLE), true);

                    // Effects
                    ServerLevel level = (ServerLevel) player.m_9236_();
                    level.m_8767_(ParticleTypes.f_123745_, targetPlayer.m_20185_(), targetPlayer.m_20186_() + 1.0, targetPlayer.m_20189_(), 10, 0.3, 0.3, 0.3, 0.05);
                    level.m_6263_(null, targetPlayer.m_20185_(), targetPlayer.m_20186_(), targetPlayer.m_20189_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 0.8f, 1.5f);
                }
            }
            event.setCanceled(true);
            // The cancellation result is derived from the level's side flag, so each side reports
            // its own variant of the handled interaction.
            event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().m_5776_()));
        }
    }

    /**
     * Both hands are required; a single sword in either hand returns false.
     */
    private static boolean isHoldingStormSwords(Player player) {
        ItemStack main = player.m_21205_();
        ItemStack off = player.m_21206_();
        return main.m_41720_() instanceof StormSwordItem && off.m_41720_() instanceof StormSwordItem;
    }

    /**
     * Unlike endDash, this sets no cooldown and plays no sound; it also zeroes velocity and runs
     * on whichever side calls it.
     */
    private static void cancelDashImmediately(Player player) {
        player.getPersistentData().m_128473_("gw_is_dashing");
        player.getPersistentData().m_128473_("gw_dash_ticks");
        player.getPersistentData().m_128473_("gw_dash_power");
        player.m_20256_(Vec3.f_82478_);
        player.f_19864_ = true;
    }

    private static void spawnMasterDashVisuals(Player player, ServerLevel level) {
        level.m_8767_(ParticleTypes.f_123745_, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), 8, 0.2, 0.2, 0.2, 0.05);
        level.m_8767_(ParticleTypes.f_123746_, player.m_20185_(), player.m_20186_() + 1.2, player.m_20189_(), 3, 0.1, 0.1, 0.1, 0.02);
    }

    private static void spawnVisualBolt(LivingEntity entity, ServerLevel level) {
        // The bolt is positioned on the target and added to the level only when creation returns a
        // non-null entity.
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_20219_(entity.m_20182_());
            bolt.m_20874_(true);
            level.m_7967_(bolt);
        }
    }

    /**
     * The three dash keys are cleared on both sides. Then, on the server only, the 15-tick
     * cooldown starts and the ending sound plays. Masters also get a 60-tick effect at amplifier
     * 2, marked ambient with particles hidden.
     */
    private static void endDash(Player player, Level level, boolean isMaster) {
        player.getPersistentData().m_128473_("gw_is_dashing");
        player.getPersistentData().m_128473_("gw_dash_ticks");
        player.getPersistentData().m_128473_("gw_dash_power");

        if (!level.m_5776_()) {
            player.getPersistentData().m_128405_("gw_dash_cooldown", 15);

            if (isMaster) {
                // Master Aftershock
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12089_, SoundSource.PLAYERS, 1.2f, 1.5f);
                // Quick 3-second Speed buff
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 2, true, false));
            } else {
                // Regular landing sound
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12276_, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
        }

        // Flagging motion as changed here pushes the final dash velocity to the client even when
        // the server branch is skipped.
        player.f_19864_ = true;
    }
}
