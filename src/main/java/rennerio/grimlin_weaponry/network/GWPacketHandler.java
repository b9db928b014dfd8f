/*
 * Sets up the mod's single network channel, registers UmbralSyncPacket on it and broadcasts those
 * packets.
 */
package rennerio.grimlin_weaponry.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class GWPacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The client and server predicates both accept only a remote version equal to "1", so a peer
     * with a different PROTOCOL_VERSION is refused.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("grimlin_weaponry", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids are handed out in call order from 0, so both sides must register messages in the
        // same order. register must run before sendToAll is used.
        int id = 0;
        INSTANCE.registerMessage(id++, UmbralSyncPacket.class, UmbralSyncPacket::encode, UmbralSyncPacket::decode, UmbralSyncPacket::handle);
    }

    public static void sendToAll(UmbralSyncPacket msg) {
        // Sent to every connected client.
        INSTANCE.send(PacketDistributor.ALL.noArg(), msg);
    }
}
