// Stand-in for Forge's PacketDistributor: who a packet goes to.
package net.minecraftforge.network;

public class PacketDistributor<T> {
    /** Every connected client. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() {
        return new PacketTarget();
    }

    public static class PacketTarget {}
}
