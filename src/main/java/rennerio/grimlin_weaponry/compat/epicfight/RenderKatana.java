/*
 * Draws an Epic Fight patched item in two places: the held sword in the main hand and a matching
 * sheath in the off hand. Each is placed by the entity patch's correction matrix for that hand.
 * The sheath comes from a static cache keyed by the sword item, filled on first lookup with the
 * material's sheath, or the umbral sheath for anything else. Each draw pushes the pose stack,
 * applies its matrix, renders, and pops, so the two transforms never combine.
 */
package rennerio.grimlin_weaponry.compat.epicfight;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.vertex.PoseStack;

import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@OnlyIn(Dist.CLIENT)
public class RenderKatana extends RenderItemBase {

    /**
     * Static, so all renderer instances share it; entries are added on first lookup and never
     * removed.
     */
    private static final Map<Item, ItemStack> SHEATH_CACHE = new HashMap<>();

    public RenderKatana(JsonElement jsonElement) {
        super(jsonElement);
    }

    /**
     * Returns the matching sheath ItemStack for a sword.
     * Any item without a material katana match gets the Umbral sheath.
     */
    private ItemStack getSheathForSword(ItemStack swordStack) {
        Item sword = swordStack.m_41720_();

        // A hit returns the same ItemStack instance every time, so one sheath stack is shared by
        // all renders of that sword.
        if (SHEATH_CACHE.containsKey(sword)) return SHEATH_CACHE.get(sword);

        ItemStack sheath;

        // Matching is by item identity, so an iron katana stack of any count maps to the iron
        // sheath.
        if (sword == GWItems.STONE_KATANA.get()) sheath = new ItemStack(GWItems.STONE_SHEATH.get());
        else if (sword == GWItems.IRON_KATANA.get()) sheath = new ItemStack(GWItems.IRON_SHEATH.get());
        else if (sword == GWItems.GOLD_KATANA.get()) sheath = new ItemStack(GWItems.GOLD_SHEATH.get());
        else if (sword == GWItems.DIAMOND_KATANA.get()) sheath = new ItemStack(GWItems.DIAMOND_SHEATH.get());
        else if (sword == GWItems.NETHERITE_KATANA.get()) sheath = new ItemStack(GWItems.NETHERITE_SHEATH.get());
        else if (sword == GWItems.SANGUINITE_KATANA.get()) sheath = new ItemStack(GWItems.SANGUINITE_SHEATH.get());
        else if (sword == GWItems.VOID_ACRITE_KATANA.get()) sheath = new ItemStack(GWItems.VOID_ACRITE_SHEATH.get());
        else sheath = new ItemStack(GWItems.UMBRAL_SHEATH.get()); // fallback

        SHEATH_CACHE.put(sword, sheath);
        return sheath;
    }

    /**
     * The hand argument is not used: every call draws the sword in the main hand and the sheath in
     * the off hand.
     */
    @Override
    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> entitypatch,
                                 InteractionHand hand, OpenMatrix4f[] poses,
                                 MultiBufferSource buffer, PoseStack poseStack,
                                 int packedLight, float partialTicks) {

        OpenMatrix4f modelMatrix;

        // --- Render main-hand sword ---
        modelMatrix = this.getCorrectionMatrix(entitypatch, InteractionHand.MAIN_HAND, poses);

        poseStack.m_85836_(); // push
        MathUtils.mulStack(poseStack, modelMatrix);

        Minecraft.m_91087_().m_91291_().m_269128_(
                stack,
                ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                packedLight,
                OverlayTexture.f_118083_,
                poseStack,
                buffer,
                null,
                0
        );


        // Popping here restores the pose before the off-hand matrix is applied, so the sheath's
        // transform does not compose onto the sword's.
        poseStack.m_85849_(); // pop

        // --- Render off-hand sheath ---
        ItemStack sheathStack = getSheathForSword(stack);

        modelMatrix = this.getCorrectionMatrix(entitypatch, InteractionHand.OFF_HAND, poses);

        poseStack.m_85836_(); // push
        MathUtils.mulStack(poseStack, modelMatrix);

        // The sheath also uses the right-hand display context, so its placement comes only from
        // the off-hand correction matrix.
        Minecraft.m_91087_().m_91291_().m_269128_(
                sheathStack,
                ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                packedLight,
                OverlayTexture.f_118083_,
                poseStack,
                buffer,
                null,
                0
        );

        poseStack.m_85849_(); // pop
    }
}
