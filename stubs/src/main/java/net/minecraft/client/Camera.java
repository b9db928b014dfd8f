// Stand-in for Minecraft's Camera: the viewpoint at an entity's eyes, handed to the fog and the fluid fog hooks.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Entity entity;
    private Vec3 position = new Vec3(0, 0, 0);

    /** setup: first person, at the entity's eyes (vanilla's default eye height, 0.85 of its height). */
    public void m_90575_(LevelAccessor level, Entity entity, boolean detached, boolean thirdPersonReverse, float partialTick) {
        this.entity = entity;
        this.position = entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.85, 0);
    }

    /** getBlockPosition */
    public BlockPos m_90588_() { return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_); }

    /** getEntity */
    public Entity m_90592_() { return entity; }
}
