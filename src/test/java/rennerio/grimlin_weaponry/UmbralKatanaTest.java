/*
 * Tests the umbral katana's step, the burst that ends it, the darkness damage bonus, the shadow
 * veil and the sync packet. UmbralStep keeps two static collections: serverTimer maps a player's
 * UUID to a tick count, and clientVisuals holds the UUIDs the client shows as stepping. Both
 * outlive a test, so start clears them. start also registers the server with ServerLifecycleHooks,
 * which the sweep of timers needs on each server tick, and stop unregisters it. Packets sent
 * through GWPacketHandler reach the client side and update clientVisuals.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.network.GWPacketHandler;
import rennerio.grimlin_weaponry.network.UmbralSyncPacket;
import rennerio.grimlin_weaponry.registry.items.GWItems;
import rennerio.grimlin_weaponry.registry.procedures.UmbralStep;

import java.nio.file.Path;
import java.util.Set;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 18: umbral step, its burst, the darkness bonus and shadow veil; job 25: the sync packet reaching the client. */
class UmbralKatanaTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;

    @BeforeEach
    void start() {
        StandInHost.builder().gameDir(gameDir).start();
        server = new MinecraftServer();
        level = server.m_129783_();
        // Without a current server, a server tick leaves the timers untouched, as the spares test
        // shows.
        ServerLifecycleHooks.setCurrentServer(server);
        UmbralStep.serverTimer.clear();
        UmbralStep.clientVisuals.clear();
    }

    @AfterEach
    void stop() {
        // Unregistering keeps this server from being seen by whatever runs next.
        ServerLifecycleHooks.setCurrentServer(null);
    }

    ServerPlayer wielder(String name) {
        ServerPlayer player = server.addPlayer(name);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(GWItems.UMBRAL_KATANA.get()));
        return player;
    }

    <T extends LivingEntity> T living(EntityType<T> type, double z) {
        // The entity comes from the type's own factory, so ZOMBIE yields Zombie instances that
        // count as enemies.
        T entity = type.m_20615_(level);
        entity.m_21051_(Attributes.f_22276_).m_22100_(100);
        entity.m_21153_(100);
        entity.m_6034_(0, 0, z);
        level.m_7967_(entity);
        return entity;
    }

    /** A hostile mob, as the game's zombie is; the pig is a mob too, but no enemy. */
    static class Zombie extends Mob implements Enemy {
        Zombie(EntityType<? extends Mob> type, Level level) { super(type, level); }
    }

    /**
     * ZOMBIE builds the Enemy subclass, while PIG builds a plain Mob, which the burst config
     * treats as friendly.
     */
    static final EntityType<Mob> ZOMBIE = new EntityType<>("zombie", Zombie::new, 0.6F, 1.95F);
    static final EntityType<Mob> PIG = new EntityType<>("pig", Mob::new, 0.9F, 0.9F);

    @Test
    void umbralStepEndsInABurstAndTheClientsFollow() {
        ServerPlayer shade = wielder("Shade");
        UUID id = shade.m_20148_();
        Mob zombie = living(ZOMBIE, 3), far = living(ZOMBIE, 9);
        shade.useItem(InteractionHand.MAIN_HAND);
        // A step starts an 80-tick timer.
        assertEquals(80L, UmbralStep.serverTimer.get(id));
        assertTrue(shade.m_150110_().f_35936_ && shade.m_150110_().f_35935_);
        assertTrue(shade.m_20145_());
        // Invisibility runs 10 ticks longer than the step. Absorption matches it at 80 ticks, at
        // amplifier 1.
        assertEquals(90, shade.m_21124_(MobEffects.f_19609_).m_19557_());
        MobEffectInstance absorption = shade.m_21124_(MobEffects.f_19617_);
        assertEquals(80, absorption.m_19557_());
        assertEquals(1, absorption.m_19564_());
        assertTrue(shade.m_36335_().m_41519_(GWItems.UMBRAL_KATANA.get()));
        // Job 25: the "on" packet was encoded, decoded and handled on the client.
        assertTrue(UmbralStep.clientVisuals.contains(id));

        // After 79 server ticks the step is still on both sides. The 80th removes the timer, fires
        // the burst and clears the client visual.
        for (int t = 0; t < 79; t++) server.tick();
        assertTrue(UmbralStep.serverTimer.containsKey(id));
        assertTrue(UmbralStep.clientVisuals.contains(id));
        server.tick();
        assertTrue(UmbralStep.serverTimer.isEmpty());
        assertFalse(UmbralStep.clientVisuals.contains(id));
        // The burst: 6 damage, blindness and a push away for everything within 5 blocks.
        assertEquals(94, zombie.m_21223_(), 1e-4);
        assertTrue(zombie.m_21023_(MobEffects.f_19610_));
        assertTrue(zombie.m_20184_().f_82481_ > 0);
        assertEquals(100, far.m_21223_());
        // The caster pays: slowness II and darkness; flight, invisibility and absorption end.
        assertEquals(1, shade.m_21124_(MobEffects.f_19597_).m_19564_());
        assertTrue(shade.m_21023_(MobEffects.f_216964_));
        // Both flight flags are cleared when the step ends.
        assertFalse(shade.m_150110_().f_35936_ || shade.m_150110_().f_35935_);
        assertFalse(shade.m_20145_());
        assertNull(shade.m_21124_(MobEffects.f_19617_));
    }

    @Test
    void burstSparesWhatTheConfigSparesAndMissingPlayersAreDropped() {
        ServerPlayer shade = wielder("Shade"), other = server.addPlayer("Other");
        // The second player stands 2 blocks away, and the pig 3 blocks behind the caster, both
        // inside the burst.
        other.m_6034_(0, 0, 2);
        Mob zombie = living(ZOMBIE, 3);
        LivingEntity pig = living(PIG, -3);
        // Marking the caster as creative keeps flight on after the burst.
        shade.m_150110_().f_35937_ = true;
        shade.useItem(InteractionHand.MAIN_HAND);
        for (int t = 0; t < 80; t++) server.tick();
        // By default players and friendlies are hurt too; a creative caster keeps flying.
        assertEquals(14, other.m_21223_(), 1e-4);
        assertEquals(94, pig.m_21223_(), 1e-4);
        assertTrue(shade.m_150110_().f_35936_);

        GWConfig.UMBRAL_BURST_PVP.set(false);
        GWConfig.UMBRAL_BURST_FRIENDLIES.set(false);
        // Together with the 80 ticks before, 600 ticks pass, enough for the katana's cooldown to
        // clear before the second step.
        for (int t = 0; t < 520; t++) server.tick();
        shade.useItem(InteractionHand.MAIN_HAND);
        for (int t = 0; t < 80; t++) server.tick();
        // With both options off, the player and the pig keep their health and only the zombie
        // takes a second 6: 94 - 6 = 88.
        assertEquals(14, other.m_21223_(), 1e-4);
        assertEquals(94, pig.m_21223_(), 1e-4);
        assertEquals(88, zombie.m_21223_(), 1e-4);

        // Without a server nothing is swept; a player no longer on the server loses his timer without a burst.
        UUID gone = UUID.randomUUID();
        // A timer at 0 under a UUID that belongs to no player on the server.
        UmbralStep.serverTimer.put(gone, 0L);
        UmbralStep.clientVisuals.add(gone);
        ServerLifecycleHooks.setCurrentServer(null);
        server.tick();
        assertTrue(UmbralStep.serverTimer.containsKey(gone));
        ServerLifecycleHooks.setCurrentServer(server);
        // With the server back, the timer is dropped without a burst. The client visual stays
        // because no off packet is sent for it.
        server.tick();
        assertTrue(UmbralStep.serverTimer.isEmpty());
        assertTrue(UmbralStep.clientVisuals.contains(gone));
    }

    @Test
    void darknessSharpensTheBladeAndVeilsItsWielder() {
        ServerPlayer shade = wielder("Shade");
        // The wielder's base attack damage, which every expected value below builds on.
        float hit = (float) shade.m_21133_(Attributes.f_22281_);
        // +0.25 per block-light level below 8 at the target, then 1.5x against a blind or darkened target.
        int[] light = {0, 4, 8, 8, 0};
        float[] dealt = {hit + 2, hit + 1, hit, hit * 1.5F, (hit + 2) * 1.5F};
        for (int i = 0; i < light.length; i++) {
            // A fresh target for each case keeps earlier damage and hurt cooldown out of the next
            // case.
            Mob target = living(ZOMBIE, 2);
            level.setBrightness(LightLayer.BLOCK, target.m_20183_(), light[i]);
            if (i == 3) target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100));
            if (i == 4) target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100));
            shade.m_5706_(target);
            assertEquals(100 - dealt[i], target.m_21223_(), 1e-4, "case " + i);
            target.m_146870_();
        }

        // Shadow veil: below block light 7 a roll under 0.15 (seed 5000 gives 0.086) cancels the hit; 0.73 does not.
        Mob zombie = living(ZOMBIE, 1);
        shade.m_217043_().m_188584_(5000);
        // Unless the test sets it, block light around the caster is below 7, so the seeded roll
        // cancels the hit.
        assertFalse(shade.m_6469_(level.m_269111_().m_269333_(zombie), 4));
        assertTrue(level.sounds.contains(SoundEvents.f_12404_));
        // Clearing the hurt cooldown lets the next hit count in full.
        shade.f_19802_ = 0;
        shade.m_217043_().m_188584_(0);
        assertTrue(shade.m_6469_(level.m_269111_().m_269333_(zombie), 4));
        shade.f_19802_ = 0;
        // At block light 7 the veil no longer applies, so the same seed lets the hit through.
        level.setBrightness(LightLayer.BLOCK, shade.m_20183_(), 7);
        shade.m_217043_().m_188584_(5000);
        assertTrue(shade.m_6469_(level.m_269111_().m_269333_(zombie), 4));
        // Two 4-damage hits landed on the player's 20 health: 20 - 8 = 12.
        assertEquals(12, shade.m_21223_(), 1e-4);
    }

    @Test
    void syncPacketCarriesEachPlayersStateToTheClient() {
        UUID a = UUID.randomUUID(), b = UUID.randomUUID();
        // Each packet goes out and is decoded and handled on the client, so two "on" packets add
        // both UUIDs.
        GWPacketHandler.sendToAll(new UmbralSyncPacket(a, true));
        GWPacketHandler.sendToAll(new UmbralSyncPacket(b, true));
        // A state, not a toggle: "off" twice leaves it off.
        GWPacketHandler.sendToAll(new UmbralSyncPacket(a, false));
        GWPacketHandler.sendToAll(new UmbralSyncPacket(a, false));
        // Only b is left, since a was switched off and the second "off" changed nothing.
        assertEquals(Set.of(b), UmbralStep.clientVisuals);
    }
}
