// Stand-in for Forge's ForgeFlowingFluid: a flowing fluid wired to its type, block and bucket by suppliers.
package net.minecraftforge.fluids;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

import java.util.Set;
import java.util.function.Supplier;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected ForgeFlowingFluid(Properties properties) {
        super(Set.of());
        this.properties = properties;
    }

    @Override public Fluid m_5613_() { return properties.flowing.get(); }

    @Override public Fluid m_5615_() { return properties.still.get(); }

    @Override public FluidType getFluidType() { return properties.type.get(); }

    @Override public Item m_6859_() { return properties.bucket == null ? Items.f_41852_ : properties.bucket.get(); }

    @Override
    protected BlockState m_5804_(FluidState state) {
        return properties.block == null ? Blocks.f_50016_.m_49966_() : new BlockState(properties.block.get(), state);
    }

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) { super(properties); }

        @Override public boolean m_7444_(FluidState state) { return true; }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> type;
        private final Supplier<? extends Fluid> still;
        private final Supplier<? extends Fluid> flowing;
        private Supplier<? extends LiquidBlock> block;
        private Supplier<? extends Item> bucket;
        private int slopeFindDistance = 4;
        private int levelDecreasePerBlock = 1;

        public Properties(Supplier<? extends FluidType> type, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.type = type;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
        /**
         * This stub stores the slope distance and per-block level drop but never reads them, while
         * Forge's ForgeFlowingFluid uses them for how far flowing fluid searches for a slope and
         * how much its level drops per block.
         */
        public Properties slopeFindDistance(int distance) { this.slopeFindDistance = distance; return this; }
        public Properties levelDecreasePerBlock(int decrease) { this.levelDecreasePerBlock = decrease; return this; }
    }
}
