package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's key binding: presses of its key are counted and consumed one by one. */
public class KeyMapping {
    /** Every key mapping registered with the game's options. */
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** A press of a key, as the game's keyboard handler counts it: one click on each mapping bound to it. */
    public static void click(int keyCode) {
        ALL.stream().filter(k -> k.keyCode == keyCode).forEach(k -> k.clickCount++);
    }

    /** consumeClick: true once for each press not yet consumed */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
