/*
 * Carries a player's UUID and an on/off flag to clients. On arrival, handle adds the UUID to
 * UmbralStep.clientVisuals when the flag is true and removes it when the flag is false.
 */
package rennerio.grimlin_weaponry.network;

import rennerio.grimlin_weaponry.registry.procedures.UmbralStep;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class UmbralSyncPacket {
    private final UUID playerUUID;
    private final boolean isActive;

    public UmbralSyncPacket(UUID playerUUID, boolean isActive) {
        this.playerUUID = playerUUID;
        this.isActive = isActive;
    }

    /**
     * Writes the UUID and then the boolean. decode reads them back in this same order, and the two
     * must stay aligned.
     */
    public static void encode(UmbralSyncPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130077_(msg.playerUUID);
        buffer.writeBoolean(msg.isActive);
    }

    public static UmbralSyncPacket decode(FriendlyByteBuf buffer) {
        return new UmbralSyncPacket(buffer.m_130259_(), buffer.readBoolean());
    }

    public static void handle(UmbralSyncPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        // The change to clientVisuals is queued through enqueueWork to run on the main thread
        // rather than the network thread, while the packet is marked handled straight away.
        contextSupplier.get().enqueueWork(() -> {
            if (msg.isActive) {
                UmbralStep.clientVisuals.add(msg.playerUUID);
            } else {
                UmbralStep.clientVisuals.remove(msg.playerUUID);
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
