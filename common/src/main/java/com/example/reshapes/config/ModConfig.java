/*
 * Holds the tunable numbers for the mod's accessories and armor sets as public mutable fields with
 * built-in defaults, and pairs each value with a String field whose text describes it in Chinese.
 * Every field carries Gson's @Expose, so a Gson instance built to exclude unannotated fields
 * writes and reads both members of each pair, and the description lands in the JSON together with
 * its value. When a key is missing from the JSON, Gson keeps the initializer value set here, so
 * these defaults act as fallbacks. The class has no methods, so nothing in it checks ranges, signs
 * or the order of min and max values.
 */
package com.example.reshapes.config;

import com.google.gson.annotations.Expose;

/**
 * Each setting follows one naming layout: a _comment_ prefix followed by the exact name of the
 * value field it describes. That shared suffix is the only link between a description and its
 * value, so renaming one field without the other separates them.
 */
public class ModConfig {

    /**
     * These description strings are data, not Java comments. Because they are exposed, a
     * description edited in the JSON is read back into the field just like a numeric value.
     */
    @Expose
    public String _comment_speedHealthMultiplier = "生速戒指：每级调节增加的速度/减少的生命值倍率 (0.01 = 1%)";
    /**
     * This is a fraction per adjustment level. The paired text ties a speed gain to a health loss,
     * so 15 levels read as 15 × 0.01 = 0.15 on each side.
     */
    @Expose
    public double speedHealthMultiplier = 0.01;

    @Expose
    public String _comment_attackSpeedDamageMultiplier = "速攻戒指：每级调节增加的攻速/减少的攻击力倍率 (0.01 = 1%)";
    @Expose
    public double attackSpeedDamageMultiplier = 0.01;

    @Expose
    public String _comment_armorBonusPerLevel = "防手戒指：每级调节增加的护甲值";
    @Expose
    public double armorBonusPerLevel = 0.2;

    @Expose
    public String _comment_knockbackPenaltyPerLevel = "防手戒指：每级调节减少的击退抗性 (0.01 = 1%)";
    /**
     * This value is positive although the paired text calls it a reduction. Other penalties below,
     * such as magneticBeltSpeedPenalty, are stored as negative fractions, so the sign of each
     * default shows which convention that field follows.
     */
    @Expose
    public double knockbackPenaltyPerLevel = 0.01;

    @Expose
    public String _comment_criticalDamageMultiplier = "暴击戒指：每级调节增加的暴击伤害倍率 (0.01 = 1%)";
    @Expose
    public double criticalDamageMultiplier = 0.01;

    @Expose
    public String _comment_criticalAttackDamagePenalty = "暴击戒指：每级调节减少的攻击力倍率 (0.01 = 1%)";
    @Expose
    public double criticalAttackDamagePenalty = 0.01;

    @Expose
    public String _comment_leapArmorMultiplier = "飞跃戒指：每级调节增加的跳跃高度/减少的护甲值倍率 (0.01 = 1%)";
    /**
     * With the default level limit of 100, the paired text gives a largest swing of 100 × 0.01 =
     * 1.0 in either direction.
     */
    @Expose
    public double leapArmorMultiplier = 0.01;

    @Expose
    public String _comment_leapArmorMaxLevel = "飞跃戒指：最大调节等级";
    /**
     * Together with leapArmorMinLevel and leapArmorStep, this bounds the leap ring's adjustment
     * range. The defaults span -100 to 100 in steps of 1, 200 steps in all, and nothing in this
     * class enforces min ≤ max.
     */
    @Expose
    public int leapArmorMaxLevel = 100;

    @Expose
    public String _comment_leapArmorMinLevel = "飞跃戒指：最小调节等级";
    @Expose
    public int leapArmorMinLevel = -100;

    @Expose
    public String _comment_leapArmorStep = "飞跃戒指：每次调节的等级步长";
    @Expose
    public int leapArmorStep = 1;

    @Expose
    public String _comment_magneticBeltRangeMult = "磁力腰带：拾取范围倍率 (3.0 = 3倍)";
    /**
     * This is a plain multiplier, not a fractional change: 3.0 means three times the pickup range,
     * so 1.0 would leave the range as it is.
     */
    @Expose
    public double magneticBeltRangeMult = 3.0;

