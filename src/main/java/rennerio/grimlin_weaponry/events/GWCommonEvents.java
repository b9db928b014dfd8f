/*
 * Handles two common-bus events. The tooltip handler adds lines to items by matching text in the
 * item's name: one translated line for names containing "sanguinite_", and for names containing
 * "void_acrite_" either a translated details line or a Shift prompt. The fluid handler swaps the
 * block that an abyssal ichor interaction with water or lava would place, and plays a hiss.
 */
package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.registry.core.fluids.GCFluids;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GWCommonEvents {

    // --- CUSTOM TOOLTIPS ---
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();
        // Matching is by substring of the item's string form, so any item whose name contains the
        // text gets the line, whatever mod it comes from.
        String registryName = stack.m_41720_().toString();

        if (registryName.contains("sanguinite_")) {
            tooltip.add(Component.m_237115_("tooltip.grimlin_weaponry.sanguinite_weapon"));
        }

        if (registryName.contains("void_acrite_")) {
            // The details line shows only while Shift is held; otherwise a gray and yellow prompt
            // takes its place.
            if (Screen.m_96638_()) {
                tooltip.add(Component.m_237115_("tooltip.grimlin_weaponry.void_weapon"));
            } else {
                tooltip.add(Component.m_237113_("Hold ")
                        .m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_("Shift")
                                .m_130940_(ChatFormatting.YELLOW))
                        .m_7220_(Component.m_237113_(" for details")
                                .m_130940_(ChatFormatting.GRAY)));
            }
        }
    }

    @SubscribeEvent
    public static void onFluidInteraction(BlockEvent.FluidPlaceBlockEvent event) {
        LevelAccessor level = event.getLevel();
        // The fluid at the liquid position is the one that flowed in; both source and flowing
        // ichor count.
        FluidState fluidState = level.m_6425_(event.getLiquidPos());

        // If the dripping/flowing block is our Abyssal Ichor...
        if (fluidState.m_76152_().m_6212_(GCFluids.SOURCE_ABYSSAL_ICHOR.get()) || fluidState.m_76152_().m_6212_(GCFluids.FLOWING_ABYSSAL_ICHOR.get())) {

            BlockState stateAtPos = level.m_8055_(event.getPos());
            // The fluid already in the target block decides the outcome.
            FluidState fluidAtPos = stateAtPos.m_60819_();

            boolean isWater = fluidAtPos.m_76152_().m_6212_(Fluids.f_76193_) || fluidAtPos.m_76152_().m_6212_(Fluids.f_76192_);
            boolean isLava = fluidAtPos.m_76152_().m_6212_(Fluids.f_76195_) || fluidAtPos.m_76152_().m_6212_(Fluids.f_76194_);

            // If neither water nor lava is there, the event is left untouched and the default
            // result stands.
            if (isWater || isLava) {
                // Different block for water and for lava
                event.setNewState(isWater ? Blocks.f_50723_.m_49966_() : Blocks.f_50080_.m_49966_());
                // The pitch is 2.6 plus the difference of two random floats in [0, 1) times 0.8,
                // so it falls between 1.8 and 3.4, centred on 2.6.
                level.m_5594_(null, event.getPos(), SoundEvents.f_12031_, SoundSource.BLOCKS, 0.5F, 2.6F + (level.m_213780_().m_188501_() - level.m_213780_().m_188501_()) * 0.8F);
            }
        }
    }
}
