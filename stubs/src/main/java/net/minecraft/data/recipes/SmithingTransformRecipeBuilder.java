// Stand-in for Minecraft's SmithingTransformRecipeBuilder: template, base and addition turned into a result.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

import java.util.function.Consumer;

public class SmithingTransformRecipeBuilder {
    private final JsonObject json = new JsonObject();
    private final RecipeCategory category;
    private final Advancement.Builder advancement = Advancement.Builder.m_138353_();

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        this.category = category;
        json.addProperty("type", "minecraft:smithing_transform");
        json.add("template", template.m_43942_());
        json.add("base", base.m_43942_());
        json.add("addition", addition.m_43942_());
        json.add("result", ShapelessRecipeBuilder.result(result, 1));
    }

    /** smithing */
    public static SmithingTransformRecipeBuilder m_266555_(Ingredient template, Ingredient base, Ingredient addition,
                                                           RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
    }

    /** unlocks */
    public SmithingTransformRecipeBuilder m_266439_(String name, CriterionTriggerInstance trigger) {
        advancement.m_138386_(name, trigger);
        return this;
    }

    /** save */
    public void m_266260_(Consumer<FinishedRecipe> writer, String id) {
        writer.accept(RecipeBuilder.finish(new ResourceLocation(id), json, advancement, category));
    }
}
