// Stand-in for Epic Fight's MathUtils: only the pose-stack multiply.
package yesman.epicfight.api.utils.math;

import com.mojang.blaze3d.vertex.PoseStack;

public class MathUtils {
    public static void mulStack(PoseStack poseStack, OpenMatrix4f matrix) {
        poseStack.m_252931_(OpenMatrix4f.exportToMojangMatrix(matrix));
    }
}
