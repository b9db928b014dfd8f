// Stand-in for Minecraft's GameRenderer: a frame posts the player and hand render events; records what was drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    private final Minecraft minecraft;
    /** What the frames drew, for a run to read: players whose Pre was not cancelled, hands whose event was not. */
    public final List<Player> drawnPlayers = new ArrayList<>();
    public final List<InteractionHand> drawnHands = new ArrayList<>();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** render: in first person, every other player of the level shown, then the local player's two hands. */
    public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) {
        if (minecraft.f_91073_ == null) return;
        for (Entity entity : minecraft.f_91073_.m_142646_().m_142273_()) {
            if (entity instanceof Player player && player != minecraft.f_91074_
                    && !MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player))) drawnPlayers.add(player);
        }
        if (minecraft.f_91074_ == null) return;
        for (InteractionHand hand : InteractionHand.values()) {
            if (!MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand))) drawnHands.add(hand);
        }
    }
}
