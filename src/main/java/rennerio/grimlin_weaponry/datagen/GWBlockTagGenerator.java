/*
 * Fills block tags for the mod's ores during data generation. m_6577_ builds four tag lists: two
 * take all eight ores, one takes only dark matter ore and one takes the seven sanguinite variants.
 * Each ore appears in several lists, so a new ore variant has to be added to every list that
 * applies to it.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GWBlockTagGenerator extends BlockTagsProvider {

	public GWBlockTagGenerator(PackOutput output,
										CompletableFuture<HolderLookup.Provider> lookupProvider,
										@Nullable ExistingFileHelper existingFileHelper) {
		super(output, lookupProvider, "grimlin_weaponry", existingFileHelper);
	}

	@Override
	protected void m_6577_(HolderLookup.@NotNull Provider provider) {
		// Holds every ore, dark matter ore included.
		m_206424_(BlockTags.f_144282_)
				.m_255179_(new Block[]{GCBlocks.DARK_MATTER_ORE.get(),
						GCBlocks.SANGUINITE_ORE.get(),
						GCBlocks.DEEPSLATE_SANGUINITE_ORE.get(),
						GCBlocks.ANDESITE_SANGUINITE_ORE.get(),
						GCBlocks.DIORITE_SANGUINITE_ORE.get(),
						GCBlocks.GRANITE_SANGUINITE_ORE.get(),
						GCBlocks.TUFF_SANGUINITE_ORE.get(),
						GCBlocks.BLACKSTONE_SANGUINITE_ORE.get()
				});

		// Only dark matter ore is added here; none of the sanguinite ores are.
		m_206424_(Tags.Blocks.NEEDS_NETHERITE_TOOL)
				.m_255245_(GCBlocks.DARK_MATTER_ORE.get());

		// Lists the seven sanguinite variants and leaves out dark matter ore, which is tagged with
		// NEEDS_NETHERITE_TOOL instead.
		m_206424_(BlockTags.f_144285_)
				.m_255179_(new Block[]{GCBlocks.SANGUINITE_ORE.get(),
						GCBlocks.DEEPSLATE_SANGUINITE_ORE.get(),
						GCBlocks.ANDESITE_SANGUINITE_ORE.get(),
						GCBlocks.DIORITE_SANGUINITE_ORE.get(),
						GCBlocks.GRANITE_SANGUINITE_ORE.get(),
						GCBlocks.TUFF_SANGUINITE_ORE.get(),
						GCBlocks.BLACKSTONE_SANGUINITE_ORE.get()});

		// The same eight blocks as the first list in a different order, which does not change what
		// the tag holds.
		m_206424_(Tags.Blocks.ORES)
				.m_255179_(new Block[]{GCBlocks.SANGUINITE_ORE.get(),
						GCBlocks.DEEPSLATE_SANGUINITE_ORE.get(),
						GCBlocks.ANDESITE_SANGUINITE_ORE.get(),
						GCBlocks.DIORITE_SANGUINITE_ORE.get(),
						GCBlocks.GRANITE_SANGUINITE_ORE.get(),
						GCBlocks.TUFF_SANGUINITE_ORE.get(),
						GCBlocks.BLACKSTONE_SANGUINITE_ORE.get(),
						GCBlocks.DARK_MATTER_ORE.get()});
	}
}
