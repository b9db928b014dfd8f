// Stand-in for Minecraft's Ingredient: a set of items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items) { this.items = items; }

    /** of */
    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.asList(items)); }

    public List<ItemLike> getItems() { return items; }

    @Override
    public boolean test(ItemStack stack) {
        return stack != null && items.stream().anyMatch(i -> stack.m_150930_(i.m_5456_()));
    }
}
