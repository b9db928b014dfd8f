/*
 * Runs the mod in data mode, with the "create" mod reported as loaded and a
 * create:experience_nugget item registered, so that providers writing Create-only recipes can name
 * it. It then reads one generated file of each kind from out and checks a chosen field. The kinds
 * cover recipes, advancements, models, blockstates, loot tables, tags, worldgen, damage types,
 * loot modifiers, particles, skins, weapon capabilities and texture metadata. read resolves every
 * path against out. A missing file or non-object JSON throws, which fails the test.
 */
package rennerio.grimlin_weaponry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 26: a data run writes every provider's files into the folder it is given. */
class DataGenerationTest {
    @TempDir
    Path gameDir;
    /**
     * Two separate directories: gameDir holds the host's own files and out receives only what the
     * data run writes.
     */
    @TempDir
    Path out;

    @Test
    void dataRunWritesOneFileOfEachKind() throws IOException {
        // The extra entry puts an item under the create namespace, which the crushing recipe below
        // names as a result.
        StandInHost.builder().gameDir(gameDir).mods("create").data(out)
                .entry(Registries.f_256913_, new ResourceLocation("create", "experience_nugget"), () -> new Item(new Item.Properties()))
                .start();
        // Prefixes for the mod's own namespace; the forge and minecraft tag files further down are
        // read by full path.
        String data = "data/grimlin_weaponry/", assets = "assets/grimlin_weaponry/";

        JsonObject claymore = read(data + "recipes/iron_claymore.json");
        // Compared as JSON text, so every row must match exactly, including the leading and
        // trailing spaces.
        assertEquals("[\" NM\",\"NMN\",\"HN \"]", claymore.get("pattern").toString());
        assertEquals("grimlin_weaponry:handle", claymore.getAsJsonObject("key").getAsJsonObject("H").get("item").getAsString());
        assertEquals("minecraft:f_42398_", read(data + "recipes/stone_knife.json").getAsJsonObject("key").getAsJsonObject("H").get("item").getAsString());
        // requirements is an array of arrays; this reads the second name in the first group.
        assertEquals("has_the_recipe", read(data + "advancements/recipes/combat/iron_claymore.json").getAsJsonArray("requirements").get(0).getAsJsonArray().get(1).getAsString());

        // The file wraps its recipe in a "recipes" array whose entries pair conditions with a
        // recipe; only the first entry is checked.
        JsonObject crushing = read(data + "recipes/tuff_sanguinite_ore_crushing.json").getAsJsonArray("recipes").get(0).getAsJsonObject();
        // Compared as text, so the key order of the condition object matters as well as its
        // values.
        assertEquals("{\"type\":\"forge:mod_loaded\",\"modid\":\"create\"}", crushing.getAsJsonArray("conditions").get(0).toString());
        assertEquals("create:crushing", crushing.getAsJsonObject("recipe").get("type").getAsString());
        // Index 2 is the third crushing result, the nugget, at a 0.75 chance.
        assertEquals("{\"item\":\"create:experience_nugget\",\"chance\":0.75}", crushing.getAsJsonObject("recipe").getAsJsonArray("results").get(2).toString());

        assertEquals(3, read(assets + "models/item/iron_bow.json").getAsJsonArray("overrides").size());
        // The block has one variant, keyed by the empty string.
        assertEquals("grimlin_weaponry:block/dark_matter_ore",
                read(assets + "blockstates/dark_matter_ore.json").getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString());
        assertEquals("minecraft:alternatives", read(data + "loot_tables/blocks/sanguinite_ore.json")
                .getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("type").getAsString());

        // Both block tags must list exactly 8 entries, so adding or removing an ore block means
        // updating these counts.
        assertEquals(8, read("data/forge/tags/blocks/ores.json").getAsJsonArray("values").size());
        assertEquals(8, read("data/minecraft/tags/blocks/mineable/pickaxe.json").getAsJsonArray("values").size());
        assertTrue(read("data/forge/tags/items/tools/knives.json").getAsJsonArray("values").contains(JsonParser.parseString("\"grimlin_weaponry:stone_knife\"")));
        // Entries in this tag are objects holding an id, not plain strings, so the id field is
        // read.
        assertEquals("grimlin_weaponry:abyssal_ichor", read("data/minecraft/tags/damage_type/f_268640_.json")
                .getAsJsonArray("values").get(0).getAsJsonObject().get("id").getAsString());
        assertTrue(read(data + "advancements/main/golden_waste.json").getAsJsonObject("criteria").has("has_golden_weapon"));

        assertEquals("grimlin_weaponry:nether_sanguinite_ore", read(data + "worldgen/placed_feature/nether_sanguinite_ore_placed.json").get("feature").getAsString());
        JsonArray targets = read(data + "worldgen/configured_feature/nether_sanguinite_ore.json").getAsJsonObject("config").getAsJsonArray("targets");
        assertEquals("grimlin_weaponry:blackstone_sanguinite_ore", targets.get(0).getAsJsonObject().getAsJsonObject("state").get("Name").getAsString());
        assertEquals("#minecraft:is_end", read(data + "forge/biome_modifier/add_dark_matter_ore.json").get("biomes").getAsString());
        assertEquals("burning", read(data + "damage_type/solar_fire.json").get("effects").getAsString());

        assertEquals("grimlin_weaponry:add_damaged_weapon", read(data + "loot_modifiers/iron_spear_loot.json").get("type").getAsString());
        // The total number of modifier files named in forge's list; a new modifier changes this
        // count.
        assertEquals(43, read("data/forge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries").size());
        assertEquals("[\"grimlin_weaponry:abyssal_spark\"]", read(assets + "particles/abyssal_spark.json").get("textures").toString());
        assertEquals("grimlin_weaponry:iron_katana", read(assets + "item_skins/iron_katana.json").get("renderer").getAsString());
        assertEquals("epicfight:greatsword", read(data + "capabilities/weapons/gold_claymore.json").get("type").getAsString());
        // The still texture's animation must list exactly 38 frames.
        assertEquals(38, read(assets + "textures/block/abyssal_ichor_still.png.mcmeta").getAsJsonObject("animation").getAsJsonArray("frames").size());
    }

    private JsonObject read(String path) throws IOException {
        // Each file is expected to hold a single JSON object at its top level.
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }
}
