package rennerio.grimlin_weaponry;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.nio.file.Path;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/** Job 20: the violet daggers' execute and rent stacks. */
class VioletDaggerTest {
    @TempDir
    Path gameDir;
    ServerLevel level;
    ServerPlayer player;
    float hit;

    @BeforeEach
    void start() {
        StandInHost.builder().gameDir(gameDir).start();
        MinecraftServer server = new MinecraftServer();
        level = server.m_129783_();
        player = server.addPlayer("Steve");
        player.m_6853_(true);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(GWItems.VIOLET_DAGGER.get()));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(GWItems.VIOLET_DAGGER.get()));
        hit = (float) player.m_21133_(Attributes.f_22281_);
    }

    private LivingEntity target(float health) {
        LivingEntity mob = DawnClaymoreTest.mob(level, 1, 0);
        mob.m_21051_(Attributes.f_22276_).m_22100_(200);
        mob.m_21153_(health);
        return mob;
    }

    private static int rent(LivingEntity e) { return e.getPersistentData().m_128451_("gw_violet_rent"); }

    private void ticks(int n) { for (int i = 0; i < n; i++) level.tick(); }

    @Test
    void fifthQuickHitRipsWithBonusAndSpeed() {
        LivingEntity target = target(200);
        for (int i = 1; i <= 4; i++) {
            player.m_5706_(target);
            assertEquals(i, rent(target));
            ticks(15);
        }
        player.m_217043_().m_188584_(7);
        float bonus = 4 + new Random(7).nextFloat() * 2;
        player.m_5706_(target);
        assertEquals(200 - 5 * hit - bonus, target.m_21223_(), 0.001);
        assertEquals(0, rent(target));
        assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
    }

    @Test
    void executeAtThirtyPercentAndStacksResetAfterThirtyTicks() {
        LivingEntity low = target(60), above = target(62);
        player.m_5706_(low);
        player.m_5706_(above);
        assertEquals(60 - hit * 1.35F, low.m_21223_(), 0.001);
        assertEquals(62 - hit, above.m_21223_(), 0.001);
        ticks(31);
        player.m_5706_(above);
        assertEquals(1, rent(above));

        // One dagger is no dual wield: neither execute nor stacks.
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        LivingEntity single = target(60);
        player.m_5706_(single);
        assertEquals(60 - hit, single.m_21223_(), 0.001);
        assertFalse(single.getPersistentData().m_128441_("gw_violet_rent"));
    }
}
