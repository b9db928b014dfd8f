package rennerio.grimlin_weaponry;

import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.config.GWConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 4: the common config is written with its defaults and comments, and edited values reach GWConfig. */
class ConfigTest {
    @TempDir
    Path gameDir;

    @Test
    void writtenOnFirstStartAndEditedValuesApply() throws Exception {
        Path file = StandInHost.builder().gameDir(gameDir).start().configPath("grimlin_weaponry-common.toml");
        String written = Files.readString(file);
        assertTrue(written.contains("umbralDuration = 80"), written);
        assertTrue(written.contains("#How long Umbral Step lasts"), written);
        assertEquals(80, GWConfig.UMBRAL_DURATION.get());

        Files.writeString(file, written.replace("umbralDuration = 80", "umbralDuration = 100")
                .replace("umbralCooldown = 600", "umbralCooldown = -5"));
        StandInHost.builder().gameDir(gameDir).start();
        assertEquals(100, GWConfig.UMBRAL_DURATION.get());
        // Out of its 0 ~ 72000 range: back to the default.
        assertEquals(600, GWConfig.UMBRAL_COOLDOWN.get());
    }
}