    @Expose
    public String _comment_magneticBeltSpeedPenalty = "磁力腰带：移速惩罚 (-0.25 = -25%)";
    /**
     * Negative sign convention: -0.25 is itself the penalty, unlike the positive reduction values
     * used by the leap and critical rings.
     */
    @Expose
    public double magneticBeltSpeedPenalty = -0.25;

    @Expose
    public String _comment_voidHeadbandExtraVoidDamageRatio = "虚空头环：攻击时附加的虚空伤害比例 (0.10 = 10%)";
    @Expose
    public double voidHeadbandExtraVoidDamageRatio = 0.10;

    @Expose
    public String _comment_voidHeadbandVoidDamageReductionRatio = "虚空头环：受到的虚空伤害减免比例 (0.10 = 10%)";
    @Expose
    public double voidHeadbandVoidDamageReductionRatio = 0.10;

    @Expose
    public String _comment_chronoWatchTickRadius = "时光怀表：随机刻加速半径 (格)";
    /**
     * This is a distance in blocks stored as an int, not a ratio like the values around it.
     */
    @Expose
    public int chronoWatchTickRadius = 32;

    @Expose
    public String _comment_chronoWatchDamageTakenMult = "时光怀表：受到伤害增加倍率 (0.20 = 20%)";
    @Expose
    public double chronoWatchDamageTakenMult = 0.20;

    @Expose
    public String _comment_enderNecklaceEndermanDamageBonus = "末影项链：对末影人伤害加成 (0.30 = 30%)";
    @Expose
    public double enderNecklaceEndermanDamageBonus = 0.30;

    @Expose
    public String _comment_netherMedalPiglinDamageBonus = "下界勋章：对猪灵类生物伤害加成 (0.30 = 30%)";
    @Expose
    public double netherMedalPiglinDamageBonus = 0.30;

    @Expose
    public String _comment_twilightRingHealthThreshold = "黄昏戒指：触发效果的生命值阈值百分比 (0.10 = 10%)";
    /**
     * The threshold is a fraction of maximum health, so with 20 maximum health the default trips
     * at 2.0 health.
     */
    @Expose
    public double twilightRingHealthThreshold = 0.10;

    @Expose
    public String _comment_twilightRingBoostMultiplier = "黄昏戒指：低血量时的攻击力和攻击速度加成比例 (0.80 = +80%)";
    /**
     * This is a bonus added on top of the base stat, so +80% turns a stat of 5 into 5 × 1.8 = 9.
     */
    @Expose
    public double twilightRingBoostMultiplier = 0.80;

    @Expose
    public String _comment_elfNecklaceProjectileBonus = "精灵项链：弹射物伤害加成 (0.25 = 25%)";
    @Expose
    public double elfNecklaceProjectileBonus = 0.25;

    @Expose
    public String _comment_elfNecklaceMeleePenalty = "精灵项链：近战伤害惩罚 (-0.25 = -25%)";
    @Expose
    public double elfNecklaceMeleePenalty = -0.25;

    @Expose
    public String _comment_seaGodAttackBonus = "海神戒指：水中/雨天攻击力加成 (0.25 = 25%)";
    @Expose
    public double seaGodAttackBonus = 0.25;

    @Expose
    public String _comment_seaGodSpeedBonus = "海神戒指：水中/雨天移动速度加成 (0.25 = 25%)";
    @Expose
    public double seaGodSpeedBonus = 0.25;

    @Expose
    public String _comment_seaGodArmorPenalty = "海神戒指：陆地/晴天护甲值惩罚 (-0.25 = -25%)";
    @Expose
    public double seaGodArmorPenalty = -0.25;

    @Expose
    public String _comment_powerBeltFullHpBonus = "强力腰带：攻击满血生物时的伤害倍率 (1.0 = +100%)";
    /**
     * Unlike most bonuses here, 1.0 means +100%, so by the paired text a hit of 6 damage on a
     * full-health target becomes 12.
     */
    @Expose
    public double powerBeltFullHpBonus = 1.0;

    @Expose
    public String _comment_powerBeltOtherPenalty = "强力腰带：攻击非满血生物时的伤害惩罚 (-0.25 = -25%)";
    @Expose
    public double powerBeltOtherPenalty = -0.25;

