/*
 * Registers the source and flowing forms of abyssal ichor in one deferred fluid register. Each
 * form gets its own properties object from makeProperties. That object links both forms, the fluid
 * type, the block and the bucket through registry objects, which are resolved later rather than
 * here.
 */
package rennerio.grimlin_weaponry.registry.core.fluids;

import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;
import rennerio.grimlin_weaponry.registry.core.fluids.types.GCFluidTypes;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GCFluids {
	public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "grimlin_weaponry");

	/**
	 * makeProperties runs inside these lambdas, once the register creates each fluid, so both
	 * static fields are already assigned by then.
	 */
	public static final RegistryObject<ForgeFlowingFluid.Source> SOURCE_ABYSSAL_ICHOR = FLUIDS.register("abyssal_ichor", () -> new ForgeFlowingFluid.Source(GCFluids.makeProperties()));
	public static final RegistryObject<ForgeFlowingFluid.Flowing> FLOWING_ABYSSAL_ICHOR = FLUIDS.register("flowing_abyssal_ichor", () -> new ForgeFlowingFluid.Flowing(GCFluids.makeProperties()));

	private static ForgeFlowingFluid.Properties makeProperties() {
		// The fluid searches 3 blocks for a slope and loses one level per block. The block and
		// bucket are passed as registry objects, not as resolved values.
		return new ForgeFlowingFluid.Properties(GCFluidTypes.ABYSSAL_ICHOR_TYPE, SOURCE_ABYSSAL_ICHOR, FLOWING_ABYSSAL_ICHOR)
				.slopeFindDistance(3).levelDecreasePerBlock(1).block(GCBlocks.ABYSSAL_ICHOR_BLOCK).bucket(GCItems.ABYSSAL_ICHOR_BUCKET);
	}
}
