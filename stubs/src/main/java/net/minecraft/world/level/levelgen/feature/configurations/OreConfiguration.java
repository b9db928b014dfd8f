// Stand-in for Minecraft's OreConfiguration: vein size and which ore replaces which block.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

import java.util.List;

public record OreConfiguration(List<TargetBlockState> targets, int size, float discardChanceOnAirExposure) implements FeatureConfiguration {
    public OreConfiguration(List<TargetBlockState> targets, int size) { this(targets, size, 0.0F); }

    /** target */
    public static TargetBlockState m_161021_(RuleTest target, BlockState state) { return new TargetBlockState(target, state); }

    @Override
    public JsonObject toJson() {
        JsonArray array = new JsonArray();
        for (TargetBlockState target : targets) {
            JsonObject state = new JsonObject();
            // Only the block name is written; vanilla's codec also writes a Properties object when
            // the state has block properties.
            state.addProperty("Name", DataProvider.nameOf(target.state().m_60734_()));
            JsonObject json = new JsonObject();
            json.add("target", target.target().toJson());
            json.add("state", state);
            array.add(json);
        }
        JsonObject json = new JsonObject();
        json.addProperty("size", size);
        json.addProperty("discard_chance_on_air_exposure", discardChanceOnAirExposure);
        json.add("targets", array);
        return json;
    }

    public record TargetBlockState(RuleTest target, BlockState state) {
    }
}