    @Expose
    public String _comment_emeraldLuckBonus = "翡翠项链：幸运值加成";
    /**
     * This is a flat luck amount, while the crit chance just below is a fraction, so the two
     * settings of the same necklace use different units.
     */
    @Expose
    public double emeraldLuckBonus = 3.0;

    @Expose
    public String _comment_emeraldCritChanceBonus = "翡翠项链：暴击率加成 (0.20 = 20%)";
    @Expose
    public double emeraldCritChanceBonus = 0.20;

    @Expose
    public String _comment_asylumArmorPerEffect = "庇护戒指：每个正面效果提供的护甲加成倍率 (0.05 = 5%)";
    @Expose
    public double asylumArmorPerEffect = 0.05;

    @Expose
    public String _comment_lifeHeartFixedHp = "生命心脏：固定的最大生命值加成";
    /**
     * lifeHeartFixedHp is an absolute health amount, and lifeHeartPercentHp is a fraction of
     * maximum health. For a 40-point maximum, the fractional part alone is 2 points.
     */
    @Expose
    public double lifeHeartFixedHp = 10.0;

    @Expose
    public String _comment_lifeHeartPercentHp = "生命心脏：百分比最大生命值加成 (0.05 = 5%)";
    @Expose
    public double lifeHeartPercentHp = 0.05;

    @Expose
    public String _comment_rebirthHealPercent = "复生勋章：复活时恢复的生命值百分比 (0.20 = 20%)";
    @Expose
    public double rebirthHealPercent = 0.20;

    @Expose
    public String _comment_rebirthBuffBonus = "复生勋章：复活后全属性加成倍率 (0.20 = 20%)";
    @Expose
    public double rebirthBuffBonus = 0.20;

    @Expose
    public String _comment_rebirthCooldown = "复生勋章：冷却时间 (秒，1200 = 20分钟)";
    /**
     * This is measured in seconds, not ticks. At the standard 20 ticks per second, 1200 seconds
     * equals 24000 ticks.
     */
    @Expose
    public int rebirthCooldown = 1200;

    @Expose
    public String _comment_starCrownAttackBonus = "群星王冠：夜晚攻击伤害加成";
    /**
     * This is a flat attack value, not a fraction: 5.0 adds five damage points, which is why it
     * reads larger than the neighbouring ratios.
     */
    @Expose
    public double starCrownAttackBonus = 5.0;

    @Expose
    public String _comment_undeadScabbardDamageBonus = "亡灵剑鞘：对亡灵伤害加成 (0.25 = 25%)";
    @Expose
    public double undeadScabbardDamageBonus = 0.25;

    @Expose
    public String _comment_undeadScabbardDamageReduction = "亡灵剑鞘：受到亡灵伤害减免 (0.25 = 25%)";
    @Expose
    public double undeadScabbardDamageReduction = 0.25;

    @Expose
    public String _comment_blazeScabbardFireDuration = "烈火剑鞘：攻击附带的着火时间 (秒)";
    /**
     * Durations in seconds and intervals in ticks are both plain ints, so only the paired
     * description shows which unit a field uses. At 20 ticks per second, this default is 80 ticks.
     */
    @Expose
    public int blazeScabbardFireDuration = 4;

    @Expose
    public String _comment_painRingHealthPenalty = "痛苦戒指：最大生命值惩罚 (-0.20 = -20%)";
    @Expose
    public double painRingHealthPenalty = -0.20;

    @Expose
    public String _comment_painRingCritBonus = "痛苦戒指：暴击伤害加成 (0.50 = 50%)";
    @Expose
    public double painRingCritBonus = 0.50;

    @Expose
    public String _comment_vitalityCharmHealInterval = "生机护符：触发间隔 (ticks, 600 = 30秒)";
    /**
     * Interval and duration are both in ticks, so by the paired texts the regeneration covers 100
     * of every 600 ticks, one sixth of the time.
     */
    @Expose
    public int vitalityCharmHealInterval = 600;

    @Expose
    public String _comment_vitalityCharmRegenLevel = "生机护符：生命恢复等级 (0=I, 1=II)";
    /**
     * Levels are zero-based, like a potion amplifier: 0 is level I, so the default 1 is level II.
     * venomScabbardPoisonLevel, recoveryRingRegenLevel and revivalNecklaceLevel use the same
     * scheme.
     */
    @Expose
    public int vitalityCharmRegenLevel = 1;

