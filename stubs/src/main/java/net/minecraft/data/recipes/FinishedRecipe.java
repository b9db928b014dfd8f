// Stand-in for Minecraft's FinishedRecipe: a built recipe's id and JSON, and its unlock advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public interface FinishedRecipe {
    /** getId */
    ResourceLocation m_6445_();

    /** serializeRecipe */
    JsonObject m_125966_();

    /** serializeAdvancement: null when the recipe has none */
    @Nullable
    JsonObject m_5860_();

    /** getAdvancementId */
    @Nullable
    ResourceLocation m_6448_();
}
