/*
 * A Void Acrite spear that stores "gw_sorrow_charges" in the stack's tag. Hits add one charge up
 * to a configured cap. Right-click spends 2 charges to set "ForcingSuccess", and shift right-click
 * spends 3 to apply TEMPORAL_STASIS for 100 ticks to everything in range. m_6883_ gives a new
 * stack 5 charges once, guarded by "gw_initialized", and the tooltip reads the same count. Tag
 * writes happen only while f_46443_ is false, but the result handed back is chosen on both sides.
 */
package rennerio.grimlin_weaponry.registry.items.unique_items;

import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.registry.core.api.GWTiers;
import rennerio.grimlin_weaponry.registry.effects.GWEffects;
import rennerio.grimlin_weaponry.registry.items.type.SpearItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrecursorsSpear extends SpearItem {

    public PrecursorsSpear(int attackDamage, float attackSpeed, Item.Properties properties) {
        super(GWTiers.VOID_ACRITE, attackDamage, attackSpeed, properties);
    }

    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        // 名字颜色为 aqua
        return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.AQUA);
    }
    
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        CompoundTag nbt = stack.m_41784_();
        // The count is read once, and both branches compare against and subtract from this single
        // value.
        int charges = nbt.m_128451_("gw_sorrow_charges");
        
        if (player.m_6144_()) {
            // Ultimate: Decree of Failure
            if (charges >= 3) {
                if (!level.f_46443_) {
                    // The area is the player's box passed through m_82400_(8.0), and only the
                    // player is excluded, so other players are caught too.
                    AABB aoe = player.m_20191_().m_82400_(8.0);
                    level.m_6443_(LivingEntity.class, aoe, e -> e != player).forEach(enemy -> {
                        enemy.m_7292_(new MobEffectInstance(GWEffects.TEMPORAL_STASIS.get(), 100, 0));
                        ((ServerLevel)level).m_8767_(ParticleTypes.f_123808_, enemy.m_20185_(), enemy.m_20186_() + 1.0, enemy.m_20189_(), 10, 0.2, 0.2, 0.2, 0.1);
                    });
                    // Exactly 3 charges are taken after the effects, so 7 becomes 4; the check
                    // above keeps the result from going negative.
                    nbt.m_128405_("gw_sorrow_charges", charges - 3);
                    playTemporalScream(player, level);
                }
                // Once charges suffice, this returns on both sides and skips the superclass use;
                // m_5776_() supplies the boolean.
                return InteractionResultHolder.m_19092_(stack, level.m_5776_());
            } else if (!level.f_46443_) {
                // With fewer than 3 charges, the message is sent and control falls through to the
                // superclass call at the end.
                player.m_5661_(Component.m_237113_("Not enough Sorrow...").m_130940_(ChatFormatting.RED), true);
            }
        } else {
            // Basic: Force Success
            if (charges >= 2) {
                if (!level.f_46443_) {
                    // Only the flag is written here; nothing in this class reads ForcingSuccess
                    // back.
                    nbt.m_128379_("ForcingSuccess", true);
                    nbt.m_128405_("gw_sorrow_charges", charges - 2);
                    player.m_5661_(Component.m_237113_("Fate is sealed.").m_130940_(ChatFormatting.AQUA), true);
                    playTemporalScream(player, level);
                }
                // With fewer than 2 charges, a plain right-click gives no message and falls
                // through to the superclass call.
                return InteractionResultHolder.m_19092_(stack, level.m_5776_());
            }
        }
        return super.m_7203_(level, player, hand);
    }
    
    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity target, LivingEntity attacker) {
        if (!attacker.m_9236_().f_46443_) {
            int charges = stack.m_41784_().m_128451_("gw_sorrow_charges");
            // Each server-side hit adds one charge, capped at the configured maximum (10 by
            // default). The tooltip's "/" count shows this cap.
            if (charges < GWConfig.PRECURSOR_MAX_SORROW_CHARGES.get()) {
                stack.m_41784_().m_128405_("gw_sorrow_charges", charges + 1);
            }
        }
        return super.m_7579_(stack, target, attacker);
    }

    private void playTemporalScream(Player player, Level level) {
        // Pitch is 1.4 plus 0.4 times a random draw, so a draw of 0.5 gives 1.6.
        float pitch = 1.4f + player.m_217043_().m_188501_() * 0.4f;
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11922_, SoundSource.PLAYERS, 0.8f, pitch);
    }
    
    /**
     * 5 charges are written only when "gw_initialized" is absent, so each stack is seeded once and
     * later drops to zero stay at zero.
     */
    public void m_6883_(@NotNull ItemStack stack, Level level, @NotNull Entity entity, int slot, boolean isSelected) {
        if (!level.f_46443_ && !stack.m_41784_().m_128441_("gw_initialized")) {
            CompoundTag tag = stack.m_41784_();
            tag.m_128405_("gw_sorrow_charges", 5);
            tag.m_128379_("gw_initialized", true);
        }
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Time is a fragile thread... and you are pulling it.")
                .m_130944_(new ChatFormatting[]{ChatFormatting.GRAY, ChatFormatting.ITALIC}));
                
        int charges = stack.m_41784_().m_128451_("gw_sorrow_charges");
        // The count shows gold while any charge remains and red at zero, and the part after "/" is
        // the configured cap.
        ChatFormatting chargeColor = charges > 0 ? ChatFormatting.GOLD : ChatFormatting.RED;
        tooltip.add(Component.m_237113_("Sorrow Charges: ").m_130940_(ChatFormatting.DARK_PURPLE)
                .m_7220_(Component.m_237113_(String.valueOf(charges)).m_130940_(chargeColor))
                .m_7220_(Component.m_237113_("/" + GWConfig.PRECURSOR_MAX_SORROW_CHARGES.get()).m_130940_(ChatFormatting.DARK_PURPLE)));
                
        tooltip.add(Component.m_237119_());
        // The costs shown here are fixed text, so they must be edited by hand if the 2 and 3 in
        // m_7203_ change.
        tooltip.add(Component.m_237113_("Right-Click: ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_("Force Success (2 Charges)").m_130940_(ChatFormatting.GRAY)));
        tooltip.add(Component.m_237113_("Shift + Right-Click: ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_("Decree of Failure (3 Charges)").m_130940_(ChatFormatting.GRAY)));
        // The superclass lines come after the charge and usage lines.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
