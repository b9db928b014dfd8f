// Stand-in for Create's SequencedAssemblyRecipeBuilder: steps on a transitional item, looped, with weighted results.
package com.simibubi.create.content.processing.sequenced;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

public class SequencedAssemblyRecipeBuilder {
    private final ResourceLocation id;
    private final JsonArray sequence = new JsonArray();
    private final JsonArray results = new JsonArray();
    private ItemLike ingredient;
    private ItemLike transitionalItem;
    private int loops = 5;

    public SequencedAssemblyRecipeBuilder(ResourceLocation id) { this.id = id; }

    public SequencedAssemblyRecipeBuilder require(ItemLike ingredient) {
        this.ingredient = ingredient;
        return this;
    }

    public SequencedAssemblyRecipeBuilder transitionTo(ItemLike item) {
        this.transitionalItem = item;
        return this;
    }

    /** One step: a recipe taking the transitional item (plus what the step adds) and giving it back. */
    public <T extends ProcessingRecipe<?>> SequencedAssemblyRecipeBuilder addStep(ProcessingRecipeBuilder.ProcessingRecipeFactory<T> factory,
                                                                                  UnaryOperator<ProcessingRecipeBuilder<T>> builder) {
        ProcessingRecipeBuilder<T> step = new ProcessingRecipeBuilder<>(factory,
                new ResourceLocation(id.m_135827_(), id.m_135815_() + "_step_" + sequence.size()));
        step.require(transitionalItem);
        sequence.add(builder.apply(step).output(transitionalItem).build().toJson());
        return this;
    }

    public SequencedAssemblyRecipeBuilder loops(int loops) {
        this.loops = loops;
        return this;
    }

    public SequencedAssemblyRecipeBuilder addOutput(ItemLike item, float weight) {
        results.add(ProcessingRecipe.output(new ItemStack(item), weight));
        return this;
    }

    /**
     * Builds the sequenced-assembly JSON by hand, with each step's full recipe JSON inlined,
     * rather than through Create's registered serializer.
     */
    public void build(Consumer<FinishedRecipe> consumer) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "create:sequenced_assembly");
        json.add("ingredient", Ingredient.m_43929_(ingredient).m_43942_());
        json.add("transitionalItem", ProcessingRecipe.output(new ItemStack(transitionalItem), 1));
        json.add("sequence", sequence);
        json.add("results", results);
        json.addProperty("loops", loops);
        consumer.accept(new RecipeBuilder.Result(id, json, null, null));
    }
}
