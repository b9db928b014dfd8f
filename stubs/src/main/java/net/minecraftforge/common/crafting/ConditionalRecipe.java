// Stand-in for Forge's ConditionalRecipe: a recipe kept only where its conditions pass ("forge:conditional").
package net.minecraftforge.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ConditionalRecipe {
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final JsonArray recipes = new JsonArray();
        private final List<ICondition> conditions = new ArrayList<>();

        public Builder addCondition(ICondition condition) {
            conditions.add(condition);
            return this;
        }

        /** The recipe(s) the callback writes, under the conditions added so far. */
        public Builder addRecipe(Consumer<Consumer<FinishedRecipe>> callback) {
            // Here the check runs once per callback and every recipe the callback writes shares
            // the same conditions; Forge checks and clears them per recipe, so a second recipe in
            // one callback throws there.
            if (conditions.isEmpty()) throw new IllegalStateException("Can not add a recipe with no conditions.");
            callback.accept(recipe -> {
                JsonArray conditionsJson = new JsonArray();
                conditions.forEach(condition -> conditionsJson.add(condition.toJson()));
                JsonObject entry = new JsonObject();
                entry.add("conditions", conditionsJson);
                entry.add("recipe", recipe.m_125966_());
                recipes.add(entry);
            });
            conditions.clear();
            return this;
        }

        public void build(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
            if (recipes.isEmpty()) throw new IllegalStateException("Invalid ConditionalRecipe builder, No recipes");
            JsonObject json = new JsonObject();
            json.addProperty("type", "forge:conditional");
            json.add("recipes", recipes);
            consumer.accept(new RecipeBuilder.Result(id, json, null, null));
        }
    }
}
