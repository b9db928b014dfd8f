// Stand-in for Minecraft's BlockMatchTest: matches one block.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.gson.JsonObject;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.Block;

/**
 * Unlike Minecraft's, it cannot test a block state; it only writes JSON.
 */
public record BlockMatchTest(Block block) implements RuleTest {
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("predicate_type", "minecraft:block_match");
        json.addProperty("block", DataProvider.nameOf(block));
        return json;
    }
}
