/*
 * Produces blockstate and model files for the mod's ores, its abyssal ichor fluid block and its
 * ichor-filled cauldron, all under the grimlin_weaponry namespace set in the constructor.
 * registerStatesAndModels passes each block to one of two private helpers or builds the model
 * inline.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class GWBlockStateProvider extends BlockStateProvider {


	public GWBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
		super(output, "grimlin_weaponry", exFileHelper);
	}

	@Override
	protected void registerStatesAndModels() {

		blockWithItem(GCBlocks.DARK_MATTER_ORE);
		blockWithItem(GCBlocks.SANGUINITE_ORE);
		blockWithItem(GCBlocks.DEEPSLATE_SANGUINITE_ORE);
		blockWithItem(GCBlocks.ANDESITE_SANGUINITE_ORE);
		blockWithItem(GCBlocks.DIORITE_SANGUINITE_ORE);
		blockWithItem(GCBlocks.GRANITE_SANGUINITE_ORE);
		blockWithItem(GCBlocks.TUFF_SANGUINITE_ORE);
		blockWithItem(GCBlocks.BLACKSTONE_SANGUINITE_ORE);

		fluidBlock(GCBlocks.ABYSSAL_ICHOR_BLOCK, "abyssal_ichor");
		// The cauldron model is a child of the vanilla full-cauldron template with only its
		// content texture swapped for the ichor's still texture, so its shape comes from the
		// template.
		simpleBlock(GCBlocks.ABYSSAL_ICHOR_CAULDRON.get(),
				models().withExistingParent("abyssal_ichor_cauldron",
								mcLoc("block/template_cauldron_full"))
						.texture("content", modLoc("block/abyssal_ichor_still"))
		);


	}

	/**
	 * Gives the block a cube model with one texture on all six faces and an item model that reuses
	 * it, so each ore needs a single texture named after its block.
	 */
	private void blockWithItem(RegistryObject<? extends Block> block) {
		simpleBlockWithItem(block.get(), cubeAll(block.get()));
	}

	// Fluid blocks only need a particle texture
	private void fluidBlock(RegistryObject<? extends Block> block, String fluidName) {
		// For abyssal_ichor the model is named abyssal_ichor and its particle points at
		// grimlin_weaponry:block/abyssal_ichor_still, so a texture must exist at that path.
		simpleBlock(block.get(), models().getBuilder(fluidName)
				.texture("particle", modLoc("block/" + fluidName + "_still"))
		);
	}
}
