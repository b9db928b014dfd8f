// Stand-in for Minecraft's RecipeCategory: the recipe book tab and the folder of the unlock advancement.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    TOOLS("equipment"), COMBAT("equipment"), MISC("misc");

    /** The crafting book category written into crafting recipes. */
    final String craftingBook;

    RecipeCategory(String craftingBook) { this.craftingBook = craftingBook; }

    /** getFolderName */
    public String m_247710_() { return name().toLowerCase(); }
}
