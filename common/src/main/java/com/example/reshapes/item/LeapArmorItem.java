/*
 * Ring whose stored level raises a custom jump-height attribute and lowers armor by the same
 * per-level fraction of base. Its level bounds come from the config rather than a fixed range, so
 * setLevel reads the config before clamping. It then rewrites Level and the stack's
 * AttributeModifiers list with a mainhand copy and a ring copy of each modifier.
 */
package com.example.reshapes.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

/**
 * LeapArmorItem - 跳跃高度与护甲调节戒指
 *
 * 核心机制：
 * 1. 不添加固定基础属性，只根据等级调整属性
 * 2. 每级按 leapArmorMultiplier 提高跳跃高度，并同比降低护甲
 * 3. 等级范围由配置（leapArmorMinLevel / leapArmorMaxLevel）决定
 */
public class LeapArmorItem extends AccessoryItem {

    // 跳跃属性修饰符 UUID
    private static final java.util.UUID JUMP_MODIFIER_MAINHAND_UUID =
        java.util.UUID.fromString("1d2e3f4a-5b6c-7d8e-9f0a-1b2c3d4e5f6a");

    // 护甲属性修饰符 UUID
    private static final java.util.UUID ARMOR_MODIFIER_MAINHAND_UUID =
        java.util.UUID.fromString("2d3e4f5a-6b7c-8d9e-0f1a-2b3c4d5e6f7a");

    // 戒指槽修饰符 UUID
    private static final java.util.UUID JUMP_MODIFIER_RING_UUID =
        java.util.UUID.fromString("3d4e5f6a-7b8c-9d0e-1f2a-3b4c5d6e7f8a");

    private static final java.util.UUID ARMOR_MODIFIER_RING_UUID =
        java.util.UUID.fromString("4d5e6f7a-8b9c-0d1e-2f3a-4b5c6d7e8f9a");

    public LeapArmorItem(Properties properties) {
        super(properties, "ring");
    }

    /**
     * 获取当前等级
     */
    public static int getLevel(ItemStack stack) {
        // A stack with no tag or no Level key reads 0 even if the configured minimum is above 0,
        // since this method does not clamp.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("Level")) {
            return stack.m_41783_().m_128451_("Level");
        }
        return 0; // 默认无效果
    }

    /**
     * 设置等级
     */
    public static void setLevel(ItemStack stack, int level) {
        // 等级范围：配置文件中的最小到最大级
        com.example.reshapes.config.ModConfig config = com.example.reshapes.config.ConfigHandler.getConfig();
        // Example: with leapArmorMinLevel -10 and leapArmorMaxLevel 20, a request for 35 stores 20
        // and a request for -50 stores -10. If the minimum exceeds the maximum, the minimum wins
        // because max is applied last.
        int clampedLevel = Math.max(config.leapArmorMinLevel, Math.min(config.leapArmorMaxLevel, level));

        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("Level", clampedLevel);

        // 动态更新属性修饰符
        ListTag modifiers = new ListTag();

        // 添加跳跃高度加成 (+level × multiplier 跳跃高度)
        modifiers.add(createModifierTag(
            "reshapes:jump_height",
            "Jump bonus",
            clampedLevel * config.leapArmorMultiplier,
            AttributeModifier.Operation.MULTIPLY_BASE,
            JUMP_MODIFIER_MAINHAND_UUID,
            "mainhand"
        ));

        // 添加戒指槽跳跃高度加成 (+level × multiplier 跳跃高度)
        modifiers.add(createModifierTag(
            "reshapes:jump_height",
            "Jump bonus",
            clampedLevel * config.leapArmorMultiplier,
            AttributeModifier.Operation.MULTIPLY_BASE,
            JUMP_MODIFIER_RING_UUID,
            "ring"
        ));

        // 添加护甲减益 (-level × multiplier 护甲)
        modifiers.add(createModifierTag(
            "generic.armor",
            "Armor bonus",
            -clampedLevel * config.leapArmorMultiplier,
            AttributeModifier.Operation.MULTIPLY_BASE,
            ARMOR_MODIFIER_MAINHAND_UUID,
            "mainhand"
        ));

        // 添加戒指槽护甲减益 (-level × multiplier 护甲)
        modifiers.add(createModifierTag(
            "generic.armor",
            "Armor bonus",
            -clampedLevel * config.leapArmorMultiplier,
            AttributeModifier.Operation.MULTIPLY_BASE,
            ARMOR_MODIFIER_RING_UUID,
            "ring"
        ));

        // Jump and armor share leapArmorMultiplier, so at level 4 with 0.25 both jump modifiers
        // carry 1.0 and both armor modifiers -1.0. The list then replaces any earlier
        // AttributeModifiers.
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
        // Amount goes in as a double and Operation as the enum ordinal; the mainhand and ring
        // entries are both built by this helper.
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
        // The level shown is the stored one, and the multiplier is scaled by 100, so 0.25 displays
        // as 25.0.
        int currentLevel = getLevel(stack);

        return new Object[] {
            currentLevel,
            config.leapArmorMultiplier * 100
        };
    }
}
