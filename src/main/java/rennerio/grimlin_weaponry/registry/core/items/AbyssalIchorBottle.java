/*
 * Defines a drinkable bottle item. m_7203_ hands use to ItemUtils.m_150959_ with a 32-tick DRINK
 * animation, and m_5922_ runs when drinking finishes. It applies a necrosis effect and random
 * penalties on one side, fires an advancement trigger for server players, then uses up one bottle
 * and returns an empty one.
 */
package rennerio.grimlin_weaponry.registry.core.items;

import rennerio.grimlin_weaponry.registry.effects.GWEffects;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class AbyssalIchorBottle extends Item {
    public AbyssalIchorBottle(Properties properties) {
        // Items.f_42590_ is passed to m_41495_ and is also the item handed back after drinking in
        // m_5922_. The caller's properties get 16 added on top.
        super(properties.m_41487_(16).m_41495_(Items.f_42590_));
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity) {
        // Only the effect and the random rolls are gated on f_46443_ being false. The advancement
        // trigger and the stack changes below run either way.
        if (!level.f_46443_) {
            // Lasts 460 ticks, which is 23 seconds at 20 ticks per second, at amplifier 1 (level
            // II). It is not ambient, and it shows particles.
            entity.m_7292_(new MobEffectInstance(GWEffects.ABYSSAL_NECROSIS.get(), 460, 1, false, true));

            // Two independent draws. The first must exceed 0.80, and inside that branch the second
            // must exceed 0.40 to add 2.0 damage. With draws spread evenly over 0 to 1, that is
            // 0.2 × 0.6 = 12% of drinks.
            double chance = level.f_46441_.m_188500_();
            if (chance > 0.80D) {
                // Slows the drinker as if stuck in a block
                entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));

                if (level.f_46441_.m_188500_() > 0.40D) {
                    entity.m_6469_(level.m_269111_().m_269264_(), 2.0F);
                }
            }
        }

        // The pattern match means the trigger fires only for server-side player entities, whatever
        // the value of f_46443_.
        if (entity instanceof ServerPlayer serverPlayer) CriteriaTriggers.f_10592_.m_23682_(serverPlayer, stack);

        // Stack changes are skipped for non-players and when f_35937_ on m_150110_ is true, so
        // those entities get the stack back unchanged.
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
            // Example: a stack of 3 drops to 2, stays in hand, and an empty bottle goes into the
            // inventory. A stack of 1 becomes empty and is replaced in hand by the returned
            // bottle.
            if (stack.m_41619_()) return new ItemStack(Items.f_42590_);
            player.m_150109_().m_36054_(new ItemStack(Items.f_42590_));
        }
        return stack;
    }

    /**
     * Drinking takes 32 ticks before m_5922_ fires.
     */
    @Override public int m_8105_(@NotNull ItemStack stack) { return 32; }
    @Override public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) { return UseAnim.DRINK; }
    /**
     * Both sound overrides return the same event.
     */
    @Override public @NotNull SoundEvent m_6023_() { return SoundEvents.f_11911_; }
    @Override public @NotNull SoundEvent m_6061_() { return SoundEvents.f_11911_; }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }
}
