// Stand-in for Minecraft's CraftingRecipeBuilder: what the crafting and cooking builders share (category, result, group, unlock criteria).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

import java.util.function.Consumer;

public abstract class CraftingRecipeBuilder<B extends CraftingRecipeBuilder<B>> implements RecipeBuilder {
    protected final RecipeCategory category;
    protected final Item result;
    private final Advancement.Builder advancement = Advancement.Builder.m_138353_();
    private String group;

    protected CraftingRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.m_5456_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public B m_126132_(String name, CriterionTriggerInstance trigger) {
        advancement.m_138386_(name, trigger);
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public B m_126145_(String group) {
        this.group = group;
        return (B) this;
    }

    @Override
    public Item m_142372_() { return result; }

    /** The recipe's JSON so far: its type, book category and group. */
    protected JsonObject header(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("category", category.craftingBook);
        if (group != null) json.addProperty("group", group);
        return json;
    }

    /** Hands the recipe, with the advancement that unlocks it, to the writer. */
    protected void save(Consumer<FinishedRecipe> writer, ResourceLocation id, JsonObject json) {
        writer.accept(RecipeBuilder.finish(id, json, advancement, category));
    }
}
