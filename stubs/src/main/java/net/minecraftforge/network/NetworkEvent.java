// Stand-in for Forge's NetworkEvent: the context a packet handler gets.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        private final List<Runnable> queued = new ArrayList<>();
        private boolean packetHandled;

        /** Queues work for the receiving side's main thread; it runs once the handler has returned. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, queued::add);
        }

        public void setPacketHandled(boolean handled) {
            packetHandled = handled;
        }

        /** Runs the queued work in order (the main thread's turn). */
        public void runQueuedWork() {
            List<Runnable> work = new ArrayList<>(queued);
            queued.clear();
            work.forEach(Runnable::run);
        }
    }
}
