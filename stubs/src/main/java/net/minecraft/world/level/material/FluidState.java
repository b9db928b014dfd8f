// Stand-in for Minecraft's FluidState: a fluid at a position.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

/**
 * Unlike Minecraft's, it carries no level or falling properties, only the fluid.
 */
public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    /** getType */
    public Fluid m_76152_() { return fluid; }

    /** isEmpty */
    public boolean m_76178_() { return fluid == Fluids.f_76191_; }

    /** isSource */
    public boolean m_76170_() { return fluid.m_7444_(this); }

    /** is */
    public boolean m_205070_(TagKey<Fluid> tag) { return fluid.isIn(tag); }

    /** createLegacyBlock */
    public BlockState m_76188_() { return fluid.m_5804_(this); }

    public FluidType getFluidType() { return fluid.getFluidType(); }
}
