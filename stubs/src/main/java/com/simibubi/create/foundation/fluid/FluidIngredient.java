// Stand-in for Create's FluidIngredient: an amount of one fluid a recipe takes.
package com.simibubi.create.foundation.fluid;

import com.google.gson.JsonObject;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.material.Fluid;

/**
 * A plain record here; Create's FluidIngredient is abstract, with separate stack and tag kinds.
 */
public record FluidIngredient(Fluid fluid, int amount) {
    public static FluidIngredient fromFluid(Fluid fluid, int amount) { return new FluidIngredient(fluid, amount); }

    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        json.addProperty("fluid", DataProvider.nameOf(fluid));
        json.add("nbt", new JsonObject());
        json.addProperty("amount", amount);
        return json;
    }
}
