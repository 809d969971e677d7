/*
 * Ring whose level is stored as an int "Level" in the stack's tag; the level scales flat armor up
 * and knockback resistance down. setLevel clamps the level to -100..100 and rewrites the whole
 * "AttributeModifiers" list. That list gives each attribute one modifier for the main hand and one
 * for the ring slot, each with a fixed UUID, so repeated calls replace the entries rather than
 * adding to them. getTooltipArgs reads the same stored level back for display.
 */
package com.example.reshapes.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

/**
 * ArmorReachItem - 护甲与击退抗性调节戒指
 *
 * 核心机制：
 * 1. 等级范围 -100 到 100
 * 2. 每级按配置增加护甲（armorBonusPerLevel），并降低击退抗性（knockbackPenaltyPerLevel）
 */
public class ArmorReachItem extends AccessoryItem {

    // 护甲属性修饰符 UUID
    private static final java.util.UUID ARMOR_MODIFIER_MAINHAND_UUID =
        java.util.UUID.fromString("e5f6a7b8-c9d0-4e1f-2a3b-4c5d6e7f8a9b");

    // 击退抗性修饰符 UUID
    private static final java.util.UUID KNOCKBACK_RESISTANCE_MODIFIER_MAINHAND_UUID =
        java.util.UUID.fromString("f6a7b8c9-d0e1-4f2a-3b4c-5d6e7f8a9b0c");

    // 戒指槽护甲修饰符 UUID
    private static final java.util.UUID ARMOR_MODIFIER_RING_UUID =
        java.util.UUID.fromString("0a1b2c3d-4e5f-6a7b-8c9d-0e1f2a3b4c5d");

    // 戒指槽击退抗性修饰符 UUID
    private static final java.util.UUID KNOCKBACK_RESISTANCE_MODIFIER_RING_UUID =
        java.util.UUID.fromString("1b2c3d4e-5f6a-7b8c-9d0e-1f2a3b4c5d6e");

    public ArmorReachItem(Properties properties) {
        super(properties, "ring");
    }

    /**
     * 获取当前等级
     */
    public static int getLevel(ItemStack stack) {
        // A stack without a tag, or without the Level key, reads as level 0.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("Level")) {
            return stack.m_41783_().m_128451_("Level");
        }
        return 0; // 默认无效果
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

        // A fresh list replaces any existing AttributeModifiers entry, so modifiers not built here
        // are dropped from the stack. Example: with armorBonusPerLevel 0.5,
        // knockbackPenaltyPerLevel 0.01 and level 10, both armor modifiers add 5.0 and both
        // knockback modifiers add -0.1.
        ListTag modifiers = new ListTag();

        // 添加护甲加成 (+level × armorBonusPerLevel 护甲)
        modifiers.add(createModifierTag(
            "generic.armor",
            "Armor bonus",
            clampedLevel * config.armorBonusPerLevel,
            AttributeModifier.Operation.ADDITION,
            ARMOR_MODIFIER_MAINHAND_UUID,
            "mainhand"
        ));

        // 添加戒指槽护甲加成 (+level × armorBonusPerLevel 护甲)
        modifiers.add(createModifierTag(
            "generic.armor",
            "Armor bonus",
            clampedLevel * config.armorBonusPerLevel,
            AttributeModifier.Operation.ADDITION,
            ARMOR_MODIFIER_RING_UUID,
            "ring"
        ));

        // 添加击退抗性惩罚 (-level × knockbackPenaltyPerLevel)
        modifiers.add(createModifierTag(
            "generic.knockback_resistance",
            "Knockback resistance bonus",
            -clampedLevel * config.knockbackPenaltyPerLevel,
            AttributeModifier.Operation.ADDITION,
            KNOCKBACK_RESISTANCE_MODIFIER_MAINHAND_UUID,
            "mainhand"
        ));

        // 添加戒指槽击退抗性惩罚 (-level × knockbackPenaltyPerLevel)
        modifiers.add(createModifierTag(
            "generic.knockback_resistance",
            "Knockback resistance bonus",
            -clampedLevel * config.knockbackPenaltyPerLevel,
            AttributeModifier.Operation.ADDITION,
            KNOCKBACK_RESISTANCE_MODIFIER_RING_UUID,
            "ring"
        ));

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
        // Writes one modifier entry: Operation is stored as the enum ordinal and Slot as a plain
        // name, so the enum order and slot names here must match whatever reads the list.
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
        // Arguments are the level, the armor per level as configured, and the knockback penalty
        // per level times 100 as a percentage, so 0.01 shows as 1.0.
        int currentLevel = getLevel(stack);

        return new Object[] {
            currentLevel,
            config.armorBonusPerLevel,
            config.knockbackPenaltyPerLevel * 100
        };
    }
}
