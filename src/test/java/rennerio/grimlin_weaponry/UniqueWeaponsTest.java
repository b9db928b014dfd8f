/*
 * Checks the five unique weapons end to end on a server level built through StandInHost: the dawn
 * claymore's solar fire, plunge and cleanse, the violet daggers' rent stacks and execute, the
 * plague mace's spread, rats and feeding, the precursor's spear's sorrow charges and temporal
 * stasis, and the solar embrace effect. Before each test, start() boots the host in a fresh temp
 * directory, builds a level with the mod's damage types registered, and puts a grounded player at
 * 0.5, 64, 0.5. Tests then read health, persistent-data tags, effects and lastHurt after strikes
 * and level ticks. Wherever a roll decides the outcome, the player's random is reseeded first.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.datagen.GWDamageTypeProvider;
import rennerio.grimlin_weaponry.events.DawnBreakerHandler;
import rennerio.grimlin_weaponry.registry.effects.GWEffects;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

/** Jobs 19 to 23: dawn claymore, violet daggers, plague mace, precursor's spear, solar embrace. */
class UniqueWeaponsTest {
    @TempDir
    Path gameDir;
    ServerLevel level;
    ServerPlayer player;
    /**
     * Latest damage source per hurt entity, filled by the listener added in start; the solar fire
     * tests read it to see which damage type hit.
     */
    final Map<LivingEntity, DamageSource> lastHurt = new HashMap<>();

    @BeforeEach
    void start() { start(StandInHost.builder()); }

