package com.mojang.blaze3d.platform;

/** Stand-in for the game's key codes. */
public final class InputConstants {
    public static final int KEY_EQUALS = 61;
    public static final int KEY_MINUS = 45;
}
