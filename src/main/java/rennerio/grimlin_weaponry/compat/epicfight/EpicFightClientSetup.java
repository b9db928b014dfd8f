/*
 * Subscribes the katana renderer registration handler to the mod event bus it is given.
 */
package rennerio.grimlin_weaponry.compat.epicfight;

import net.minecraftforge.eventbus.api.IEventBus;

public class EpicFightClientSetup {
    public static void register(IEventBus modBus) {
        modBus.addListener(PatchedRendererRegisterEvents::registerRenderer);
    }
}
