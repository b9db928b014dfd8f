// Stand-in for Forge's CriticalHitEvent: ALLOW forces a critical hit, DENY stops one, DEFAULT keeps vanilla.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class CriticalHitEvent extends PlayerEvent {
    private final Entity target;
    private final boolean vanillaCritical;
    private float damageModifier;

    public CriticalHitEvent(Player player, Entity target, float damageModifier, boolean vanillaCritical) {
        super(player);
        this.target = target;
        this.damageModifier = damageModifier;
        this.vanillaCritical = vanillaCritical;
    }

    public Entity getTarget() { return target; }

    public float getDamageModifier() { return damageModifier; }

    public void setDamageModifier(float modifier) { this.damageModifier = modifier; }

    public boolean isVanillaCritical() { return vanillaCritical; }
}
