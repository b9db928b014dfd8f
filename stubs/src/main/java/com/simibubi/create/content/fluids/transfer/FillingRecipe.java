// Stand-in for Create's FillingRecipe: the create:filling recipe.
package com.simibubi.create.content.fluids.transfer;

import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;

/**
 * Only fixes the type its JSON carries; unlike Create's recipe, it cannot be matched against an
 * inventory.
 */
public class FillingRecipe extends ProcessingRecipe<Object> {
    public FillingRecipe(ProcessingRecipeBuilder.ProcessingRecipeParams params) { super("create:filling", params); }
}
