/*
 * Adds a bleed combo to a SwordItem hit, run only on the server. Each hit gives the attacker a
 * short f_19596_ effect. The target's persistent NBT records a cut count and the tick of the last
 * hit. Hits that land within 60 ticks of the previous one build up the count, and the fourth deals
 * burst damage equal to m_43299_() with sounds and particles, then resets the count. The base
 * SwordItem hit logic always runs afterwards.
 */
package rennerio.grimlin_weaponry.registry.items.type;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class KatanaItem extends SwordItem {
    /**
     * The keys live on the target, not the stack, so cuts from any KatanaItem on the same entity
     * count toward one shared combo.
     */
    private static final String CUT_COUNT_TAG = "gw_katana_cuts";
    private static final String LAST_HIT_TAG  = "gw_katana_last_hit";

    public KatanaItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        Level level = attacker.m_9236_();
        // All combo work happens only when m_5776_() is false and the level is a ServerLevel,
        // which the particle calls need.
        if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {

            // 1. Speed Boost
            MobEffectInstance currentSpeed = attacker.m_21124_(MobEffects.f_19596_);
            // An attacker that already has the effect gets amplifier 1, otherwise amplifier 0;
            // either way it is reapplied for 50 ticks on each hit.
            if (currentSpeed == null) {
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 50, 0, false, false, true));
            } else {
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 50, 1, false, false, true));
            }

            // 2. Cut counter, reset when the last hit is more than 60 ticks old
            CompoundTag targetData = target.getPersistentData();
            long currentTime = level.m_46467_();

            if (targetData.m_128441_(LAST_HIT_TAG)) {
                long lastHit = targetData.m_128454_(LAST_HIT_TAG);
                // Example: a last hit at tick 100 and a current tick of 161 gives 61 > 60, so the
                // count resets; a current tick of 160 keeps the streak.
                if (currentTime - lastHit > 60) {
                    targetData.m_128405_(CUT_COUNT_TAG, 0);
                }
            }

            // The count includes this hit. The time is stored before the branch, so both bursts
            // and plain cuts restart the 60-tick window.
            int currentCuts = targetData.m_128451_(CUT_COUNT_TAG) + 1;
            targetData.m_128356_(LAST_HIT_TAG, currentTime);

            // Stored counts stay between 0 and 3, so this fires exactly on every fourth hit within
            // the window, e.g. 1, 2, 3, then the burst and back to 0.
            if (currentCuts >= 4) {
                // --- 4th Hit: Bleed Burst! ---
                targetData.m_128405_(CUT_COUNT_TAG, 0);

                float burstDamage = this.m_43299_();

                DamageSource bleedSource = attacker.m_269291_().m_269425_();
                // Cleared so the protection left by the main hit does not absorb the burst.
                target.f_19802_ = 0;
                target.m_6469_(bleedSource, burstDamage);

                // Sounds!
                level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12313_, SoundSource.PLAYERS, 1.2F, 0.8F);
                level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12388_, SoundSource.PLAYERS, 1.0F, 0.5F);

                serverLevel.m_8767_(ParticleTypes.f_123798_, target.m_20185_(), target.m_20186_() + (target.m_20206_() / 2.0D), target.m_20189_(), 15, 0.3D, 0.3D, 0.3D, 0.2D);
                serverLevel.m_8767_(ParticleTypes.f_123766_, target.m_20185_(), target.m_20186_() + (target.m_20206_() / 2.0D), target.m_20189_(), 2, 0.1D, 0.1D, 0.1D, 0.0D);

            } else {
                // --- 1 to 3 Hits: Just a Cut! ---
                targetData.m_128405_(CUT_COUNT_TAG, currentCuts);
                level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 0.5F, 1.5F);
            }
        }
        // Runs whatever the side or combo result, so the base hit behaviour and its return value
        // are kept.
        return super.m_7579_(stack, target, attacker);
    }
}
