// Stand-in for Minecraft's AbstractCauldronBlock: a cauldron that runs the interaction found for the held item.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

import java.util.Map;

/**
 * Shapes and the tick that collects stalactite drips are left out here, unlike vanilla's cauldron.
 */
public abstract class AbstractCauldronBlock extends Block {
    private final Map<Item, CauldronInteraction> interactions;

    public AbstractCauldronBlock(Properties properties, Map<Item, CauldronInteraction> interactions) {
        super(properties);
        this.interactions = interactions;
    }

    /** isFull */
    public abstract boolean m_142596_(BlockState state);

    /** canReceiveStalactiteDrip */
    protected boolean m_142087_(Fluid fluid) { return false; }

    /** getContentHeight */
    protected double m_142446_(BlockState state) { return 0.0; }

    /** isEntityInsideContent */
    protected boolean m_151979_(BlockState state, BlockPos pos, Entity entity) {
        return entity.m_20186_() < pos.y() + m_142446_(state) && entity.m_20191_().f_82292_ > pos.y() + 0.25;
    }

    /** use: the interaction for the held item */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        CauldronInteraction interaction = interactions.get(stack.m_41720_());
        return interaction == null ? InteractionResult.PASS : interaction.m_175710_(state, level, pos, player, hand, stack);
    }
}
