// Stand-in for Create's ProcessingRecipe: ingredients, results, time and heat of a machine recipe, as its JSON.
package com.simibubi.create.content.processing.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * Unlike Create's ProcessingRecipe, which is a Minecraft Recipe read and written by a registered
 * serializer, this class is not a Recipe and only writes its parameters out as JSON.
 */
public abstract class ProcessingRecipe<C> {
    private final String type;
    protected final ProcessingRecipeBuilder.ProcessingRecipeParams params;

    protected ProcessingRecipe(String type, ProcessingRecipeBuilder.ProcessingRecipeParams params) {
        this.type = type;
        this.params = params;
    }

    public ResourceLocation getId() { return params.id; }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        JsonArray ingredients = new JsonArray();
        params.ingredients.forEach(ingredient -> ingredients.add(ingredient.m_43942_()));
        params.fluidIngredients.forEach(ingredient -> ingredients.add(ingredient.serialize()));
        json.add("ingredients", ingredients);
        JsonArray results = new JsonArray();
        params.results.forEach(result -> results.add(output(result.getKey(), result.getValue())));
        for (FluidStack fluid : params.fluidResults) {
            JsonObject result = new JsonObject();
            result.addProperty("fluid", DataProvider.nameOf(fluid.fluid()));
            result.addProperty("amount", fluid.amount());
            results.add(result);
        }
        json.add("results", results);
        if (params.processingDuration > 0) json.addProperty("processingTime", params.processingDuration);
        if (params.requiredHeat != HeatCondition.NONE) json.addProperty("heatRequirement", params.requiredHeat.name().toLowerCase());
        return json;
    }

    /** A result stack: its item, count when above one and chance when below one. */
    public static JsonObject output(ItemStack stack, float chance) {
        JsonObject json = new JsonObject();
        json.addProperty("item", DataProvider.nameOf(stack.m_41720_()));
        if (stack.m_41613_() != 1) json.addProperty("count", stack.m_41613_());
        if (chance != 1) json.addProperty("chance", chance);
        return json;
    }
}
