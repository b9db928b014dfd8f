/*
 * Starts the mod twice against one temporary game directory. The first start finds no config, so
 * it writes the common TOML file with defaults and comments. The file is then edited, and the
 * second start reads the edits into GWConfig. An out-of-range cooldown falls back to its default.
 * The raised threshold and multiplier show up in the damage of a dual-dagger hit.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 4: the common config is written with its defaults and comments, and edited values reach GWConfig and the handlers. */
class ConfigTest {
    /**
     * JUnit makes a new empty directory for each test, so the first start never finds an existing
     * config and must write one.
     */
    @TempDir
    Path gameDir;

    @Test
    void writtenOnFirstStartAndEditedValuesApply() throws Exception {
        Path file = StandInHost.builder().gameDir(gameDir).start().configPath("grimlin_weaponry-common.toml");
        String written = Files.readString(file);
        // Passing the whole file as the message prints its contents when the check fails.
        assertTrue(written.contains("umbralDuration = 80"), written);
        assertTrue(written.contains("#How long Umbral Step lasts"), written);
        assertEquals(80, GWConfig.UMBRAL_DURATION.get());

        // Each replace needs the exact default text; if a default or its spacing changes, the
        // replace does nothing and the checks below see the default instead of the edit.
        Files.writeString(file, written.replace("umbralDuration = 80", "umbralDuration = 100")
                .replace("umbralCooldown = 600", "umbralCooldown = -5")
                .replace("violetLowHealthThreshold = 0.3", "violetLowHealthThreshold = 0.8")
                .replace("violetLowHealthMultiplier = 1.35", "violetLowHealthMultiplier = 3.0"));
        // Same gameDir, so this start reads the file just edited rather than writing a fresh one.
        StandInHost.builder().gameDir(gameDir).start();
        assertEquals(100, GWConfig.UMBRAL_DURATION.get());
        // Out of its 0 ~ 72000 range: back to the default.
        assertEquals(600, GWConfig.UMBRAL_COOLDOWN.get());

        // A dual-dagger hit on a target at 40 % health: the edited threshold lets the execute in, at the edited 3x.
        ServerPlayer player = new MinecraftServer().addPlayer("Steve");
        player.m_6034_(0.5, 64, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(GWItems.VIOLET_DAGGER.get()));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(GWItems.VIOLET_DAGGER.get()));
        LivingEntity target = UniqueWeaponsTest.mob(player.m_9236_(), 1.5, 0.5);
        target.m_21153_(40);
        player.m_5706_(target);
        // Expected health is 40 minus three times the player's Attributes.f_22281_ value; with
        // that value at 2 the target ends at 34. With the default 0.3 threshold a 40 % target
        // would not get the execute.
        assertEquals(40 - 3 * player.m_21133_(Attributes.f_22281_), target.m_21223_(), 0.001);
    }
}
