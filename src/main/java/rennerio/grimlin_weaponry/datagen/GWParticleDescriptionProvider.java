/*
 * Generates the particle description for the abyssal spark particle, pointing it at a single
 * sprite texture in the grimlin_weaponry namespace.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.registry.core.particles.GCParticles;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ParticleDescriptionProvider;

public class GWParticleDescriptionProvider extends ParticleDescriptionProvider {

    /**
     * Protected, so only code in this package or a subclass can create it.
     */
    protected GWParticleDescriptionProvider(PackOutput output, ExistingFileHelper fileHelper) { super(output, fileHelper); }

    @Override
    protected void addDescriptions() {
        sprite(GCParticles.ABYSSAL_SPARK.get(), ResourceLocation.fromNamespaceAndPath("grimlin_weaponry", "abyssal_spark"));
    }
}
