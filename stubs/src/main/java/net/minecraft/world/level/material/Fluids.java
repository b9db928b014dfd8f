// Stand-in for Minecraft's Fluids: empty, water and lava, each source with its flowing form.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

import java.util.Set;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(Set.of());
    public static final FlowingFluid f_76193_ = new Vanilla(FluidTags.f_13131_, FluidType.WATER, true);
    public static final FlowingFluid f_76192_ = new Vanilla(FluidTags.f_13131_, FluidType.WATER, false);
    public static final FlowingFluid f_76195_ = new Vanilla(FluidTags.f_13132_, FluidType.LAVA, true);
    public static final FlowingFluid f_76194_ = new Vanilla(FluidTags.f_13132_, FluidType.LAVA, false);

    /**
     * Water and lava share this class, which models no flow or spread and keeps the base bucket,
     * so they give the empty fluid's item where Minecraft's give their own buckets.
     */
    private static final class Vanilla extends FlowingFluid {
        private final FluidType type;
        private final boolean source;

        Vanilla(TagKey<Fluid> tag, FluidType type, boolean source) {
            super(Set.of(tag));
            this.type = type;
            this.source = source;
        }

        @Override public Fluid m_5613_() { return type == FluidType.WATER ? f_76192_ : f_76194_; }
        @Override public Fluid m_5615_() { return type == FluidType.WATER ? f_76193_ : f_76195_; }
        @Override public boolean m_7444_(FluidState state) { return source; }
        @Override public FluidType getFluidType() { return type; }
        @Override protected BlockState m_5804_(FluidState state) { return new BlockState(type == FluidType.WATER ? Blocks.f_49990_ : Blocks.f_49991_, state); }
    }
}
