// Stand-in for Minecraft's Camera: the viewpoint handed to the fluid fog hooks.
package net.minecraft.client;

public class Camera {
}
