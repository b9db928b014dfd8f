// Stand-in for Minecraft's BlockState: a block, and the fluid it holds.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public record BlockState(Block block, FluidState fluidState) {
    public BlockState(Block block) { this(block, Fluids.f_76191_.m_76145_()); }

    /** getBlock */
    public Block m_60734_() { return block; }

    /** getFluidState */
    public FluidState m_60819_() { return fluidState; }

    /** isAir */
    public boolean m_60795_() { return block == Blocks.f_50016_; }

    /** is */
    public boolean m_60713_(Block other) { return block == other; }
}
