// Stand-in for Minecraft's BowItem: drawing and releasing an arrow (with Forge's customArrow hook).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }

    /** getPowerForTime */
    public static float m_40661_(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    /** releaseUsing: shoots an arrow scaled by draw time; a full draw is critical */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Unlike Minecraft, no arrow item is needed or used up, and no enchantment applies to the
        // shot.
        if (!(entity instanceof Player player)) return;
        float power = m_40661_(m_8105_(stack) - timeLeft);
        if (power < 0.1 || level.m_5776_()) return;
        AbstractArrow arrow = customArrow(new AbstractArrow(level, player));
        arrow.m_37251_(player, player.xRot, player.yRot, 0.0F, power * 3.0F, 1.0F);
        if (power == 1.0F) arrow.m_36762_(true);
        stack.m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));
        level.m_7967_(arrow);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // This always starts drawing, while Minecraft refuses outside creative when the player has
        // no arrows.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    public AbstractArrow customArrow(AbstractArrow arrow) { return arrow; }
}
