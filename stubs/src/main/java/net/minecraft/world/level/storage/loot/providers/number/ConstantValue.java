package net.minecraft.world.level.storage.loot.providers.number;

/** Stand-in for the game's constant number of rolls. */
public record ConstantValue(float value) {
    /** exactly */
    public static ConstantValue m_165692_(float value) {
        return new ConstantValue(value);
    }
}
