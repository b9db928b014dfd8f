// Stand-in for Forge's BlockEvent and its fluid-place event (a fluid meeting another makes a block).
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    /**
     * Forge's BlockEvent also takes and exposes the block state, while this one keeps only the
     * level and position.
     */
    public BlockEvent(LevelAccessor level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public LevelAccessor getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    public static class FluidPlaceBlockEvent extends BlockEvent {
        private final BlockPos liquidPos;
        private BlockState newState;

        public FluidPlaceBlockEvent(LevelAccessor level, BlockPos pos, BlockPos liquidPos, BlockState state) {
            super(level, pos);
            this.liquidPos = liquidPos;
            this.newState = state;
        }

        public BlockPos getLiquidPos() { return liquidPos; }

        public BlockState getNewState() { return newState; }

        public void setNewState(BlockState state) { this.newState = state; }
    }
}
