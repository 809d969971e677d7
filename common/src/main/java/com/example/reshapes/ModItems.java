/*
 * Declares the mod's custom attributes and items through two Architectury deferred registers, both
 * under the "reshapes" namespace. Each public field holds a supplier whose lambda builds the
 * attribute or item only when the register runs it, so loading this class creates none of them.
 * Most accessories are anonymous AccessoryItem subclasses that read ConfigHandler.getConfig() on
 * every tooltip call and turn config values into display numbers. Several of them also tag
 * themselves with a set name. register() must be called during mod setup, and it hands the
 * attribute register to the loader before the item register.
 */
package com.example.reshapes;

import com.example.reshapes.config.ConfigHandler;
import com.example.reshapes.config.ModConfig;
import com.example.reshapes.item.AccessoryItem;
import com.example.reshapes.item.ArmorReachItem;
import com.example.reshapes.item.AttackSpeedDamageItem;
import com.example.reshapes.item.CriticalDamageItem;
import com.example.reshapes.item.LeapArmorItem;
import com.example.reshapes.item.ReshapingRingItem;
import com.example.reshapes.item.SpeedHealthItem;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

/**
 * All members are static fields set up in declaration order when the class first loads. ITEMS and
 * ATTRIBUTES are declared before any field that calls register on them, because a register
 * declared later would still be null at that point in the static initialiser.
 */
public class ModItems {

    /**
     * Item register for the "reshapes" namespace. Each ITEMS.register call below pairs an id, such
     * as reshapes:power_belt, with a supplier, and returns a RegistrySupplier that can be resolved
     * once registration has happened.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create("reshapes", Registries.f_256913_);

    // --- Custom Attributes ---

    public static final DeferredRegister<net.minecraft.world.entity.ai.attributes.Attribute> ATTRIBUTES =
            DeferredRegister.create("reshapes", Registries.f_256728_);

    /**
     * RangedAttribute takes a translation key, a default, a minimum and a maximum, so this
     * attribute starts at 1.5 and is clamped to 0 through 1024. A value of 2000 becomes 1024, and
     * -1 becomes 0. The key string is separate from the registry id "critical_damage".
     */
    public static final RegistrySupplier<net.minecraft.world.entity.ai.attributes.Attribute> CRITICAL_DAMAGE =
            ATTRIBUTES.register("critical_damage", () -> new RangedAttribute(
                    "attribute.name.reshapes.critical_damage",
                    1.5, 0.0, 1024.0
            ).m_22084_(true));

    /**
     * Bounded to 0 through 1 with a default of 0. If modifiers push the total past the top, for
     * example a base of 0.8 plus 0.5, the result is clamped to 1.0.
     */
    public static final RegistrySupplier<net.minecraft.world.entity.ai.attributes.Attribute> CRITICAL_CHANCE =
            ATTRIBUTES.register("critical_chance", () -> new RangedAttribute(
                    "attribute.name.reshapes.critical_chance",
                    0.0, 0.0, 1.0
            ).m_22084_(true));

    /**
     * As with the other attributes, the RangedAttribute is created inside the lambda, so it is
     * built when ATTRIBUTES registers its entries rather than when the class loads.
     */
    public static final RegistrySupplier<net.minecraft.world.entity.ai.attributes.Attribute> JUMP_HEIGHT =
            ATTRIBUTES.register("jump_height", () -> new RangedAttribute(
                    "attribute.name.reshapes.jump_height",
                    1.0,  // Default value
                    0.0,  // Min value
                    1024.0 // Max value
            ).m_22084_(true)); // true = synced to client
    
    // --- Items ---

