/*
 * Writes item models for the ten items listed in registerModels, each a child of item/generated
 * with one texture layer named from the item's own id.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.registry.core.items.GCItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {
	public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
		super(output, "grimlin_weaponry", existingFileHelper);
	}

	@Override
	protected void registerModels() {
		simpleItem(GCItems.RAW_VOID_ACRITE);
		simpleItem(GCItems.VOID_ACRITE_INGOT);
		simpleItem(GCItems.VOID_ACRITE_PLATE);
		simpleItem(GCItems.HEATED_VOID_ACRITE_PLATE);
		simpleItem(GCItems.HEATED_VOID_ACRITE_INGOT);
		simpleItem(GCItems.LEATHER_STRIPS);
		simpleItem(GCItems.DIAMOND_NUGGET);
		simpleItem(GCItems.DARK_MATTER);
		simpleItem(GCItems.ABYSS_STAR);
		simpleItem(GCItems.ABYSSAL_SMITHING_TEMPLATE);

	}

	/**
	 * The same string taken from the item's id names both the model and the texture under
	 * grimlin_weaponry:item/, so each listed item needs a texture file with that name; the parent
	 * has no namespace and so refers to minecraft's item/generated.
	 */
	private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
		return withExistingParent(item.getId().m_135815_(),
				new ResourceLocation("item/generated")).texture("layer0",
						new ResourceLocation("grimlin_weaponry", "item/" + item.getId().m_135815_()));
	}

}
