// Stand-in for blaze3d's RenderSystem: keeps the shader fog distances and colour so a run can read them back.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static float shaderFogStart;
    private static float shaderFogEnd = 1.0F;
    private static final float[] shaderFogColor = {0.0F, 0.0F, 0.0F, 0.0F};

    private RenderSystem() {
    }

    public static void setShaderFogStart(float start) { shaderFogStart = start; }

    public static void setShaderFogEnd(float end) { shaderFogEnd = end; }

    public static float getShaderFogStart() { return shaderFogStart; }

    public static float getShaderFogEnd() { return shaderFogEnd; }

    public static void setShaderFogColor(float red, float green, float blue) {
        shaderFogColor[0] = red;
        shaderFogColor[1] = green;
        shaderFogColor[2] = blue;
        shaderFogColor[3] = 1.0F;
    }

    public static float[] getShaderFogColor() { return shaderFogColor; }
}