    private void start(StandInHost.Builder host) {
        host.gameDir(gameDir).start();
        // Added before anything is hurt, so every LivingHurtEvent lands in lastHurt, even one from
        // the bare level in the solar fire test, and a later event for the same entity overwrites
        // the earlier one.
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent e) -> lastHurt.put(e.getEntity(), e.getSource()));
        MinecraftServer server = new MinecraftServer();
        level = server.m_129783_();
        // Registers the mod's damage types into this level's registry; the solar fire test builds
        // a second level without this step to reach the fire fallback.
        GWDamageTypeProvider.bootstrap(level.m_9598_().m_175515_(Registries.f_268580_)::register);
        player = server.addPlayer("Steve");
        // y 64 matches the height mob() uses, so mobs stand level with the player.
        player.m_6034_(0.5, 64, 0.5);
        player.m_6853_(true);
    }

    /** Puts the weapons in hand; the attack's damage. */
    private float hold(Item main, Item off) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(main));
        // A null off hand empties the slot, so a one-dagger hold after a paired hold does not keep
        // the old off-hand dagger.
        player.m_21008_(InteractionHand.OFF_HAND, off == null ? ItemStack.f_41583_ : new ItemStack(off));
        // Read after both hands are set, so the value includes what the held items add; tests
        // compare health loss against multiples of it.
        return (float) player.m_21133_(Attributes.f_22281_);
    }

    static LivingEntity mob(Level level, double x, double z) {
        // Each mob is a bare LivingEntity with 100 max and current health, so every health check
        // starts from 100.
        LivingEntity mob = new LivingEntity(new EntityType<>("zombie", LivingEntity::new, 0.6F, 1.95F), level);
        mob.m_21051_(Attributes.f_22276_).m_22100_(100);
        mob.m_21153_(100);
        mob.m_6034_(x, 64, z);
        level.m_7967_(mob);
        return mob;
    }

    private LivingEntity mob(double x, double z) { return mob(level, x, z); }

    private static int tag(LivingEntity e, String key) { return e.getPersistentData().m_128451_(key); }

    private void ticks(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /** A seed whose first float is below the limit, or not. */
    private static long seed(float limit, boolean below) {
        long s = 0;
        while ((new Random(s).nextFloat() < limit) != below) s++;
        return s;
    }

    // --- job 19

    @Test
    void claymoreHitInSunSetsSolarFireOnTargetAndSunlitBystanders() {
        hold(GWItems.DAWN_CLAYMORE.get(), null);
        LivingEntity target = mob(1.5, 0.5), sunlit = mob(3.5, 0.5), roofed = mob(1.5, 3.5), far = mob(10.5, 0.5);
        // The block sits three above ground over the roofed mob's column. Measured from the
        // target, sunlit stands 2 blocks away, roofed 3 and far 9.
        level.m_46597_(new BlockPos(1, 67, 3), Blocks.f_50069_.m_49966_());
        player.m_5706_(target);
        // The struck target gets 200 ticks of solar fire and the open-sky bystander 80; the
        // covered and the distant mob get no tag at all.
        assertEquals(200, tag(target, "gw_solar_fire"));
        assertEquals(80, tag(sunlit, "gw_solar_fire"));
        assertFalse(roofed.getPersistentData().m_128441_("gw_solar_fire") || far.getPersistentData().m_128441_("gw_solar_fire"));
        // The hit also puts f_19597_ at amplifier 1 on the target.
        assertEquals(1, target.m_21124_(f_19597_).m_19564_());

        // After m_104637_(14000) the same hit still applies f_19597_ but sets no solar fire.
        level.m_104637_(14000);
        LivingEntity dark = mob(0.5, 1.5);
        player.m_5706_(dark);
        assertFalse(dark.getPersistentData().m_128441_("gw_solar_fire"));
        assertTrue(dark.m_21023_(f_19597_));
    }

    @Test
    void claymorePlungeThroughTheLeftClickHookBlindsAndAddsBurn() {
        hold(GWItems.DAWN_CLAYMORE.get(), null);
        LivingEntity target = mob(1.5, 0.5);
        // A fall distance of 2 with m_6853_(false) makes this hit the plunge.
        player.f_19789_ = 2;
        player.m_6853_(false);
        player.m_5706_(target);
        // The plunge gives f_19610_ for 60 ticks and plays f_11874_.
        assertEquals(60, target.m_21124_(f_19610_).m_19557_());
        assertTrue(level.sounds.contains(SoundEvents.f_11874_));
        // The hook runs before the hit, whose 200 then replaces the plunge's 100.
        assertEquals(200, tag(target, "gw_solar_fire"));
        // A plunge whose hit the target's invulnerability refuses keeps its 100 more.
        ticks(5);
        player.m_5706_(target);
        // 295 is the first hit's 200 less one per tick over the five ticks, plus the refused
        // plunge's 100.
        assertEquals(295, tag(target, "gw_solar_fire"));

        LivingEntity other = mob(0.5, 1.5);
        // With setOnClimbable(true) the same falling hit is no plunge, so no f_19610_.
        player.setOnClimbable(true);
        player.m_5706_(other);
        assertNull(other.m_21124_(f_19610_));
        player.setOnClimbable(false);
        // After m_104637_(14000) the plunge still applies f_19610_ but adds no solar fire.
        level.m_104637_(14000);
        LivingEntity dark = mob(-0.5, 0.5);
        player.m_5706_(dark);
        assertTrue(dark.m_21023_(f_19610_));
        assertFalse(dark.getPersistentData().m_128441_("gw_solar_fire"));
    }

    @Test
    void selectedClaymoreCleansesEveryHundredTicksAndStrengthensInSun() {
        hold(GWItems.DAWN_CLAYMORE.get(), null);
        // Both effects last 300 ticks, so only the held claymore can remove them at the hundredth
        // tick.
        player.m_7292_(new MobEffectInstance(f_19614_, 300));
        player.m_7292_(new MobEffectInstance(f_19615_, 300));
        ticks(99);
        // The test never adds f_19600_, so holding the claymore in the starting state grants it.
        assertTrue(player.m_21023_(f_19614_) && player.m_21023_(f_19600_));
        ticks(1);
        assertFalse(player.m_21023_(f_19614_) || player.m_21023_(f_19615_));
        // After m_104637_(14000) the claymore stops renewing f_19600_, and what it gave is gone
        // within 41 ticks.
        level.m_104637_(14000);
        ticks(41);
        assertFalse(player.m_21023_(f_19600_));
    }

    @Test
    void solarFireHurtsEveryTwentyTicksMoreTowardNoonInSunAndInWater() {
        level.m_104637_(5980);
        LivingEntity sunlit = mob(1.5, 0.5), roofed = mob(5.5, 0.5), wet = mob(10.5, 0.5);
        level.m_46597_(new BlockPos(5, 70, 0), Blocks.f_50069_.m_49966_());
        // The second block fills the wet mob's own position.
        level.m_46597_(new BlockPos(10, 64, 0), Blocks.f_49990_.m_49966_());
        // Each of the three starts with 30 ticks of solar fire.
        for (LivingEntity e : List.of(sunlit, roofed, wet)) e.getPersistentData().m_128405_("gw_solar_fire", 30);
        // Nothing for 19 ticks. On the twentieth tick the sunlit mob loses 12, the covered one 4
        // and the wet one 15, so open sky and the wet spot each add to a base of 4.
        ticks(19);
        assertEquals(100, sunlit.m_21223_());
        ticks(1);
        assertEquals(88, sunlit.m_21223_(), 0.001);
        assertEquals(96, roofed.m_21223_(), 0.001);
        assertEquals(85, wet.m_21223_(), 0.001);
        assertTrue(lastHurt.get(sunlit).m_276093_(DawnBreakerHandler.SOLAR_FIRE));
        // The 30 ticks run out before the fortieth, so the tag reads 0 and no second hurt lands.
        ticks(20);
        assertEquals(0, tag(sunlit, "gw_solar_fire"));
        assertEquals(88, sunlit.m_21223_(), 0.001);

        // Far from noon the 0.3 floor gives 4 + 2.4.
        level.m_104637_(23980);
        sunlit.getPersistentData().m_128405_("gw_solar_fire", 30);
        ticks(20);
        // 88 less the 6.4 from the floor case leaves 81.6.
        assertEquals(81.6, sunlit.m_21223_(), 0.001);

        // A level whose registry lacks solar_fire burns with the fire fallback.
        ServerLevel bare = new MinecraftServer().m_129783_();
        LivingEntity plain = mob(bare, 0.5, 0.5);
        plain.getPersistentData().m_128405_("gw_solar_fire", 30);
        for (int i = 0; i < 20; i++) bare.tick();
        assertTrue(lastHurt.get(plain).m_276093_(DamageTypes.FIRE));
    }

    @Test
    void burningDeathInSunBurstsOnTheLivingAround() {
        level.m_104637_(6000);
        // The victim stands 2 blocks from near and 20 from far.
        LivingEntity victim = mob(20.5, 0.5), near = mob(22.5, 0.5), far = mob(40.5, 0.5);
        victim.getPersistentData().m_128405_("gw_solar_fire", 50);
        victim.m_21153_(1);
        // With health 1, a 5-point hit kills the victim while it carries 50 ticks of solar fire.
        victim.m_6469_(level.m_269111_().m_269264_(), 5);
        // Death removes the victim's own tag.
        assertFalse(victim.getPersistentData().m_128441_("gw_solar_fire"));
        // The burst gives near 120 ticks of solar fire and 20 damage, and pushes it 0.8 along +x,
        // away from the victim, and 0.3 up; far stays at 100 and f_11913_ plays.
        assertEquals(120, tag(near, "gw_solar_fire"));
        assertEquals(80, near.m_21223_(), 0.001);
        assertEquals(0.8, near.m_20184_().f_82479_, 0.001);
        assertEquals(0.3, near.m_20184_().f_82480_, 0.001);
        assertEquals(100, far.m_21223_());
        assertTrue(level.sounds.contains(SoundEvents.f_11913_));

        // After m_104637_(14000) a burning death still clears the tag but hurts nothing, even one
        // block away.
        level.m_104637_(14000);
        LivingEntity dark = mob(60.5, 0.5), beside = mob(61.5, 0.5);
        dark.getPersistentData().m_128405_("gw_solar_fire", 50);
        dark.m_21153_(1);
        dark.m_6469_(level.m_269111_().m_269264_(), 5);
        assertFalse(dark.getPersistentData().m_128441_("gw_solar_fire"));
        assertEquals(100, beside.m_21223_());
    }

    // --- job 20

    @Test
    void violetDaggersFifthQuickHitRipsWithBonusAndSpeed() {
        // A violet dagger in each hand; hit is the attack value hold returns.
        float hit = hold(GWItems.VIOLET_DAGGER.get(), GWItems.VIOLET_DAGGER.get());
        LivingEntity target = mob(1.5, 0.5);
        target.m_21051_(Attributes.f_22276_).m_22100_(200);
        target.m_21153_(200);
        // Four hits 15 ticks apart raise gw_violet_rent by one each; 15 stays under the 30-tick
        // reset the next test checks.
        for (int i = 1; i <= 4; i++) {
            player.m_5706_(target);
            assertEquals(i, tag(target, "gw_violet_rent"));
            ticks(15);
        }
        // Seed 7 fixes the fifth hit's bonus. Expected loss is five hits plus 4 plus twice new
        // Random(7)'s first float, a bonus between 4 and 6.
        player.m_217043_().m_188584_(7);
        player.m_5706_(target);
        assertEquals(200 - 5 * hit - (4 + new Random(7).nextFloat() * 2), target.m_21223_(), 0.001);
        // The rip sets the count back to 0 and gives the player f_19596_ at amplifier 1.
        assertEquals(0, tag(target, "gw_violet_rent"));
        assertEquals(1, player.m_21124_(f_19596_).m_19564_());
    }

    @Test
    void violetDaggersExecuteAtThirtyPercentAndStacksResetAfterThirtyTicks() {
        float hit = hold(GWItems.VIOLET_DAGGER.get(), GWItems.VIOLET_DAGGER.get());
        LivingEntity low = mob(1.5, 0.5), above = mob(-1.5, -0.5); // apart, out of each other's sweep
        low.m_21153_(30);
        above.m_21153_(31);
        player.m_5706_(low);
        player.m_5706_(above);
        // Health 30 of 100 sits on the 30 percent line and takes 1.35 times the hit; 31 takes only
        // the plain hit.
        assertEquals(30 - hit * 1.35F, low.m_21223_(), 0.001);
        assertEquals(31 - hit, above.m_21223_(), 0.001);
        // After 31 idle ticks the next hit starts the count at 1, not 2.
        ticks(31);
        player.m_5706_(above);
        assertEquals(1, tag(above, "gw_violet_rent"));

        // With the off hand emptied, one dagger gives neither the execute bonus at 30 health nor
        // any rent stacks.
        hold(GWItems.VIOLET_DAGGER.get(), null);
        LivingEntity single = mob(-0.5, 0.5);
        single.m_21153_(30);
        player.m_5706_(single);
        assertEquals(30 - hit, single.m_21223_(), 0.001);
        assertFalse(single.getPersistentData().m_128441_("gw_violet_rent"));
    }

    // --- job 21

    @Test
    void maceHitPlaguesAndSpreadsFromPoisonedTargetsAndKillsFeed() {
        float hit = hold(GWItems.PLAGUE_MACE.get(), null);
        // Food level 10 gives the kill feeding below a known starting point.
        player.m_36324_().m_38705_(10);
        LivingEntity healthy = mob(1.5, 0.5);
        player.m_5706_(healthy);
        // A healthy target gets f_19614_ for 100 ticks and f_19612_ for 200, but not f_19613_.
        assertEquals(100, healthy.m_21124_(f_19614_).m_19557_());
        assertEquals(200, healthy.m_21124_(f_19612_).m_19557_());
        assertFalse(healthy.m_21023_(f_19613_));

        LivingEntity sick = mob(0.5, 10.5), near = mob(4.5, 10.5), far = mob(10.5, 10.5);
        // Already carrying f_19614_, sick loses 4 more than the hit. The spread reaches near, 4
        // blocks off, which also gets f_19613_ for 100 ticks; far, 10 off, and the player are
        // spared.
        sick.m_7292_(new MobEffectInstance(f_19614_, 300));
        player.m_5706_(sick);
        assertEquals(100 - hit - 4, sick.m_21223_(), 0.001);
        assertTrue(near.m_21023_(f_19614_) && near.m_21023_(f_19612_));
        assertEquals(100, near.m_21124_(f_19613_).m_19557_());
        assertFalse(far.m_21023_(f_19614_) || player.m_21023_(f_19614_));

        LivingEntity dying = mob(20.5, 0.5), clean = mob(30.5, 0.5);
        dying.m_7292_(new MobEffectInstance(f_19614_, 300));
        dying.m_21153_(1);
        clean.m_21153_(1);
        player.m_5706_(dying);
        player.m_5706_(clean);
        // From 10, the two kills leave food at 12 and saturation at 5.8.
        assertEquals(12, player.m_36324_().m_38702_());
        assertEquals(5.8F, player.m_36324_().m_38722_(), 0.001);
    }

    @Test
    void maceWithRatsGivesTheirPlagueAndSummonsRatsThatSpareTheWielderAndEachOtherAndLeaveInTime() {
        MobEffect plague = new MobEffect(MobEffectCategory.HARMFUL, 0x556B2F) {};
        EntityType<Mob> ratType = new EntityType<>("rat", Mob::new, 0.5F, 0.5F);
        // Restarts the host with the rats mod present and its plague effect and rat type
        // registered, replacing the level and player from the @BeforeEach run.
        start(StandInHost.builder().mods("rats")
                .entry(ForgeRegistries.Keys.MOB_EFFECTS, new ResourceLocation("rats", "plague"), () -> plague)
                .entry(ForgeRegistries.Keys.ENTITY_TYPES, new ResourceLocation("rats", "rat"), () -> ratType));
        float hit = hold(GWItems.PLAGUE_MACE.get(), null);
        LivingEntity target = mob(1.5, 0.5);
        // Summoned rats are searched for in the target's box grown by 3 on every side.
        AABB around = target.m_20191_().m_82400_(3);
        // With a seed at or above 0.15, the hit gives the rats plague for 200 ticks in place of
        // the vanilla effects and summons no rat.
        player.m_217043_().m_188584_(seed(0.15F, false));
        player.m_5706_(target);
        assertEquals(200, target.m_21124_(plague).m_19557_());
        assertFalse(target.m_21023_(f_19614_) || target.m_21023_(f_19612_));
        assertTrue(level.m_6443_(Mob.class, around, e -> true).isEmpty());

        // The 15 ticks let the second hit land; the seed under 0.15 brings the summon.
        ticks(15);
        LivingEntity near = mob(4.5, 0.5);
        player.m_217043_().m_188584_(seed(0.15F, true));
        player.m_5706_(target);
        // Two hits plus 4: the plague now on the target draws the same extra 4 as a poisoned
        // target.
        assertEquals(100 - 2 * hit - 4, target.m_21223_(), 0.001);
        assertTrue(near.m_21023_(plague) && near.m_21023_(f_19613_));
        // The rat is found by its gw_summoned_rat tag; it must be of the registered type, aim at
        // the struck mob and report m_21532_ as true.
        Mob rat = level.m_6443_(Mob.class, around, e -> e.m_19880_().contains("gw_summoned_rat")).get(0);
        assertSame(ratType, rat.m_6095_());
        assertSame(target, rat.m_5448_());
        assertTrue(rat.m_21532_());
        // Despawn is stored as m_46467_() plus 1200, and the rat stands 0.5 along x from the
        // target.
        assertEquals(level.m_46467_() + 1200, rat.getPersistentData().m_128454_("gw_despawn_time"));
        assertEquals(target.m_20185_() + 0.5, rat.m_20185_(), 0.001);

        // A mace hit leaves the rat at 20. After 11 ticks an empty-handed hit takes 1, so only the
        // held mace spares it.
        player.m_5706_(rat);
        assertEquals(20, rat.m_21223_());
        ticks(11);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.m_5706_(rat);
        assertEquals(19, rat.m_21223_());
        // Another tagged rat is refused as a target and the old target stays; null is still
        // accepted.
        Mob other = new Mob(ratType, level);
        other.m_20049_("gw_summoned_rat");
        rat.m_6710_(other);
        assertSame(target, rat.m_5448_());
        rat.m_6710_(null);
        assertNull(rat.m_5448_());

        hold(GWItems.PLAGUE_MACE.get(), null);
        // Food goes back to 10; one kill of a mob carrying the rats plague brings it to 12.
        player.m_36324_().m_38705_(10);
        LivingEntity dying = mob(20.5, 0.5);
        dying.m_7292_(new MobEffectInstance(plague, 100));
        dying.m_21153_(1);
        player.m_5706_(dying);
        assertEquals(12, player.m_36324_().m_38702_());

        // Ticking until m_46467_() reaches the stored value leaves the rat; m_213877_ turns true
        // one tick later.
        ticks((int) (rat.getPersistentData().m_128454_("gw_despawn_time") - level.m_46467_()));
        assertFalse(rat.m_213877_());
        ticks(1);
        assertTrue(rat.m_213877_());
    }

    // --- job 22

    private int charges(CompoundTag spear) { return spear.m_128451_("gw_sorrow_charges"); }

    @Test
    void spearChargesFillOnceAndHitsSpendForMoreAndFeedThem() {
        float hit = hold(GWItems.PRECURSORS_SPEAR.get(), null);
        // The tests read and write this tag directly, expecting the handler's changes to show in
        // it.
        CompoundTag spear = player.m_21205_().m_41784_();
        // One tick with the spear held fills the charges to 5.
        ticks(1);
        assertEquals(5, charges(spear));
        LivingEntity target = mob(1.5, 0.5);
        player.m_5706_(target);
        // At 5 charges the hit deals 1.5 times the attack value and the count stays 5.
        assertEquals(100 - hit * 1.5F, target.m_21223_(), 0.001);
        assertEquals(5, charges(spear));

        // Zeroed and after 15 ticks, the hit deals 2.5 times and leaves 1 charge; the fill to 5
        // does not happen again.
        spear.m_128405_("gw_sorrow_charges", 0);
        ticks(15);
        player.m_5706_(target);
        assertEquals(100 - hit * 2.5F, target.m_21223_(), 0.001);
        assertEquals(1, charges(spear));

        // A kill adds one more, up to 10.
        LivingEntity victim = mob(0.5, 1.5), last = mob(-0.5, 0.5);
        victim.m_21153_(1);
        last.m_21153_(1);
        spear.m_128405_("gw_sorrow_charges", 3);
        // A kill raises 3 to 4, and a kill at 10 leaves 10.
        player.m_5706_(victim);
        assertEquals(4, charges(spear));
        spear.m_128405_("gw_sorrow_charges", 10);
        player.m_5706_(last);
        assertEquals(10, charges(spear));
    }

    @Test
    void spearRightClickForcesTheNextCritAndSneakingDecreesStasis() {
        float hit = hold(GWItems.PRECURSORS_SPEAR.get(), null);
        CompoundTag spear = player.m_21205_().m_41784_();
        ticks(1);
        // A plain use spends 2 of the 5 charges and sets ForcingSuccess.
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(3, charges(spear));
        assertTrue(spear.m_128471_("ForcingSuccess"));
        LivingEntity target = mob(1.5, 0.5), far = mob(12.5, 0.5);
        player.m_5706_(target);
        // The forced hit deals 2 times 1.5, so 3 times the attack value, then clears the flag.
        assertEquals(100 - hit * 2 * 1.5F, target.m_21223_(), 0.001);
        assertFalse(spear.m_128471_("ForcingSuccess"));

        // A sneaking use spends the 3 left and puts 100 ticks of temporal stasis on the target, 1
        // block out, but not on far, 12 out, or on the player.
        player.m_20260_(true);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(0, charges(spear));
        assertEquals(100, target.m_21124_(GWEffects.TEMPORAL_STASIS.get()).m_19557_());
        assertFalse(far.m_21023_(GWEffects.TEMPORAL_STASIS.get()) || player.m_21023_(GWEffects.TEMPORAL_STASIS.get()));
        // At 0 charges the use only sends the message.
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals("Not enough Sorrow...", player.getLastMessage().getString());

        player.m_20260_(false);
        // With one charge the plain use does nothing: the count stays 1 and no flag is set.
        spear.m_128405_("gw_sorrow_charges", 1);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(1, charges(spear));
        assertFalse(spear.m_128471_("ForcingSuccess"));
    }

    @Test
    void spearWielderNegatesSomeHitsAndStalledAttackersDealNothing() {
        hold(GWItems.PRECURSORS_SPEAR.get(), null);
        LivingEntity attacker = mob(1.5, 0.5), victim = mob(0.5, 1.5);
        // A seed under 0.15 negates the 5-point hit, leaving 20. After 11 ticks, a seed at or
        // above 0.15 lets the full 5 through.
        player.m_217043_().m_188584_(seed(0.15F, true));
        player.m_6469_(level.m_269111_().m_269333_(attacker), 5);
        assertEquals(20, player.m_21223_());
        ticks(11);
        player.m_217043_().m_188584_(seed(0.15F, false));
        player.m_6469_(level.m_269111_().m_269333_(attacker), 5);
        assertEquals(15, player.m_21223_());

        // Temporal stasis: no damage dealt, no motion, the rotations held at last tick's.
        attacker.m_7292_(new MobEffectInstance(GWEffects.TEMPORAL_STASIS.get(), 100));
        // Under stasis the attacker's hit costs the victim nothing.
        victim.m_6469_(level.m_269111_().m_269333_(attacker), 5);
        assertEquals(100, victim.m_21223_());
        attacker.m_20256_(new Vec3(0.4, 0, 0));
        attacker.f_20885_ = 45;
        attacker.f_20883_ = 30;
        // After one tick the set motion is replaced by the shared Vec3.f_82478_ instance and
        // f_19864_ is true. The rotations set to 45 and 30 return to the 0 they held the tick
        // before.
        ticks(1);
        assertSame(Vec3.f_82478_, attacker.m_20184_());
        assertTrue(attacker.f_19864_);
        assertEquals(0, attacker.f_20885_ + attacker.f_20883_);
    }

    // --- job 23

    @Test
    void solarEmbraceBurnsEveryTwentyTicksInDaytimeOnly() {
        // Placed away from the player so only the effect hurts it.
        LivingEntity mob = mob(5.5, 5.5);
        mob.m_7292_(new MobEffectInstance(GWEffects.SOLAR_EMBRACE.get(), 100));
        // The first tick already costs 2 and leaves m_20094_ at 40; the next 2 comes 20 ticks
        // later.
        ticks(1);
        assertEquals(98, mob.m_21223_(), 0.001);
        assertEquals(40, mob.m_20094_());
        ticks(19);
        assertEquals(98, mob.m_21223_(), 0.001);
        ticks(1);
        assertEquals(96, mob.m_21223_(), 0.001);

        // After m_104637_(14000) and m_7311_(0), 20 ticks bring no damage and m_6060_ stays false.
        level.m_104637_(14000);
        mob.m_7311_(0);
        ticks(20);
        assertEquals(96, mob.m_21223_(), 0.001);
        assertFalse(mob.m_6060_());
    }
}
