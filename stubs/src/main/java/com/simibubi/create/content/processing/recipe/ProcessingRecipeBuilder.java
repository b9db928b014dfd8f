// Stand-in for Create's ProcessingRecipeBuilder: collects a machine recipe's parts and builds it.
package com.simibubi.create.content.processing.recipe;

import com.simibubi.create.foundation.fluid.FluidIngredient;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.fluids.FluidStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class ProcessingRecipeBuilder<T extends ProcessingRecipe<?>> {
    private final ProcessingRecipeFactory<T> factory;
    private final ProcessingRecipeParams params;

    public ProcessingRecipeBuilder(ProcessingRecipeFactory<T> factory, ResourceLocation id) {
        this.factory = factory;
        this.params = new ProcessingRecipeParams(id);
    }

    public ProcessingRecipeBuilder<T> withItemIngredients(Ingredient... ingredients) {
        params.ingredients = new ArrayList<>(List.of(ingredients));
        return this;
    }

    /** Adds one item ingredient after those already set. */
    public ProcessingRecipeBuilder<T> require(ItemLike item) {
        params.ingredients.add(Ingredient.m_43929_(item));
        return this;
    }

    public ProcessingRecipeBuilder<T> withFluidIngredients(FluidIngredient... ingredients) {
        params.fluidIngredients = List.of(ingredients);
        return this;
    }

    public ProcessingRecipeBuilder<T> requiresHeat(HeatCondition condition) {
        params.requiredHeat = condition;
        return this;
    }

    public ProcessingRecipeBuilder<T> duration(int ticks) {
        params.processingDuration = ticks;
        return this;
    }

    public ProcessingRecipeBuilder<T> output(ItemLike item) { return output(1, new ItemStack(item)); }

    public ProcessingRecipeBuilder<T> output(ItemStack stack) { return output(1, stack); }

    public ProcessingRecipeBuilder<T> output(float chance, ItemStack stack) {
        params.results.add(Map.entry(stack, chance));
        return this;
    }

    public ProcessingRecipeBuilder<T> output(FluidStack fluid) {
        params.fluidResults.add(fluid);
        return this;
    }

    public T build() { return factory.create(params); }

    /** Builds the recipe and hands it to the consumer as a finished recipe. */
    public T build(Consumer<FinishedRecipe> consumer) {
        // Hands on the JSON that this stub's ProcessingRecipe writes; Create instead wraps the
        // recipe in a result that writes through its registered serializer.
        T recipe = build();
        consumer.accept(new RecipeBuilder.Result(recipe.getId(), recipe.toJson(), null, null));
        return recipe;
    }

    @FunctionalInterface
    public interface ProcessingRecipeFactory<T extends ProcessingRecipe<?>> {
        T create(ProcessingRecipeParams params);
    }

    public static class ProcessingRecipeParams {
        final ResourceLocation id;
        List<Ingredient> ingredients = new ArrayList<>();
        List<FluidIngredient> fluidIngredients = List.of();
        final List<Map.Entry<ItemStack, Float>> results = new ArrayList<>();
        final List<FluidStack> fluidResults = new ArrayList<>();
        int processingDuration;
        HeatCondition requiredHeat = HeatCondition.NONE;

        ProcessingRecipeParams(ResourceLocation id) { this.id = id; }
    }
}
