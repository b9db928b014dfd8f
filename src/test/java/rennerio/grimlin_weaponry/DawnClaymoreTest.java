package rennerio.grimlin_weaponry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.datagen.GWDamageTypeProvider;
import rennerio.grimlin_weaponry.events.DawnBreakerHandler;
import rennerio.grimlin_weaponry.registry.effects.GWEffects;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 19, the dawn claymore's solar fire, and job 23, the solar embrace effect. */
class DawnClaymoreTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    final Map<LivingEntity, DamageSource> lastHurt = new HashMap<>();

    @BeforeEach
    void start() {
        StandInHost.builder().gameDir(gameDir).start();
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent e) -> lastHurt.put(e.getEntity(), e.getSource()));
        server = new MinecraftServer();
        level = server.m_129783_();
        GWDamageTypeProvider.bootstrap(level.m_9598_().m_175515_(Registries.f_268580_)::register);
        player = server.addPlayer("Steve");
        player.m_6034_(0.5, 64, 0.5);
        player.m_6853_(true);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(GWItems.DAWN_CLAYMORE.get()));
    }

    static LivingEntity mob(Level level, double x, double z) {
        LivingEntity mob = new LivingEntity(new EntityType<>("zombie", LivingEntity::new, 0.6F, 1.95F), level);
        mob.m_21051_(Attributes.f_22276_).m_22100_(100);
        mob.m_21153_(100);
        mob.m_6034_(x, 64, z);
        level.m_7967_(mob);
        return mob;
    }

    static int burn(LivingEntity e) { return e.getPersistentData().m_128451_("gw_solar_fire"); }

    private void ticks(int n) { for (int i = 0; i < n; i++) level.tick(); }

    @Test
    void hitInSunSetsSolarFireOnTargetAndSunlitBystanders() {
        LivingEntity target = mob(level, 1.5, 0.5), sunlit = mob(level, 3.5, 0.5), roofed = mob(level, 1.5, 3.5), far = mob(level, 10.5, 0.5);
        level.m_46597_(new BlockPos(1, 67, 3), Blocks.f_50069_.m_49966_());
        player.m_5706_(target);
        assertEquals(200, burn(target));
        assertEquals(80, burn(sunlit));
        assertFalse(roofed.getPersistentData().m_128441_("gw_solar_fire"));
        assertFalse(far.getPersistentData().m_128441_("gw_solar_fire"));
        assertFalse(player.getPersistentData().m_128441_("gw_solar_fire"));
        assertEquals(1, target.m_21124_(MobEffects.f_19597_).m_19564_());

        // Out of the sun (night): only dim particles, and the slowness.
        level.m_104637_(14000);
        LivingEntity dark = mob(level, 0.5, 1.5);
        player.m_5706_(dark);
        assertFalse(dark.getPersistentData().m_128441_("gw_solar_fire"));
        assertTrue(dark.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void plungeThroughTheLeftClickHookBlindsAndAddsBurn() {
        LivingEntity target = mob(level, 1.5, 0.5);
        player.f_19789_ = 2;
        player.m_6853_(false);
        player.m_5706_(target);
        assertEquals(60, target.m_21124_(MobEffects.f_19610_).m_19557_());
        assertTrue(level.sounds.contains(SoundEvents.f_11874_));
        // The hook runs before the hit, whose 200 then replaces the plunge's 100.
        assertEquals(200, burn(target));
        // A plunge whose hit the target's invulnerability refuses keeps its 100 more.
        ticks(5);
        player.m_5706_(target);
        assertEquals(295, burn(target));

        // Climbing or standing is no plunge; out of the sun a plunge blinds but adds no burn.
        LivingEntity other = mob(level, 0.5, 1.5);
        player.setOnClimbable(true);
        player.m_5706_(other);
        assertNull(other.m_21124_(MobEffects.f_19610_));
        player.setOnClimbable(false);
        level.m_104637_(14000);
        LivingEntity dark = mob(level, -0.5, 0.5);
        player.m_5706_(dark);
        assertTrue(dark.m_21023_(MobEffects.f_19610_));
        assertFalse(dark.getPersistentData().m_128441_("gw_solar_fire"));
        assertTrue(level.sounds.contains(SoundEvents.f_11937_));
    }

    @Test
    void selectedClaymoreCleansesEveryHundredTicksAndStrengthensInSun() {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 300));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 300));
        ticks(99);
        assertTrue(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_21023_(MobEffects.f_19600_));
        ticks(1);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertFalse(player.m_21023_(MobEffects.f_19615_));

        level.m_104637_(14000);
        ticks(41);
        assertFalse(player.m_21023_(MobEffects.f_19600_));
    }

    @Test
    void burnHurtsEveryTwentyTicksMoreTowardNoonInSunAndInWater() {
        level.m_104637_(5980);
        LivingEntity sunlit = mob(level, 1.5, 0.5), roofed = mob(level, 5.5, 0.5), wet = mob(level, 10.5, 0.5);
        level.m_46597_(new BlockPos(5, 70, 0), Blocks.f_50069_.m_49966_());
        level.m_46597_(new BlockPos(10, 64, 0), Blocks.f_49990_.m_49966_());
        for (LivingEntity e : new LivingEntity[]{sunlit, roofed, wet}) e.getPersistentData().m_128405_("gw_solar_fire", 30);
        ticks(19);
        assertEquals(100, sunlit.m_21223_());
        ticks(1);
        assertEquals(88, sunlit.m_21223_(), 0.001);
        assertEquals(96, roofed.m_21223_(), 0.001);
        assertEquals(85, wet.m_21223_(), 0.001);
        assertTrue(lastHurt.get(sunlit).m_276093_(DawnBreakerHandler.SOLAR_FIRE));
        // The counter runs out at 0 and stays there.
        ticks(20);
        assertEquals(0, burn(sunlit));
        assertEquals(88, sunlit.m_21223_(), 0.001);

        // Far from noon the 0.3 floor gives 4 + 2.4.
        level.m_104637_(23980);
        sunlit.getPersistentData().m_128405_("gw_solar_fire", 30);
        ticks(20);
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
        player.m_6034_(50, 64, 50);
        LivingEntity victim = mob(level, 0.5, 0.5), near = mob(level, 2.5, 0.5), far = mob(level, 20.5, 0.5);
        victim.getPersistentData().m_128405_("gw_solar_fire", 50);
        victim.m_21153_(1);
        victim.m_6469_(level.m_269111_().m_269264_(), 5);
        assertFalse(victim.getPersistentData().m_128441_("gw_solar_fire"));
        assertEquals(120, burn(near));
        assertEquals(80, near.m_21223_(), 0.001);
        assertEquals(0.8, near.m_20184_().f_82479_, 0.001);
        assertEquals(0.3, near.m_20184_().f_82480_, 0.001);
        assertEquals(100, far.m_21223_());
        assertTrue(level.sounds.contains(SoundEvents.f_11913_));

        // Out of the sun the burn is only cleared.
        level.m_104637_(14000);
        LivingEntity dark = mob(level, 30.5, 0.5), beside = mob(level, 31.5, 0.5);
        dark.getPersistentData().m_128405_("gw_solar_fire", 50);
        dark.m_21153_(1);
        dark.m_6469_(level.m_269111_().m_269264_(), 5);
        assertFalse(dark.getPersistentData().m_128441_("gw_solar_fire"));
        assertEquals(100, beside.m_21223_());
    }

    @Test
    void solarEmbraceBurnsEveryTwentyTicksInDaytimeOnly() {
        LivingEntity mob = mob(level, 5.5, 5.5);
        mob.m_7292_(new MobEffectInstance(GWEffects.SOLAR_EMBRACE.get(), 100));
        ticks(1);
        assertEquals(98, mob.m_21223_(), 0.001);
        assertEquals(40, mob.m_20094_());
        ticks(19);
        assertEquals(98, mob.m_21223_(), 0.001);
        ticks(1);
        assertEquals(96, mob.m_21223_(), 0.001);

        level.m_104637_(14000);
        mob.m_7311_(0);
        ticks(20);
        assertEquals(96, mob.m_21223_(), 0.001);
        assertFalse(mob.m_6060_());
    }
}
