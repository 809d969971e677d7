/*
 * Ring whose stored level raises a custom critical-damage attribute and lowers attack damage, each
 * by its own per-level config factor. setLevel clamps to -100..100, writes Level and swaps in a
 * fresh AttributeModifiers list. That list holds four MULTIPLY_BASE entries: one per attribute for
 * each of the mainhand and ring slots.
 */
package com.example.reshapes.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

/**
 * CriticalDamageItem - 暴击伤害调节戒指
 *
 * 核心机制：
 * 1. 等级范围 -100 到 100
 * 2. 每级按 criticalDamageMultiplier 提高暴击伤害，并按 criticalAttackDamagePenalty 降低攻击伤害
 */
public class CriticalDamageItem extends AccessoryItem {

    // 暴击伤害属性修饰符 UUID
    private static final java.util.UUID CRIT_DAMAGE_MODIFIER_MAINHAND_UUID =
        java.util.UUID.fromString("f1e2d3c4-b5a6-4758-9900-112233445566");

    // 攻击伤害属性修饰符 UUID
    private static final java.util.UUID ATTACK_DAMAGE_MODIFIER_MAINHAND_UUID =
        java.util.UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-0e1f2a3b4c5d");

    // 戒指槽属性修饰符 UUID
    private static final java.util.UUID CRIT_DAMAGE_MODIFIER_RING_UUID =
        java.util.UUID.fromString("11223344-5566-7788-9900-aabbccddeeff");

    private static final java.util.UUID ATTACK_DAMAGE_MODIFIER_RING_UUID =
        java.util.UUID.fromString("22334455-6677-8899-0011-223344556677");

    // 暴击伤害属性 ID
    public static final String CRIT_DAMAGE_ATTRIBUTE = "reshapes:critical_damage";

    public CriticalDamageItem(Properties properties) {
        super(properties, "ring");
    }

    /**
     * 获取当前等级
     */
    public static int getLevel(ItemStack stack) {
        // Returns 0 when the stack has no tag or no Level entry.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("Level")) {
            return stack.m_41783_().m_128451_("Level");
        }
        return 0; // 默认无加成
    }

    /**
     * 设置等级
     */
    public static void setLevel(ItemStack stack, int level) {
        // 等级范围 -100 到 100
        int clampedLevel = Math.max(-100, Math.min(100, level));

        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("Level", clampedLevel);

        // 动态更新属性修饰符
        com.example.reshapes.config.ModConfig config = com.example.reshapes.config.ConfigHandler.getConfig();

        // The two attributes use separate factors, so the gain and the loss need not be equal.
        // Example: with criticalDamageMultiplier 0.5, criticalAttackDamagePenalty 0.25 and level
        // 2, the critical modifiers carry 1.0 and the damage modifiers -0.5; a negative level
        // flips both signs.
        ListTag modifiers = new ListTag();

        // 添加暴击伤害乘数 (+level × criticalDamageMultiplier)
        modifiers.add(createModifierTag(
            CRIT_DAMAGE_ATTRIBUTE,
            "Critical damage bonus",
            clampedLevel * config.criticalDamageMultiplier,
            AttributeModifier.Operation.MULTIPLY_BASE,
            CRIT_DAMAGE_MODIFIER_MAINHAND_UUID,
            "mainhand"
        ));

        // 添加戒指槽暴击伤害乘数 (+level × criticalDamageMultiplier)
        modifiers.add(createModifierTag(
            CRIT_DAMAGE_ATTRIBUTE,
            "Critical damage bonus",
            clampedLevel * config.criticalDamageMultiplier,
            AttributeModifier.Operation.MULTIPLY_BASE,
            CRIT_DAMAGE_MODIFIER_RING_UUID,
            "ring"
        ));

        // 添加攻击伤害乘数 (-level × criticalAttackDamagePenalty)
        modifiers.add(createModifierTag(
            "generic.attack_damage",
            "Attack damage bonus",
            -clampedLevel * config.criticalAttackDamagePenalty,
            AttributeModifier.Operation.MULTIPLY_BASE,
            ATTACK_DAMAGE_MODIFIER_MAINHAND_UUID,
            "mainhand"
        ));

        // 添加戒指槽攻击伤害乘数 (-level × criticalAttackDamagePenalty)
        modifiers.add(createModifierTag(
            "generic.attack_damage",
            "Attack damage bonus",
            -clampedLevel * config.criticalAttackDamagePenalty,
            AttributeModifier.Operation.MULTIPLY_BASE,
            ATTACK_DAMAGE_MODIFIER_RING_UUID,
            "ring"
        ));

        // Existing entries under this key are discarded, so afterwards the stack carries only
        // these four modifiers.
        tag.m_128365_("AttributeModifiers", modifiers);
    }

    /**
     * 创建属性修饰符标签的辅助方法
     */
    private static CompoundTag createModifierTag(
            String attributeName,
            String name,
            double amount,
            AttributeModifier.Operation operation,
            java.util.UUID uuid,
            String slot) {
        // Each entry stores AttributeName, Name, Amount, Operation as an ordinal, UUID and Slot.
        // ArmorReachItem, AttackSpeedDamageItem and LeapArmorItem build the same shape.
        CompoundTag compound = new CompoundTag();
        compound.m_128359_("AttributeName", attributeName);
        compound.m_128359_("Name", name);
        compound.m_128347_("Amount", amount);
        compound.m_128405_("Operation", operation.ordinal());
        compound.m_128362_("UUID", uuid);
        compound.m_128359_("Slot", slot);
        return compound;
    }

    @Override
    protected Object[] getTooltipArgs(ItemStack stack) {
        com.example.reshapes.config.ModConfig config = com.example.reshapes.config.ConfigHandler.getConfig();
        // Only the critical multiplier reaches the tooltip, scaled by 100; the attack-damage
        // penalty is not passed.
        int currentLevel = getLevel(stack);

        return new Object[] {
            currentLevel,
            config.criticalDamageMultiplier * 100
        };
    }
}
