// Stand-in for Minecraft's BlockItem: the item form of a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /** getDescriptionId: the block's */
    @Override
    public String m_5524_() { return block.m_7705_(); }

    /** getBlock */
    public Block m_40614_() { return block; }
}
