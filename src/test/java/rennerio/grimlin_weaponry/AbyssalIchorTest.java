/*
 * Server-side tests of the abyssal ichor: filling and drinking the bottle, the fluid's effect,
 * ambience and reactions with water and lava, the bucket, and how fast necrosis deals damage. Each
 * test gets a fresh host and server in a temporary game directory, with the mod's damage types
 * registered and an ichor source at (0, 63, 0). Random outcomes are steered by choosing seeds
 * whose first roll lands in a wanted range.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.datagen.GWDamageTypeProvider;
import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.effects.GWEffects;

import java.nio.file.Path;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 5, 6 and 7: the ichor bottle, the ichor fluid and block, and abyssal necrosis. */
class AbyssalIchorTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;
    final BlockPos source = new BlockPos(0, 63, 0);

    @BeforeEach
    void start() {
        StandInHost.builder().gameDir(gameDir).start();
        server = new MinecraftServer();
        level = server.m_129783_();
        // The mod's damage types, as its built-in data puts them into the server's registries.
        GWDamageTypeProvider.bootstrap(level.m_9598_().m_175515_(Registries.f_268580_)::register);
        level.m_46597_(source, GCBlocks.ABYSSAL_ICHOR_BLOCK.get().m_49966_());
    }

    private ServerPlayer playerLookingDown() {
        ServerPlayer player = server.addPlayer("Steve");
        // Standing one block above the source with xRot 90, straight down, so each useItem aims at
        // the source block.
        player.m_6034_(0.5, 64, 0.5);
        player.xRot = 90;
        return player;
    }

    private static long seedWithFirstFloatBelow(float limit) {
        // Linear search from seed 0 for a java.util.Random whose first nextFloat is under limit;
        // with a limit of 0 or less it never ends.
        long seed = 0;
        while (new Random(seed).nextFloat() >= limit) seed++;
        return seed;
    }

    @Test
    void bottleFillsOrCursesAndDrinkingAfflicts() {
        ServerPlayer player = playerLookingDown();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42590_, 3));
        // With seed 1 the use is expected to fill a bottle: the stack of 3 drops to 2 and an ichor
        // bottle lands in inventory slot 0.
        level.f_46441_.m_188584_(1);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(2, player.m_21205_().m_41613_());
        assertTrue(player.m_150109_().items.get(0).m_150930_(GCItems.ABYSSAL_ICHOR_BOTTLE.get()));

        // A seed whose first float is under 0.005F is expected to use up another f_42590_ and
        // apply necrosis at amplifier 1.
        level.f_46441_.m_188584_(seedWithFirstFloatBelow(0.005F));
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(1, player.m_21124_(GWEffects.ABYSSAL_NECROSIS.get()).m_19564_());
        player.m_21195_(GWEffects.ABYSSAL_NECROSIS.get());

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(GCItems.ABYSSAL_ICHOR_BOTTLE.get()));
        player.useItem(InteractionHand.MAIN_HAND);
        // After 32 calls to m_8119_ the drink is expected done: necrosis at amplifier 1 with 460
        // ticks left and an f_42590_ back in hand.
        for (int i = 0; i < 32; i++) player.m_8119_();
        MobEffectInstance necrosis = player.m_21124_(GWEffects.ABYSSAL_NECROSIS.get());
        assertEquals(1, necrosis.m_19564_());
        assertEquals(460, necrosis.m_19557_());
        assertTrue(player.m_21205_().m_150930_(Items.f_42590_));
        assertTrue(CriteriaTriggers.f_10592_.triggered.stream().anyMatch(s -> s.m_150930_(GCItems.ABYSSAL_ICHOR_BOTTLE.get())));
    }

    @Test
    void fluidAfflictsAndMeetsWaterAndLava() {
        LivingEntity mob = new LivingEntity(new EntityType<>("zombie", LivingEntity::new, 0.6F, 1.95F), level);
        mob.m_6034_(0.5, 63, 0.5);
        level.m_7967_(mob);
        // One server tick inside the source should give the 40-tick necrosis.
        server.tick();
        assertEquals(40, mob.m_21124_(GWEffects.ABYSSAL_NECROSIS.get()).m_19557_());
        mob.m_6034_(5.5, 63, 0.5);
        server.tick();
        // Five blocks away, that effect is expected gone after a single tick.
        assertNull(mob.m_21124_(GWEffects.ABYSSAL_NECROSIS.get()));
        mob.m_7292_(new MobEffectInstance(GWEffects.ABYSSAL_NECROSIS.get(), 200, 1));
        server.tick();
        // An effect added directly, 200 ticks at amplifier 1, is expected to outlast the same
        // tick.
        assertTrue(mob.m_21023_(GWEffects.ABYSSAL_NECROSIS.get()));

        // The rare ambience: a roll of 0 out of 100 bubbles with a sound.
        long seed = 0;
        while (new Random(seed).nextInt(100) != 0) seed++;
        GCBlocks.ABYSSAL_ICHOR_BLOCK.get().m_214162_(level.m_8055_(source), level, source, net.minecraft.util.RandomSource.m_216335_(seed));
        assertTrue(level.sounds.contains(SoundEvents.f_12032_));

        // Water beside the ichor: the ichor block turns into the water block of checkForInteractions, with a fizz.
        level.m_46597_(source.m_121945_(net.minecraft.core.Direction.EAST), Blocks.f_49990_.m_49966_());
        // Checked straight after the water is set, with no tick in between.
        assertTrue(level.m_8055_(source).m_60713_(Blocks.f_50723_));
        assertTrue(level.sounds.contains(SoundEvents.f_12031_));
        assertTrue(level.particles.size() >= 30);

        // Ichor flowing into lava makes the lava block; into anything else, nothing changes.
        BlockPos lava = new BlockPos(10, 63, 0);
        level.m_46597_(lava, Blocks.f_49991_.m_49966_());
        BlockPos flowing = new BlockPos(10, 70, 0);
        level.m_46597_(flowing, GCBlocks.ABYSSAL_ICHOR_BLOCK.get().m_49966_());
        // The event carries the lava's own state at the target; after posting, its new state must
        // be f_50080_.
        BlockEvent.FluidPlaceBlockEvent event = new BlockEvent.FluidPlaceBlockEvent(level, lava, flowing, level.m_8055_(lava));
        MinecraftForge.EVENT_BUS.post(event);
        assertTrue(event.getNewState().m_60713_(Blocks.f_50080_));
        // Same flowing source, but the target holds f_50016_, so m_60795_ must still hold for the
        // new state.
        BlockEvent.FluidPlaceBlockEvent dry = new BlockEvent.FluidPlaceBlockEvent(level, new BlockPos(20, 63, 0), flowing, Blocks.f_50016_.m_49966_());
        MinecraftForge.EVENT_BUS.post(dry);
        assertTrue(dry.getNewState().m_60795_());
    }

    @Test
    void bucketPlacesAndPicksUpTheSource() {
        ServerPlayer player = playerLookingDown();
        level.m_46597_(source, Blocks.f_50016_.m_49966_());
        level.m_46597_(source.m_7495_(), Blocks.f_50069_.m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(GCItems.ABYSSAL_ICHOR_BUCKET.get()));
        player.useItem(InteractionHand.MAIN_HAND);
        // Emptying the bucket must leave a source fluid there and an f_42446_ in hand; using that
        // again takes the source back.
        assertTrue(level.m_6425_(source).m_76170_());
        assertTrue(player.m_21205_().m_150930_(Items.f_42446_));
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(level.m_8055_(source).m_60795_());
        assertTrue(player.m_21205_().m_150930_(GCItems.ABYSSAL_ICHOR_BUCKET.get()));
    }

    @Test
    void necrosisHurtsFasterAtLevelTwo() {
        // Both mobs are kept well away from the ichor at (0, 63, 0) so only the added effect hurts
        // them.
        LivingEntity weak = new LivingEntity(new EntityType<>("zombie", LivingEntity::new, 0.6F, 1.95F), level);
        LivingEntity strong = new LivingEntity(new EntityType<>("zombie", LivingEntity::new, 0.6F, 1.95F), level);
        weak.m_6034_(5, 70, 5);
        strong.m_6034_(8, 70, 8);
        level.m_7967_(weak);
        level.m_7967_(strong);
        weak.m_7292_(new MobEffectInstance(GWEffects.ABYSSAL_NECROSIS.get(), 80, 0));
        strong.m_7292_(new MobEffectInstance(GWEffects.ABYSSAL_NECROSIS.get(), 80, 1));
        for (int i = 0; i < 100; i++) level.tick();
        // The interval is max(1, 40 / (amplifier + 1)), giving 40 for weak and 20 for strong.
        // Within the 80-tick effect that makes 2 and 4 hits of 1.0, so strong ends two points
        // lower, and 100 ticks outlast the effect.
        assertEquals(18.0F, weak.m_21223_());
        assertEquals(16.0F, strong.m_21223_());
        assertFalse(weak.m_21023_(GWEffects.ABYSSAL_NECROSIS.get()));
    }
}
