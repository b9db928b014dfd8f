// Stand-in for Minecraft's Fluid: a fluid kind with its tags, source state, block form and bucket.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

import java.util.Set;

public class Fluid {
    private final Set<TagKey<Fluid>> tags;
    private FluidState defaultState;

    protected Fluid(Set<TagKey<Fluid>> tags) { this.tags = tags; }

    /**
     * Tags are fixed at construction here, where Minecraft's are bound from loaded tag data.
     */
    public boolean isIn(TagKey<Fluid> tag) { return tags.contains(tag); }

    /** isSource */
    public boolean m_7444_(FluidState state) { return false; }

    /** defaultFluidState */
    public FluidState m_76145_() {
        if (defaultState == null) defaultState = new FluidState(this);
        return defaultState;
    }

    /** isSame */
    public boolean m_6212_(Fluid other) { return other == this; }

    /** getBucket */
    public Item m_6859_() { return Items.f_41852_; }

    /** createLegacyBlock */
    protected BlockState m_5804_(FluidState state) { return Blocks.f_50016_.m_49966_(); }

    public FluidType getFluidType() { return FluidType.EMPTY; }
}
