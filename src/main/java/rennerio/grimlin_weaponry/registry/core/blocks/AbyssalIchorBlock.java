/*
 * A liquid block for the ichor fluid that makes random sounds and particles, and turns into
 * another block when it touches a fluid with either of two tags. m_6807_ and m_6861_ both call
 * checkForInteractions first. The inherited liquid logic runs only if that call reports no
 * conversion. After a conversion, fizz plays a sound on both sides, but sends its particles only
 * from a ServerLevel.
 */
package rennerio.grimlin_weaponry.registry.core.blocks;

import rennerio.grimlin_weaponry.registry.core.particles.GCParticles;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

import org.jetbrains.annotations.NotNull;

public class AbyssalIchorBlock extends LiquidBlock {
	public AbyssalIchorBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
		super(fluid, properties);
	}

	@Override
	public void m_214162_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull RandomSource random) {

		// --- Seltenes Geräusch und Partikel an der Oberfläche ---
		if (random.m_188503_(100) == 0 && level.m_8055_(pos.m_7494_()).m_60795_()) {
			// This picks a random point on the top face. For example, pos (10, 64, 5) gives x in
			// 10..11, y 65 and z in 5..6.
			double particleX = pos.m_123341_() + random.m_188500_();
			double particleY = pos.m_123342_() + 1.0D;
			double particleZ = pos.m_123343_() + random.m_188500_();
			// The volume is 0.2 to 0.4 and the pitch is 0.75 to 1.0. A spark particle then rises
			// from the same point with a small random sideways drift.
			level.m_7785_(
					particleX,
					particleY,
					particleZ,

					SoundEvents.f_12032_,

					SoundSource.BLOCKS,
					0.2F + random.m_188501_() * 0.2F,       // Lautstärke
					0.75F + random.m_188501_() * 0.25F,     // Pitch
					false
			);

			// --- Partikel ---
			level.m_7106_(
					GCParticles.ABYSSAL_SPARK.get(),
					particleX, particleY, particleZ,
					(random.m_188500_() - 0.5D) * 0.2D,   // seitliche Bewegung
					random.m_188500_() * 0.3D + 0.2D,     // nach oben
					(random.m_188500_() - 0.5D) * 0.2D    // seitliche Bewegung
			);


			// A second, vanilla particle starts at the same point and moves straight up at 0.1.
			level.m_7106_(
					ParticleTypes.f_123757_,
					particleX, particleY, particleZ,
					0.0D,
					0.1D,
					0.0D
			);
		}

		// --- Seltenes Umgebungsgeräusch ---
		if (random.m_188503_(180) == 0) {
			// This is its own 1 in 180 roll, independent of the first roll and of the block above.
			// It plays at the block's minimum corner with a pitch of 0.9 to 1.05.
			level.m_7785_(
					pos.m_123341_(),
					pos.m_123342_(),
					pos.m_123343_(),

					SoundEvents.f_12030_,

					SoundSource.BLOCKS,
					0.2F + random.m_188501_() * 0.2F,
					0.9F + random.m_188501_() * 0.15F,
					false
			);
		}
	}

	@Override
	public void m_6807_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState oldState, boolean isMoving) {
		// If the block was replaced, the inherited method is skipped, because pos no longer holds
		// this liquid.
		if (!checkForInteractions(level, pos)) {
			super.m_6807_(state, level, pos, oldState, isMoving);
		}
	}

	@Override
	public void m_6861_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block neighborBlock, @NotNull BlockPos neighborPos, boolean isMoving) {
		if (!checkForInteractions(level, pos)) {
			super.m_6861_(state, level, pos, neighborBlock, neighborPos, isMoving);
		}
	}

	/**
	 * Checks the neighbours in Direction.values() order and, for each one, tests the first tag
	 * before the second. The first match replaces pos, calls fizz and returns true, so an earlier
	 * direction or the first tag wins a tie.
	 */
	private boolean checkForInteractions(Level level, BlockPos pos) {
		for (Direction direction : Direction.values()) {
			BlockPos neighborPos = pos.m_121945_(direction);

			if (level.m_6425_(neighborPos).m_205070_(FluidTags.f_13131_)) {
				level.m_46597_(pos, Blocks.f_50723_.m_49966_());
				fizz(level, pos);
				return true;
			}
			if (level.m_6425_(neighborPos).m_205070_(FluidTags.f_13132_)) {
				level.m_46597_(pos, Blocks.f_50080_.m_49966_());
				fizz(level, pos);
				return true;
			}
		}
		// No neighbour matched, so the caller goes on to the inherited liquid logic.
		return false;
	}

	private void fizz(Level level, BlockPos pos) {
		// With a null first argument, the sound plays at volume 0.5 with a pitch of 2.0 to 2.4.
		level.m_5594_(
				null,
				pos,
				SoundEvents.f_12031_,
				SoundSource.BLOCKS,
				0.5F,
				2.0F + level.f_46441_.m_188501_() * 0.4F
		);

		// On the client only the sound above plays; the server sends the particles.
		if (level instanceof ServerLevel serverLevel) {
			// There are 15 rounds. Each sends one spark and one vanilla particle from a random
			// point 1.2 above the block's base, each with its own spread and speed arguments.
			for (int i = 0; i < 15; i++) {

				double particleX = pos.m_123341_() + level.f_46441_.m_188500_();
				double particleY = pos.m_123342_() + 1.2D;
				double particleZ = pos.m_123343_() + level.f_46441_.m_188500_();

				serverLevel.m_8767_(
						GCParticles.ABYSSAL_SPARK.get(),
						particleX,
						particleY,
						particleZ,
						1,
						(level.f_46441_.m_188500_() - 0.5D) * 0.3D,
						0.3D + level.f_46441_.m_188500_() * 0.3D,
						(level.f_46441_.m_188500_() - 0.5D) * 0.3D,
						0.1D
				);

				serverLevel.m_8767_(
						ParticleTypes.f_123755_,
						particleX,
						particleY,
						particleZ,
						1,
						0.0D,
						0.1D,
						0.0D,
						0.02D
				);
			}
		}
	}
}
