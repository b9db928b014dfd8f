/*
 * Generates the block state, block model and item model for the DARK_MATTER_ORE block under the
 * "grimlin_weaponry" namespace.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockStateProvider extends BlockStateProvider {
	public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
		super(output, "grimlin_weaponry", exFileHelper);
	}

	@Override
	protected void registerStatesAndModels() {
		blockWithItem(GCBlocks.DARK_MATTER_ORE);
	}

	/**
	 * One cube model with a single texture on every face serves both the placed block and its item
	 * form; get() needs the block already registered when this runs.
	 */
	private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
		simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
	}
}
