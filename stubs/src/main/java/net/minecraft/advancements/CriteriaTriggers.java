// Stand-in for Minecraft's CriteriaTriggers: the consume-item trigger, recording what fired.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class CriteriaTriggers {
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();

    public static class ConsumeItemTrigger {
        /**
         * A trigger call only records a copy of the stack here; Minecraft's trigger checks the
         * player's criteria.
         */
        public final List<ItemStack> triggered = new ArrayList<>();

        /** trigger */
        public void m_23682_(ServerPlayer player, ItemStack stack) { triggered.add(stack.m_41777_()); }
    }
}
