// Stand-in for Minecraft's Tiers: the vanilla tool materials.
package net.minecraft.world.item;

/**
 * Mining speed, enchantability and repair ingredient are absent, unlike vanilla Tiers.
 */
public enum Tiers implements Tier {
    WOOD(0, 59, 0.0F),
    STONE(1, 131, 1.0F),
    IRON(2, 250, 2.0F),
    DIAMOND(3, 1561, 3.0F),
    GOLD(0, 32, 0.0F),
    NETHERITE(4, 2031, 4.0F);

    private final int level, uses;
    private final float damage;

    Tiers(int level, int uses, float damage) {
        this.level = level;
        this.uses = uses;
        this.damage = damage;
    }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6631_() { return damage; }
    @Override public int m_6604_() { return level; }
}
