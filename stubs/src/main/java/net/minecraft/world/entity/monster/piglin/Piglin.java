// Stand-in for Minecraft's Piglin: a mob that takes gold in trade.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Piglin extends Mob {
    public static final EntityType<Piglin> TYPE = new EntityType<>("piglin", Piglin::new, 0.6F, 1.95F);

    public Piglin(EntityType<? extends Piglin> type, Level level) { super(type, level); }
}
