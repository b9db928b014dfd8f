/*
 * Registers one Forge fluid type, abyssal_ichor, through a deferred register and gives it physical
 * settings and client render hooks. The supplier inside ABYSSAL_ICHOR_TYPE is not run when the
 * class loads. It runs only after register has attached FLUID_TYPES to the mod event bus and Forge
 * fires the fluid-type registry event, so ABYSSAL_ICHOR_TYPE resolves only after that. On the
 * client, initializeClient gives Forge an extension object. That object supplies the still and
 * flowing texture paths and replaces the fog colour and fog distances while the camera is in the
 * fluid.
 */
package rennerio.grimlin_weaponry.registry.core.fluids.types;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class GCFluidTypes {

    /**
     * The namespace string decides the ids of everything registered here, so it has to match the
     * one the rest of the mod uses.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "grimlin_weaponry");

    /**
     * Density 1500, viscosity 6000, temperature 1300 and light level 5 go straight to the Forge
     * properties builder. Entities can be pushed and can drown but cannot swim, and each of the
     * three sound actions gets its own vanilla sound.
     */
    public static final RegistryObject<FluidType> ABYSSAL_ICHOR_TYPE = FLUID_TYPES.register("abyssal_ichor",
            () -> new FluidType(FluidType.Properties.create()
                    .descriptionId("fluid.grimlin_weaponry.abyssal_ichor")
                    .canPushEntity(true)
                    .canSwim(false)
                    .canDrown(true)
                    .density(1500)
                    .viscosity(6000)
                    .temperature(1300)
                    .lightLevel(5)
                    .sound(SoundActions.BUCKET_FILL, SoundEvents.f_11783_)
                    .sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11780_)
                    .sound(SoundActions.FLUID_VAPORIZE, SoundEvents.f_11937_)) {

                // Forge calls this to collect the client rendering extension for this type, and
                // the anonymous object passed to the consumer holds all the visual overrides.
                @Override
                public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                    consumer.accept(new IClientFluidTypeExtensions() {
                        // Both paths are sprite names under the mod namespace, so they resolve to
                        // textures/block PNGs in the mod's assets.
                        private static final ResourceLocation STILL = new ResourceLocation("grimlin_weaponry", "block/abyssal_ichor_still");
                        private static final ResourceLocation FLOW = new ResourceLocation("grimlin_weaponry", "block/abyssal_ichor_flow");

                        @Override public ResourceLocation getStillTexture() { return STILL; }
                        @Override public ResourceLocation getFlowingTexture() { return FLOW; }

                        @Override
                        public @NotNull Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level, int renderDistance, float darkness, Vector3f currentRGB) {
                            // Ignores the camera, the level and currentRGB and always returns the
                            // same dark blue-violet, with components on a 0 to 1 scale.
                            return new Vector3f(0.023f, 0.0f, 0.243f);
                        }

                        @Override
                        public void modifyFogRender(Camera camera, FogRenderer.FogMode mode, float renderDistance, float partialTick, float nearDistance, float farDistance, FogShape shape) {
                            // The fog starts 0.25 blocks and ends 1.0 block from the camera,
                            // replacing the near and far distances passed in, so anything past
                            // about one block is hidden.
                            RenderSystem.setShaderFogStart(0.25F);
                            RenderSystem.setShaderFogEnd(1.0F);
                        }
                    });
                }
            });

    /**
     * Attaches the register to the given bus. Until this runs, nothing in FLUID_TYPES is created.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
