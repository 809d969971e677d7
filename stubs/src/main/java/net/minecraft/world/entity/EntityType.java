package net.minecraft.world.entity;

import java.util.function.BiFunction;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for the game's entity types: id, factory, creature group, size and attributes. */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null, MobType.f_21640_, 0.6F, 1.8F, Player::m_36340_);
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>("lightning_bolt", LightningBolt::new, MobType.f_21640_, 0F, 0F, null);
    public static final EntityType<Mob> ZOMBIE = mob("zombie", Mob::new, MobType.f_21641_, 20, 3);
    public static final EntityType<Mob> f_20566_ = mob("enderman", Mob::new, MobType.f_21640_, 40, 7);
    public static final EntityType<Mob> f_20511_ = mob("piglin", Mob::new, MobType.f_21640_, 16, 5);
    public static final EntityType<Mob> f_20512_ = mob("piglin_brute", Mob::new, MobType.f_21640_, 50, 7);
    public static final EntityType<Mob> f_20531_ = mob("zombified_piglin", Mob::new, MobType.f_21641_, 20, 5);
    public static final EntityType<Mob> WARDEN = mob("warden", Mob::new, MobType.f_21640_, 500, 30);
    /**
     * The cow, like the ender dragon below, gets an attack damage here; the game's cow and dragon
     * have no such attribute, and reading it throws.
     */
    public static final EntityType<Mob> COW = mob("cow", Mob::new, MobType.f_21640_, 10, 0);
    public static final EntityType<EnderDragon> ENDER_DRAGON = mob("ender_dragon", EnderDragon::new, MobType.f_21640_, 200, 10);

    private final String id;
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final MobType mobType;
    private final float width;
    private final float height;
    private final Supplier<AttributeSupplier.Builder> attributeBuilder;
    private AttributeSupplier attributes;

    public EntityType(String id, BiFunction<EntityType<T>, Level, T> factory, MobType mobType, float width, float height,
                      Supplier<AttributeSupplier.Builder> attributeBuilder) {
        this.id = id;
        this.factory = factory;
        this.mobType = mobType;
        this.width = width;
        this.height = height;
        this.attributeBuilder = attributeBuilder;
    }

    private static <M extends Mob> EntityType<M> mob(String id, BiFunction<EntityType<M>, Level, M> factory, MobType mobType, double health, double damage) {
        // Every mob gets 0.6 by 1.95 here; in the game sizes differ by type, so an enderman, a
        // cow, a warden or the ender dragon has a different bounding box.
        return new EntityType<>(id, factory, mobType, 0.6F, 1.95F,
                () -> LivingEntity.createLivingAttributes().add(Attributes.f_22276_, health).add(Attributes.f_22281_, damage));
    }

    /** create: a new entity of this type in the level, not yet added to it; null for types made otherwise */
    public T m_20615_(Level level) {
        return factory == null ? null : factory.apply(this, level);
    }

    /** toShortString: the id's path */
    public String m_147048_() {
        return id;
    }

    public MobType getMobType() {
        return mobType;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** The attributes living entities of this type are made with, built on first use. */
    public AttributeSupplier getAttributes() {
        if (attributes == null) attributes = attributeBuilder.get().build();
        return attributes;
    }
}
