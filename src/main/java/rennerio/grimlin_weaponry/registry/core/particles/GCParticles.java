/*
 * Registers two simple particle types under the grimlin_weaponry namespace through a Forge
 * deferred register. The static fields are lazy handles that resolve only after register attaches
 * the deferred register to an event bus.
 */
package rennerio.grimlin_weaponry.registry.core.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GCParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "grimlin_weaponry");

    public static final RegistryObject<SimpleParticleType> ABYSSAL_SPARK = PARTICLES.register("abyssal_spark", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> ABYSSAL_ICHOR_PARTICLE = PARTICLES.register("abyssal_ichor_particle", () -> new SimpleParticleType(false));

    /**
     * Call this once with the mod event bus during setup. Until then, the handles hold no value.
     */
    public static void register(IEventBus eventBus) {
        PARTICLES.register(eventBus);
    }
}
