// Stand-in for Minecraft's BucketItem (Forge's supplier form): picks up a fluid source or places its own.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import java.util.function.Supplier;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() { return fluid.get(); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        HitResult hit = player.m_19907_(5.0, 1.0F, getFluid() == Fluids.f_76191_);
        if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        BlockPos pos = ((BlockHitResult) hit).m_82425_();
        FluidState state = level.m_6425_(pos);
        if (getFluid() == Fluids.f_76191_) {
            if (!state.m_76170_()) return InteractionResultHolder.m_19100_(stack);
            ItemStack filled = new ItemStack(state.m_76152_().m_6859_());
            // This sets air even where the fluid sits in a waterlogged block, which Minecraft
            // would keep as a dry block.
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            return InteractionResultHolder.m_19092_(ItemUtils.m_41813_(stack, player, filled), level.m_5776_());
        }
        // Minecraft places the fluid against the face that was hit; this uses the hit spot if it
        // is air, else the block above, replacing whatever is there.
        BlockPos target = level.m_8055_(pos).m_60795_() ? pos : pos.m_7494_();
        level.m_46597_(target, getFluid().m_76145_().m_76188_());
        ItemStack empty = player.m_150110_().f_35937_ ? stack : new ItemStack(Items.f_42446_);
        return InteractionResultHolder.m_19092_(empty, level.m_5776_());
    }
}
