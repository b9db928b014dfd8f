// Stand-in for Minecraft's Attributes: the vanilla attributes the mod reads.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0);
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 1.0);
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0.0);
}
