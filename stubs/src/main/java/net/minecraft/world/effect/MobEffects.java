package net.minecraft.world.effect;

/** Stand-in for the game's status effects the mod uses. */
public final class MobEffects {
    /**
     * These effects are made here without any registry; the game registers each effect under its
     * id.
     */
    public static final MobEffect f_19596_ = new MobEffect("speed", true);
    public static final MobEffect f_19600_ = new MobEffect("strength", true);
    public static final MobEffect f_19603_ = new MobEffect("jump_boost", true);
    public static final MobEffect f_19604_ = new MobEffect("nausea", false);
    public static final MobEffect f_19605_ = new MobEffect("regeneration", true);
    public static final MobEffect f_19606_ = new MobEffect("resistance", true);
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance", true);
    public static final MobEffect f_19608_ = new MobEffect("water_breathing", true);
    public static final MobEffect f_19609_ = new MobEffect("invisibility", true);
    public static final MobEffect f_19611_ = new MobEffect("night_vision", true);
    public static final MobEffect f_19612_ = new MobEffect("hunger", false);
    public static final MobEffect f_19614_ = new MobEffect("poison", false);
}
