// Stand-in for Minecraft's AbstractCookingRecipe: only the bound of the cooking serializers.
package net.minecraft.world.item.crafting;

public abstract class AbstractCookingRecipe {
}
