// Stand-in for Forge's CriticalHitEvent: ALLOW forces a critical hit, DENY stops one, DEFAULT keeps vanilla.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class CriticalHitEvent extends PlayerEvent {
    private float damageModifier;

    public CriticalHitEvent(Player player, float damageModifier) {
        super(player);
        this.damageModifier = damageModifier;
    }

    public float getDamageModifier() { return damageModifier; }

    public void setDamageModifier(float modifier) { this.damageModifier = modifier; }
}
