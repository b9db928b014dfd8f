// Stand-in for Minecraft's BlockPos: an immutable block coordinate.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
    /** containing */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    /** above */
    public BlockPos m_7494_() { return new BlockPos(x, y + 1, z); }

    /** below */
    public BlockPos m_7495_() { return new BlockPos(x, y - 1, z); }

    /** relative */
    public BlockPos m_121945_(Direction d) { return new BlockPos(x + d.x, y + d.y, z + d.z); }

}
