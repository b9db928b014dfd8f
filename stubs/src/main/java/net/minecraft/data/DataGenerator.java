// Stand-in for Minecraft's DataGenerator (with Forge's addProvider): runs its providers into one output folder.
package net.minecraft.data;

import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(java.nio.file.Path root) { this.output = new PackOutput(root); }

    /** getPackOutput */
    public PackOutput m_253030_() { return output; }

    /** Adds the provider when its side (server or client data) is generated. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** run: every provider in turn, each finished before the next starts */
    public void m_123917_() {
        for (DataProvider provider : providers) provider.m_213708_(CachedOutput.f_236016_).join();
    }

    public List<String> providerNames() { return providers.stream().map(DataProvider::m_6055_).toList(); }
}
