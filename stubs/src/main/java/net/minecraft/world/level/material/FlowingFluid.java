// Stand-in for Minecraft's FlowingFluid: a fluid with a source and a flowing form.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

import java.util.Set;

public abstract class FlowingFluid extends Fluid {
    protected FlowingFluid(Set<TagKey<Fluid>> tags) { super(tags); }

    /** getFlowing */
    public abstract Fluid m_5613_();

    /** getSource */
    public abstract Fluid m_5615_();
}
