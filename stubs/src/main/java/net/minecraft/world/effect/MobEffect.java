// Stand-in for Minecraft's MobEffect: an effect kind; subclasses tick it.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    /** applyEffectTick */
    public void m_6742_(LivingEntity entity, int amplifier) {}

    /** isDurationEffectTick */
    public boolean m_6584_(int duration, int amplifier) { return false; }

    /** getCategory */
    public MobEffectCategory m_19483_() { return category; }
}
