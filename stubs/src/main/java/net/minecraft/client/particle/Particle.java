// Stand-in for Minecraft's Particle: position, speed, age, colour; a tick moves it and ages it out.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
    /** level */
    protected final ClientLevel f_107208_;
    /** x, y, z */
    protected double f_107212_, f_107213_, f_107214_;
    /** xd, yd, zd */
    protected double f_107215_, f_107216_, f_107217_;
    /** removed */
    protected boolean f_107220_;
    /** random */
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    /** age */
    protected int f_107224_;
    /** lifetime */
    protected int f_107225_;
    /** rCol, gCol, bCol, alpha */
    protected float f_107226_ = 1.0F, f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F;
    /** friction: the share of its speed kept each tick */
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.f_107208_ = level;
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    /** tick: moves by its speed, then keeps its friction's share of it; removed once its age reaches its lifetime. */
    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            f_107220_ = true;
            return;
        }
        f_107212_ += f_107215_;
        f_107213_ += f_107216_;
        f_107214_ += f_107217_;
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
    }

    /** getLightColor: the level's sky and block light at the particle, packed sky << 20 | block << 4. */
    public int m_6355_(float partialTick) {
        BlockPos pos = BlockPos.m_274561_(f_107212_, f_107213_, f_107214_);
        return f_107208_.m_45517_(LightLayer.SKY, pos) << 20 | f_107208_.m_45517_(LightLayer.BLOCK, pos) << 4;
    }

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();

    /** getLifetime */
    public int m_107273_() {
        return f_107225_;
    }

    /** The speed (xd, yd, zd), for a run to read. */
    public Vec3 speed() {
        return new Vec3(f_107215_, f_107216_, f_107217_);
    }

    /** isAlive */
    public boolean m_107276_() {
        return !f_107220_;
    }
}
