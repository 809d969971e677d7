/*
 * Base for equippable accessory items: the constructor forces RARE rarity, and the tooltip is
 * built from localization keys whose effect values come from the current config. The tooltip shows
 * a slot line, then the item's own effect line filled by getTooltipArgs. Once setSetName has been
 * called, it also shows a set line coloured by how many pieces of the matching set the local
 * player wears. The set name selects both the piece list in getSetList and the arguments in
 * getSetTooltipArgs, so both chains need the same names.
 */
package com.example.reshapes.item;

import com.example.reshapes.config.ConfigHandler;
import com.example.reshapes.config.ModConfig;
import com.example.reshapes.util.SetEffectManager;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * AccessoryItem - 饰品物品基类
 *
 * 提供饰品的通用功能：
 * 1. 装备时显示槽位提示
 * 2. 套装效果提示
 * 3. 统一的槽位类型管理
 */
public class AccessoryItem extends Item {

    /**
     * Appended to "tooltip.reshapes.slot." to form the slot label key, so "ring" yields
     * "tooltip.reshapes.slot.ring".
     */
    private final String slotType;
    /**
     * While null the tooltip has no set section; a name missing from getSetList uses an empty
     * piece list and gets no set description arguments.
     */
    private String setName = null;
    /**
     * The set line turns GOLD only when the equipped count reaches this value.
     */
    private int setSize = 3;  // 默认三件套

    public AccessoryItem(Properties properties, String slotType) {
        super(properties.m_41497_(Rarity.RARE));
        this.slotType = slotType;
    }

    /**
     * 设置套装名称和所需件数
     * @param setName 套装名称（如 "superconductor"）
     * @param setSize 所需件数（如 3 为三件套）
     */
    public AccessoryItem setSetName(String setName, int setSize) {
        this.setName = setName;
        this.setSize = setSize;
        return this;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        // 添加装备槽位提示
        tooltip.add(Component.m_237115_("tooltip.reshapes.when_equipped")
            .m_7220_(Component.m_237115_("tooltip.reshapes.slot." + slotType))
            .m_7220_(Component.m_237113_(": "))
            .m_130940_(ChatFormatting.WHITE));

        // 添加具体效果描述
        tooltip.add(Component.m_237110_(this.m_5524_() + ".tooltip", getTooltipArgs(stack))
            .m_130940_(ChatFormatting.GRAY));

        // 添加套装效果提示
        if (this.setName != null) {
            tooltip.add(Component.m_237119_());

            // 尝试获取套装激活件数（仅客户端）
            int activeCount = 0;
            // The count is read only when level is non-null and f_46443_ is true; otherwise it
            // stays 0, so with the default setSize of 3 the line shows 0 of 3 in DARK_GRAY.
            if (level != null && level.f_46443_) {
                activeCount = getClientActiveCount();
            }

            // 根据激活状态选择颜色
            ChatFormatting setStyle = (activeCount >= this.setSize)
                ? ChatFormatting.GOLD
                : ChatFormatting.DARK_GRAY;

            tooltip.add(Component.m_237110_("tooltip.reshapes.set_effect",
                Component.m_237115_("set_effect.reshapes." + this.setName),
                activeCount,
                this.setSize).m_130940_(setStyle));

            // 添加套装效果描述
            tooltip.add(Component.m_237110_("set_effect.reshapes." + this.setName + ".description", getSetTooltipArgs())
                .m_130940_(setStyle));
        }

        super.m_7373_(stack, level, tooltip, isAdvanced);
    }

    protected java.util.List<java.util.function.Supplier<Item>> getSetList() {
        if ("superconductor".equals(this.setName)) {
            return SetEffectManager.SUPERCONDUCTOR_SET;
        } else if ("venom".equals(this.setName)) {
            return SetEffectManager.VENOM_SET;
        } else if ("poseidon".equals(this.setName)) {
            return SetEffectManager.POSEIDON_SET;
        } else if ("life_fountain".equals(this.setName)) {
            return SetEffectManager.LIFE_FOUNTAIN_SET;
        } else if ("dragon_soul".equals(this.setName)) {
            return SetEffectManager.DRAGON_SOUL_SET;
        }
        return java.util.Collections.emptyList();
    }

    /**
     * Config fractions are multiplied by 100 for display, so 0.25 shows as 25.0; the life fountain
     * heal interval is divided by 20 to give seconds, so 100 gives five seconds.
     */
    protected Object[] getSetTooltipArgs() {
        ModConfig config = ConfigHandler.getConfig();
        if ("superconductor".equals(this.setName)) {
            return new Object[]{
                config.superconductorSetSpeedBonus * 100, // %
                config.superconductorSetDuration,
                config.superconductorSetHealPercent * 100 // %
            };
        } else if ("venom".equals(this.setName)) {
            return new Object[]{
                config.venomSetLifeSteal * 100,           // %
                config.venomSetDamageReduction * 100      // %
            };
        } else if ("poseidon".equals(this.setName)) {
            return new Object[]{
                config.poseidonSetWaterDamageBonus * 100,       // %
                config.poseidonSetThunderArmorBonus * 100,      // %
                config.poseidonSetThunderAttackSpeedBonus * 100 // %
            };
        } else if ("life_fountain".equals(this.setName)) {
            return new Object[]{
                config.lifeFountainSetMaxHpBonus * 100,   // %
                config.lifeFountainSetHealInterval / 20,  // 秒
                config.lifeFountainSetHealPercent * 100   // %
            };
        } else if ("dragon_soul".equals(this.setName)) {
            return new Object[]{
                config.dragonSoulSetDamageBonusPerLostHp * 100 // %
            };
        }
        return new Object[0];
    }

    /**
     * 获取 Tooltip 需要的参数
     * 未匹配的物品返回空数组，子类可重写此方法
     */
    protected Object[] getTooltipArgs(ItemStack stack) {
        ModConfig config = ConfigHandler.getConfig();
        // Branches match on the end of the description id, so "item.reshapes.magnetic_belt"
        // selects the magnetic belt values.
        String id = this.m_5524_(); // item.reshapes.xxx

        // The speed penalty is shown as an absolute percentage, so -0.25 displays as 25.0.
        if (id.endsWith("magnetic_belt")) {
            // range_mult%, speed%
            // 从配置获取
            // 注意: 这里 Arg 是百分比数值
            return new Object[]{
                config.magneticBeltRangeMult * 100,
                Math.abs(config.magneticBeltSpeedPenalty * 100)
            };
        } else if (id.endsWith("void_headband")) {
            return new Object[]{
                config.voidHeadbandExtraVoidDamageRatio * 100,
                config.voidHeadbandVoidDamageReductionRatio * 100
            };
        } else if (id.endsWith("chrono_watch")) {
            return new Object[]{
                config.chronoWatchTickRadius,
                config.chronoWatchDamageTakenMult * 100
            };
        } else if (id.endsWith("ender_necklace")) {
            return new Object[]{
                config.enderNecklaceEndermanDamageBonus * 100
            };
        } else if (id.endsWith("nether_medal")) {
            return new Object[]{
                config.netherMedalPiglinDamageBonus * 100
            };
        }

        // Items not matched here, and subclasses that do not override this method, pass no format
        // arguments.
        return new Object[0];
    }

    /**
     * 客户端获取当前激活件数
     */
    private int getClientActiveCount() {
        // Any exception in the lookup is swallowed and counted as 0 pieces, so the tooltip still
        // renders.
        try {
            return SetEffectManager.getEquippedCount(
                net.minecraft.client.Minecraft.m_91087_().f_91074_, getSetList());
        } catch (Exception e) {
            return 0;
        }
    }
}