    @Expose
    public String _comment_vitalityCharmDuration = "生机护符：持续时间 (ticks, 100 = 5秒)";
    @Expose
    public int vitalityCharmDuration = 100;

    @Expose
    public String _comment_sculkBraceletWardenDamageBonus = "幽匿手镯：对监守者伤害加成 (0.50 = 50%)";
    @Expose
    public double sculkBraceletWardenDamageBonus = 0.50;

    @Expose
    public String _comment_blazeBraceletHealAmount = "烈火手镯：在火/岩浆中每秒恢复的生命值";
    /**
     * This field is declared float, as is solarRingHealFixed, while the other fractional settings
     * are double, so a value with many decimals keeps less precision here.
     */
    @Expose
    public float blazeBraceletHealAmount = 1.0f;

    @Expose
    public String _comment_poisonNecklaceDuration = "剧毒项链：攻击附带的中毒时间 (秒)";
    @Expose
    public int poisonNecklaceDuration = 10;

    @Expose
    public String _comment_poisonNecklaceSelfChance = "剧毒项链：受击时令自己中毒的概率 (0.1 = 10%)";
    @Expose
    public double poisonNecklaceSelfChance = 0.10;

    @Expose
    public String _comment_undeadMedalFireInterval = "亡灵勋章：阳光下燃烧/扣血间隔 (ticks, 40 = 2秒)";
    @Expose
    public int undeadMedalFireInterval = 40;

    @Expose
    public String _comment_undeadMedalFirePenaltyPercent = "亡灵勋章：阳光下每次扣除的生命值百分比 (0.05 = 5%)";
    /**
     * This is a fraction of health taken every undeadMedalFireInterval ticks. At 20 maximum
     * health, the default removes 1.0 health every 40 ticks, or 1.0 per 2 seconds.
     */
    @Expose
    public double undeadMedalFirePenaltyPercent = 0.05;

    @Expose
    public String _comment_poseidonNecklaceSpeedBonus = "海神项链：水中移动速度加成 (0.20 = 20%)";
    @Expose
    public double poseidonNecklaceSpeedBonus = 0.20;

    @Expose
    public String _comment_darkNecklaceArmorBonus = "暗黑项链：护甲值加成";
    @Expose
    public double darkNecklaceArmorBonus = 4.0;

    @Expose
    public String _comment_poseidonScabbardChance = "海神剑鞘：生成水源的概率 (0.25 = 25%)";
    @Expose
    public double poseidonScabbardChance = 0.25;

    @Expose
    public String _comment_venomScabbardChance = "毒液剑鞘：使目标中毒的概率 (0.25 = 25%)";
    @Expose
    public double venomScabbardChance = 0.25;

    @Expose
    public String _comment_venomScabbardPoisonLevel = "毒液剑鞘：中毒等级 (0=I, 1=II)";
    @Expose
    public int venomScabbardPoisonLevel = 1;

    @Expose
    public String _comment_venomScabbardDuration = "毒液剑鞘：中毒持续时间 (秒)";
    @Expose
    public int venomScabbardDuration = 8;

    @Expose
    public String _comment_recoveryRingRegenLevel = "复苏戒指：生命恢复等级 (0=I, 1=II)";
    @Expose
    public int recoveryRingRegenLevel = 0;

    @Expose
    public String _comment_poseidonBootsSpeedBonus = "海神长靴：水中移动速度加成 (0.50 = 50%)";
    @Expose
    public double poseidonBootsSpeedBonus = 0.50;

    @Expose
    public String _comment_venomFangDamageBonus = "毒牙手套：攻击中毒敌人时的伤害加成 (0.20 = 20%)";
    @Expose
    public double venomFangDamageBonus = 0.20;

    @Expose
    public String _comment_nightWalkerSpeedBonus = "夜行手套：夜晚移动速度加成 (0.10 = 10%)";
    @Expose
    public double nightWalkerSpeedBonus = 0.10;

    @Expose
    public String _comment_nightWalkerAttackSpeedBonus = "夜行手套：夜晚攻击速度加成 (0.10 = 10%)";
    @Expose
    public double nightWalkerAttackSpeedBonus = 0.10;

    @Expose
    public String _comment_superconductorGlovesDamagePercent = "超导手套：闪电伤害占攻击力的百分比 (0.15 = 15%)";
    @Expose
    public double superconductorGlovesDamagePercent = 0.15;

