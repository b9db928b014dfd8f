/*
 * Tests the paired storm cutlasses on a fresh test server for each test. wielder equips a player
 * with both blades and writes their charges, and mob places targets along +z. Each test then
 * drives useItem, attacks and level ticks, and checks motion, charges, health, bolt counts,
 * cooldowns and chat. Blade charges live in each stack's tag under gw_static_charge. Dash state
 * (gw_is_dashing, gw_dash_cooldown, gw_dash_chain_count, gw_combat_charge_cooldown) lives in the
 * player's persistent data, so the tests read both places.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.registry.items.GWItems;
import rennerio.grimlin_weaponry.registry.items.type.StormSwordItem;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 17: the storm cutlasses' dash, lunge, dash ticks, dash chain, chain lightning, storm passives and attunement. */
class StormSwordTest {
    /**
     * JUnit gives each test a new temporary directory, which start hands to the host as the game
     * directory.
     */
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;

    @BeforeEach
    void start() {
        // The host is started first in every test, before the server, the level or any item stack
        // is created.
        StandInHost.builder().gameDir(gameDir).start();
        server = new MinecraftServer();
        level = server.m_129783_();
    }

    /**
     * Adds a player with the storm cutlass in the main hand and the tempest cutlass in the off
     * hand, each stack carrying its own charge. A master gets MASTER_UUID, and the tests show that
     * this is what decides between the charged dash and the plain lunge.
     */
    ServerPlayer wielder(String name, int mainCharge, int offCharge, boolean master) {
        ServerPlayer player = server.addPlayer(name);
        if (master) player.setUUID(StormSwordItem.MASTER_UUID);
        ItemStack main = new ItemStack(GWItems.STORM_CUTLASS.get()), off = new ItemStack(GWItems.TEMPEST_CUTLASS.get());
        main.m_41784_().m_128405_("gw_static_charge", mainCharge);
        off.m_41784_().m_128405_("gw_static_charge", offCharge);
        player.m_21008_(InteractionHand.MAIN_HAND, main);
        player.m_21008_(InteractionHand.OFF_HAND, off);
        return player;
    }