    public static final RegistrySupplier<Item> SPEED_HEALTH_ITEM = ITEMS.register("speed_health_item",
            () -> new SpeedHealthItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE)));

    /**
     * Each item gets its own fresh Item.Properties built inside the supplier. arch$tab attaches
     * the item to ModTabs.TEMPLATE_TAB, and because that reference sits in the lambda, the tab
     * field is only read when the item is constructed.
     */
    public static final RegistrySupplier<Item> ATTACK_SPEED_DAMAGE_ITEM = ITEMS.register("attack_speed_damage_item",
            () -> new AttackSpeedDamageItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE)));

    /**
     * Built from its own ArmorReachItem class with the same shared property chain and RARE rarity
     * as the two items above.
     */
    public static final RegistrySupplier<Item> ARMOR_REACH_ITEM = ITEMS.register("armor_reach_item",
            () -> new ArmorReachItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE)));

    /**
     * This item class is separate from the CRITICAL_DAMAGE attribute declared earlier; this field
     * only registers the item under the id critical_damage_item.
     */
    public static final RegistrySupplier<Item> CRITICAL_DAMAGE_ITEM = ITEMS.register("critical_damage_item",
            () -> new CriticalDamageItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE)));

    /**
     * Unlike its neighbours, this chain sets no Rarity, so the item keeps the rarity that
     * Item.Properties starts with.
     */
    public static final RegistrySupplier<Item> LEAP_ARMOR_RING = ITEMS.register("leap_armor_ring",
            () -> new LeapArmorItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1)));

    /**
     * Anonymous AccessoryItem subclass. The string "necklace" goes to the AccessoryItem
     * constructor, and the strings ring, belt, charm, head, back, bracelet, feet and hands are
     * passed the same way further down.
     */
    public static final RegistrySupplier<Item> ELF_NECKLACE = ITEMS.register("elf_necklace",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "necklace") {
                // Rebuilds the array on every call instead of caching it, so a changed config
                // shows up the next time a tooltip asks for the arguments.
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The bonus is scaled to a percentage, and the penalty is multiplied by -100,
                    // which flips its sign. A bonus of 0.2 gives 20.0, a stored penalty of 0.1
                    // gives -10.0, and a stored -0.1 would give 10.0.
                    return new Object[]{
                            config.elfNecklaceProjectileBonus * 100.0,
                            config.elfNecklaceMeleePenalty * -100.0
                    };
                }
            });

    /**
     * setSetName is called on the finished anonymous instance, and its result is what the supplier
     * returns, so the registered object is the tagged one. SEA_GOD_RING, POSEIDON_NECKLACE and
     * POSEIDON_SCABBARD are the three fields here that carry "poseidon", each passing 3.
     */
    public static final RegistrySupplier<Item> SEA_GOD_RING = ITEMS.register("sea_god_ring",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "ring") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // Three percentages in this order: attack bonus, speed bonus and armor
                    // penalty. Values of 0.1, 0.05 and 0.15 give 10.0, 5.0 and 15.0. This penalty
                    // is multiplied by +100, unlike the elf necklace's.
                    return new Object[]{
                            config.seaGodAttackBonus * 100.0,
                            config.seaGodSpeedBonus * 100.0,
                            config.seaGodArmorPenalty * 100.0
                    };
                }
            }.setSetName("poseidon", 3));

    /**
     * Belt accessory with no set name; its tooltip arguments follow the same
     * bonus-then-negated-penalty pattern as ELF_NECKLACE.
     */
    public static final RegistrySupplier<Item> POWER_BELT = ITEMS.register("power_belt",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "belt") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A full-HP bonus of 0.25 becomes 25.0, and an other-penalty of 0.1 becomes
                    // -10.0 through the -100 factor.
                    return new Object[]{
                            config.powerBeltFullHpBonus * 100.0,
                            config.powerBeltOtherPenalty * -100.0
                    };
                }
            });

    /**
     * Necklace with two tooltip arguments, and only one of them is scaled.
     */
    public static final RegistrySupplier<Item> EMERALD_NECKLACE = ITEMS.register("emerald_necklace",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "necklace") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The luck bonus is passed through raw, without the factor of 100, while the
                    // crit chance bonus becomes a percentage. A luck of 1.0 stays 1.0, and a crit
                    // bonus of 0.05 shows as 5.0.
                    return new Object[]{
                            config.emeraldLuckBonus,
                            config.emeraldCritChanceBonus * 100.0
                    };
                }
            });

    /**
     * Charm with three tooltip arguments and no set name.
     */
    public static final RegistrySupplier<Item> REBIRTH_MEDAL = ITEMS.register("rebirth_medal",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "charm") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The heal and buff fractions become percentages, so 0.5 and 0.2 show as 50.0
                    // and 20.0. The cooldown passes through unscaled, in whatever unit the config
                    // stores it.
                    return new Object[]{
                            config.rebirthHealPercent * 100.0,
                            config.rebirthBuffBonus * 100.0,
                            config.rebirthCooldown
                    };
                }
            });

    /**
     * Ring with a single tooltip argument.
     */
    public static final RegistrySupplier<Item> ASYLUM_RING = ITEMS.register("asylum_ring",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "ring") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // Armor per effect shown as a percentage, so 0.04 shows as 4.0.
                    return new Object[]{
                            config.asylumArmorPerEffect * 100.0
                    };
                }
            });

    /**
     * First of the three "life_fountain" items, together with REVIVAL_NECKLACE and VITALITY_CHARM,
     * each passing 3.
     */
    public static final RegistrySupplier<Item> LIFE_HEART = ITEMS.register("life_heart",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "charm") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The fixed HP passes through raw, and the percent HP is scaled, so config
                    // values of 4 and 0.1 show as 4 and 10.0.
                    return new Object[]{
                            config.lifeHeartFixedHp,
                            config.lifeHeartPercentHp * 100.0
                    };
                }
            }.setSetName("life_fountain", 3));

    /**
     * Tagged "life_fountain" like LIFE_HEART and VITALITY_CHARM.
     */
    public static final RegistrySupplier<Item> REVIVAL_NECKLACE = ITEMS.register("revival_necklace",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "necklace") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The duration is not converted. The level gets 1 added, so a stored 0
                    // displays as 1 and a stored 2 as 3.
                    return new Object[]{
                            config.revivalNecklaceDuration,
                            config.revivalNecklaceLevel + 1
                    };
                }
            }.setSetName("life_fountain", 3));

    /**
     * Head accessory with a single raw tooltip value.
     */
    public static final RegistrySupplier<Item> STAR_CROWN = ITEMS.register("star_crown",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "head") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The attack bonus passes through as stored, not multiplied into a percentage.
                    return new Object[]{
                            config.starCrownAttackBonus
                    };
                }
            });

    /**
     * Back accessory with two percentage arguments.
     */
    public static final RegistrySupplier<Item> UNDEAD_SCABBARD = ITEMS.register("undead_scabbard",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "back") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // Both values are scaled by +100, so a reduction of 0.2 shows as 20.0, not
                    // -20.0.
                    return new Object[]{
                            config.undeadScabbardDamageBonus * 100.0,
                            config.undeadScabbardDamageReduction * 100.0
                    };
                }
            });

    /**
     * Ring pairing a bonus with a negated penalty.
     */
    public static final RegistrySupplier<Item> PAIN_RING = ITEMS.register("pain_ring",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "ring") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A crit bonus of 0.3 shows as 30.0, and a health penalty of 0.2 becomes -20.0
                    // through the -100 factor.
                    return new Object[]{
                            config.painRingCritBonus * 100.0,
                            config.painRingHealthPenalty * -100.0
                    };
                }
            });

    /**
     * Third "life_fountain" item, and the only one here whose tooltip converts ticks.
     */
    public static final RegistrySupplier<Item> VITALITY_CHARM = ITEMS.register("vitality_charm",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "charm") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // Dividing by 20 turns game ticks into seconds, since the game runs at 20
                    // ticks per second. With integer operands the remainder is dropped, so 100
                    // gives 5 but 30 gives 1. The regen level gets the same +1 as the other
                    // levels.
                    return new Object[]{
                            config.vitalityCharmHealInterval / 20,
                            config.vitalityCharmDuration / 20,
                            config.vitalityCharmRegenLevel + 1
                    };
                }
            }.setSetName("life_fountain", 3));

    /**
     * Bracelet with one percentage argument.
     */
    public static final RegistrySupplier<Item> SCULK_BRACELET = ITEMS.register("sculk_bracelet",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "bracelet") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A warden damage bonus of 0.5 shows as 50.0.
                    return new Object[]{
                            config.sculkBraceletWardenDamageBonus * 100.0
                    };
                }
            });

    /**
     * Bracelet whose only argument is passed through raw.
     */
    public static final RegistrySupplier<Item> BLAZE_BRACELET = ITEMS.register("blaze_bracelet",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "bracelet") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The heal amount is shown exactly as stored in the config.
                    return new Object[]{
                            config.blazeBraceletHealAmount
                    };
                }
            });

    /**
     * Tagged "venom", alongside VENOM_SCABBARD, POISON_CURE_RING and VENOM_FANG_GLOVES.
     */
    public static final RegistrySupplier<Item> POISON_NECKLACE = ITEMS.register("poison_necklace",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "necklace") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The duration passes through raw, and the self chance is scaled, so 0.1 shows
                    // as 10.0.
                    return new Object[]{
                            config.poisonNecklaceDuration,
                            config.poisonNecklaceSelfChance * 100.0
                    };
                }
            }.setSetName("venom", 3));

    /**
     * Charm whose interval is converted with a floating-point divisor.
     */
    public static final RegistrySupplier<Item> UNDEAD_MEDAL = ITEMS.register("undead_medal",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "charm") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // Dividing by 20.0, a double, keeps the fractional part of the seconds, so 30
                    // ticks shows as 1.5 rather than 1. The penalty percent is multiplied by 100,
                    // so 0.25 shows as 25.0.
                    return new Object[]{
                            config.undeadMedalFireInterval / 20.0,
                            config.undeadMedalFirePenaltyPercent * 100.0
                    };
                }
            });

    /**
     * Second "poseidon" item.
     */
    public static final RegistrySupplier<Item> POSEIDON_NECKLACE = ITEMS.register("poseidon_necklace",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "necklace") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A speed bonus of 0.1 shows as 10.0.
                    return new Object[]{
                            config.poseidonNecklaceSpeedBonus * 100.0
                    };
                }
            }.setSetName("poseidon", 3));

    /**
     * Necklace with a single raw armor value.
     */
    public static final RegistrySupplier<Item> DARK_NECKLACE = ITEMS.register("dark_necklace",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "necklace") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The armor bonus is not scaled, so a config value of 2 displays as 2.
                    return new Object[]{
                            config.darkNecklaceArmorBonus
                    };
                }
            });

    /**
     * Back accessory with one raw argument.
     */
    public static final RegistrySupplier<Item> BLAZE_SCABBARD = ITEMS.register("blaze_scabbard",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "back") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The fire duration passes through unconverted.
                    return new Object[]{
                            config.blazeScabbardFireDuration
                    };
                }
            });

    /**
     * Third "poseidon" item.
     */
    public static final RegistrySupplier<Item> POSEIDON_SCABBARD = ITEMS.register("poseidon_scabbard",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "back") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A chance of 0.2 shows as 20.0.
                    return new Object[]{
                            config.poseidonScabbardChance * 100.0
                    };
                }
            }.setSetName("poseidon", 3));

    /**
     * Tagged "venom".
     */
    public static final RegistrySupplier<Item> VENOM_SCABBARD = ITEMS.register("venom_scabbard",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "back") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // Three values: the chance as a percentage, the poison level plus one, and the
                    // duration raw. Config values of 0.25, 1 and 5 give 25.0, 2 and 5.
                    return new Object[]{
                            config.venomScabbardChance * 100.0,
                            config.venomScabbardPoisonLevel + 1,
                            config.venomScabbardDuration
                    };
                }
            }.setSetName("venom", 3));

    /**
     * Ring with one level argument.
     */
    public static final RegistrySupplier<Item> RECOVERY_RING = ITEMS.register("recovery_ring",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "ring") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // Adds 1 to the stored level, so 0 displays as 1.
                    return new Object[]{
                            config.recoveryRingRegenLevel + 1
                    };
                }
            });

    /**
     * No override, so it keeps AccessoryItem's own getTooltipArgs, and setSetName is called
     * directly on the plain instance. Four fields here carry "venom": POISON_NECKLACE,
     * VENOM_SCABBARD, this ring and VENOM_FANG_GLOVES, each passing 3.
     */
    public static final RegistrySupplier<Item> POISON_CURE_RING = ITEMS.register("poison_cure_ring",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "ring")
                    .setSetName("venom", 3));

    /**
     * Built from ReshapingRingItem rather than AccessoryItem, so no slot string or set name is
     * given here. Its rarity is EPIC.
     */
    public static final RegistrySupplier<Item> SOLAR_RING = ITEMS.register("solar_ring",
            () -> new ReshapingRingItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistrySupplier<Item> RESHAPING_RING = ITEMS.register("reshaping_ring",
            () -> new ReshapingRingItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * EPIC ring with a single raw argument.
     */
    public static final RegistrySupplier<Item> BLACK_KING_RING = ITEMS.register("black_king_ring",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.EPIC), "ring") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // The shield cooldown is shown exactly as stored.
                    return new Object[]{
                            config.blackKingRingShieldCooldown
                    };
                }
            });

    /**
     * EPIC feet accessory.
     */
    public static final RegistrySupplier<Item> BLACK_KING_BOOTS = ITEMS.register("black_king_boots",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.EPIC), "feet") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A reduction of 0.3 shows as 30.0.
                    return new Object[]{
                            config.blackKingBootsReduction * 100.0
                    };
                }
            });

    /**
     * Feet accessory with one percentage argument.
     */
    public static final RegistrySupplier<Item> PSYCHIC_SLIPPERS = ITEMS.register("psychic_slippers",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "feet") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // An immune chance of 0.15 shows as 15.0.
                    return new Object[]{
                            config.psychicSlippersImmuneChance * 100.0
                    };
                }
            });

    /**
     * Neither overrides getTooltipArgs nor sets a set name.
     */
    public static final RegistrySupplier<Item> UNDEAD_BOOTS = ITEMS.register("undead_boots",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "feet"));

    /**
     * Feet accessory with one percentage argument.
     */
    public static final RegistrySupplier<Item> POSEIDON_BOOTS = ITEMS.register("poseidon_boots",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "feet") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A speed bonus of 0.2 shows as 20.0.
                    return new Object[]{
                            config.poseidonBootsSpeedBonus * 100.0
                    };
                }
            });

    /**
     * Fourth "venom" item.
     */
    public static final RegistrySupplier<Item> VENOM_FANG_GLOVES = ITEMS.register("venom_fang_gloves",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "hands") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A damage bonus of 0.15 shows as 15.0.
                    return new Object[]{
                            config.venomFangDamageBonus * 100.0
                    };
                }
            }.setSetName("venom", 3));

    /**
     * Hands accessory with two percentages.
     */
    public static final RegistrySupplier<Item> NIGHT_WALKER_GLOVES = ITEMS.register("night_walker_gloves",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "hands") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // Speed and attack speed bonuses of 0.1 and 0.2 show as 10.0 and 20.0, in that
                    // order.
                    return new Object[]{
                            config.nightWalkerSpeedBonus * 100.0,
                            config.nightWalkerAttackSpeedBonus * 100.0
                    };
                }
            });

    /**
     * EPIC gloves and first of the three "superconductor" items, together with
     * SUPERCONDUCTOR_CHARM and SUPERCONDUCTOR_RING.
     */
    public static final RegistrySupplier<Item> SUPERCONDUCTOR_GLOVES = ITEMS.register("superconductor_gloves",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.EPIC), "hands") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A damage percent of 0.4 shows as 40.0.
                    return new Object[]{
                            config.superconductorGlovesDamagePercent * 100.0
                    };
                }
            }.setSetName("superconductor", 3));

    /**
     * Tagged "superconductor" but keeps AccessoryItem's default tooltip arguments, since no
     * override is given.
     */
    public static final RegistrySupplier<Item> SUPERCONDUCTOR_CHARM = ITEMS.register("superconductor_charm",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "charm")
                    .setSetName("superconductor", 3));

    /**
     * Third "superconductor" item.
     */
    public static final RegistrySupplier<Item> SUPERCONDUCTOR_RING = ITEMS.register("superconductor_ring",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "ring") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A ring bonus of 0.1 shows as 10.0.
                    return new Object[]{
                            config.superconductorRingBonus * 100.0
                    };
                }
            }.setSetName("superconductor", 3));

    /**
     * Head accessory with three arguments, and only the first is raw.
     */
    public static final RegistrySupplier<Item> GUARDIAN_HELMET = ITEMS.register("guardian_helmet",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "head") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // Base armor passes through raw, while the low-HP threshold and armor bonus
                    // become percentages. Values of 4, 0.3 and 0.5 give 4, 30.0 and 50.0.
                    return new Object[]{
                            config.guardianHelmetBaseArmor,
                            config.guardianHelmetLowHpThreshold * 100.0,
                            config.guardianHelmetLowHpArmorBonus * 100.0
                    };
                }
            });

    /**
     * Head accessory with one percentage argument.
     */
    public static final RegistrySupplier<Item> PURPLE_HEART_HELMET = ITEMS.register("purple_heart_helmet",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "head") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // An End reduction of 0.25 shows as 25.0.
                    return new Object[]{
                            config.purpleHeartEndReduction * 100.0
                    };
                }
            });

    /**
     * Head accessory with one percentage argument.
     */
    public static final RegistrySupplier<Item> ROYAL_HELMET = ITEMS.register("royal_helmet",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "head") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A bonus per gold piece of 0.05 shows as 5.0.
                    return new Object[]{
                            config.royalHelmetBonusPerGoldPiece * 100.0
                    };
                }
            });

    /**
     * First of the three "dragon_soul" items, together with DRAGON_GRACE_NECKLACE and
     * DRAGON_GRACE_BELT. It has no override, so it keeps the default tooltip arguments.
     */
    public static final RegistrySupplier<Item> DRAGON_GRACE_RING = ITEMS.register("dragon_grace_ring",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.EPIC), "ring")
                    .setSetName("dragon_soul", 3));

    /**
     * Second "dragon_soul" item.
     */
    public static final RegistrySupplier<Item> DRAGON_GRACE_NECKLACE = ITEMS.register("dragon_grace_necklace",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.EPIC), "necklace") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // A boss damage bonus of 0.3 shows as 30.0.
                    return new Object[]{
                            config.dragonGraceNecklaceBossDamageBonus * 100.0
                    };
                }
            }.setSetName("dragon_soul", 3));

    /**
     * Third "dragon_soul" item.
     */
    public static final RegistrySupplier<Item> DRAGON_GRACE_BELT = ITEMS.register("dragon_grace_belt",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.EPIC), "belt") {
                @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // HP and speed bonuses of 0.2 and 0.1 show as 20.0 and 10.0, in that order.
                    return new Object[]{
                            config.dragonGraceBeltHpBonus * 100.0,
                            config.dragonGraceBeltSpeedBonus * 100.0
                    };
                }
            }.setSetName("dragon_soul", 3));

    // --- Accessories (No Set Bonus) ---

    public static final RegistrySupplier<Item> MAGNETIC_BELT = ITEMS.register("magnetic_belt",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "belt"));

    /**
     * Like the other entries in this group, it neither overrides getTooltipArgs nor calls
     * setSetName.
     */
    public static final RegistrySupplier<Item> VOID_HEADBAND = ITEMS.register("void_headband",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "head"));

    public static final RegistrySupplier<Item> CHRONO_WATCH = ITEMS.register("chrono_watch",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "bracelet"));

    public static final RegistrySupplier<Item> ENDER_NECKLACE = ITEMS.register("ender_necklace",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "necklace"));

    public static final RegistrySupplier<Item> NETHER_MEDAL = ITEMS.register("nether_medal",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "charm"));

    /**
     * The only entry in this group that overrides getTooltipArgs.
     */
    public static final RegistrySupplier<Item> TWILIGHT_RING = ITEMS.register("twilight_ring",
            () -> new AccessoryItem(new Item.Properties()
                    .arch$tab(ModTabs.TEMPLATE_TAB).m_41487_(1).m_41497_(Rarity.RARE), "ring") {
                 @Override
                protected Object[] getTooltipArgs(ItemStack stack) {
                    ModConfig config = ConfigHandler.getConfig();
                    // Both values are multiplied by 100 as they are, so a threshold of 0.3 and a
                    // multiplier of 1.5 show as 30.0 and 150.0. The multiplier is scaled whole,
                    // not as its excess over 1.
                    return new Object[]{
                            config.twilightRingHealthThreshold * 100.0,
                            config.twilightRingBoostMultiplier * 100.0
                    };
                }
            });

    /**
     * Until this runs, no supplier above reaches the game registries. The first call to it also
     * triggers class initialisation, which creates every supplier field but does not build any
     * attribute or item.
     */
    public static void register() {
        // Attributes are handed over before items, matching their declaration order in this class.
        ModItems.ATTRIBUTES.register();
        ModItems.ITEMS.register();
    }
}
