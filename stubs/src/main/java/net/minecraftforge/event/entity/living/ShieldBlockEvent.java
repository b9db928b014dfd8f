// Stand-in for Forge's ShieldBlockEvent: a blocking entity's shield takes a hit; cancelling lets it through.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ShieldBlockEvent extends LivingEvent {
    private final DamageSource source;
    private final float originalBlockedDamage;

    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) {
        super(blocker);
        this.source = source;
        this.originalBlockedDamage = blocked;
    }

    public DamageSource getDamageSource() { return source; }

    public float getOriginalBlockedDamage() { return originalBlockedDamage; }
}
