// Stand-in for Minecraft's ItemRenderer: draws nothing, records each item it was asked to draw.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    /** One draw: the stack, how it was held, light, overlay and a copy of the pose it was drawn in. */
    public record Draw(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose) {
    }

    private final List<Draw> draws = new ArrayList<>();

    /** renderStatic */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay,
                          PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        draws.add(new Draw(stack, context, light, overlay, new Matrix4f(poseStack.pose())));
    }

    public List<Draw> draws() {
        return draws;
    }
}
