package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Stand-in for the game's world: a dimension, clocks, weather, blocks by position, sky light and
 * entities. Each tick advances the clocks and ticks every entity. No generation, no physics.
 */
public class Level {
    public static final ResourceKey<Level> f_46428_ = dimension("overworld");
    public static final ResourceKey<Level> f_46429_ = dimension("the_nether");
    public static final ResourceKey<Level> f_46430_ = dimension("the_end");

    /** isClientSide */
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final DamageSources damageSources = new DamageSources();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Entity events sent to watching clients, such as 35 for the totem animation, in order. */
    public final List<Byte> entityEvents = new ArrayList<>();
    private long gameTime;
    private long dayTime;
    private boolean raining;
    private boolean thundering;

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    private static ResourceKey<Level> dimension(String name) {
        return new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation(name));
    }

    /** One tick: the clocks advance, then every entity ticks. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** getDayTime */
    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** isThundering */
    public boolean m_46470_() {
        return thundering;
    }

    /** Rain, and thunder with it when thundering is set. */
    public void setWeather(boolean raining, boolean thundering) {
        this.raining = raining || thundering;
        this.thundering = thundering;
    }

    public boolean isRainingAt(BlockPos pos) {
        return raining && m_45527_(pos);
    }

    /** isDay: the overworld between day times 23001 and 12999 of each day */
    public boolean m_46461_() {
        long time = dayTime % 24000L;
        return dimension.equals(f_46428_) && (time < 13000 || time > 23000);
    }

    /** canSeeSky: the overworld with no block above the position */
    public boolean m_45527_(BlockPos pos) {
        return dimension.equals(f_46428_) && blocks.entrySet().stream().noneMatch(e -> !e.getValue().m_60795_()
                && e.getKey().x() == pos.x() && e.getKey().z() == pos.z() && e.getKey().y() > pos.y());
    }

    /** getMaxLocalRawBrightness: sky light (15 by day, 4 by night) under the open sky; no block gives light here */
    public int m_46803_(BlockPos pos) {
        return m_45527_(pos) ? (m_46461_() ? 15 : 4) : 0;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    /** getBlockState: air where nothing was placed */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    /** addFreshEntity; an entity from another world moves here */
    public boolean m_7967_(Entity entity) {
        if (entity.m_9236_() != this) entity.m_9236_().entities.remove(entity);
        entity.setLevel(this);
        return entities.add(entity);
    }

    /** broadcastEntityEvent */
    public void m_7605_(Entity entity, byte event) {
        entityEvents.add(event);
    }

    public DamageSources damageSources() {
        return damageSources;
    }
}
