// Stand-in for Epic Fight's LivingEntityPatch: the Epic Fight side of a living entity.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

public class LivingEntityPatch<T extends LivingEntity> {
    protected final T original;

    public LivingEntityPatch(T original) {
        this.original = original;
    }

}
