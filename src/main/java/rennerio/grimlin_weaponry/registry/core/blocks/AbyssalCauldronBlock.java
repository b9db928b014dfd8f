/*
 * A cauldron block whose overrides mostly return constants: true for every state, 3 from m_6782_
 * and a content height of 0.9375. On each m_7892_ call, a living entity that is within the
 * contents or low in a fluid gets ABYSSAL_NECROSIS and has its motion damped. Water-like checks go
 * through m_142087_, which turns away the two Fluids constants named there.
 */
package rennerio.grimlin_weaponry.registry.core.blocks;

import rennerio.grimlin_weaponry.registry.effects.GWEffects;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.NotNull;

public class AbyssalCauldronBlock extends AbstractCauldronBlock {

	public AbyssalCauldronBlock(BlockBehaviour.Properties pProperties, Map<Item, CauldronInteraction> pInteractions) {
		super(pProperties, pInteractions);
	}

	@Override
	public boolean m_142596_(@NotNull BlockState state) {
		// No block-state property is read, so every state gives the same answer.
		return true;
	}

	// A full cauldron's content height, as the lava cauldron's; without it m_151979_ never holds.
	@Override
	protected double m_142446_(@NotNull BlockState state) {
		return 0.9375D;
	}

	@Override
	public void m_7892_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Entity entity) {
		// Non-living entities pass through with no effect or slowdown.
		if (entity instanceof LivingEntity livingEntity) {
			// There are two ways to qualify: the inherited m_151979_ check, or the f_82289_
			// coordinate of the m_20191_ box is below pos y + 0.875 while isInFluidType holds. For
			// example, at pos y 64 the value must be under 64.875.
			if (this.m_151979_(state, pos, entity) ||
					(entity.m_20191_().f_82289_ < pos.m_123342_() + 0.875D &&
							entity.isInFluidType())) {

				// The effect lasts 200 ticks at amplifier 0, is not ambient, shows no particles
				// and shows its icon. It is added again on every qualifying call.
				livingEntity.m_7292_(
						new MobEffectInstance(GWEffects.ABYSSAL_NECROSIS.get(), 200, 0, false, false, true));

				// Motion is multiplied by 0.5, 0.8, 0.5 on each call. For example, a horizontal
				// speed of 1.0 becomes 0.5, then 0.25.
				entity.m_20256_(entity.m_20184_().m_82542_(0.5, 0.8, 0.5));
			}
		}
	}

	@Override
	protected boolean m_142087_(@NotNull Fluid pFluid) {
		// Returns false only for these two Fluids constants and true for every other fluid.
		return !pFluid.equals(Fluids.f_76193_) && !pFluid.equals(Fluids.f_76195_);
	}

	@Override
	public int m_6782_(@NotNull BlockState pBlockState, @NotNull Level pLevel, @NotNull BlockPos pPos) {
		// The result is 3 for every state, level and position.
		return 3;
	}
}
