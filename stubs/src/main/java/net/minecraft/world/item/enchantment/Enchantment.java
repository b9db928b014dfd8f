// Stand-in for Minecraft's Enchantment: only its registry name, which loot tables write.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public record Enchantment(ResourceLocation id) {
}
