// Stand-in for Create's MixingRecipe: the create:mixing recipe.
package com.simibubi.create.content.kinetics.mixer;

import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;

/**
 * Only fixes the type its JSON carries; unlike Create's recipe, it cannot be matched against an
 * inventory.
 */
public class MixingRecipe extends ProcessingRecipe<Object> {
    public MixingRecipe(ProcessingRecipeBuilder.ProcessingRecipeParams params) { super("create:mixing", params); }
}
