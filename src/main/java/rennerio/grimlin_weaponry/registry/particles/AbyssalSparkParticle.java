/*
 * Implements a client-side spark particle and registers its Provider for GCParticles.ABYSSAL_SPARK
 * when the mod bus fires the provider event. The Provider builds each particle from the spawn
 * position and speeds, then hands it the SpriteSet it received at registration. Each tick, the
 * particle damps its motion and, on alternate ticks, spawns a secondary vanilla particle at its
 * own position.
 */
package rennerio.grimlin_weaponry.registry.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import rennerio.grimlin_weaponry.registry.core.particles.GCParticles;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AbyssalSparkParticle extends TextureSheetParticle {

	@SubscribeEvent
	public static void registerProvider(RegisterParticleProvidersEvent event) {
		// Provider::new serves as the factory that receives the SpriteSet, so the set reaches each
		// particle only through its Provider.
		event.registerSpriteSet(GCParticles.ABYSSAL_SPARK.get(), Provider::new);
	}

	protected AbyssalSparkParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		super(level, x, y, z, xSpeed, ySpeed, zSpeed);
		this.f_107663_ *= 1.5F;
		// Sets f_107225_ to 16 divided by a random factor in [0.2, 1.0), which gives more than 16
		// and up to 80. For example, a draw of 0.5 gives 16 / 0.6 = 26.67, truncated to 26.
		this.f_107225_ = (int) (16.0 / (Math.random() * 0.8 + 0.2));
		this.f_107226_ = 1.0f;
		this.f_107227_ = 1.0f;
		this.f_107228_ = 1.0f;
		this.f_107229_ = 1.0f;
		this.f_107215_ = xSpeed;
		this.f_107216_ = ySpeed;
		this.f_107217_ = zSpeed;
	}

	@Override
	public @NotNull ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	// Always rendered at full brightness
	@Override
	public int m_6355_(float partialTick) {
		return 0xF000F0;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		// Fires on each even value of f_107224_, so the secondary particle appears every other
		// tick, and it stops once f_107220_ is set.
		if (this.f_107224_ % 2 == 0 && !f_107220_) {
			this.f_107208_.m_7106_(ParticleTypes.f_123762_, this.f_107212_, this.f_107213_, this.f_107214_, 0, 0.01, 0);
		}
		// Multiplying by 0.98 each tick shrinks the three components geometrically; after 10 ticks
		// they are about 0.82 of their starting values.
		this.f_107215_ *= 0.98;
		this.f_107216_ *= 0.98;
		this.f_107217_ *= 0.98;
	}

	public static class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Provider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		@Nullable
		public Particle m_6966_(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			AbyssalSparkParticle particle = new AbyssalSparkParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
			particle.m_108335_(this.sprites);
			return particle;
		}
	}
}
