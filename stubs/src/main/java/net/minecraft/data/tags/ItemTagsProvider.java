// Stand-in for Minecraft's ItemTagsProvider: item tags (data/NS/tags/items).
package net.minecraft.data.tags;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import java.util.concurrent.CompletableFuture;

public abstract class ItemTagsProvider extends TagsProvider<Item> {
    /** blockTags is what copy() would read; nothing here copies block tags. */
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, ExistingFileHelper fileHelper) {
        super(output, "items", lookupProvider, modId);
    }
}
