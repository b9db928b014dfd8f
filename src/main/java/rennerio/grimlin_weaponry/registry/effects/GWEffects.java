/*
 * Declares three mob effects under the grimlin_weaponry namespace. Each effect is built by its
 * class constructor when the deferred register fires.
 */
package rennerio.grimlin_weaponry.registry.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GWEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "grimlin_weaponry");

    public static final RegistryObject<MobEffect> SOLAR_EMBRACE = EFFECTS.register("solar_embrace", SolarEmbraceEffect::new);
    public static final RegistryObject<MobEffect> ABYSSAL_NECROSIS = EFFECTS.register("abyssal_necrosis", AbyssalNecrosisEffect::new);
    public static final RegistryObject<MobEffect> TEMPORAL_STASIS = EFFECTS.register("temporal_stasis", TemporalStasisEffect::new);

    /**
     * Calling this empty method forces the class to load, which runs the static register calls
     * above.
     */
    public static void init() {}
}
