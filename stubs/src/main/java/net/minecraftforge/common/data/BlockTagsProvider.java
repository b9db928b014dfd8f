// Stand-in for Forge's BlockTagsProvider: block tags (data/NS/tags/blocks).
package net.minecraftforge.common.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;

import java.util.concurrent.CompletableFuture;

public abstract class BlockTagsProvider extends TagsProvider<Block> {
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                             ExistingFileHelper fileHelper) {
        // Ignores the file helper, which Forge passes on.
        super(output, "blocks", lookupProvider, modId);
    }
}