    @Expose
    public String _comment_superconductorRingBonus = "超导戒指：雷雨天闪电伤害加成 (0.50 = 50%)";
    @Expose
    public double superconductorRingBonus = 0.50;

    @Expose
    public String _comment_solarRingDayBonus = "炎阳戒指：白天属性加成倍率 (0.50 = 50%)";
    @Expose
    public double solarRingDayBonus = 0.50;

    @Expose
    public String _comment_solarRingNightPenalty = "炎阳戒指：夜间属性惩罚倍率 (-0.25 = -25%)";
    /**
     * The day bonus and night penalty use opposite signs, so a night penalty entered as a positive
     * number would no longer read as a penalty by the paired text.
     */
    @Expose
    public double solarRingNightPenalty = -0.25;

    @Expose
    public String _comment_solarRingHealInterval = "炎阳戒指：回复间隔 (ticks, 300 = 15秒)";
    @Expose
    public int solarRingHealInterval = 300;

    @Expose
    public String _comment_solarRingHealFixed = "炎阳戒指：固定回复量";
    @Expose
    public float solarRingHealFixed = 1.0f;

    @Expose
    public String _comment_solarRingHealPercent = "炎阳戒指：百分比回复量 (0.02 = 2%)";
    @Expose
    public double solarRingHealPercent = 0.02;

    @Expose
    public String _comment_solarRingHungerInterval = "炎阳戒指：饥饿消耗间隔 (ticks, 600 = 30秒)";
    @Expose
    public int solarRingHungerInterval = 600;

    @Expose
    public String _comment_solarRingShieldArmorBonus = "炎阳戒指：炎盾护甲加成 (0.25 = 25%)";
    @Expose
    public double solarRingShieldArmorBonus = 0.25;

    @Expose
    public String _comment_solarRingUndeadBurnBonus = "炎阳戒指：亡灵受到的火焰伤害加成 (0.50 = 50%)";
    @Expose
    public double solarRingUndeadBurnBonus = 0.50;

    @Expose
    public String _comment_solarRingFireAttackPercent = "炎阳戒指：火焰攻击伤害占攻击力的百分比 (0.10 = 10%)";
    @Expose
    public double solarRingFireAttackPercent = 0.10;

    @Expose
    public String _comment_solarRingCalamityChance = "炎阳戒指：死亡时焚毁一件物品或盔甲的概率 (0.20 = 20%)";
    @Expose
    public double solarRingCalamityChance = 0.20;

    @Expose
    public String _comment_solarRingFireDuration = "炎阳戒指：攻击附带的着火时间 (秒)";
    @Expose
    public int solarRingFireDuration = 3;

    @Expose
    public String _comment_reshapingRingBaseBonus = "重塑戒指：基础生命/护甲加成 (0.50 = 50%)";
    @Expose
    public double reshapingRingBaseBonus = 0.50;

    @Expose
    public String _comment_reshapingRingDeathPenalty = "重塑戒指：每次死亡减少的加成倍率 (0.01 = 1%)";
    @Expose
    public double reshapingRingDeathPenalty = 0.01;

    @Expose
    public String _comment_reshapingRingMaxDeaths = "重塑戒指：死亡惩罚最大层数";
    /**
     * With the defaults, the total death penalty at the cap, 50 × 0.01 = 0.50, equals
     * reshapingRingBaseBonus. Changing any one of these three settings alters that equality.
     */
    @Expose
    public int reshapingRingMaxDeaths = 50;

    @Expose
    public String _comment_reshapingEpBonusPerEffect = "重塑戒指：每个效果提供的加成倍率 (0.05 = 5%)";
    @Expose
    public double reshapingEpBonusPerEffect = 0.05;

    @Expose
    public String _comment_reshapingAscHpPerLevel = "重塑戒指：每级经验提供的最大生命值";
    @Expose
    public double reshapingAscHpPerLevel = 1.0;

    @Expose
    public String _comment_reshapingAscHpCapArmorMult = "重塑戒指：经验生命加成上限相对于护甲值的倍数";
    /**
     * This multiplier on the armor value caps the experience-based health. By the paired text, 10
     * armor gives a cap of 20 health, which reshapingAscHpPerLevel of 1.0 reaches at level 20.
     */
    @Expose
    public double reshapingAscHpCapArmorMult = 2.0;

