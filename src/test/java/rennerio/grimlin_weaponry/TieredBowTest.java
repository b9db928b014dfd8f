/*
 * Checks the six tiered bows by drawing and releasing them on a test server. shoot equips a bow,
 * ticks the level while the bow is drawn, seeds the level's random, releases, and returns the live
 * arrow it finds. The tests read that arrow's damage, pierce level and crit flag, and place
 * high-health targets for a piercing check. A second test follows the void bow's stealth roll and
 * the countdown it stores in persistent data.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.nio.file.Path;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 13: tiered bows' durability, their arrows (damage, pierce byte, crit) and the void bow's stealth. */
class TieredBowTest {
    @TempDir
    Path gameDir;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        StandInHost.builder().gameDir(gameDir).start();
        MinecraftServer server = new MinecraftServer();
        level = server.m_129783_();
        player = server.addPlayer("Steve");
    }

    /** Draws the bow for the given ticks and lets go, as the game does (the level's random seeded just before);
     * returns the arrow shot. */
    static AbstractArrow shoot(ServerPlayer player, Item bow, int ticks, long seed) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(bow));
        player.useItem(InteractionHand.MAIN_HAND);
        for (int t = 0; t < ticks; t++) level.tick();
        // Seeding just before release makes any roll made on release repeatable.
        level.f_46441_.m_188584_(seed);
        player.m_21253_();
        AbstractArrow arrow = null;
        // Keeps the last arrow that is not removed. Callers discard each arrow once checked, so
        // the new shot is the only live one.
        for (Entity e : level.m_142646_().m_142273_()) if (e instanceof AbstractArrow a && !a.m_213877_()) arrow = a;
        return arrow;
    }

    static LivingEntity target(ServerLevel level, double z, float health) {
        LivingEntity target = new LivingEntity(new EntityType<>("zombie", LivingEntity::new, 0.6F, 1.95F), level);
        // Max health goes up before health is set, because health is clamped to the maximum.
        target.m_21051_(Attributes.f_22276_).m_22100_(200);
        target.m_21153_(health);
        target.m_6034_(0, 0, z);
        level.m_7967_(target);
        return target;
    }

    @Test
    void bowsShootTheirTiersArrows() {
        // Item -> {durability, base damage, pierce byte}
        Map<Item, double[]> bows = Map.of(GWItems.IRON_BOW.get(), new double[]{250, 3, 0}, GWItems.GOLD_BOW.get(), new double[]{59, 2.5, 0},
                GWItems.SANGUINITE_BOW.get(), new double[]{250, 3, 0}, GWItems.DIAMOND_BOW.get(), new double[]{1561, 4, 1},
                GWItems.NETHERITE_BOW.get(), new double[]{2031, 4.5, 1}, GWItems.VOID_ACRITE_BOW.get(), new double[]{800, 5.5, 1});
        // Each bow is checked on its own, so the unspecified iteration order of Map.of does not
        // matter.
        bows.forEach((bow, expected) -> {
            assertEquals((int) expected[0], bow.m_41462_(), bow.toString());
            // 20 ticks is a full draw, which the crit assertion relies on.
            AbstractArrow arrow = shoot(player, bow, 20, 0);
            assertEquals(expected[1], arrow.m_36789_(), 1e-6, bow.toString());
            assertEquals((byte) expected[2], arrow.m_36796_(), bow.toString());
            assertTrue(arrow.m_36792_(), bow.toString());
            // Discarding the arrow keeps it from being returned by the next shoot.
            arrow.m_146870_();
        });

        // Half drawn (speed 1.25, no crit): the diamond arrow (4) pierces the first target and hits the one behind;
        // the iron one (3) stops in the first.
        LivingEntity first = target(level, 1.2F, 200), second = target(level, 2.4F, 200);
        AbstractArrow diamond = shoot(player, GWItems.DIAMOND_BOW.get(), 10, 0);
        for (int t = 0; t < 3; t++) level.tick();
        assertEquals(200 - 5, first.m_21223_());
        assertEquals(200 - 5, second.m_21223_());
        // The diamond arrow is still alive after passing through both targets.
        assertFalse(diamond.m_213877_());
        diamond.m_146870_();
        // Clearing the targets' hurt cooldown lets the iron arrow's hit count in full.
        first.f_19802_ = 0;
        second.f_19802_ = 0;
        AbstractArrow iron = shoot(player, GWItems.IRON_BOW.get(), 10, 0);
        for (int t = 0; t < 3; t++) level.tick();
        assertEquals(200 - 5 - 4, first.m_21223_());
        assertEquals(200 - 5, second.m_21223_());
        // The iron arrow has no pierce, so it is removed in the first target and the second keeps
        // its health.
        assertTrue(iron.m_213877_());
    }

    @Test
    void voidBowReleaseMayStealthTheShooter() {
        shoot(player, GWItems.VOID_ACRITE_BOW.get(), 20, 0); // 0.73: no stealth
        assertFalse(player.m_21023_(MobEffects.f_19609_));

        // The same seed's roll would pass, yet the netherite bow gives no stealth because it never
        // rolls.
        shoot(player, GWItems.NETHERITE_BOW.get(), 20, 4096); // 0.098 < 0.15, but only the void bow rolls
        assertFalse(player.m_21023_(MobEffects.f_19609_));
        shoot(player, GWItems.VOID_ACRITE_BOW.get(), 20, 4096);
        // The stealth lasts 60 ticks as an effect, makes the player invisible and starts a counter
        // at 60 in persistent data.
        assertEquals(60, player.m_21124_(MobEffects.f_19609_).m_19557_());
        assertTrue(player.m_20145_());
        assertEquals(60, player.getPersistentData().m_128451_("gw_void_stealth"));

        // VoidAcriteEvents counts the stealth down on each tick.
        for (int t = 0; t < 59; t++) level.tick();
        assertEquals(1, player.getPersistentData().m_128451_("gw_void_stealth"));
        level.tick();
        assertEquals(0, player.getPersistentData().m_128451_("gw_void_stealth"));
    }
}
