/*
 * Ring whose stored "Level" trades attack damage for attack speed. Positive levels raise speed and
 * cut damage by the same fraction of base, and negative levels do the reverse. setLevel clamps to
 * -100..100, saves the level and replaces the stack's "AttributeModifiers" with four MULTIPLY_BASE
 * entries. These are a main-hand copy and a ring-slot copy for each attribute, each under its own
 * fixed UUID.
 */
package com.example.reshapes.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

/**
 * AttackSpeedDamageItem - 攻速与伤害调节戒指
 *
 * 核心机制：
 * 1. 等级范围 -100 到 100
 * 2. 每级按 attackSpeedDamageMultiplier 提高攻击速度，并同比降低攻击伤害
 */
public class AttackSpeedDamageItem extends AccessoryItem {

    // 攻击速度属性修饰符 UUID
    private static final java.util.UUID ATTACK_SPEED_MODIFIER_MAINHAND_UUID =
        java.util.UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-0e1f2a3b4c5d");

    // 攻击伤害属性修饰符 UUID
    private static final java.util.UUID ATTACK_DAMAGE_MODIFIER_MAINHAND_UUID =
        java.util.UUID.fromString("b2c3d4e5-f6a7-4b6c-9d0e-1f2a3b4c5d6e");

    // 戒指槽攻击速度修饰符 UUID
    private static final java.util.UUID ATTACK_SPEED_MODIFIER_RING_UUID =
        java.util.UUID.fromString("c3d4e5f6-a7b8-4c7d-0e1f-2a3b4c5d6e7f");

    // 戒指槽攻击伤害修饰符 UUID
    private static final java.util.UUID ATTACK_DAMAGE_MODIFIER_RING_UUID =
        java.util.UUID.fromString("d4e5f6a7-b8c9-4d8e-1f2a-3b4c5d6e7f8a");

    public AttackSpeedDamageItem(Properties properties) {
        super(properties, "ring");
    }

    /**
     * 获取当前等级
     */
    public static int getLevel(ItemStack stack) {
        // A missing tag or key yields 0, the level at which setLevel would write zero-amount
        // modifiers.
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

        // Example: with attackSpeedDamageMultiplier 0.01 and level 20, both speed modifiers carry
        // 0.2 and both damage modifiers -0.2. At level 100 the damage modifiers reach -1.0, which
        // under MULTIPLY_BASE cancels the full base value.
        ListTag modifiers = new ListTag();

        // 添加攻击速度乘数 (+level × attackSpeedDamageMultiplier)
        modifiers.add(createModifierTag(
            "generic.attack_speed",
            "Attack speed bonus",
            clampedLevel * config.attackSpeedDamageMultiplier,
            AttributeModifier.Operation.MULTIPLY_BASE,
            ATTACK_SPEED_MODIFIER_MAINHAND_UUID,
            "mainhand"
        ));

        // 添加戒指槽攻击速度乘数 (+level × attackSpeedDamageMultiplier)
        modifiers.add(createModifierTag(
            "generic.attack_speed",
            "Attack speed bonus",
            clampedLevel * config.attackSpeedDamageMultiplier,
            AttributeModifier.Operation.MULTIPLY_BASE,
            ATTACK_SPEED_MODIFIER_RING_UUID,
            "ring"
        ));

        // 添加攻击伤害乘数 (-level × attackSpeedDamageMultiplier)
        modifiers.add(createModifierTag(
            "generic.attack_damage",
            "Attack damage bonus",
            -clampedLevel * config.attackSpeedDamageMultiplier,
            AttributeModifier.Operation.MULTIPLY_BASE,
            ATTACK_DAMAGE_MODIFIER_MAINHAND_UUID,
            "mainhand"
        ));

        // 添加戒指槽攻击伤害乘数 (-level × attackSpeedDamageMultiplier)
        modifiers.add(createModifierTag(
            "generic.attack_damage",
            "Attack damage bonus",
            -clampedLevel * config.attackSpeedDamageMultiplier,
            AttributeModifier.Operation.MULTIPLY_BASE,
            ATTACK_DAMAGE_MODIFIER_RING_UUID,
            "ring"
        ));

        // Writing the whole list under one key discards the previous modifiers; Level and the list
        // are written together on every call.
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
        // Operation is saved by ordinal, so MULTIPLY_BASE is stored as its position in the enum
        // rather than as its name.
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
        // The tooltip receives the level and the per-level multiplier as a percentage, so 0.01
        // becomes 1.0.
        int currentLevel = getLevel(stack);

        return new Object[] {
            currentLevel,
            config.attackSpeedDamageMultiplier * 100
        };
    }
}
