package rennerio.grimlin_weaponry.registry.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class TemporalStasisEffect extends MobEffect {

    public TemporalStasisEffect() {
        super(MobEffectCategory.HARMFUL, 0x42F5E9); // Cyan/Stasis color
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // Stop all movement
        pLivingEntity.m_20256_(Vec3.f_82478_);

        // Mark the velocity as changed so it gets synced
        pLivingEntity.f_19864_ = true;

        // Pin head and body rotation to their previous values
        pLivingEntity.f_20885_ = pLivingEntity.f_20886_;
        // Reassigning both on each call holds rotation fixed for as long as the effect lasts.
        pLivingEntity.f_20883_ = pLivingEntity.f_20884_;
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // True on every call, so velocity is cleared each tick; any skipped call would let the
        // entity drift.
        return true;
    }
}
