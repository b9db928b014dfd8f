// Stand-in for Create's CrushingRecipe: the create:crushing recipe.
package com.simibubi.create.content.kinetics.crusher;

import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;

/**
 * Only fixes the type its JSON carries; unlike Create's recipe, it cannot be matched against an
 * inventory.
 */
public class CrushingRecipe extends ProcessingRecipe<Object> {
    public CrushingRecipe(ProcessingRecipeBuilder.ProcessingRecipeParams params) { super("create:crushing", params); }
}
