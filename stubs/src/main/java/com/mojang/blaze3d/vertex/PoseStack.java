// Stand-in for blaze3d's PoseStack: a stack of pose matrices, pushed and popped around each draw.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Matrix4f());
    }

    /** pushPose: copies the top pose. */
    public void m_85836_() {
        poses.push(new Matrix4f(poses.peek()));
    }

    /** popPose */
    public void m_85849_() {
        poses.pop();
    }

    /** mulPoseMatrix: multiplies the top pose by the given matrix. */
    public void m_252931_(Matrix4f matrix) {
        poses.peek().mul(matrix);
    }

    /** The top pose (vanilla: last().pose()). */
    public Matrix4f pose() {
        return poses.peek();
    }

    /** clear: true when only the base pose is left, so every push was popped. */
    public boolean m_85851_() {
        return poses.size() == 1;
    }
}
