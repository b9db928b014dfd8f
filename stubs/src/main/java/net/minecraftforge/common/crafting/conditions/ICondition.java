// Stand-in for Forge's ICondition: a load condition of a recipe, written beside it.
package net.minecraftforge.common.crafting.conditions;

import com.google.gson.JsonObject;

public interface ICondition {
    JsonObject toJson();
}
