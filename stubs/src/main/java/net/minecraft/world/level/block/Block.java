// Stand-in for Minecraft's Block: a block kind with its default state and its item.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private BlockState defaultState;

    public Block(Properties properties) { super(properties); }

    /** defaultBlockState */
    public BlockState m_49966_() {
        if (defaultState == null) defaultState = new BlockState(this);
        return defaultState;
    }

    /** getDescriptionId */
    public String m_7705_() {
        var key = ForgeRegistries.BLOCKS.getKey(this);
        return key == null ? "block.minecraft.block" : "block." + key.m_135827_() + "." + key.m_135815_();
    }

    /** animateTick: client-side ambience */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    /** asItem: the registered block item of this block, else air */
    @Override
    public Item m_5456_() {
        for (Item item : ForgeRegistries.ITEMS.getValues())
            if (item instanceof BlockItem blockItem && blockItem.m_40614_() == this) return item;
        return Items.f_41852_;
    }
}
