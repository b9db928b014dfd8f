// Stand-in for Forge's FluidStack: a fluid and an amount in millibuckets.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public record FluidStack(Fluid fluid, int amount) {
}
