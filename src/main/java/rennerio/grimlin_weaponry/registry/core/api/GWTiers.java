/*
 * Creates two tool tiers and registers each with TierSortingRegistry under a grimlin_weaponry id,
 * so Forge can place them among the vanilla tiers. Both go through registerTier, which packs the
 * stats into a ForgeTier and passes the after and before lists on unchanged. The repair ingredient
 * is handed over as a supplier, so the GCItems ingot is not read while this class initialises.
 */
package rennerio.grimlin_weaponry.registry.core.api;

import rennerio.grimlin_weaponry.registry.core.items.GCItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;

public class GWTiers {

	/**
	 * The registered id is void_metal, not void_acrite. The tier sorts after netherite, and its
	 * empty before list sets no upper bound.
	 */
	public static final Tier VOID_ACRITE = registerTier(
			"void_metal",
			5, 
			1515, 
			5.0F, 
			5.0F, 
			25,
			GWTags.Blocks.NEEDS_VOID_TOOL,
			() -> Ingredient.m_43929_(GCItems.VOID_ACRITE_INGOT.get()),
			List.of(Tiers.NETHERITE), 
			List.of());

	/**
	 * This tier is level 2, and its sort order puts it after stone and before diamond.
	 */
	public static final Tier SANGUINITE = registerTier(
			"sanguinite",
			2, 
			250, 
			6.0F, 
			2.0F, 
			18,
			BlockTags.f_144285_,
			() -> Ingredient.m_43929_(GCItems.SANGUINITE_INGOT.get()),
			List.of(Tiers.STONE), 
			List.of(Tiers.DIAMOND));

	/**
	 * ForgeTier takes its arguments in the order level, uses, speed, damage, enchantment value,
	 * tag, repair. Speed and damage are both floats, so swapping them still compiles.
	 */
	private static Tier registerTier(String name, int level, int uses, float speed, float damage, int enchantmentValue, TagKey<Block> tag, Supplier<Ingredient> repairIngredient, List<Object> after, List<Object> before) {
		return TierSortingRegistry.registerTier(
				new ForgeTier(level, uses, speed, damage, enchantmentValue, tag, repairIngredient),
				ResourceLocation.fromNamespaceAndPath("grimlin_weaponry", name),
				after,
				before);
	}
}