    @Expose
    public String _comment_reshapingDeifyHealInterval = "重塑戒指：神化回复间隔 (ticks, 600 = 30秒)";
    @Expose
    public int reshapingDeifyHealInterval = 600;

    @Expose
    public String _comment_reshapingDeifyHealPercent = "重塑戒指：神化回复生命百分比 (0.10 = 10%)";
    @Expose
    public double reshapingDeifyHealPercent = 0.10;

    @Expose
    public String _comment_reshapingBlasphemyPenalty = "重塑戒指：非主世界惩罚倍率 (-0.25 = -25%)";
    @Expose
    public double reshapingBlasphemyPenalty = -0.25;

    @Expose
    public String _comment_reshapingDamageCapPercent = "重塑戒指：单次受伤害/造成伤害占最大生命值的上限 (0.50 = 50%)";
    /**
     * The cap applies both to damage taken and to damage dealt. At 40 maximum health, a single hit
     * is limited to 20 by the paired text.
     */
    @Expose
    public double reshapingDamageCapPercent = 0.50;

    @Expose
    public String _comment_reshapingLuckChance = "重塑戒指：新生效果好转/恶化的概率 (0.50 = 50%)";
    @Expose
    public double reshapingLuckChance = 0.50;

    @Expose
    public String _comment_reshapingExpPenalty = "重塑戒指：晋升效果死亡后经验等级的保留比例 (0.5 = 50%)";
    /**
     * This is the fraction of experience levels kept after death: 30 levels leave 15 at the
     * default.
     */
    @Expose
    public double reshapingExpPenalty = 0.50;

    @Expose
    public String _comment_guardianHelmetBaseArmor = "守护头盔：基础护甲值加成";
    @Expose
    public double guardianHelmetBaseArmor = 5.0;

    @Expose
    public String _comment_guardianHelmetLowHpThreshold = "守护头盔：低血量触发阈值 (0.25 = 25%)";
    /**
     * This threshold is a fraction of maximum health. At 20 maximum health the low-health armor
     * bonus starts at 5.0 health, and guardianHelmetBaseArmor stays a flat amount apart from it.
     */
    @Expose
    public double guardianHelmetLowHpThreshold = 0.25;

    @Expose
    public String _comment_guardianHelmetLowHpArmorBonus = "守护头盔：低血量护甲加成倍率 (0.10 = 10%)";
    @Expose
    public double guardianHelmetLowHpArmorBonus = 0.10;

    @Expose
    public String _comment_royalHelmetBonusPerGoldPiece = "皇家头盔：每件金装提供的加成倍率 (0.05 = 5%)";
    @Expose
    public double royalHelmetBonusPerGoldPiece = 0.05;

    @Expose
    public String _comment_purpleHeartEndReduction = "紫心发盔：末地维度伤害减免倍率 (0.20 = 20%)";
    @Expose
    public double purpleHeartEndReduction = 0.20;

    @Expose
    public String _comment_revivalNecklaceDuration = "复生项链：触发后的抗性提升持续时间 (秒)";
    @Expose
    public int revivalNecklaceDuration = 5;

    @Expose
    public String _comment_revivalNecklaceLevel = "复生项链：抗性提升等级 (0=I, 1=II)";
    @Expose
    public int revivalNecklaceLevel = 0;

    @Expose
    public String _comment_dragonGraceNecklaceBossDamageBonus = "龙佑项链：对Boss伤害加成 (0.30 = 30%)";
    @Expose
    public double dragonGraceNecklaceBossDamageBonus = 0.30;

    @Expose
    public String _comment_dragonGraceBeltHpBonus = "龙佑腰带：无甲生命加成倍率 (1.0 = +100%)";
    @Expose
    public double dragonGraceBeltHpBonus = 1.0;

    @Expose
    public String _comment_dragonGraceBeltSpeedBonus = "龙佑腰带：无甲移速加成倍率 (0.30 = 30%)";
    @Expose
    public double dragonGraceBeltSpeedBonus = 0.30;

    @Expose
    public String _comment_blackKingRingShieldCooldown = "黑王戒指：护盾冷却时间 (秒)";
    /**
     * This is in seconds like rebirthCooldown: 60 seconds equals 1200 ticks at 20 ticks per
     * second.
     */
    @Expose
    public int blackKingRingShieldCooldown = 60;

