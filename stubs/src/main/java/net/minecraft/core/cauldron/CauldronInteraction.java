// Stand-in for Minecraft's CauldronInteraction: what a held item does to a cauldron.
package net.minecraft.core.cauldron;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public interface CauldronInteraction {
    /** EMPTY: the empty cauldron's interactions */
    Map<Item, CauldronInteraction> f_175606_ = m_175617_();

    /** interact */
    InteractionResult m_175710_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);

    /** newInteractionMap */
    static Map<Item, CauldronInteraction> m_175617_() { return new HashMap<>(); }

    /** emptyBucket: the bucket empties into the cauldron, which takes the new state */
    static InteractionResult m_175618_(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack, BlockState newState, SoundEvent sound) {
        // Unlike Minecraft, no use statistics or fluid game event are recorded here, nor in
        // fillBucket below.
        if (!level.m_5776_()) {
            player.m_21008_(hand, ItemUtils.m_41813_(stack, player, new ItemStack(Items.f_42446_)));
            level.m_46597_(pos, newState);
            level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /** fillBucket: a cauldron the predicate accepts gives its content and becomes empty */
    static InteractionResult m_175635_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack empty, ItemStack filled, Predicate<BlockState> accepts, SoundEvent sound) {
        if (!accepts.test(state)) return InteractionResult.PASS;
        if (!level.m_5776_()) {
            player.m_21008_(hand, ItemUtils.m_41813_(empty, player, filled));
            level.m_46597_(pos, Blocks.f_50256_.m_49966_());
            level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
