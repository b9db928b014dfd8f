// Stand-in for Minecraft's Inventory: the stacks a player carries besides the hands.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    /** add: merges into a matching stack, else takes a free slot out of 36 */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (ItemStack held : items) {
            if (ItemStack.m_150942_(held, stack) && held.m_41613_() + stack.m_41613_() <= held.m_41741_()) {
                held.m_41769_(stack.m_41613_());
                stack.m_41764_(0);
                return true;
            }
        }
        if (items.size() >= 36) return false;
        items.add(stack.m_41777_());
        stack.m_41764_(0);
        return true;
    }

    /** contains */
    public boolean m_36063_(ItemStack stack) {
        return items.stream().anyMatch(held -> ItemStack.m_150942_(held, stack));
    }
}
