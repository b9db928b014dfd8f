// Stand-in for Minecraft's LightningBolt: a bolt entity; a visual-only bolt does no damage or fire.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(EntityType<LightningBolt> type, Level level) { super(type, level); }

    /** setVisualOnly */
    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; }

    public boolean isVisualOnly() { return visualOnly; }
}
