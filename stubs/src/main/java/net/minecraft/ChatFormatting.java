package net.minecraft;

/** Stand-in for the game's text formatting codes (only the colours the mod uses). */
public enum ChatFormatting {
    WHITE, GRAY, DARK_GRAY, GOLD, RED, DARK_RED, LIGHT_PURPLE
}
