/*
 * Builds animation metadata for the abyssal ichor still and flowing block textures and writes both
 * files into the generated assets, completing only when both writes finish.
 */
package rennerio.grimlin_weaponry.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

import org.jetbrains.annotations.NotNull;

public class GWMetadataProvider implements DataProvider {
    private final PackOutput output;

    public GWMetadataProvider(PackOutput output) { this.output = output; }

    /**
     * Starts both writes through the DataProvider static helper with paths resolved under the pack
     * output root, then joins them so the data generator waits for both.
     */
    @NotNull
    @Override
    public CompletableFuture<?> m_213708_(@NotNull CachedOutput cache) {
        CompletableFuture<?> stillFile = DataProvider.m_253162_(cache, createStillMetadata(),
                output.m_245114_().resolve("assets/grimlin_weaponry/textures/block/abyssal_ichor_still.png.mcmeta")
        );
        CompletableFuture<?> flowFile = DataProvider.m_253162_(cache, createFlowMetadata(),
                output.m_245114_().resolve("assets/grimlin_weaponry/textures/block/abyssal_ichor_flow.png.mcmeta")
        );

        return CompletableFuture.allOf(stillFile, flowFile);
    }

    private JsonObject createStillMetadata() {
        JsonObject root = new JsonObject();
        JsonObject animation = new JsonObject();

        animation.addProperty("interpolate", true);
        animation.addProperty("frametime", 2);

        JsonArray frames = new JsonArray();
        // Frames run from 0 up to 19 and back down to 1, 38 entries in all, so the loop returns to
        // 0 without showing 0 or 19 twice; at 2 ticks each, a full cycle is 76 ticks.
        for (int i = 0; i <= 19; i++) frames.add(i);
        for (int i = 18; i >= 1; i--) frames.add(i);
        animation.add("frames", frames);

        root.add("animation", animation);
        return root;
    }

    private JsonObject createFlowMetadata() {
        JsonObject root = new JsonObject();
        JsonObject animation = new JsonObject();

        // With no frames list, the frames play in their default order at 3 ticks each, without
        // interpolation.
        animation.addProperty("frametime", 3);

        root.add("animation", animation);
        return root;
    }

    @NotNull
    @Override
    public String m_6055_() { return "Grimlin Weaponry Animation Metadata"; }
}
