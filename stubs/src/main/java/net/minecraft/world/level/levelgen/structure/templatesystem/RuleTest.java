// Stand-in for Minecraft's RuleTest: which block a feature may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.gson.JsonObject;

public interface RuleTest {
    JsonObject toJson();
}
