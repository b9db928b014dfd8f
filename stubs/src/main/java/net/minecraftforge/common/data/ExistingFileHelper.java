// Stand-in for Forge's ExistingFileHelper: checks of referenced textures and models are off, as in a run without --existing.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
