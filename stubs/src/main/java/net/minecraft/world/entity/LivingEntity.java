package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.NonNullList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Stand-in for the game's living entity: attributes, health, effects, hands and armor. A hit lowers
 * health by its amount (no armor math), within the hurt cooldown only by what it adds, and kills at 0.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private float health;
    /** lastHurt: the largest hit counted within the hurt cooldown */
    protected float f_20898_;
    /** dead */
    protected boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = type.getAttributes().createInstances();
        this.health = m_21233_();
    }

    /** The attributes every living entity has. */
    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    /** One tick: effects count down and run-out ones go; health above a lowered maximum is cut. */
    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
        if (health > m_21233_()) health = m_21233_();
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** getMaxHealth */
    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** setHealth, clamped to 0..max */
    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(m_21233_(), health));
    }

    /** heal */
    public void m_5634_(float amount) {
        if (health > 0.0F) m_21153_(health + amount);
    }

    /**
     * hurt: health goes down by the amount; death at 0. Within the cooldown of the last hit only
     * the part of a hit above that hit counts, and a smaller hit none.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (dead || amount <= 0.0F) return false;
        if (f_19802_ > 10) {
            if (amount <= f_20898_) return false;
            m_21153_(health - (amount - f_20898_));
        } else {
            f_19802_ = 20;
            m_21153_(health - amount);
        }
        f_20898_ = amount;
        if (health <= 0.0F) m_6667_(source);
        return true;
    }

    /** die */
    public void m_6667_(DamageSource source) {
        dead = true;
    }

    public boolean isDeadOrDying() {
        return dead || health <= 0.0F;
    }

    /** canAttack: anything alive */
    public boolean m_6779_(LivingEntity target) {
        return !target.isDeadOrDying();
    }

    /** getJumpPower */
    public float m_6118_() {
        return 0.42F;
    }

    /** addEffect: kept when it is stronger, or as strong and longer, than the one already there */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    /** getAttribute, or null when this entity has no such attribute */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        return instance.m_22135_();
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return mainHand;
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return offHand;
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /** getArmorSlots: feet, legs, chest, head */
    public Iterable<ItemStack> m_6168_() {
        return armor;
    }

    /** getArmorValue */
    public int m_21230_() {
        return (int) Math.floor(m_21133_(Attributes.f_22284_));
    }

    /** getMobType */
    public MobType m_6336_() {
        return m_6095_().getMobType();
    }

    /** canChangeDimensions */
    public boolean m_6072_() {
        return true;
    }
}
