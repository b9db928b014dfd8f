// Stand-in for Minecraft's LiquidBlock (Forge's supplier form): the block of a fluid source.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

import java.util.function.Supplier;

public class LiquidBlock extends Block {
    private final Supplier<? extends FlowingFluid> fluid;
    private BlockState sourceState;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public FlowingFluid getFluid() { return fluid.get(); }

    /** defaultBlockState: holds the fluid's source */
    @Override
    public BlockState m_49966_() {
        if (sourceState == null) sourceState = new BlockState(this, getFluid().m_76145_());
        return sourceState;
    }
}
