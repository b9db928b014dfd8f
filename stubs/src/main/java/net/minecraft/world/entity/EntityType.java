// Stand-in for Minecraft's EntityType: an entity kind with its size and factory.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

import java.util.function.BiFunction;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>("lightning_bolt", LightningBolt::new, 0.0F, 0.0F);
    /**
     * Having no factory, this type creates null here, where the game's creates an item entity.
     */
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", null, 0.25F, 0.25F);
    private final String name;
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final float width;
    private final float height;

    public EntityType(String name, BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.name = name;
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    /** create */
    public T m_20615_(Level level) { return factory == null ? null : factory.apply(this, level); }

    public float width() { return width; }

    public float height() { return height; }

    @Override
    public String toString() { return name; }
}
