package rennerio.grimlin_weaponry.registry.core.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * The mod's own tags, under the grimlin_weaponry namespace.
 */
public class GWTags {

	public static class Blocks {
		/**
		 * grimlin_weaponry:needs_void_tool, the block tag of the void acrite tier (GWTiers).
		 * Blocks in it drop only for void acrite tools.
		 */
		public static final TagKey<Block> NEEDS_VOID_TOOL = tag("needs_void_tool");

		private static TagKey<Block> tag(String name) {
			return BlockTags.create(ResourceLocation.fromNamespaceAndPath("grimlin_weaponry", name));
		}
	}
}
