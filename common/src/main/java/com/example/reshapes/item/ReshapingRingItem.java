/*
 * Gives ring accessories a fixed EPIC rarity, a light purple name and a tooltip built from live
 * config values. The tooltip is a white header line followed by one translation, keyed by the
 * item's key plus ".tooltip" and filled from getTooltipArgs, which is split into lines shown as
 * red bullets. The argument set depends on whether this instance is the registered solar ring, the
 * registered reshaping ring, or neither.
 */
package com.example.reshapes.item;

import com.example.reshapes.ModItems;
import com.example.reshapes.config.ConfigHandler;
import com.example.reshapes.config.ModConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ReshapingRingItem extends AccessoryItem {

    public ReshapingRingItem(Item.Properties properties) {
        super(properties.m_41497_(Rarity.EPIC), "ring");
    }

    /**
     * Ignores the stack, so every stack of this item reports EPIC whatever its data.
     */
    public Rarity m_41460_(ItemStack stack) {
        return Rarity.EPIC;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The parent's text is kept and only its colour changes to light purple.
        return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.LIGHT_PURPLE);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        tooltip.add(Component.m_237115_("tooltip.reshapes.when_equipped")
                .m_7220_(Component.m_237115_("tooltip.reshapes.slot.ring"))
                .m_7220_(Component.m_237113_(": "))
                .m_130940_(ChatFormatting.WHITE));
        
        // Arguments are positional, so their order in getTooltipArgs must match the placeholders
        // in the translated string.
        String fullTooltip = Component.m_237110_(this.m_5524_() + ".tooltip", getTooltipArgs(stack)).getString();
        
        // 尝试按换行符分割，如果没有换行符则按分号分割
        String[] lines;
        // A string with both newlines and semicolons splits on newlines only, so "A;\nB" yields
        // "A;" and "B".
        if (fullTooltip.contains("\n")) {
            lines = fullTooltip.split("\n");
        } else {
            lines = fullTooltip.split(";");
        }
        
        for (String line : lines) {
            String trimmed = line.trim();
            // Blank pieces, such as the empty one between the semicolons of "A;;B", are skipped.
            if (!trimmed.isEmpty()) {
                // 去掉行尾的分号
                if (trimmed.endsWith(";")) {
                    // Only one trailing semicolon is removed: "A;" becomes "A", while "A;;"
                    // becomes "A;".
                    trimmed = trimmed.substring(0, trimmed.length() - 1);
                }
                tooltip.add(Component.m_237113_("● ").m_130940_(ChatFormatting.DARK_RED)
                        .m_7220_(Component.m_237113_(trimmed).m_130940_(ChatFormatting.RED)));
            }
        }
    }

    @Override
    protected Object[] getTooltipArgs(ItemStack stack) {
        ModConfig config = ConfigHandler.getConfig();
        // Which array is returned depends only on which registered item this instance is.
        if (this == ModItems.SOLAR_RING.get()) {
            // Fractions are multiplied by 100 and the night penalty is negated, so 0.2 shows as
            // -20.0; the two intervals are divided by 20.0, so 100 shows as 5.0; the fire attack
            // percentage is passed at two positions.
            return new Object[]{
                    config.solarRingUndeadBurnBonus * 100.0,
                    config.solarRingDayBonus * 100.0,
                    config.solarRingNightPenalty * -100.0,
                    config.solarRingFireAttackPercent * 100.0,
                    config.solarRingHungerInterval / 20.0,
                    config.solarRingHealInterval / 20.0,
                    (double) config.solarRingHealFixed,
                    config.solarRingHealPercent * 100.0,
                    config.solarRingShieldArmorBonus * 100.0,
                    config.solarRingFireDuration,
                    config.solarRingFireAttackPercent * 100.0,
                    config.solarRingCalamityChance * 100.0
            };
        } else if (this == ModItems.RESHAPING_RING.get()) {
            // The third value is the penalty at the death cap, for example 5 times 0.04 gives
            // 20.0; the ninth is the share kept, so an experience penalty of 0.25 shows 75.0.
            return new Object[]{
                    config.reshapingRingBaseBonus * 100.0,
                    config.reshapingRingDeathPenalty * 100.0,
                    config.reshapingRingMaxDeaths * config.reshapingRingDeathPenalty * 100.0,
                    config.reshapingEpBonusPerEffect * 100.0,
                    config.reshapingEpBonusPerEffect * 100.0,
                    config.reshapingDamageCapPercent * 100.0,
                    config.reshapingAscHpPerLevel,
                    config.reshapingAscHpCapArmorMult,
                    (1.0 - config.reshapingExpPenalty) * 100.0,
                    config.reshapingLuckChance * 100.0,
                    config.reshapingDeifyHealInterval / 20.0,
                    config.reshapingDeifyHealPercent * 100.0,
                    config.reshapingBlasphemyPenalty * -100.0
            };
        }
        // Any other item falls back to the parent's arguments.
        return super.getTooltipArgs(stack);
    }
}
