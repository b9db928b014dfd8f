// Stand-in for Minecraft's client singleton: the level, the local player, the particle engine and the renderers.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance = new Minecraft();

    /** level: the level shown, null until a world is joined. */
    public ClientLevel f_91073_;
    /** player: the local player, null until a world is joined. */
    public Player f_91074_;
    /** particleEngine */
    public final ParticleEngine f_91061_ = new ParticleEngine();
    /** gameRenderer */
    public final GameRenderer f_91063_ = new GameRenderer(this);
    private final ItemRenderer itemRenderer = new ItemRenderer();

    /** A game start (the stand-in host makes one per client start) becomes the instance. */
    public Minecraft() {
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** getItemRenderer */
    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /** setLevel: the level shown and the one particles are made in. */
    public void m_91156_(ClientLevel level) {
        f_91073_ = level;
        f_91061_.m_107342_(level);
    }
}
