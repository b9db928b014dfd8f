// Stand-in for Forge's SoundAction: a named fluid sound slot.
package net.minecraftforge.common;

public record SoundAction(String name) {
}
