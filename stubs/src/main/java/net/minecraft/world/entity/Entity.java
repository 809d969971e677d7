package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Stand-in for the game's entity: level, id, position, motion, fire, sneaking, hurt cooldown and ticks; no physics. */
public abstract class Entity {
    /** random */
    public RandomSource f_19796_ = RandomSource.create();
    /** tickCount */
    public int f_19797_;
    /** Set while the entity falls, as the game keeps it; a falling attack is a critical one. */
    public float fallDistance;
    /** invulnerableTime: a hit sets it to 20 and each tick lowers it; above 10 the hurt cooldown holds */
    public int f_19802_;
    public boolean onGround = true;
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private int remainingFireTicks;
    private boolean removed;
    private boolean shiftKeyDown;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /** One tick: the tick count goes up, the hurt cooldown down, and fire burns down, or out in water. */
    public void tick() {
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
        if (remainingFireTicks > 0) remainingFireTicks = m_20069_() ? 0 : remainingFireTicks - 1;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** position */
    public Vec3 m_20182_() {
        return position;
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return BlockPos.containing(position.x(), position.y(), position.z());
    }

    /** getBoundingBox */
    public AABB m_20191_() {
        double w = type.getWidth() / 2.0;
        return new AABB(position.x() - w, position.y(), position.z() - w, position.x() + w, position.y() + type.getHeight(), position.z() + w);
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    /** moveTo */
    public void m_20219_(Vec3 position) {
        this.position = position;
    }

    /** setSecondsOnFire: burns at least that long */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    /** isOnFire */
    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    /** isInLava */
    public boolean m_20077_() {
        return level.m_8055_(m_20183_()).block() == Blocks.LAVA;
    }

    /** isInWater */
    public boolean m_20069_() {
        return level.m_8055_(m_20183_()).block() == Blocks.f_49990_;
    }

    /** isInWaterOrRain */
    public boolean m_20070_() {
        return m_20069_() || level.isRainingAt(m_20183_());
    }

    /** isShiftKeyDown: the flag the client's sneak input sets */
    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** setShiftKeyDown: the host's part, the player's sneak input */
    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return level.damageSources();
    }

    /** sendSystemMessage: only players keep them */
    public void m_213846_(Component message) {
    }

    /** hurt: entities that are not alive take no damage */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
    }
}
