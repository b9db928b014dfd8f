// Stand-in for Minecraft's PackOutput: the output folder and its data pack / resource pack layout.
package net.minecraft.data;

import net.minecraft.resources.ResourceLocation;

import java.nio.file.Path;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) { this.root = root; }

    /** getOutputFolder */
    public Path m_245114_() { return root; }

    /** createPathProvider: files of one kind, e.g. DATA_PACK "recipes" gives data/NS/recipes/PATH.json */
    public PathProvider m_245269_(Target target, String kind) {
        return id -> root.resolve(target.folder).resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json");
    }

    public enum Target {
        DATA_PACK("data"), RESOURCE_PACK("assets");

        final String folder;

        Target(String folder) { this.folder = folder; }
    }

    public interface PathProvider {
        /** json */
        Path m_245731_(ResourceLocation id);
    }
}