    /**
     * Spawns a 100-health mob at x 0, y 0 and the given z, ahead of players who dash toward +z.
     */
    LivingEntity mob(double z) {
        LivingEntity mob = new Mob(new EntityType<>("zombie", Mob::new, 0.6F, 1.95F), level);
        // Max health is raised before health is set, because health is clamped to the maximum and
        // 100 would not stick otherwise.
        mob.m_21051_(Attributes.f_22276_).m_22100_(100);
        mob.m_21153_(100);
        mob.m_6034_(0, 0, z);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * A stack without the key reads as 0.
     */
    static int charge(ItemStack stack) { return stack.m_41784_().m_128451_("gw_static_charge"); }

    static void assertCharges(int main, int off, ServerPlayer player) {
        // Both charges are compared as one "main/off" string, so a failure shows both blades at
        // once, e.g. expected "0/0" but got "2/2".
        assertEquals(main + "/" + off, charge(player.m_21205_()) + "/" + charge(player.m_21206_()));
    }

    int bolts() {
        // Counts the visual-only lightning bolts in a 100-block cube around the origin. Bolts from
        // earlier steps of the same test are still counted, so later expectations are running
        // totals (0, then 4, then 8 in the chain lightning test).
        return level.m_6443_(LightningBolt.class, new AABB(-50, -50, -50, 50, 50, 50), LightningBolt::isVisualOnly).size();
    }

    static void assertMotion(double y, double z, Vec3 motion) {
        // Folds three checks into one sum that must be 0 within 1e-5: x is expected to be 0, while
        // y and z are measured against the given values. The motion's own text is the failure
        // message.
        assertEquals(0, motion.f_82479_ + Math.abs(motion.f_82480_ - y) + Math.abs(motion.f_82481_ - z), 1e-5, motion.toString());
    }

    boolean onCooldown(ServerPlayer player) {
        // True only while both blades are on the item cooldown. The tests watch it turn false on
        // the exact tick the cooldown runs out.
        return player.m_36335_().m_41519_(GWItems.STORM_CUTLASS.get()) && player.m_36335_().m_41519_(GWItems.TEMPEST_CUTLASS.get());
    }

    @Test
    void masterStormRushSpendsChargesStrikesAndEnds() {
        ServerPlayer master = wielder("Master", 3, 1, true);
        LivingEntity near = mob(3), far = mob(12);
        // Crouching turns the use into the rush that spends every charge at once.
        master.m_20260_(true);
        assertEquals(InteractionResult.CONSUME, master.useItem(InteractionHand.MAIN_HAND));
        // Sneaking spends all three charges: speed 1.2 + 3 * 0.6 along the look (+z), lift 0.2.
        assertMotion(0.2, 3.0, master.m_20184_());
        // The off blade had 1 charge and still ends at 0, because both blades are set to what is
        // left.
        assertCharges(0, 0, master);
        // 4 base damage plus 4 per spent charge: 100 - (4 + 12) = 84 for the mob 3 blocks ahead.
        // The mob at 12 takes nothing.
        assertEquals(100 - (4 + 3 * 4), near.m_21223_(), 1e-4);
        assertEquals(100, far.m_21223_());
        assertEquals(1, bolts());
        assertTrue(onCooldown(master));
        assertEquals("The storm has dissipated...", master.getLastMessage().getString());
    }

    @Test
    void lungeFallbackAndWhatStopsTheUse() {
        // A positive dash cooldown fails the use.
        ServerPlayer master = wielder("Master", 3, 1, true);
        // This dash cooldown is a counter in persistent data, separate from the item cooldown. Any
        // value above 0 makes the use FAIL, and resetting it to 0 lets the next use through.
        master.getPersistentData().m_128405_("gw_dash_cooldown", 5);
        assertEquals(InteractionResult.FAIL, master.useItem(InteractionHand.MAIN_HAND));
        master.getPersistentData().m_128405_("gw_dash_cooldown", 0);
        // A plain dash spends one charge: speed 1.2 + 0.6, both blades set to what is left, the normal cooldown.
        master.useItem(InteractionHand.MAIN_HAND);
        assertMotion(0.2, 1.8, master.m_20184_());
        // The main blade goes from 3 to 2. The off blade had 1 and is raised to the same 2.
        assertCharges(2, 2, master);
        // The item cooldown stops the next use before the item.
        assertEquals(InteractionResult.PASS, master.useItem(InteractionHand.MAIN_HAND));
        // After nine ticks the cooldown is still on, and the tenth clears it, so the normal dash
        // cooldown is 10 ticks.
        for (int t = 0; t < 9; t++) level.tick();
        assertTrue(onCooldown(master));
        level.tick();
        assertFalse(onCooldown(master));

        // A non-master lunges whatever his charges: none spent, slowness II, weakness II and the lunge cooldown.
        ServerPlayer stranger = wielder("Stranger", 3, 3, false);
        assertEquals(InteractionResult.CONSUME, stranger.useItem(InteractionHand.MAIN_HAND));
        // The lunge is weaker than any dash: 0.1 lift and 1.5 forward, whatever the charges are.
        assertMotion(0.1, 1.5, stranger.m_20184_());
        assertEquals(3, charge(stranger.m_21205_()));
        // Amplifier 1 means level II, for both the slowness and the weakness.
        assertEquals(1, stranger.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(1, stranger.m_21124_(MobEffects.f_19613_).m_19564_());
        assertNull(stranger.getLastMessage());
        // 749 ticks keep the cooldown and the 750th clears it, so the lunge cooldown is 750 ticks.
        for (int t = 0; t < 749; t++) level.tick();
        assertTrue(onCooldown(stranger));
        level.tick();
        assertFalse(onCooldown(stranger));

        // A master with empty blades lunges too, and is told so.
        ServerPlayer empty = wielder("Empty", 0, 0, true);
        empty.useItem(InteractionHand.MAIN_HAND);
        assertMotion(0.1, 1.5, empty.m_20184_());
        assertEquals("The blades are depleted... performing basic lunge.", empty.getLastMessage().getString());

        // One blade alone does nothing.
        ServerPlayer single = wielder("Single", 3, 3, true);
        // With the off hand empty, the use passes straight through and no dash state is ever set.
        single.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        assertEquals(InteractionResult.PASS, single.useItem(InteractionHand.MAIN_HAND));
        assertFalse(single.getPersistentData().m_128471_("gw_is_dashing"));
    }

    @Test
    void dashTicksPushStrikeAndEndOrCancel() {
        // Two charges while crouching give a rush of power 2. The target is spawned only after the
        // use, so the use itself cannot strike it.
        ServerPlayer master = wielder("Master", 2, 2, true);
        master.m_20260_(true);
        master.useItem(InteractionHand.MAIN_HAND);
        LivingEntity target = mob(4);
        // Power 2: speed 1.5 + 2 * 0.4, decaying over 8 + 10 ticks.
        level.tick();
        // The first tick sets the full speed: 1.5 + 2 * 0.4 = 2.3 along z, with no lift.
        assertMotion(0, 2.3, master.m_20184_());
        level.tick();
        // The speed falls by 1/18 of its start each tick: the second tick gives 2.3 * 17/18.
        assertMotion(0, 2.3 * (1 - 1 / 18.0), master.m_20184_());
        // Targets in the 5-block box are struck on the dasher's ticks 5, 10 and 15 (the 10th falls in the hurt cooldown)
        // and knocked away from him.
        for (int t = 2; t < 18; t++) level.tick();
        assertEquals(3, bolts());
        assertEquals(100 - 2 * 6, target.m_21223_(), 1e-4);
        // The knockback pushes the target further along +z, away from the dasher behind it.
        assertTrue(target.m_20184_().f_82481_ > 0);
        CompoundTag data = master.getPersistentData();
        assertTrue(data.m_128471_("gw_is_dashing"));
        // The dash is still flagged after 18 ticks and ends on the 19th. Ending sets the 15-tick
        // dash cooldown, gives speed at amplifier 2 and plays the end sound.
        level.tick();
        assertFalse(data.m_128471_("gw_is_dashing"));
        assertEquals(15, data.m_128451_("gw_dash_cooldown"));
        assertEquals(2, master.m_21124_(MobEffects.f_19596_).m_19564_());
        assertTrue(level.sounds.contains(SoundEvents.f_12089_));
        // The dash cooldown counts down by one per tick, so after 15 ticks it is back at 0.
        for (int t = 0; t < 15; t++) level.tick();
        assertEquals(0, data.m_128451_("gw_dash_cooldown"));

        // Switching a hand away cancels the dash at once: no motion, no cooldown.
        ServerPlayer other = wielder("Other", 2, 2, true);
        other.useItem(InteractionHand.MAIN_HAND);
        // Emptying the off hand before the first dash tick ends the dash on that tick, before any
        // motion or cooldown is applied.
        other.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        level.tick();
        assertFalse(other.getPersistentData().m_128471_("gw_is_dashing"));
        assertMotion(0, 0, other.m_20184_());
        assertEquals(0, other.getPersistentData().m_128451_("gw_dash_cooldown"));

        // A lunge on the ground ends after the 4 grace ticks with the landing sound and no speed buff.
        ServerPlayer stranger = wielder("Stranger", 0, 0, false);
        // Putting the player on the ground makes the lunge end after its grace ticks instead of
        // running the full decay.
        stranger.m_6853_(true);
        stranger.useItem(InteractionHand.MAIN_HAND);
        for (int t = 0; t < 4; t++) level.tick();
        assertTrue(stranger.getPersistentData().m_128471_("gw_is_dashing"));
        level.tick();
        assertFalse(stranger.getPersistentData().m_128471_("gw_is_dashing"));
        assertEquals(15, stranger.getPersistentData().m_128451_("gw_dash_cooldown"));
        // A ground end plays this landing sound and gives no speed effect, unlike the rush's end.
        assertTrue(level.sounds.contains(SoundEvents.f_12276_));
        assertNull(stranger.m_21124_(MobEffects.f_19596_));
    }

    @Test
    void thirdDashInsideTheWindowCompletesTheChain() {
        // Five charges cover the four dashes, since each plain dash spends one.
        ServerPlayer master = wielder("Master", 5, 5, true);
        CompoundTag data = master.getPersistentData();
        for (int dash = 1; dash <= 4; dash++) {
            // The fourth dash comes after a pause longer than the 40-tick window.
            if (dash == 4) for (int t = 0; t < 41; t++) level.tick();
            // Clearing the particles makes each dash's check see only its own particles.
            level.particles.clear();
            assertEquals(InteractionResult.CONSUME, master.useItem(InteractionHand.MAIN_HAND));
            // Expected chain counts are 1, 2, 0 and 1: the third dash completes the chain and
            // resets the count, and the late fourth dash starts over at 1.
            assertEquals(dash == 3 ? 0 : dash == 4 ? 1 : dash, data.m_128451_("gw_dash_chain_count"));
            // The completion particle appears only on the third dash.
            assertEquals(dash == 3, level.particles.contains(ParticleTypes.f_123812_));
            while (data.m_128471_("gw_is_dashing") || data.m_128451_("gw_dash_cooldown") > 0) level.tick();
        }
    }

    @Test
    void hitsChainLightningByWeatherAndRaiseCharge() {
        // The off blade starts at 0, and the charge raise later lifts it to the main blade's new
        // value.
        ServerPlayer master = wielder("Master", 2, 0, true);
        LivingEntity first = mob(1);
        // The hops stand 5 or 6 blocks apart, each within the 6-block reach of the one before. The
        // fourth is left untouched because the chain stops after three hops.
        LivingEntity[] hops = {mob(6), mob(12), mob(18), mob(24)};
        // Clear weather: a roll of 0.21 misses the 0.15 chance; the charge roll (0.38 < 0.4) raises both blades to 3.
        master.m_217043_().m_188584_(17000);
        master.m_5706_(first);
        assertEquals(0, bolts());
        assertCharges(3, 3, master);
        // Raising the charge starts a 40-tick cooldown on further raises.
        assertEquals(40, master.getPersistentData().m_128451_("gw_combat_charge_cooldown"));

        // Rain (0.4): the same roll chains from the target over three hops within 6 blocks, 4 + 3 * 1.5 each;
        // the charge waits for its cooldown.
        level.setWeather(true, false);
        for (int t = 0; t < 11; t++) level.tick();
        master.m_217043_().m_188584_(17000);
        master.m_5706_(first);
        // Four bolts: the chain starts from the struck target and makes three hops.
        assertEquals(4, bolts());
        // Each hop deals 4 + 3 * 1.5 = 8.5, leaving 91.5.
        for (int i = 0; i < 3; i++) assertEquals(100 - 8.5, hops[i].m_21223_(), 1e-4);
        assertEquals(100, hops[3].m_21223_());
        // Only 11 ticks have passed of the 40-tick charge cooldown, so the charge stays at 3.
        assertEquals(3, charge(master.m_21205_()));

        // A thunderstorm (1.0) chains even on a roll of 0.73.
        level.setWeather(true, true);
        for (int t = 0; t < 11; t++) level.tick();
        master.m_217043_().m_188584_(0);
        master.m_5706_(first);
        // The running total rises from 4 to 8 because a thunderstorm always chains.
        assertEquals(8, bolts());
    }

    @Test
    void thunderstormsEmpowerAndChargeTheMastersBlades() {
        ServerPlayer master = wielder("Master", 4, 4, true), stranger = wielder("Stranger", 0, 0, false);
        level.setWeather(true, true);
        // A single tick under a thunderstorm is enough for the master's passives: two effects,
        // both at amplifier 1. The non-master gets neither.
        level.tick();
        assertEquals(1, master.m_21124_(MobEffects.f_19596_).m_19564_());
        assertEquals(1, master.m_21124_(MobEffects.f_19598_).m_19564_());
        assertNull(stranger.m_21124_(MobEffects.f_19596_));
        // Each blade gains a charge every 120 ticks; reaching the cap of 5 tells the master once.
        for (int t = 1; t < 120; t++) level.tick();
        assertCharges(5, 5, master);
        assertEquals("THE STORM IS READY", master.getLastMessage().getString());
        // Overwriting the last message with an empty one makes any repeat of the cap message
        // visible.
        master.m_5661_(Component.m_237119_(), true);
        // Another full interval at the cap adds no charge and sends no new message.
        for (int t = 0; t < 120; t++) level.tick();
        assertEquals(5, charge(master.m_21205_()));
        assertEquals("", master.getLastMessage().getString());
        assertEquals(0, charge(stranger.m_21205_()));
    }

    @Test
    void onlyTheMasterAttunesTheBladesToAnotherPlayer() {
        // Bob holds charged blades but is not the master. Alex starts with nothing.
        ServerPlayer master = wielder("Master", 1, 1, true), bob = wielder("Bob", 1, 1, false), alex = server.addPlayer("Alex");
        // Attuning is a crouching interaction with another player, so both would-be attuners
        // crouch.
        master.m_20260_(true);
        bob.m_20260_(true);
        assertEquals(InteractionResult.FAIL, bob.interactOn(alex, InteractionHand.MAIN_HAND));
        assertEquals("Only the master of storms can attune others.", bob.getLastMessage().getString());
        // A refused attempt writes no gw_attuned_user key to the blade.
        assertFalse(bob.m_21205_().m_41783_().m_128403_("gw_attuned_user"));
        assertEquals(InteractionResult.FAIL, master.interactOn(master, InteractionHand.MAIN_HAND));
        assertEquals("You are already the master.", master.getLastMessage().getString());

        assertEquals(InteractionResult.CONSUME, master.interactOn(alex, InteractionHand.MAIN_HAND));
        // Both blades store Alex's UUID, so either hand is recognised.
        assertEquals(alex.m_20148_(), master.m_21205_().m_41783_().m_128342_("gw_attuned_user"));
        assertEquals(alex.m_20148_(), master.m_21206_().m_41783_().m_128342_("gw_attuned_user"));
        assertEquals("You have attuned the Storm Swords to Alex.", master.getLastMessage().getString());
        assertEquals("The Storm Swords now recognize you as their wielder.", alex.getLastMessage().getString());

        // Alex, holding the attuned blades, dashes as a master.
        alex.m_21008_(InteractionHand.MAIN_HAND, master.m_21205_());
        alex.m_21008_(InteractionHand.OFF_HAND, master.m_21206_());
        alex.useItem(InteractionHand.MAIN_HAND);
        // Alex is not crouching, so this is a plain dash spending the single charge. 1 becomes 0,
        // and the message shows the storm ran dry.
        assertEquals(0, charge(alex.m_21205_()));
        assertEquals("The storm has dissipated...", alex.getLastMessage().getString());
    }
}
