// Stand-in for Forge's LivingEquipmentChangeEvent: a slot's stack changed.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEquipmentChangeEvent extends LivingEvent {
    private final ItemStack to;

    /**
     * Unlike Forge, this keeps no slot and no previous stack.
     */
    public LivingEquipmentChangeEvent(LivingEntity entity, ItemStack to) {
        super(entity);
        this.to = to;
    }

    public ItemStack getTo() { return to; }
}
