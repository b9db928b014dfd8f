// Stand-in for Minecraft's Ingredient: a set of items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items) { this.items = items; }

    /** of */
    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.asList(items)); }

    /** toJson: {"item": id}, or an array of them */
    public JsonElement m_43942_() {
        JsonArray array = new JsonArray();
        for (ItemLike item : items) {
            JsonObject json = new JsonObject();
            json.addProperty("item", item.m_5456_().m_204114_().m_205785_().m_135782_().toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    @Override
    public boolean test(ItemStack stack) {
        // An ingredient with no items fails every stack here, whereas vanilla's empty ingredient
        // accepts an empty stack.
        return stack != null && items.stream().anyMatch(i -> stack.m_150930_(i.m_5456_()));
    }
}
