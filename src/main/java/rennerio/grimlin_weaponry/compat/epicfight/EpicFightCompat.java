/*
 * Adds the Epic Fight renderer listener to the mod bus, but only when the epicfight mod is loaded
 * and the game is running on a client.
 */
package rennerio.grimlin_weaponry.compat.epicfight;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class EpicFightCompat {
    public static void init(IEventBus modBus) {
        if (ModList.get().isLoaded("epicfight") && FMLEnvironment.dist.isClient()) {
            EpicFightClientSetup.register(modBus);
        }
    }
}
