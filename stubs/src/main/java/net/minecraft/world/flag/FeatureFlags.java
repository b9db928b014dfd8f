// Stand-in for Minecraft's FeatureFlags: the flag registry; the game's one flag is "vanilla".
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlags {
    /** REGISTRY */
    public static final Registry f_244280_ = new Registry(Set.of("vanilla"));

    public record Registry(Set<String> names) {
        /** allFlags */
        public FeatureFlagSet m_247355_() { return new FeatureFlagSet(names); }
    }
}
