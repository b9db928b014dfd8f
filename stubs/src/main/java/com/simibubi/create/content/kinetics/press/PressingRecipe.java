// Stand-in for Create's PressingRecipe: the create:pressing recipe.
package com.simibubi.create.content.kinetics.press;

import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;

/**
 * Only fixes the type its JSON carries; unlike Create's recipe, it cannot be matched against an
 * inventory.
 */
public class PressingRecipe extends ProcessingRecipe<Object> {
    public PressingRecipe(ProcessingRecipeBuilder.ProcessingRecipeParams params) { super("create:pressing", params); }
}
