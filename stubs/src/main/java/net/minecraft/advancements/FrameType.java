// Stand-in for Minecraft's FrameType: the advancement's frame.
package net.minecraft.advancements;

public enum FrameType { TASK, CHALLENGE, GOAL }
