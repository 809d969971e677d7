package net.minecraft.world.damagesource;

/** Stand-in for the game's damage type (its key is what the mod compares). */
public final class DamageType {
    private DamageType() {
    }
}
