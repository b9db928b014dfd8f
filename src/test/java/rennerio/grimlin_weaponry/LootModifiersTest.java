/*
 * Generates the loot modifier files into dir. Then it builds the server's modifier list by hand:
 * forge's list of ids is read first, and each id's file is decoded with the serializer registered
 * under its "type". Vanilla chest tables are then rolled through roll with fixed seeds and
 * dimensions. The results show which modifiers fired, and the damage one of them sets is
 * recomputed by replaying the same seed with java.util.Random. single requires each roll to yield
 * exactly one stack, so any other item in a table's output fails the test.
 */
package rennerio.grimlin_weaponry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.datagen.GWGlobalLootModifiersProvider;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 24: the modifiers the provider writes, read back through their registered codecs, change loot rolls. */
class LootModifiersTest {
    /**
     * Used as both the game directory and the pack output root, so generated files land under
     * dir/data.
     */
    @TempDir
    Path dir;

    @Test
    void modifiersReadBackFromTheirJsonAddTheirLootOnARoll() throws IOException {
        StandInHost.builder().gameDir(dir).start();
        // join blocks until the provider's write finishes, so the files exist before the loop
        // reads them.
        new GWGlobalLootModifiersProvider(new PackOutput(dir)).m_213708_(CachedOutput.f_236016_).join();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.m_129783_();
        // As Forge's loot modifier manager: forge's list, then each file through the codec registered as its type.
        List<IGlobalLootModifier> modifiers = server.m_278653_().getModifiers();
        for (JsonElement entry : read(dir.resolve("data/forge/loot_modifiers/global_loot_modifiers.json")).getAsJsonArray("entries")) {
            // Each entry is "namespace:path", which maps to
            // data/<namespace>/loot_modifiers/<path>.json.
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            JsonObject json = read(dir.resolve("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json"));
            modifiers.add(ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
                    .getValue(new ResourceLocation(json.get("type").getAsString())).decode(json));
        }

        // End city treasure: the template at 25 % (first float 0.035 passes, 0.287 fails).
        ItemStack template = single(roll(level, "minecraft:chests/end_city_treasure", Level.f_46430_, 109703));
        // Seed 109703: the first float, 0.035, is under 0.25, so the template is added.
        assertSame(GCItems.ABYSSAL_SMITHING_TEMPLATE.get(), template.m_41720_());
        // Seed 49865: the first float, 0.287, is at least 0.25, so nothing is added.
        assertTrue(roll(level, "minecraft:chests/end_city_treasure", Level.f_46430_, 49865).isEmpty());
        // Any other chest at 10 %, but only in the End.
        assertSame(GCItems.ABYSSAL_SMITHING_TEMPLATE.get(), single(roll(level, "minecraft:chests/stronghold_library", Level.f_46430_, 109703)).m_41720_());
        // Same passing seed as above but in the f_46428_ dimension: empty, so this time the
        // dimension blocks it, not the chance.
        assertTrue(roll(level, "minecraft:chests/stronghold_library", Level.f_46428_, 109703).isEmpty());

        // Dungeon chest: the template roll fails (0.8), the stone katana's passes; the next float sets its damage.
        ItemStack katana = single(roll(level, "minecraft:chests/simple_dungeon", Level.f_46428_, 79));
        assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("grimlin_weaponry", "stone_katana")), katana.m_41720_());
        // The replay holds only if the level's random, reseeded in roll, yields the same floats as
        // java.util.Random with that seed.
        Random replay = new Random(79);
        // Skips the two floats the template and katana chance rolls used up.
        replay.nextFloat();
        replay.nextFloat();
        int max = katana.m_41776_();
        // Damage is (int)(max × (0.10 + f × 0.75)); for a max of 131 and f = 0.5 that is (int)
        // 62.225 = 62.
        assertEquals((int) (max * (0.10f + replay.nextFloat() * 0.75f)), katana.m_41773_());
        // The formula keeps damage between 10 % and 85 % of max.
        assertTrue(katana.m_41773_() >= max * 0.10 && katana.m_41773_() <= max * 0.85);
        // A Nether fortress chest (the game's "nether_bridge" table) gets the gold set.
        assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("grimlin_weaponry", "gold_claymore")),
                single(roll(level, "minecraft:chests/nether_bridge", Level.f_46428_, 79)).m_41720_());
    }

    /**
     * Sets the dimension and reseeds the level's random before each roll, so a roll depends only
     * on its own arguments, not on earlier rolls.
     */
    private static List<ItemStack> roll(ServerLevel level, String table, ResourceKey<Level> dimension, long seed) {
        level.setDimension(dimension);
        level.f_46441_.m_188584_(seed);
        LootParams params = new LootParams.Builder(level).m_287286_(LootContextParams.f_81460_, new Vec3(0, 64, 0)).m_287235_("chest");
        return level.m_7654_().m_278653_().m_278676_(new ResourceLocation(table)).m_287195_(params);
    }

    private static ItemStack single(List<ItemStack> loot) {
        // The loot list is the failure message, so an unexpected extra stack is visible.
        assertEquals(1, loot.size(), loot.toString());
        return loot.get(0);
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
