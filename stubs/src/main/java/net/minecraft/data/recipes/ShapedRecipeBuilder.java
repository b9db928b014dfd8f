// Stand-in for Minecraft's ShapedRecipeBuilder: pattern rows and keys of a crafting_shaped recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class ShapedRecipeBuilder extends CraftingRecipeBuilder<ShapedRecipeBuilder> {
    private final int count;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result);
        this.count = count;
    }

    /** shaped */
    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) { return m_246608_(category, result, 1); }

    /** shaped, making count */
    public static ShapedRecipeBuilder m_246608_(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    /** define */
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        // A space can be defined as a symbol in this stub, unlike Minecraft, which rejects ' ' as
        // reserved.
        if (key.containsKey(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        key.put(symbol, Ingredient.m_43929_(item));
        return this;
    }

    /** pattern */
    public ShapedRecipeBuilder m_126130_(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length())
            throw new IllegalArgumentException("Pattern must be the same width on every line!");
        rows.add(row);
        return this;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        // No pattern at all, or a single one-cell row, passes this stub. Minecraft's builder
        // rejects a shaped recipe with no pattern and asks for a shapeless recipe instead of a
        // one-cell shaped one.
        String used = String.join("", rows);
        for (char symbol : used.toCharArray())
            if (symbol != ' ' && !key.containsKey(symbol))
                throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + symbol + "'");
        for (char symbol : key.keySet())
            if (used.indexOf(symbol) < 0) throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id);
        JsonObject json = header("minecraft:crafting_shaped");
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        json.add("pattern", pattern);
        JsonObject keys = new JsonObject();
        key.forEach((symbol, ingredient) -> keys.add(String.valueOf(symbol), ingredient.m_43942_()));
        json.add("key", keys);
        json.add("result", ShapelessRecipeBuilder.result(result, count));
        save(writer, id, json);
    }
}
