// Stand-in for Epic Fight's RenderItemBase: places a held item on the armature's hand joint and draws it.
package yesman.epicfight.client.renderer.patched.item;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class RenderItemBase {
    /** The stand-in armature's hand joints: poses[0] is Tool_R (main hand), poses[1] Tool_L (off hand). */
    public static final int TOOL_R = 0, TOOL_L = 1;

    protected final JsonElement json;
    protected final OpenMatrix4f correctionTransform = new OpenMatrix4f();

    public RenderItemBase(JsonElement json) {
        this.json = json;
    }

    /** The pose of the hand's joint times the item's correction. */
    public OpenMatrix4f getCorrectionMatrix(LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses) {
        OpenMatrix4f joint = poses[hand == InteractionHand.MAIN_HAND ? TOOL_R : TOOL_L];
        return OpenMatrix4f.mul(joint, correctionTransform, null);
    }

    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> entitypatch, InteractionHand hand,
                                 OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack,
                                 int packedLight, float partialTicks) {
        poseStack.m_85836_();
        MathUtils.mulStack(poseStack, getCorrectionMatrix(entitypatch, hand, poses));
        Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, packedLight,
                OverlayTexture.f_118083_, poseStack, buffer, (Level) null, 0);
        poseStack.m_85849_();
    }
}
