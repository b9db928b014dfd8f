package rennerio.grimlin_weaponry.registry.effects;

import rennerio.grimlin_weaponry.datagen.GWDamageTypeProvider;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class AbyssalNecrosisEffect extends MobEffect {

    public AbyssalNecrosisEffect() {
        super(MobEffectCategory.HARMFUL, 0x3B0A57); // Abyssal purple
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // One point of abyssal_ichor damage every 40 ticks at level I (fluid, cauldron), every 20
        // at level II (bottle, curse), shorter for higher levels. Timed by the entity's own tick
        // count, not the remaining duration: the fluid and the cauldron re-apply 40 and 200 ticks
        // on every tick, which pins the duration and would make a duration check fire every tick
        // or never.
        int interval = Math.max(1, 40 / (pAmplifier + 1));
        if (pLivingEntity.f_19797_ % interval == 0) {
            pLivingEntity.m_6469_(GWDamageTypeProvider.abyssalSource(pLivingEntity.m_9236_(), null), 1.0f);
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // True on every call; m_6742_ does its own timing.
        return true;
    }
}
