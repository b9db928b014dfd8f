// Stand-in for Minecraft's Biome: only named through its tags here.
package net.minecraft.world.level.biome;

public class Biome {
}
