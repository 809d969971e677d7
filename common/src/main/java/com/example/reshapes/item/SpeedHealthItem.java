/*
 * Stores a signed level from -100 to 100 on an item stack and turns it into attribute modifiers
 * written into the stack's data: movement speed rises and maximum health falls by the same
 * multiple of the level, scaled by the configured multiplier. setLevel writes both the level and
 * the modifier list, getLevel reads the level back with 0 as the default, and the tooltip shows
 * the level with the multiplier as a percentage.
 */
package com.example.reshapes.item;

import com.example.reshapes.config.ConfigHandler;
import com.example.reshapes.config.ModConfig;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SpeedHealthItem extends AccessoryItem {
    
    // 属性修饰符 UUID - 用于区分主手持握和戒指装备时的修饰符
    private static final UUID SPEED_MODIFIER_MAINHAND_UUID = UUID.fromString("6d7e9b8a-1c2d-4e5f-8a9b-0c1d2e3f4a5b");
    private static final UUID HEALTH_MODIFIER_MAINHAND_UUID = UUID.fromString("7e8f0a9b-2d3e-5f6a-9b0c-1d2e3f4a5b6c");
    private static final UUID SPEED_MODIFIER_RING_UUID = UUID.fromString("f3b2a1c0-d9e8-4756-b5a4-3210fedcba98");
    private static final UUID HEALTH_MODIFIER_RING_UUID = UUID.fromString("e2a1b0c9-d8f7-4645-a4b3-210fedcba987");

    public SpeedHealthItem(Item.Properties properties) {
        super(properties, "ring");
    }
    

    public static int getLevel(ItemStack stack) {
        // A stack with no tag, or with a tag lacking the Level key, counts as level 0.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("Level")) {
            return stack.m_41783_().m_128451_("Level");
        }
        return 0;
    }
    

    public static void setLevel(ItemStack stack, int level) {
        // Out-of-range input is clamped, so 150 becomes 100 and -150 becomes -100.
        level = Math.max(-100, Math.min(100, level));
        
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("Level", level);
        
        ModConfig config = ConfigHandler.getConfig();
        
        // A fresh list replaces the whole AttributeModifiers entry, so any modifiers stored there
        // before are dropped on every call.
        ListTag modifiers = new ListTag();
        
        // Each effect is written twice, once per slot with its own fixed UUID; with level 10 and a
        // multiplier of 0.01, speed gets 0.1 and health -0.1, and level 0 writes zero amounts
        // rather than removing the entries.
        modifiers.add(createModifierTag("generic.movement_speed", "Speed bonus", 
                level * config.speedHealthMultiplier, AttributeModifier.Operation.MULTIPLY_BASE, 
                SPEED_MODIFIER_MAINHAND_UUID, "mainhand"));
        modifiers.add(createModifierTag("generic.movement_speed", "Speed bonus", 
                level * config.speedHealthMultiplier, AttributeModifier.Operation.MULTIPLY_BASE, 
                SPEED_MODIFIER_RING_UUID, "ring"));
        
        modifiers.add(createModifierTag("generic.max_health", "Health bonus", 
                -level * config.speedHealthMultiplier, AttributeModifier.Operation.MULTIPLY_BASE, 
                HEALTH_MODIFIER_MAINHAND_UUID, "mainhand"));
        modifiers.add(createModifierTag("generic.max_health", "Health bonus", 
                -level * config.speedHealthMultiplier, AttributeModifier.Operation.MULTIPLY_BASE, 
                HEALTH_MODIFIER_RING_UUID, "ring"));
        
        tag.m_128365_("AttributeModifiers", modifiers);
    }
    

    private static CompoundTag createModifierTag(String attributeName, String name, double amount, 
            AttributeModifier.Operation operation, UUID uuid, String slot) {
        CompoundTag compound = new CompoundTag();
        compound.m_128359_("AttributeName", attributeName);
        compound.m_128359_("Name", name);
        compound.m_128347_("Amount", amount);
        // The operation is stored as its enum ordinal, so the stored number follows the enum's
        // declaration order.
        compound.m_128405_("Operation", operation.ordinal());
        compound.m_128362_("UUID", uuid);
        compound.m_128359_("Slot", slot);
        return compound;
    }

    @Override
    protected Object[] getTooltipArgs(ItemStack stack) {
        ModConfig config = ConfigHandler.getConfig();
        int currentLevel = getLevel(stack);
        // With a multiplier of 0.01 the second argument is 1.0.
        return new Object[]{
                currentLevel,
                config.speedHealthMultiplier * 100.0
        };
    }
}
