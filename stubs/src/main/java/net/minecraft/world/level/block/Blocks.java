package net.minecraft.world.level.block;

/** Stand-in for the game's blocks the mod and its host use. */
public final class Blocks {
    public static final Block AIR = new Block("air", true);
    public static final Block f_49990_ = new Block("water", true);
    public static final Block LAVA = new Block("lava", true);
    public static final Block WHEAT = new CropBlock("wheat");
}
