package net.minecraft.world.entity;

/** Stand-in for the game's creature groups. */
public final class MobType {
    public static final MobType f_21640_ = new MobType();
    /** UNDEAD */
    public static final MobType f_21641_ = new MobType();
}
