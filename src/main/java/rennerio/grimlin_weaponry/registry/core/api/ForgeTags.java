package rennerio.grimlin_weaponry.registry.core.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * The shared forge item tags the mod's recipes and tags use, under the forge namespace.
 */
public class ForgeTags {

	public static final TagKey<Item> LEATHER = tag("leather");
	public static final TagKey<Item> RODS = tag("rods");
	/** forge:tools/knives, which GWItemTagGenerator fills with the mod's knives. */
	public static final TagKey<Item> TOOLS_KNIVES = tag("tools/knives");

	private static TagKey<Item> tag(String name) {
		return ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", name));
	}
}
