/*
 * Each test starts a fresh host and server with one player named Steve. Targets come from
 * TieredBowTest.target, and arrows from TieredBowTest.shoot. Targets are hit in melee through
 * hitWith, and arrows are shot and landed by ticking the level. Fixed effects, such as heals,
 * caps, multipliers and bleed ticks, are checked as exact health changes. Chance effects are
 * sampled 400 times through count and accepted within a band around their rate. Targets that take
 * those 400 hits get 100000 max health so they survive.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.nio.file.Path;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rennerio.grimlin_weaponry.TieredBowTest.shoot;
import static rennerio.grimlin_weaponry.TieredBowTest.target;

/** Material events on hits: sanguinite (job 15) and void acrite (job 16), by melee weapon and by their bows' arrows. */
class MaterialEventsTest {
    /**
     * A new directory per test, so each start writes its config from defaults.
     */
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
        player.m_6853_(true);
    }

    /**
     * Gives the player the weapon and reports the health the target lost. Zeroing f_19802_ first
     * means a hit right after the last one still deals its damage.
     */
    private float hitWith(Item weapon, LivingEntity target) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(weapon));
        float before = target.m_21223_();
        target.f_19802_ = 0;
        player.m_5706_(target);
        return before - target.m_21223_();
    }

    /** How many of 400 hits, each after a reset, pass the check. */
    private int count(Item weapon, LivingEntity target, Runnable reset, Predicate<LivingEntity> check) {
        // Each sample first runs reset, so the check sees only what this one hit did; for example
        // a 25 % effect should pass about 100 of the 400.
        int n = 0;
        for (int i = 0; i < 400; i++) {
            reset.run();
            hitWith(weapon, target);
            if (check.test(target)) n++;
        }
        return n;
    }

    @Test
    void sanguiniteHealsByRateUpToTheCap() {
        LivingEntity target = target(level, 2, 200);
        player.m_21153_(10);
        float dealt = hitWith(GWItems.SANGUINITE_WAKIZASHI.get(), target);
        // The heal is 10 % of the damage dealt: a 6-damage hit from 10 health leaves 10.6.
        assertEquals(10 + dealt * 0.10F, player.m_21223_(), 0.001);
        // With the base of Attributes.f_22281_ at 20 the hit is large enough that 10 % exceeds the
        // cap, so the heal is exactly 1.0.
        player.m_21051_(Attributes.f_22281_).m_22100_(20);
        hitWith(GWItems.SANGUINITE_WAKIZASHI.get(), target);
        assertEquals(10 + dealt * 0.10F + 1.0F, player.m_21223_(), 0.001);
        // An iron weapon must not heal at all.
        hitWith(GWItems.IRON_WAKIZASHI.get(), target);
        assertEquals(10 + dealt * 0.10F + 1.0F, player.m_21223_(), 0.001);

        // At full health: no heal and no heal sound.
        player.m_21153_(20);
        // Clears the sound log so only this hit's sounds are checked.
        level.sounds.clear();
        hitWith(GWItems.SANGUINITE_WAKIZASHI.get(), target);
        assertFalse(level.sounds.contains(SoundEvents.f_11871_));

        // A sanguinite bow's arrow (4 at half draw) heals too; an iron bow's does not.
        player.m_21153_(10);
        LivingEntity shot = target(level, 1.2, 200);
        // The arrow deals 4, and 10 % of 4 is 0.4, so health goes from 10 to 10.4.
        shoot(player, GWItems.SANGUINITE_BOW.get(), 10, 0);
        level.tick();
        assertEquals(10.4F, player.m_21223_(), 0.001);
        shot.f_19802_ = 0;
        // Clears any bleed the sanguinite arrow left on this target before the iron arrow is
        // checked.
        shot.getPersistentData().m_128405_("gw_sanguinite_bleed", 0);
        shoot(player, GWItems.IRON_BOW.get(), 10, 0);
        level.tick();
        assertEquals(10.4F, player.m_21223_(), 0.001);
    }

    @Test
    void sanguiniteBleedsAQuarterOfHits() {
        LivingEntity target = target(level, 2, 200);
        // Max health and health are raised so 400 hits and their bleeds cannot kill the target.
        target.m_21051_(Attributes.f_22276_).m_22100_(100000);
        target.m_21153_(100000);
        // The reset sets the tag to 0; a hit that starts a bleed sets it to 100. At 25 %, 400 hits
        // give about 100, and 61 to 139 passes.
        int bleeds = count(GWItems.SANGUINITE_SWORD.get(), target, () -> target.getPersistentData().m_128405_("gw_sanguinite_bleed", 0),
                t -> t.getPersistentData().m_128451_("gw_sanguinite_bleed") == 100);
        assertTrue(bleeds > 60 && bleeds < 140, "bleeds " + bleeds);

        // 2 every 20 ticks over 100 ticks; the first, on the very next tick, is within the hit's invulnerability.
        while (target.getPersistentData().m_128451_("gw_sanguinite_bleed") != 100) hitWith(GWItems.SANGUINITE_SWORD.get(), target);
        float health = target.m_21223_();
        int hurts = 0;
        // Damage should land on ticks 21, 41, 61 and 81; tick 1 falls within the hit's
        // invulnerability. That is 4 ticks of 2, or 8 in all, and the tag reaches 0 by tick 100.
        for (int t = 1; t <= 100; t++) {
            float before = target.m_21223_();
            level.tick();
            if (target.m_21223_() < before) {
                assertEquals(2, before - target.m_21223_(), 0.001);
                assertEquals(1, t % 20);
                hurts++;
            }
        }
        assertEquals(4, hurts);
        assertEquals(health - 8, target.m_21223_(), 0.001);
        assertEquals(0, target.getPersistentData().m_128451_("gw_sanguinite_bleed"));
    }

    @Test
    void voidTriplesOnAfflictedTargetsAtOneFifth() {
        Item weapon = GWItems.VOID_ACRITE_WAKIZASHI.get();
        // Set apart, so no hit sweeps another of them.
        float damage = hitWith(weapon, target(level, 2, 200));
        // low has no effect and is not tripled. afflicted carries f_216964_ and is tripled. above
        // carries f_19613_ but was made with 41 instead of 40 and is not tripled.
        LivingEntity low = target(level, 6, 40), afflicted = target(level, 10, 40), above = target(level, 14, 41);
        afflicted.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100));
        above.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100));
        assertEquals(damage, hitWith(weapon, low), 0.001);
        assertEquals(damage * 3, hitWith(weapon, afflicted), 0.001);
        assertEquals(damage, hitWith(weapon, above), 0.001);

        // A void bow's arrow counts (7 at half draw); an iron bow's (4) does not.
        LivingEntity shot = target(level, 1.2, 40);
        shot.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100));
        shoot(player, GWItems.VOID_ACRITE_BOW.get(), 10, 0);
        level.tick();
        // 7 tripled is 21, so the target falls from 40 to 19.
        assertEquals(40 - 21, shot.m_21223_(), 0.001);
        shot.m_21153_(40);
        shot.f_19802_ = 0;
        shoot(player, GWItems.IRON_BOW.get(), 10, 0);
        level.tick();
        // The iron arrow's 4 is not tripled, so the target goes from 40 to 36.
        assertEquals(40 - 4, shot.m_21223_(), 0.001);
    }

    @Test
    void voidPullsStripsAndAfflicts() {
        Item weapon = GWItems.VOID_ACRITE_SWORD.get();
        LivingEntity target = target(level, 2, 200);
        target.m_21051_(Attributes.f_22276_).m_22100_(100000);
        target.m_21153_(100000);
        // A pull lifts by 0.2 and moves toward the attacker: 0.6 to -z, as the target stands at +z.
        int pulls = count(weapon, target, () -> target.m_20256_(Vec3.f_82478_), t -> t.m_20184_().f_82480_ == 0.2 && t.m_20184_().f_82481_ == -0.6);
        // f_19596_ is reapplied for 1000 ticks before each hit, so a strip shows as its absence
        // afterwards; 4 to 39 passes.
        int strips = count(weapon, target, () -> target.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1000)),
                t -> !t.m_21023_(MobEffects.f_19596_));
        // Both effects are removed first, so a pass means this hit applied both; 61 to 139 passes.
        int afflicts = count(weapon, target, () -> { target.m_21195_(MobEffects.f_19613_); target.m_21195_(MobEffects.f_216964_); },
                t -> t.m_21023_(MobEffects.f_19613_) && t.m_21023_(MobEffects.f_216964_));
        assertTrue(pulls > 80 && pulls < 160, "pulls " + pulls);
        assertTrue(strips > 3 && strips < 40, "strips " + strips);
        assertTrue(afflicts > 60 && afflicts < 140, "afflicts " + afflicts);
    }
}
