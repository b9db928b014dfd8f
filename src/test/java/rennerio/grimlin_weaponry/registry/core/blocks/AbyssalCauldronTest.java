package rennerio.grimlin_weaponry.registry.core.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.registry.core.fluids.GCFluids;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.effects.GWEffects;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 3: the ichor bucket fills an empty cauldron, an empty bucket takes it back, the ichor cauldron afflicts. */
class AbyssalCauldronTest {
    /**
     * JUnit creates a fresh temporary directory for each run, and the host is given it as the game
     * directory.
     */
    @TempDir
    Path gameDir;

    /**
     * Reads the block at pos again on every call, so each use goes to whatever block is there now.
     * The cast throws ClassCastException if that block is not an AbstractCauldronBlock.
     */
    private static void use(ServerLevel level, BlockPos pos, ServerPlayer player) {
        ((AbstractCauldronBlock) level.m_8055_(pos).m_60734_()).m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND);
    }

    @Test
    void bucketsFillAndEmptyAndTheCauldronAfflicts() {
        StandInHost.builder().gameDir(gameDir).start();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = server.addPlayer("Steve");
        BlockPos pos = new BlockPos(0, 64, 0);
        // This block is what the first use acts on, and the second use must give the same block
        // back.
        level.m_46597_(pos, Blocks.f_50256_.m_49966_());

        // The first use takes this bucket: afterwards the cauldron must hold ichor and the hand
        // must hold Items.f_42446_.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(GCItems.ABYSSAL_ICHOR_BUCKET.get()));
        use(level, pos, player);
        assertEquals(GCBlocks.ABYSSAL_ICHOR_CAULDRON.get().m_49966_(), level.m_8055_(pos));
        assertTrue(player.m_21205_().m_150930_(Items.f_42446_));

        // The second use is made with whatever the first left in the hand, so it depends on the
        // asserts above having held.
        use(level, pos, player);
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_50256_));
        assertTrue(player.m_21205_().m_150930_(GCItems.ABYSSAL_ICHOR_BUCKET.get()));

        // The ichor cauldron is set again because the second use left the starting block at pos.
        level.m_46597_(pos, GCBlocks.ABYSSAL_ICHOR_CAULDRON.get().m_49966_());
        LivingEntity mob = new LivingEntity(new EntityType<>("zombie", LivingEntity::new, 0.6F, 1.95F), level);
        // The position 0.5, 64.1, 0.5 lies inside the block space of pos (0, 64, 0).
        mob.m_6034_(0.5, 64.1, 0.5);
        mob.m_20256_(new Vec3(1, 1, 1));
        level.m_7967_(mob);
        level.tick();
        // 200 ticks from the cauldron, then one tick of the effect in the same entity tick.
        assertEquals(199, mob.m_21124_(GWEffects.ABYSSAL_NECROSIS.get()).m_19557_());
        // After the single tick, the motion set to (1, 1, 1) must read (0.5, 0.8, 0.5); the two
        // sides are compared as strings.
        assertEquals(new Vec3(0.5, 0.8, 0.5).toString(), mob.m_20184_().toString());

        AbyssalCauldronBlock cauldron = (AbyssalCauldronBlock) GCBlocks.ABYSSAL_ICHOR_CAULDRON.get();
        assertEquals(3, cauldron.m_6782_(level.m_8055_(pos), level, pos));
        // Of the three fluids checked, only the mod's ichor source may be accepted.
        assertFalse(cauldron.m_142087_(Fluids.f_76193_));
        assertFalse(cauldron.m_142087_(Fluids.f_76195_));
        assertTrue(cauldron.m_142087_(GCFluids.SOURCE_ABYSSAL_ICHOR.get()));
    }
}
