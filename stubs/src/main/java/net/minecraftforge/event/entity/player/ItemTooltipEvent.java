// Stand-in for Forge's ItemTooltipEvent: the lines of a stack's tooltip, open to listeners.
package net.minecraftforge.event.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    private final Player player;
    private final List<Component> toolTip;

    /**
     * Forge's constructor also takes the tooltip flag, which this stub neither takes nor exposes.
     */
    public ItemTooltipEvent(ItemStack stack, @Nullable Player player, List<Component> toolTip) {
        this.stack = stack;
        this.player = player;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() { return stack; }

    @Nullable
    public Player getEntity() { return player; }

    public List<Component> getToolTip() { return toolTip; }
}
