// Stand-in for Minecraft's Screen: only the shift-key query; the stand-in keyboard is a settable flag.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    private static boolean shiftDown;

    /** hasShiftDown */
    public static boolean m_96638_() {
        return shiftDown;
    }

    /** The stand-in keyboard: presses or releases shift. */
    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }
}
