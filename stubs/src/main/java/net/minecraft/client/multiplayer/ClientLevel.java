// Stand-in for Minecraft's ClientLevel: the client side's copy of a level; its particles go to the particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess);
    }

    /** addParticle: recorded, and made by the particle engine when this is the level shown. */
    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(particle, x, y, z, dx, dy, dz);
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == this) minecraft.f_91061_.m_107370_(particle, x, y, z, dx, dy, dz);
    }
}
