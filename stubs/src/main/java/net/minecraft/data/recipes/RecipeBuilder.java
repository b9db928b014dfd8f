// Stand-in for Minecraft's RecipeBuilder: unlock criteria, default ids, and the finished recipe with its advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

import java.util.function.Consumer;

public interface RecipeBuilder {
    /** unlockedBy */
    RecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger);

    /** group */
    RecipeBuilder m_126145_(String group);

    /** getResult */
    Item m_142372_();

    /** save */
    void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id);

    /** save under the result's own id */
    default void m_176498_(Consumer<FinishedRecipe> writer) { m_126140_(writer, m_176493_(m_142372_())); }

    /** save under the given id, which must differ from the default one */
    default void m_176500_(Consumer<FinishedRecipe> writer, String id) {
        ResourceLocation location = new ResourceLocation(id);
        if (location.equals(m_176493_(m_142372_())))
            throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        m_126140_(writer, location);
    }

    /** getDefaultRecipeId */
    static ResourceLocation m_176493_(ItemLike item) { return item.m_5456_().m_204114_().m_205785_().m_135782_(); }

    /** A recipe with the advancement that unlocks it: any of its criteria, or having the recipe, rewards it. */
    static FinishedRecipe finish(ResourceLocation id, JsonObject json, Advancement.Builder advancement, RecipeCategory category) {
        if (advancement.criteria().isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject recipe = new JsonObject();
        recipe.addProperty("recipe", id.toString());
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("trigger", "minecraft:recipe_unlocked");
        unlocked.add("conditions", recipe);
        JsonObject advancementJson = advancement.m_138396_(new ResourceLocation("recipes/root"))
                .m_138386_("has_the_recipe", () -> unlocked).rewardRecipe(id).m_138400_();
        ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + category.m_247710_() + "/" + id.m_135815_());
        return new Result(id, json, advancementJson, advancementId);
    }

    record Result(ResourceLocation m_6445_, JsonObject m_125966_, JsonObject m_5860_, ResourceLocation m_6448_) implements FinishedRecipe {
    }
}