    @Expose
    public String _comment_blackKingBootsReduction = "黑王鞋子：移动时减伤倍率 (0.15 = 15%)";
    @Expose
    public double blackKingBootsReduction = 0.15;

    @Expose
    public String _comment_psychicSlippersImmuneChance = "灵能拖鞋：免疫魔法伤害概率 (0.25 = 25%)";
    /**
     * This is a probability between 0 and 1, not a damage ratio, so 0.25 means one hit in four on
     * average. Values above 1.0 have no further meaning as a chance.
     */
    @Expose
    public double psychicSlippersImmuneChance = 0.25;

    @Expose
    public String _comment_superconductorSetSpeedBonus = "超导体套装：移速加成 (0.25 = 25%)";
    @Expose
    public double superconductorSetSpeedBonus = 0.25;

    @Expose
    public String _comment_superconductorSetAttackSpeedBonus = "超导体套装：攻击速度加成 (0.25 = 25%)";
    @Expose
    public double superconductorSetAttackSpeedBonus = 0.25;

    @Expose
    public String _comment_superconductorSetAttackDamageBonus = "超导体套装：攻击伤害加成 (0.25 = 25%)";
    @Expose
    public double superconductorSetAttackDamageBonus = 0.25;

    @Expose
    public String _comment_superconductorSetHealPercent = "超导体套装：回复最大血量百分比 (0.03 = 3%)";
    @Expose
    public double superconductorSetHealPercent = 0.03;

    @Expose
    public String _comment_superconductorSetDuration = "超导体套装：加成持续时间 (秒)";
    /**
     * This is a duration in seconds for the set's speed, attack speed and damage bonuses above.
     * The heal percent is a one-time share of maximum health, 3% of 20 = 0.6.
     */
    @Expose
    public int superconductorSetDuration = 15;

    @Expose
    public String _comment_venomSetLifeSteal = "汲毒套装：对中毒敌人吸血比例 (0.10 = 10%)";
    @Expose
    public double venomSetLifeSteal = 0.10;

    @Expose
    public String _comment_venomSetDamageReduction = "汲毒套装：受中毒敌人伤害减免 (0.20 = 20%)";
    @Expose
    public double venomSetDamageReduction = 0.20;

    @Expose
    public String _comment_poseidonSetWaterDamageBonus = "海神套装：水中伤害加成 (0.50 = 50%)";
    @Expose
    public double poseidonSetWaterDamageBonus = 0.50;

    @Expose
    public String _comment_poseidonSetThunderArmorBonus = "海神套装：雷雨天护甲加成 (0.30 = 30%)";
    @Expose
    public double poseidonSetThunderArmorBonus = 0.30;

    @Expose
    public String _comment_poseidonSetThunderAttackSpeedBonus = "海神套装：雷雨天攻击速度加成 (0.30 = 30%)";
    @Expose
    public double poseidonSetThunderAttackSpeedBonus = 0.30;

    @Expose
    public String _comment_lifeFountainSetMaxHpBonus = "生命源泉套装：最大生命提高百分比 (0.50 = 50%)";
    @Expose
    public double lifeFountainSetMaxHpBonus = 0.50;

    @Expose
    public String _comment_lifeFountainSetHealInterval = "生命源泉套装：回复间隔 (ticks, 60 = 3秒)";
    /**
     * This interval is in ticks: 60 ticks at 20 per second is 3 seconds. At 1% each time, healing
     * from zero to full would take 100 intervals, or 300 seconds.
     */
    @Expose
    public int lifeFountainSetHealInterval = 60;

    @Expose
    public String _comment_lifeFountainSetHealPercent = "生命源泉套装：每次回复最大生命百分比 (0.01 = 1%)";
    @Expose
    public double lifeFountainSetHealPercent = 0.01;

    @Expose
    public String _comment_dragonSoulSetDamageBonusPerLostHp = "龙魂套装：每损失1%生命提高的伤害倍率 (0.01 = 1%)";
    /**
     * The bonus scales with the share of health lost, counted in percentage points. At 30% health
     * lost, the default gives 30 × 0.01 = 0.30 extra damage by the paired text.
     */
    @Expose
    public double dragonSoulSetDamageBonusPerLostHp = 0.01;
}
