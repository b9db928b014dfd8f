// Stand-in for Minecraft's FogRenderer: fog distances and colour per frame, then Forge's fluid fog hooks for the camera's fluid.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import org.joml.Vector3f;

public class FogRenderer {
    public enum FogMode {
        FOG_SKY,
        FOG_TERRAIN
    }

    /** fogRed, fogGreen, fogBlue: the vanilla sky and fluid colours are not worked out here, so they carry over. */
    private static float f_109010_, f_109011_, f_109012_;

    /** setupColor: the fluid at the camera may change the colour, which goes to the shader fog. */
    public static void m_109018_(Camera camera, float partialTick, ClientLevel level, int renderDistance, float darkenWorldAmount) {
        Vector3f color = IClientFluidTypeExtensions.of(level.m_6425_(camera.m_90588_())).modifyFogColor(camera, partialTick, level,
                renderDistance, darkenWorldAmount, new Vector3f(f_109010_, f_109011_, f_109012_));
        f_109010_ = color.x();
        f_109011_ = color.y();
        f_109012_ = color.z();
        RenderSystem.setShaderFogColor(f_109010_, f_109011_, f_109012_);
    }

    /** setupFog: vanilla's open-air distances, then the fluid at the camera may change them. */
    public static void m_234172_(Camera camera, FogMode mode, float renderDistance, boolean thickFog, float partialTick) {
        float start = mode == FogMode.FOG_SKY ? 0.0F : renderDistance - Math.max(4.0F, Math.min(renderDistance / 10.0F, 64.0F));
        RenderSystem.setShaderFogStart(start);
        RenderSystem.setShaderFogEnd(renderDistance);
        IClientFluidTypeExtensions.of(camera.m_90592_().m_9236_().m_6425_(camera.m_90588_()))
                .modifyFogRender(camera, mode, renderDistance, partialTick, start, renderDistance, FogShape.CYLINDER);
    }
}
