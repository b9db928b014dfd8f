// Stand-in for Minecraft's RecipeSerializer: the recipe type id a serializer writes.
package net.minecraft.world.item.crafting;

public final class RecipeSerializer<T> {
    /** SMELTING_RECIPE */
    public static final RecipeSerializer<AbstractCookingRecipe> f_44091_ = new RecipeSerializer<>("minecraft:smelting");
    /** BLASTING_RECIPE */
    public static final RecipeSerializer<AbstractCookingRecipe> f_44092_ = new RecipeSerializer<>("minecraft:blasting");

    private final String type;

    private RecipeSerializer(String type) { this.type = type; }

    @Override
    public String toString() { return type; }
}
