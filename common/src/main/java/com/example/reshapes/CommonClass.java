/*
 * Sets up the mod's shared startup and runs the passive effects of worn accessories from one
 * player tick handler. init loads the config and registers tabs, items and networking, then hooks
 * four events. Loot-table changes add one chance-gated pool of accessories. Quit clears per-player
 * state. Clone carries three player fields across a respawn for reshaping-ring wearers. The
 * post-tick handler runs the accessory blocks in a fixed order. Each block finds its item with
 * ModNetworking.findItemInCurios and adds, rebuilds or removes attribute modifiers keyed by fixed
 * UUIDs, so many blocks can share one attribute. Five level-scaled items cache the last applied
 * level per player, and setSuperconductorBuff stores an end time that the tick compares with game
 * time.
 */
package com.example.reshapes;

import com.example.reshapes.config.ConfigHandler;
import com.example.reshapes.config.ModConfig;
import com.example.reshapes.item.ArmorReachItem;
import com.example.reshapes.item.AttackSpeedDamageItem;
import com.example.reshapes.item.CriticalDamageItem;
import com.example.reshapes.item.LeapArmorItem;
import com.example.reshapes.item.SpeedHealthItem;
import com.example.reshapes.network.ModNetworking;
import com.example.reshapes.util.SetEffectManager;

import dev.architectury.event.events.common.LootEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members, so the caches and the superconductor map are shared by every player
 * and keyed by the UUID from m_20148_().
 */
public class CommonClass {
    public static final String MOD_ID = "reshapes";
    public static final String MOD_NAME = "Reshapes";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    /**
     * Each modifier gets its own fixed UUID so that a later tick can look it up, compare it or
     * remove it by the same key. Two modifiers on one attribute must not share a UUID, or the
     * lookups below would mistake one item's modifier for another's, so keep any new entry
     * distinct from all of these.
     */
    private static final UUID SPEED_MODIFIER_RING_UUID = UUID.fromString("f3b2a1c0-d9e8-4756-b5a4-3210fedcba98");
    private static final UUID HEALTH_MODIFIER_RING_UUID = UUID.fromString("e2a1b0c9-d8f7-4645-a4b3-210fedcba987");
    private static final UUID ATTACK_SPEED_MODIFIER_RING_UUID = UUID.fromString("c3d4e5f6-a7b8-4c7d-0e1f-2a3b4c5d6e7f");
    private static final UUID ATTACK_DAMAGE_MODIFIER_RING_UUID = UUID.fromString("d4e5f6a7-b8c9-4d8e-1f2a-3b4c5d6e7f8a");
    private static final UUID ARMOR_MODIFIER_RING_UUID = UUID.fromString("0a1b2c3d-4e5f-6a7b-8c9d-0e1f2a3b4c5d");
    private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_RING_UUID = UUID.fromString("1b2c3d4e-5f6a-7b8c-9d0e-1f2a3b4c5d6e");
    private static final UUID CRIT_DAMAGE_MODIFIER_RING_UUID = UUID.fromString("11223344-5566-7788-9900-aabbccddeeff");
    private static final UUID CRIT_ATTACK_DAMAGE_MODIFIER_RING_UUID = UUID.fromString("22334455-6677-8899-0011-223344556677");
    private static final UUID JUMP_MODIFIER_RING_UUID = UUID.fromString("3d4e5f6a-7b8c-9d0e-1f2a-3b4c5d6e7f8a");
    /**
     * Kept apart from ARMOR_MODIFIER_RING_UUID even though both sit on the armor attribute, so the
     * leap ring's armor penalty and the reach item's armor bonus can be present together and be
     * removed independently.
     */
    private static final UUID ARMOR_MODIFIER_LEAP_RING_UUID = UUID.fromString("4d5e6f7a-8b9c-0d1e-2f3a-4b5c6d7e8f9a");
    private static final UUID ELF_NECKLACE_MELEE_UUID = UUID.fromString("12345678-1234-1234-1234-1234567890ab");
    private static final UUID SEA_GOD_ATTACK_UUID = UUID.fromString("22345678-1234-1234-1234-1234567890ab");
    private static final UUID SEA_GOD_SPEED_UUID = UUID.fromString("32345678-1234-1234-1234-1234567890ab");
    private static final UUID SEA_GOD_ARMOR_UUID = UUID.fromString("42345678-1234-1234-1234-1234567890ab");
    private static final UUID EMERALD_LUCK_UUID = UUID.fromString("52345678-1234-1234-1234-1234567890ab");
    private static final UUID EMERALD_CRIT_UUID = UUID.fromString("62345678-1234-1234-1234-1234567890ab");
    private static final UUID ASYLUM_ARMOR_UUID = UUID.fromString("72345678-1234-1234-1234-1234567890ab");
    private static final UUID LIFE_HEART_FIXED_UUID = UUID.fromString("82345678-1234-1234-1234-1234567890ab");
    private static final UUID LIFE_HEART_PERCENT_UUID = UUID.fromString("92345678-1234-1234-1234-1234567890ab");
    private static final UUID REBIRTH_ATTACK_SPEED_UUID = UUID.fromString("a2345678-1234-1234-1234-1234567890ab");
    private static final UUID REBIRTH_SPEED_UUID = UUID.fromString("b2345678-1234-1234-1234-1234567890ab");
    private static final UUID REBIRTH_ATTACK_DAMAGE_UUID = UUID.fromString("c2345678-1234-1234-1234-1234567890ab");
    private static final UUID REBIRTH_ARMOR_UUID = UUID.fromString("d2345678-1234-1234-1234-1234567890ab");
    private static final UUID STAR_CROWN_ATTACK_UUID = UUID.fromString("e2345678-1234-1234-1234-1234567890ab");
    private static final UUID PAIN_RING_HEALTH_UUID = UUID.fromString("f2345678-1234-1234-1234-1234567890ab");
    private static final UUID PAIN_RING_CRIT_UUID = UUID.fromString("6d345678-1234-1234-1234-1234567890ab");
    private static final UUID POSEIDON_NECKLACE_SPEED_UUID = UUID.fromString("0b345678-1234-1234-1234-1234567890ab");
    private static final UUID DARK_NECKLACE_ARMOR_UUID = UUID.fromString("1b345678-1234-1234-1234-1234567890ab");
    private static final UUID SOLAR_RING_FLOW_HP_UUID = UUID.fromString("2b345678-1234-1234-1234-1234567890ab");
    private static final UUID SOLAR_RING_FLOW_ATTACK_UUID = UUID.fromString("3b345678-1234-1234-1234-1234567890ab");
    private static final UUID SOLAR_RING_SHIELD_ARMOR_UUID = UUID.fromString("4b345678-1234-1234-1234-1234567890ab");
    private static final UUID POSEIDON_BOOTS_SPEED_UUID = UUID.fromString("5b345678-1234-1234-1234-1234567890ab");
    private static final UUID NIGHT_WALKER_SPEED_UUID = UUID.fromString("6b345678-1234-1234-1234-1234567890ab");
    private static final UUID NIGHT_WALKER_ATTACK_SPEED_UUID = UUID.fromString("7b345678-1234-1234-1234-1234567890ab");

    /**
     * The base and low-health armor modifiers use separate keys, so the low-health one can be
     * toggled on any tick while the base one stays in place.
     */
    private static final UUID GUARDIAN_HELMET_ARMOR_BASE_UUID = UUID.fromString("8b345678-1234-1234-1234-1234567890ab");
    private static final UUID GUARDIAN_HELMET_ARMOR_LOW_HP_UUID = UUID.fromString("9b345678-1234-1234-1234-1234567890ab");

    private static final UUID ROYAL_HELMET_ATTACK_UUID = UUID.fromString("0c345678-1234-1234-1234-1234567890ab");
    private static final UUID ROYAL_HELMET_ARMOR_UUID = UUID.fromString("1c345678-1234-1234-1234-1234567890ab");
    private static final UUID ROYAL_HELMET_SPEED_UUID = UUID.fromString("2c345678-1234-1234-1234-1234567890ab");

    private static final UUID DRAGON_GRACE_BELT_HP_UUID = UUID.fromString("3c345678-1234-1234-1234-1234567890ab");
    private static final UUID DRAGON_GRACE_BELT_SPEED_UUID = UUID.fromString("4c345678-1234-1234-1234-1234567890ab");

    private static final UUID MAGNETIC_BELT_SPEED_UUID = UUID.fromString("5c345678-1234-1234-1234-1234567890ab");

    private static final UUID TWILIGHT_RING_ATTACK_UUID = UUID.fromString("6c345678-1234-1234-1234-1234567890ab");
    private static final UUID TWILIGHT_RING_ATTACK_SPEED_UUID = UUID.fromString("7c345678-1234-1234-1234-1234567890ab");

    private static final UUID SUPERCONDUCTOR_SET_SPEED_UUID = UUID.fromString("0d345678-1234-1234-1234-1234567890ab");
    private static final UUID SUPERCONDUCTOR_SET_ATTACK_SPEED_UUID = UUID.fromString("1d345678-1234-1234-1234-1234567890ab");
    private static final UUID SUPERCONDUCTOR_SET_ATTACK_DAMAGE_UUID = UUID.fromString("2d345678-1234-1234-1234-1234567890ab");

    private static final UUID POSEIDON_SET_ARMOR_UUID = UUID.fromString("3d345678-1234-1234-1234-1234567890ab");
    private static final UUID POSEIDON_SET_ATTACK_SPEED_UUID = UUID.fromString("4d345678-1234-1234-1234-1234567890ab");

    private static final UUID LIFE_FOUNTAIN_SET_HP_UUID = UUID.fromString("5d345678-1234-1234-1234-1234567890ab");

    /**
     * Seven keys serve the reshaping ring: base HP and armor, the per-effect HP and armor
     * modifiers, the XP-scaled HP, and the two penalties added outside the f_46428_ dimension. The
     * ring's removal branch clears all seven.
     */
    private static final UUID RESHAPING_HP_UUID = UUID.fromString("a1b2c3d4-e5f6-4123-8123-112233445566");
    private static final UUID RESHAPING_ARMOR_UUID = UUID.fromString("b2c3d4e5-f6a7-4123-8123-223344556677");
    private static final UUID RESHAPING_EP_HP_UUID = UUID.fromString("c3d4e5f6-a7b8-4123-8123-334455667788");
    private static final UUID RESHAPING_EP_ARMOR_UUID = UUID.fromString("d4e5f6a7-b8c9-4123-8123-445566778899");
    private static final UUID RESHAPING_ASC_HP_UUID = UUID.fromString("e5f6a7b8-c9d0-4123-8123-556677889900");

    private static final UUID RESHAPING_BLAS_HP_UUID = UUID.fromString("f6a7b8c9-d0e1-4123-8123-667788990011");
    private static final UUID RESHAPING_BLAS_ATTACK_UUID = UUID.fromString("0a1b2c3d-4e5f-4123-8123-778899001122");

    /**
     * Last level applied per player for each of the five level-scaled items. A missing entry means
     * that item's modifiers are treated as absent. The tick uses the entry to skip rebuilding when
     * nothing changed and to decide when removal is needed. Entries are dropped when the item is
     * no longer found and when the player quits.
     */
    private static final Map<UUID, Integer> lastSpeedHealthLevel = new HashMap<>();
    private static final Map<UUID, Integer> lastAttackSpeedLevel = new HashMap<>();
    private static final Map<UUID, Integer> lastArmorKnockbackLevel = new HashMap<>();
    private static final Map<UUID, Integer> lastCriticalLevel = new HashMap<>();
    private static final Map<UUID, Integer> lastLeapArmorLevel = new HashMap<>();

    /**
     * Superconductor bonus end times, on the clock the tick reads with m_46467_(). A player
     * without an entry reads as 0, which keeps the bonus off.
     */
    private static final Map<UUID, Long> superconductorBuffTimes = new HashMap<>();

    /**
     * Records or overwrites the end time for one player, so a later call replaces an earlier one
     * even if it is shorter. The tick compares the value with m_46467_() of the player's level, so
     * callers must pass a time on that clock, for example the current value plus a duration.
     */
    public static void setSuperconductorBuff(UUID playerUUID, long endTime) {
        superconductorBuffTimes.put(playerUUID, endTime);
    }

    /**
     * Loads the config and registers content before hooking any events, because the handlers
     * registered here read ConfigHandler.getConfig() and ModItems entries whenever they fire.
     */
    public static void init() {
        LOGGER.info("Initializing {} common...", MOD_NAME);
        ConfigHandler.load();
        ModTabs.register();
        ModItems.register();
        ModNetworking.register();

        // Checks the table id against six built-in loot tables, and each match gets one extra
        // accessory pool through addModAccessoriesToPool at a chance picked per table. Any other
        // id passes through unchanged.
        LootEvent.MODIFY_LOOT_TABLE.register((lootTables, id, context, builtin) -> {
            if (BuiltInLootTables.f_78741_.equals(id)) {
                // Only this table uses a 5% pool chance. With 52 equally weighted entries, any one
                // accessory comes from this pool about 0.05 / 52 ≈ 0.1% of the time the table is
                // rolled.
                addModAccessoriesToPool(context, 0.05F);
            } else if (BuiltInLootTables.f_78760_.equals(id)) {
                // This table and the four grouped below all share the 1% chance, so any one
                // accessory comes from the added pool about 0.01 / 52 ≈ 0.02% of the time.
                addModAccessoriesToPool(context, 0.01F);
            } else if (BuiltInLootTables.f_78699_.equals(id) ||
                       BuiltInLootTables.f_78700_.equals(id) ||
                       BuiltInLootTables.f_78698_.equals(id) ||
                       BuiltInLootTables.f_78697_.equals(id)) {
                addModAccessoriesToPool(context, 0.01F);
            }
        });

        // Drops every cached level and any superconductor end time for the leaving player, so the
        // maps do not keep past players. On rejoin, the missing cache entries make the
        // level-scaled blocks rebuild their modifiers on the first tick.
        PlayerEvent.PLAYER_QUIT.register(player -> {
            UUID uuid = player.m_20148_();
            lastSpeedHealthLevel.remove(uuid);
            lastAttackSpeedLevel.remove(uuid);
            lastArmorKnockbackLevel.remove(uuid);
            lastCriticalLevel.remove(uuid);
            lastLeapArmorLevel.remove(uuid);
            superconductorBuffTimes.remove(uuid);
        });

        // A worn reshaping ring carries the player's experience over death
        PlayerEvent.PLAYER_CLONE.register((oldPlayer, newPlayer, wonGame) -> {
            // A clone flagged wonGame returns here, so the copy below runs only on the other clone
            // path.
            if (wonGame) return;
            // The ring is looked up on oldPlayer, so what counts is whether it was worn on the
            // body being replaced.
            ItemStack reshapingRing = ModNetworking.findItemInCurios(oldPlayer, ModItems.RESHAPING_RING);
            if (!reshapingRing.m_41619_()) {
                // The three fields are copied as a group. f_36078_ is also what the reshaping
                // ring's ascension step reads as xpLevel, so carrying it over keeps that HP bonus
                // after respawn.
                newPlayer.f_36078_ = oldPlayer.f_36078_;
                newPlayer.f_36080_ = oldPlayer.f_36080_;
                newPlayer.f_36079_ = oldPlayer.f_36079_;
            }
        });

        // Runs after each player tick and goes through the accessory blocks in a fixed order. Each
        // block fetches the attribute instances it needs, which can be null when the player lacks
        // that attribute, and most adds and removes are guarded by a null check. Several blocks
        // touch the same attribute, such as armor or attack damage, but each uses its own UUID, so
        // their modifiers sit side by side instead of replacing one another.
        TickEvent.PLAYER_POST.register(player -> {
            // Nothing below runs when the level's f_46443_ flag is set. The chrono watch block
            // casts the level to ServerLevel and depends on this return.
            if (player.m_9236_().f_46443_) return;
            UUID playerUUID = player.m_20148_();
            // The config object is fetched on every tick, and each block reads its numbers from it
            // at the moment it builds a modifier.
            ModConfig config = ConfigHandler.getConfig();

            // Pattern shared by the five level-scaled items: both modifiers are rebuilt only when
            // there is no cached level, the level has changed, or the main modifier is missing. A
            // rebuild removes by UUID before adding, so the new amount replaces the old one
            // instead of sitting beside it. Only the main attribute's modifier is checked for
            // absence, not the paired one.
            ItemStack speedHealthStack = ModNetworking.findItemInCurios(player, ModItems.SPEED_HEALTH_ITEM);
            AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
            AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
            if (!speedHealthStack.m_41619_() && speedHealthStack.m_41720_() instanceof SpeedHealthItem) {
                int level = SpeedHealthItem.getLevel(speedHealthStack);
                // The containsKey test comes first, so a missing entry never reaches the unboxing
                // in get(...) != level. After that, the != compares int values, not Integer
                // references.
                if (!lastSpeedHealthLevel.containsKey(playerUUID) || lastSpeedHealthLevel.get(playerUUID) != level || (speedAttr != null && speedAttr.m_22111_(SPEED_MODIFIER_RING_UUID) == null)) {
                    // One amount drives both sides with opposite signs. For example, level 3 at a
                    // multiplier of 0.1 gives 0.3, so speed gains 30% of its base and max health
                    // loses 30% of its base, which is 6 of a base of 20.
                    double amount = level * config.speedHealthMultiplier;
                    if (speedAttr != null) {
                        speedAttr.m_22120_(SPEED_MODIFIER_RING_UUID);
                        speedAttr.m_22118_(new AttributeModifier(SPEED_MODIFIER_RING_UUID, "Curios Speed Bonus", amount, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                    if (healthAttr != null) {
                        healthAttr.m_22120_(HEALTH_MODIFIER_RING_UUID);
                        healthAttr.m_22118_(new AttributeModifier(HEALTH_MODIFIER_RING_UUID, "Curios Health Bonus", -amount, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                    lastSpeedHealthLevel.put(playerUUID, level);
                }
            } else if (lastSpeedHealthLevel.containsKey(playerUUID)) {
                if (speedAttr != null) speedAttr.m_22120_(SPEED_MODIFIER_RING_UUID);
                if (healthAttr != null) healthAttr.m_22120_(HEALTH_MODIFIER_RING_UUID);
                lastSpeedHealthLevel.remove(playerUUID);
            }

            // Same scheme for attack speed against attack damage: attack speed rises by level ×
            // attackSpeedDamageMultiplier of its base, and attack damage falls by the same
            // fraction.
            ItemStack attackSpeedStack = ModNetworking.findItemInCurios(player, ModItems.ATTACK_SPEED_DAMAGE_ITEM);
            AttributeInstance attackSpeedAttr = player.m_21051_(Attributes.f_22283_);
            AttributeInstance attackDamageAttr = player.m_21051_(Attributes.f_22281_);
            if (!attackSpeedStack.m_41619_() && attackSpeedStack.m_41720_() instanceof AttackSpeedDamageItem) {
                int level = AttackSpeedDamageItem.getLevel(attackSpeedStack);
                if (!lastAttackSpeedLevel.containsKey(playerUUID) || lastAttackSpeedLevel.get(playerUUID) != level || (attackSpeedAttr != null && attackSpeedAttr.m_22111_(ATTACK_SPEED_MODIFIER_RING_UUID) == null)) {
                    double amount = level * config.attackSpeedDamageMultiplier;
                    if (attackSpeedAttr != null) {
                        attackSpeedAttr.m_22120_(ATTACK_SPEED_MODIFIER_RING_UUID);
                        attackSpeedAttr.m_22118_(new AttributeModifier(ATTACK_SPEED_MODIFIER_RING_UUID, "Curios Attack Speed Bonus", amount, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                    if (attackDamageAttr != null) {
                        attackDamageAttr.m_22120_(ATTACK_DAMAGE_MODIFIER_RING_UUID);
                        attackDamageAttr.m_22118_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_RING_UUID, "Curios Attack Damage Bonus", -amount, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                    lastAttackSpeedLevel.put(playerUUID, level);
                }
            } else if (lastAttackSpeedLevel.containsKey(playerUUID)) {
                if (attackSpeedAttr != null) attackSpeedAttr.m_22120_(ATTACK_SPEED_MODIFIER_RING_UUID);
                if (attackDamageAttr != null) attackDamageAttr.m_22120_(ATTACK_DAMAGE_MODIFIER_RING_UUID);
                lastAttackSpeedLevel.remove(playerUUID);
            }

            // Unlike the two blocks above, both modifiers here are flat ADDITION amounts. With
            // level 2, armorBonusPerLevel 2.0 and knockbackPenaltyPerLevel 0.1, armor gains 4.0
            // points and the knockback attribute loses 0.2.
            ItemStack armorKnockbackStack = ModNetworking.findItemInCurios(player, ModItems.ARMOR_REACH_ITEM);
            AttributeInstance armorAttr = player.m_21051_(Attributes.f_22284_);
            AttributeInstance knockbackAttr = player.m_21051_(Attributes.f_22278_);
            if (!armorKnockbackStack.m_41619_() && armorKnockbackStack.m_41720_() instanceof ArmorReachItem) {
                int level = ArmorReachItem.getLevel(armorKnockbackStack);
                if (!lastArmorKnockbackLevel.containsKey(playerUUID) || lastArmorKnockbackLevel.get(playerUUID) != level || (armorAttr != null && armorAttr.m_22111_(ARMOR_MODIFIER_RING_UUID) == null)) {
                    if (armorAttr != null) {
                        armorAttr.m_22120_(ARMOR_MODIFIER_RING_UUID);
                        armorAttr.m_22118_(new AttributeModifier(ARMOR_MODIFIER_RING_UUID, "Curios Armor Bonus", level * config.armorBonusPerLevel, AttributeModifier.Operation.ADDITION));
                    }
                    if (knockbackAttr != null) {
                        knockbackAttr.m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_RING_UUID);
                        // The minus is applied to level before the multiplication, which gives the
                        // same value as negating the product.
                        knockbackAttr.m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_RING_UUID, "Curios Knockback Resistance Bonus", -level * config.knockbackPenaltyPerLevel, AttributeModifier.Operation.ADDITION));
                    }
                    lastArmorKnockbackLevel.put(playerUUID, level);
                }
            } else if (lastArmorKnockbackLevel.containsKey(playerUUID)) {
                if (armorAttr != null) armorAttr.m_22120_(ARMOR_MODIFIER_RING_UUID);
                if (knockbackAttr != null) knockbackAttr.m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_RING_UUID);
                lastArmorKnockbackLevel.remove(playerUUID);
            }

            // Raises the CRITICAL_DAMAGE attribute by level × criticalDamageMultiplier of its base
            // and cuts attack damage by level × criticalAttackDamagePenalty. The cut uses its own
            // UUID, so it coexists with the attack-speed item's damage penalty.
            ItemStack criticalStack = ModNetworking.findItemInCurios(player, ModItems.CRITICAL_DAMAGE_ITEM);
            // This attribute comes from ModItems and is null for a player without it. The block
            // then applies only the damage side, and it still caches the level, so it will not
            // retry the critical side until the level changes.
            AttributeInstance critAttr = player.m_21051_(ModItems.CRITICAL_DAMAGE.get());
            AttributeInstance attackDamageAttrForCrit = player.m_21051_(Attributes.f_22281_);
            if (!criticalStack.m_41619_() && criticalStack.m_41720_() instanceof CriticalDamageItem) {
                int level = CriticalDamageItem.getLevel(criticalStack);
                if (!lastCriticalLevel.containsKey(playerUUID) || lastCriticalLevel.get(playerUUID) != level || (critAttr != null && critAttr.m_22111_(CRIT_DAMAGE_MODIFIER_RING_UUID) == null)) {
                    if (critAttr != null) {
                        critAttr.m_22120_(CRIT_DAMAGE_MODIFIER_RING_UUID);
                        critAttr.m_22118_(new AttributeModifier(CRIT_DAMAGE_MODIFIER_RING_UUID, "Curios Critical Damage Bonus", level * config.criticalDamageMultiplier, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                    if (attackDamageAttrForCrit != null) {
                        attackDamageAttrForCrit.m_22120_(CRIT_ATTACK_DAMAGE_MODIFIER_RING_UUID);
                        attackDamageAttrForCrit.m_22118_(new AttributeModifier(CRIT_ATTACK_DAMAGE_MODIFIER_RING_UUID, "Curios Attack Damage Penalty", -level * config.criticalAttackDamagePenalty, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                    lastCriticalLevel.put(playerUUID, level);
                }
            } else if (lastCriticalLevel.containsKey(playerUUID)) {
                if (critAttr != null) critAttr.m_22120_(CRIT_DAMAGE_MODIFIER_RING_UUID);
                if (attackDamageAttrForCrit != null) attackDamageAttrForCrit.m_22120_(CRIT_ATTACK_DAMAGE_MODIFIER_RING_UUID);
                lastCriticalLevel.remove(playerUUID);
            }

            // Jump uses the JUMP_HEIGHT attribute from ModItems, and armor uses
            // ARMOR_MODIFIER_LEAP_RING_UUID. Both take one amount with opposite signs: level 4 ×
            // 0.05 = 0.2 adds 20% of base jump and removes 20% of base armor.
            ItemStack leapArmorStack = ModNetworking.findItemInCurios(player, ModItems.LEAP_ARMOR_RING);
            AttributeInstance jumpAttr = player.m_21051_(ModItems.JUMP_HEIGHT.get());
            AttributeInstance armorAttrForLeap = player.m_21051_(Attributes.f_22284_);
            if (!leapArmorStack.m_41619_() && leapArmorStack.m_41720_() instanceof LeapArmorItem) {
                int level = LeapArmorItem.getLevel(leapArmorStack);
                if (!lastLeapArmorLevel.containsKey(playerUUID) || lastLeapArmorLevel.get(playerUUID) != level || (jumpAttr != null && jumpAttr.m_22111_(JUMP_MODIFIER_RING_UUID) == null)) {
                    double amount = level * config.leapArmorMultiplier;
                    if (jumpAttr != null) {
                        jumpAttr.m_22120_(JUMP_MODIFIER_RING_UUID);
                        jumpAttr.m_22118_(new AttributeModifier(JUMP_MODIFIER_RING_UUID, "Curios Jump Bonus", amount, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                    if (armorAttrForLeap != null) {
                        armorAttrForLeap.m_22120_(ARMOR_MODIFIER_LEAP_RING_UUID);
                        armorAttrForLeap.m_22118_(new AttributeModifier(ARMOR_MODIFIER_LEAP_RING_UUID, "Curios Armor Bonus", -amount, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                    lastLeapArmorLevel.put(playerUUID, level);
                }
            } else if (lastLeapArmorLevel.containsKey(playerUUID)) {
                if (jumpAttr != null) jumpAttr.m_22120_(JUMP_MODIFIER_RING_UUID);
                if (armorAttrForLeap != null) armorAttrForLeap.m_22120_(ARMOR_MODIFIER_LEAP_RING_UUID);
                lastLeapArmorLevel.remove(playerUUID);
            }

            // Adds elfNecklaceMeleePenalty to attack damage as a base multiplier once, and leaves
            // it in place while the necklace is worn. Because it is added only when absent, a
            // changed config value shows up only after the necklace is taken off and worn again.
            ItemStack elfNecklaceStack = ModNetworking.findItemInCurios(player, ModItems.ELF_NECKLACE);
            AttributeInstance attackDamageAttrForElf = player.m_21051_(Attributes.f_22281_);
            if (!elfNecklaceStack.m_41619_()) {
                if (attackDamageAttrForElf != null && attackDamageAttrForElf.m_22111_(ELF_NECKLACE_MELEE_UUID) == null) {
                    attackDamageAttrForElf.m_22118_(new AttributeModifier(ELF_NECKLACE_MELEE_UUID, "Elf Necklace Melee Penalty", config.elfNecklaceMeleePenalty, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                if (attackDamageAttrForElf != null) attackDamageAttrForElf.m_22120_(ELF_NECKLACE_MELEE_UUID);
            }

            // The three modifiers switch on m_20070_(). While it is true, attack and speed are
            // added and the armor modifier is removed; while it is false, the reverse happens, so
            // only one side is present on any tick. Without the ring, all three are removed.
            ItemStack seaGodStack = ModNetworking.findItemInCurios(player, ModItems.SEA_GOD_RING);
            AttributeInstance seaGodAttack = player.m_21051_(Attributes.f_22281_);
            AttributeInstance seaGodSpeed = player.m_21051_(Attributes.f_22279_);
            AttributeInstance seaGodArmor = player.m_21051_(Attributes.f_22284_);
            if (!seaGodStack.m_41619_()) {
                boolean active = player.m_20070_();
                if (active) {
                    if (seaGodAttack != null && seaGodAttack.m_22111_(SEA_GOD_ATTACK_UUID) == null) seaGodAttack.m_22118_(new AttributeModifier(SEA_GOD_ATTACK_UUID, "Sea God Attack Bonus", config.seaGodAttackBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                    if (seaGodSpeed != null && seaGodSpeed.m_22111_(SEA_GOD_SPEED_UUID) == null) seaGodSpeed.m_22118_(new AttributeModifier(SEA_GOD_SPEED_UUID, "Sea God Speed Bonus", config.seaGodSpeedBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                    if (seaGodArmor != null) seaGodArmor.m_22120_(SEA_GOD_ARMOR_UUID);
                } else {
                    if (seaGodAttack != null) seaGodAttack.m_22120_(SEA_GOD_ATTACK_UUID);
                    if (seaGodSpeed != null) seaGodSpeed.m_22120_(SEA_GOD_SPEED_UUID);
                    if (seaGodArmor != null && seaGodArmor.m_22111_(SEA_GOD_ARMOR_UUID) == null) seaGodArmor.m_22118_(new AttributeModifier(SEA_GOD_ARMOR_UUID, "Sea God Armor Penalty", config.seaGodArmorPenalty, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                if (seaGodAttack != null) seaGodAttack.m_22120_(SEA_GOD_ATTACK_UUID);
                if (seaGodSpeed != null) seaGodSpeed.m_22120_(SEA_GOD_SPEED_UUID);
                if (seaGodArmor != null) seaGodArmor.m_22120_(SEA_GOD_ARMOR_UUID);
            }

            // Luck gains a flat emeraldLuckBonus and CRITICAL_CHANCE a flat
            // emeraldCritChanceBonus, but only while no active effect fails the m_19486_ check. A
            // single such effect removes both until it ends.
            ItemStack emeraldStack = ModNetworking.findItemInCurios(player, ModItems.EMERALD_NECKLACE);
            AttributeInstance luckAttr = player.m_21051_(Attributes.f_22286_);
            AttributeInstance critChanceAttr = player.m_21051_(ModItems.CRITICAL_CHANCE.get());
            if (!emeraldStack.m_41619_()) {
                // anyMatch stops at the first effect that fails m_19486_, and an empty effect list
                // yields false, which keeps the bonuses on.
                boolean hasNegative = player.m_21220_().stream().anyMatch(effect -> !effect.m_19544_().m_19486_());
                if (!hasNegative) {
                    if (luckAttr != null && luckAttr.m_22111_(EMERALD_LUCK_UUID) == null) luckAttr.m_22118_(new AttributeModifier(EMERALD_LUCK_UUID, "Emerald Necklace Luck", config.emeraldLuckBonus, AttributeModifier.Operation.ADDITION));
                    if (critChanceAttr != null && critChanceAttr.m_22111_(EMERALD_CRIT_UUID) == null) critChanceAttr.m_22118_(new AttributeModifier(EMERALD_CRIT_UUID, "Emerald Necklace Crit Chance", config.emeraldCritChanceBonus, AttributeModifier.Operation.ADDITION));
                } else {
                    if (luckAttr != null) luckAttr.m_22120_(EMERALD_LUCK_UUID);
                    if (critChanceAttr != null) critChanceAttr.m_22120_(EMERALD_CRIT_UUID);
                }
            } else {
                if (luckAttr != null) luckAttr.m_22120_(EMERALD_LUCK_UUID);
                if (critChanceAttr != null) critChanceAttr.m_22120_(EMERALD_CRIT_UUID);
            }

            // Armor scales with the number of active effects that pass m_19486_. With three such
            // effects and asylumArmorPerEffect 0.05, armor gains 15% of its base. With none, no
            // modifier is added at all.
            ItemStack asylumStack = ModNetworking.findItemInCurios(player, ModItems.ASYLUM_RING);
            AttributeInstance asylumArmor = player.m_21051_(Attributes.f_22284_);
            if (!asylumStack.m_41619_()) {
                long positiveCount = player.m_21220_().stream().filter(effect -> effect.m_19544_().m_19486_()).count();
                double amount = positiveCount * config.asylumArmorPerEffect;
                if (asylumArmor != null) {
                    // Removed and rebuilt on every tick, because the effect count can change at
                    // any time and the amount must follow it.
                    asylumArmor.m_22120_(ASYLUM_ARMOR_UUID);
                    if (amount > 0) asylumArmor.m_22118_(new AttributeModifier(ASYLUM_ARMOR_UUID, "Asylum Ring Armor", amount, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                if (asylumArmor != null) asylumArmor.m_22120_(ASYLUM_ARMOR_UUID);
            }

            // Stacks a flat lifeHeartFixedHp addition and a lifeHeartPercentHp base multiplier on
            // max health. Each is added only when missing, so a pair already present is left
            // untouched.
            ItemStack lifeHeartStack = ModNetworking.findItemInCurios(player, ModItems.LIFE_HEART);
            AttributeInstance maxHealthAttr = player.m_21051_(Attributes.f_22276_);
            if (!lifeHeartStack.m_41619_()) {
                if (maxHealthAttr != null) {
                    if (maxHealthAttr.m_22111_(LIFE_HEART_FIXED_UUID) == null) maxHealthAttr.m_22118_(new AttributeModifier(LIFE_HEART_FIXED_UUID, "Life Heart Fixed", config.lifeHeartFixedHp, AttributeModifier.Operation.ADDITION));
                    if (maxHealthAttr.m_22111_(LIFE_HEART_PERCENT_UUID) == null) maxHealthAttr.m_22118_(new AttributeModifier(LIFE_HEART_PERCENT_UUID, "Life Heart Percent", config.lifeHeartPercentHp, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                if (maxHealthAttr != null) {
                    maxHealthAttr.m_22120_(LIFE_HEART_FIXED_UUID);
                    maxHealthAttr.m_22120_(LIFE_HEART_PERCENT_UUID);
                }
            }

            // The medal's buff window is read from the stack's own tag. It is active while the
            // long stored under BuffEndTime is later than m_46467_() of the player's level. A
            // stack without a tag, or one whose time has passed, goes to the removal branch.
            ItemStack rebirthStack = ModNetworking.findItemInCurios(player, ModItems.REBIRTH_MEDAL);
            AttributeInstance rebirthAttackSpeed = player.m_21051_(Attributes.f_22283_);
            AttributeInstance rebirthSpeed = player.m_21051_(Attributes.f_22279_);
            AttributeInstance rebirthAttackDamage = player.m_21051_(Attributes.f_22281_);
            AttributeInstance rebirthArmor = player.m_21051_(Attributes.f_22284_);
            if (!rebirthStack.m_41619_() && rebirthStack.m_41782_() && rebirthStack.m_41783_().m_128454_("BuffEndTime") > player.m_9236_().m_46467_()) {
                // Only the absence of the attack-speed modifier decides whether all four are
                // added. The four are therefore added together in one step and are removed
                // together in the else branch.
                if (rebirthAttackSpeed != null && rebirthAttackSpeed.m_22111_(REBIRTH_ATTACK_SPEED_UUID) == null) {
                    rebirthAttackSpeed.m_22118_(new AttributeModifier(REBIRTH_ATTACK_SPEED_UUID, "Rebirth Attack Speed", config.rebirthBuffBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                    rebirthSpeed.m_22118_(new AttributeModifier(REBIRTH_SPEED_UUID, "Rebirth Speed", config.rebirthBuffBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                    rebirthAttackDamage.m_22118_(new AttributeModifier(REBIRTH_ATTACK_DAMAGE_UUID, "Rebirth Attack Damage", config.rebirthBuffBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                    rebirthArmor.m_22118_(new AttributeModifier(REBIRTH_ARMOR_UUID, "Rebirth Armor", config.rebirthBuffBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                if (rebirthAttackSpeed != null) rebirthAttackSpeed.m_22120_(REBIRTH_ATTACK_SPEED_UUID);
                if (rebirthSpeed != null) rebirthSpeed.m_22120_(REBIRTH_SPEED_UUID);
                if (rebirthAttackDamage != null) rebirthAttackDamage.m_22120_(REBIRTH_ATTACK_DAMAGE_UUID);
                if (rebirthArmor != null) rebirthArmor.m_22120_(REBIRTH_ARMOR_UUID);
            }

            // At night, the crown keeps the f_19611_ effect on the player and adds a flat
            // starCrownAttackBonus to attack damage. By day, or without the crown, the attack
            // modifier is removed, and the effect is simply left to run out.
            ItemStack starCrownStack = ModNetworking.findItemInCurios(player, ModItems.STAR_CROWN);
            AttributeInstance starCrownAttack = player.m_21051_(Attributes.f_22281_);
            if (!starCrownStack.m_41619_()) {
                // Night is the inclusive window from 13000 to 23000 of m_46468_() modulo 24000.
                // For example, 61000 gives 61000 % 24000 = 13000 and counts as night, while 23001
                // does not.
                long time = player.m_9236_().m_46468_() % 24000L;
                boolean isNight = time >= 13000 && time <= 23000;
                if (isNight) {
                    // Reapplied on every night tick for 210 ticks at amplifier 0 with both flags
                    // false, so it never lapses while the condition holds.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 210, 0, false, false));
                    if (starCrownAttack != null && starCrownAttack.m_22111_(STAR_CROWN_ATTACK_UUID) == null) starCrownAttack.m_22118_(new AttributeModifier(STAR_CROWN_ATTACK_UUID, "Star Crown Attack", config.starCrownAttackBonus, AttributeModifier.Operation.ADDITION));
                } else {
                    if (starCrownAttack != null) starCrownAttack.m_22120_(STAR_CROWN_ATTACK_UUID);
                }
            } else {
                if (starCrownAttack != null) starCrownAttack.m_22120_(STAR_CROWN_ATTACK_UUID);
            }

            // Max health takes painRingHealthPenalty and CRITICAL_DAMAGE takes painRingCritBonus,
            // each as a base multiplier added once while the ring is worn.
            ItemStack painRingStack = ModNetworking.findItemInCurios(player, ModItems.PAIN_RING);
            AttributeInstance painRingHealth = player.m_21051_(Attributes.f_22276_);
            AttributeInstance painRingCrit = player.m_21051_(ModItems.CRITICAL_DAMAGE.get());
            if (!painRingStack.m_41619_()) {
                if (painRingHealth != null && painRingHealth.m_22111_(PAIN_RING_HEALTH_UUID) == null) painRingHealth.m_22118_(new AttributeModifier(PAIN_RING_HEALTH_UUID, "Pain Ring Health Penalty", config.painRingHealthPenalty, AttributeModifier.Operation.MULTIPLY_BASE));
                if (painRingCrit != null && painRingCrit.m_22111_(PAIN_RING_CRIT_UUID) == null) painRingCrit.m_22118_(new AttributeModifier(PAIN_RING_CRIT_UUID, "Pain Ring Crit Bonus", config.painRingCritBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                // Fires whenever player.f_19797_ is a multiple of 600 and gives the f_19604_
                // effect for 60 ticks each time.
                if (player.f_19797_ % 600 == 0) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0));
                }
            } else {
                if (painRingHealth != null) painRingHealth.m_22120_(PAIN_RING_HEALTH_UUID);
                if (painRingCrit != null) painRingCrit.m_22120_(PAIN_RING_CRIT_UUID);
            }

            // Every vitalityCharmHealInterval ticks of f_19797_, the player gets f_19605_ for
            // vitalityCharmDuration at amplifier vitalityCharmRegenLevel. The interval must not be
            // 0, since the % would throw ArithmeticException and stop the rest of this handler for
            // the tick. The same applies to every config interval used with % below.
            ItemStack vitalityStack = ModNetworking.findItemInCurios(player, ModItems.VITALITY_CHARM);
            if (!vitalityStack.m_41619_()) {
                if (player.f_19797_ % config.vitalityCharmHealInterval == 0) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, config.vitalityCharmDuration, config.vitalityCharmRegenLevel));
                }
            }

            // While m_6144_() is true, the f_19609_ effect is reapplied for 20 ticks with both
            // flags false. Once it turns false, the effect runs out within 20 ticks.
            ItemStack sculkBracelet = ModNetworking.findItemInCurios(player, ModItems.SCULK_BRACELET);
            if (!sculkBracelet.m_41619_() && player.m_6144_()) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 20, 0, false, false));
            }

            // While either m_6060_() or m_20077_() holds, m_5634_ is called with
            // blazeBraceletHealAmount on ticks where f_19797_ is a multiple of 20.
            ItemStack blazeBracelet = ModNetworking.findItemInCurios(player, ModItems.BLAZE_BRACELET);
            if (!blazeBracelet.m_41619_() && (player.m_6060_() || player.m_20077_())) {
                if (player.f_19797_ % 20 == 0) player.m_5634_(config.blazeBraceletHealAmount);
            }

            // Fires only when the level's m_46461_() is true, m_45527_() is true at the player's
            // block position, and f_19797_ is a multiple of undeadMedalFireInterval. All three
            // must hold on the same tick, so conditions met only between multiples do nothing.
            ItemStack undeadMedal = ModNetworking.findItemInCurios(player, ModItems.UNDEAD_MEDAL);
            if (!undeadMedal.m_41619_() && player.m_9236_().m_46461_() && player.m_9236_().m_45527_(player.m_20183_()) && player.f_19797_ % config.undeadMedalFireInterval == 0) {
                player.m_20254_(2);
                // The amount is a share of m_21233_(): with 20 and undeadMedalFirePenaltyPercent
                // 0.05, it passes 1.0, cast to float for m_6469_.
                player.m_6469_(player.m_269291_().m_269549_(), (float)(player.m_21233_() * config.undeadMedalFirePenaltyPercent));
            }

            // The f_19608_ effect at amplifier 2 is kept on the whole time the necklace is worn.
            // Only the speed modifier depends on m_20069_(): it is added while that is true and
            // removed otherwise.
            ItemStack poseidonNecklace = ModNetworking.findItemInCurios(player, ModItems.POSEIDON_NECKLACE);
            AttributeInstance poseidonSpeed = player.m_21051_(Attributes.f_22279_);
            if (!poseidonNecklace.m_41619_()) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 210, 2, false, false));
                if (player.m_20069_()) {
                    if (poseidonSpeed != null && poseidonSpeed.m_22111_(POSEIDON_NECKLACE_SPEED_UUID) == null) poseidonSpeed.m_22118_(new AttributeModifier(POSEIDON_NECKLACE_SPEED_UUID, "Poseidon Necklace Speed", config.poseidonNecklaceSpeedBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                } else {
                    if (poseidonSpeed != null) poseidonSpeed.m_22120_(POSEIDON_NECKLACE_SPEED_UUID);
                }
            } else {
                if (poseidonSpeed != null) poseidonSpeed.m_22120_(POSEIDON_NECKLACE_SPEED_UUID);
            }

            // Armor gets a flat darkNecklaceArmorBonus regardless of light. The f_19611_ effect is
            // added only when m_46803_ at the player's block is 8 or lower, so 8 applies it and 9
            // does not.
            ItemStack darkNecklace = ModNetworking.findItemInCurios(player, ModItems.DARK_NECKLACE);
            AttributeInstance darkArmor = player.m_21051_(Attributes.f_22284_);
            if (!darkNecklace.m_41619_()) {
                int lightLevel = player.m_9236_().m_46803_(player.m_20183_());
                if (lightLevel <= 8) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 210, 0, false, false));
                }
                if (darkArmor != null && darkArmor.m_22111_(DARK_NECKLACE_ARMOR_UUID) == null) darkArmor.m_22118_(new AttributeModifier(DARK_NECKLACE_ARMOR_UUID, "Dark Necklace Armor", config.darkNecklaceArmorBonus, AttributeModifier.Operation.ADDITION));
            } else {
                if (darkArmor != null) darkArmor.m_22120_(DARK_NECKLACE_ARMOR_UUID);
            }

            // Gives f_19605_ at recoveryRingRegenLevel while m_36324_().m_38702_() is at least 20.
            // Below that, nothing new is applied and the last application ends within 210 ticks.
            ItemStack recoveryRing = ModNetworking.findItemInCurios(player, ModItems.RECOVERY_RING);
            if (!recoveryRing.m_41619_() && player.m_36324_().m_38702_() >= 20) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 210, config.recoveryRingRegenLevel, false, false));
            }

            // Clears f_19612_ on the first tick it is found, so on a wearer it never outlasts one
            // tick.
            ItemStack undeadBoots = ModNetworking.findItemInCurios(player, ModItems.UNDEAD_BOOTS);
            if (!undeadBoots.m_41619_() && player.m_21023_(MobEffects.f_19612_)) {
                player.m_21195_(MobEffects.f_19612_);
            }

            // Uses its own UUID, separate from the necklace's, so wearing both adds two speed
            // modifiers while m_20069_() is true.
            ItemStack poseidonBoots = ModNetworking.findItemInCurios(player, ModItems.POSEIDON_BOOTS);
            AttributeInstance poseidonBootsSpeed = player.m_21051_(Attributes.f_22279_);
            if (!poseidonBoots.m_41619_()) {
                if (player.m_20069_()) {
                    if (poseidonBootsSpeed != null && poseidonBootsSpeed.m_22111_(POSEIDON_BOOTS_SPEED_UUID) == null) poseidonBootsSpeed.m_22118_(new AttributeModifier(POSEIDON_BOOTS_SPEED_UUID, "Poseidon Boots Speed", config.poseidonBootsSpeedBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                } else {
                    if (poseidonBootsSpeed != null) poseidonBootsSpeed.m_22120_(POSEIDON_BOOTS_SPEED_UUID);
                }
            } else {
                if (poseidonBootsSpeed != null) poseidonBootsSpeed.m_22120_(POSEIDON_BOOTS_SPEED_UUID);
            }

            // Uses the same 13000 to 23000 night window as the star crown to add speed and attack
            // speed by their configured base fractions. Both are removed by day or without the
            // gloves.
            ItemStack nightWalkerStack = ModNetworking.findItemInCurios(player, ModItems.NIGHT_WALKER_GLOVES);
            AttributeInstance nwSpeed = player.m_21051_(Attributes.f_22279_);
            AttributeInstance nwAttackSpeed = player.m_21051_(Attributes.f_22283_);
            if (!nightWalkerStack.m_41619_()) {
                long time = player.m_9236_().m_46468_() % 24000L;
                boolean isNight = time >= 13000 && time <= 23000;
                if (isNight) {
                    if (nwSpeed != null && nwSpeed.m_22111_(NIGHT_WALKER_SPEED_UUID) == null) nwSpeed.m_22118_(new AttributeModifier(NIGHT_WALKER_SPEED_UUID, "Night Walker Speed", config.nightWalkerSpeedBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                    if (nwAttackSpeed != null && nwAttackSpeed.m_22111_(NIGHT_WALKER_ATTACK_SPEED_UUID) == null) nwAttackSpeed.m_22118_(new AttributeModifier(NIGHT_WALKER_ATTACK_SPEED_UUID, "Night Walker Attack Speed", config.nightWalkerAttackSpeedBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                } else {
                    if (nwSpeed != null) nwSpeed.m_22120_(NIGHT_WALKER_SPEED_UUID);
                    if (nwAttackSpeed != null) nwAttackSpeed.m_22120_(NIGHT_WALKER_ATTACK_SPEED_UUID);
                }
            } else {
                if (nwSpeed != null) nwSpeed.m_22120_(NIGHT_WALKER_SPEED_UUID);
                if (nwAttackSpeed != null) nwAttackSpeed.m_22120_(NIGHT_WALKER_ATTACK_SPEED_UUID);
            }

            // One UUID per attribute holds either the day bonus or the night penalty, chosen by
            // the time window. A separate armor modifier follows m_6060_() or m_20077_(). Healing
            // happens only by day, while the m_38703_ call further down runs day and night.
            ItemStack solarRing = ModNetworking.findItemInCurios(player, ModItems.SOLAR_RING);
            AttributeInstance solarHp = player.m_21051_(Attributes.f_22276_);
            AttributeInstance solarAtk = player.m_21051_(Attributes.f_22281_);
            AttributeInstance solarArmor = player.m_21051_(Attributes.f_22284_);
            if (!solarRing.m_41619_()) {
                long time = player.m_9236_().m_46468_() % 24000L;
                // The exact complement of the night window used elsewhere: 12999 and 23001 are
                // day, and 13000 through 23000 are night.
                boolean isDay = time < 13000 || time > 23000;
                if (isDay) {
                    if (solarHp != null) {
                        AttributeModifier mod = solarHp.m_22111_(SOLAR_RING_FLOW_HP_UUID);
                        // Comparing the stored amount from m_22218_ with the wanted value is what
                        // swaps the modifier at dawn and dusk, and it also picks up config
                        // changes. If the day and night values were equal, no swap would happen
                        // and the existing modifier would stay.
                        if (mod == null || mod.m_22218_() != config.solarRingDayBonus) {
                            solarHp.m_22120_(SOLAR_RING_FLOW_HP_UUID);
                            solarHp.m_22118_(new AttributeModifier(SOLAR_RING_FLOW_HP_UUID, "Solar Day HP", config.solarRingDayBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                        }
                    }
                    if (solarAtk != null) {
                        AttributeModifier mod = solarAtk.m_22111_(SOLAR_RING_FLOW_ATTACK_UUID);
                        if (mod == null || mod.m_22218_() != config.solarRingDayBonus) {
                            solarAtk.m_22120_(SOLAR_RING_FLOW_ATTACK_UUID);
                            solarAtk.m_22118_(new AttributeModifier(SOLAR_RING_FLOW_ATTACK_UUID, "Solar Day Attack", config.solarRingDayBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                        }
                    }
                    // Heals solarRingHealFixed plus a share of m_21233_(). For example, a fixed
                    // 1.0 and a percent of 0.05 at 20 give 1.0 + 1.0 = 2.0 every
                    // solarRingHealInterval ticks.
                    if (player.f_19797_ % config.solarRingHealInterval == 0) {
                        player.m_5634_(config.solarRingHealFixed + (float)(player.m_21233_() * config.solarRingHealPercent));
                    }
                } else {
                    if (solarHp != null) {
                        AttributeModifier mod = solarHp.m_22111_(SOLAR_RING_FLOW_HP_UUID);
                        if (mod == null || mod.m_22218_() != config.solarRingNightPenalty) {
                            solarHp.m_22120_(SOLAR_RING_FLOW_HP_UUID);
                            solarHp.m_22118_(new AttributeModifier(SOLAR_RING_FLOW_HP_UUID, "Solar Night HP", config.solarRingNightPenalty, AttributeModifier.Operation.MULTIPLY_BASE));
                        }
                    }
                    if (solarAtk != null) {
                        AttributeModifier mod = solarAtk.m_22111_(SOLAR_RING_FLOW_ATTACK_UUID);
                        if (mod == null || mod.m_22218_() != config.solarRingNightPenalty) {
                            solarAtk.m_22120_(SOLAR_RING_FLOW_ATTACK_UUID);
                            solarAtk.m_22118_(new AttributeModifier(SOLAR_RING_FLOW_ATTACK_UUID, "Solar Night Attack", config.solarRingNightPenalty, AttributeModifier.Operation.MULTIPLY_BASE));
                        }
                    }
                }
                // Calls m_38703_(4.0F) on the food data every solarRingHungerInterval ticks,
                // whatever the time of day.
                if (player.f_19797_ % config.solarRingHungerInterval == 0) player.m_36324_().m_38703_(4.0F);
                if (player.m_6060_() || player.m_20077_()) {
                    if (solarArmor != null && solarArmor.m_22111_(SOLAR_RING_SHIELD_ARMOR_UUID) == null) solarArmor.m_22118_(new AttributeModifier(SOLAR_RING_SHIELD_ARMOR_UUID, "Solar Shield Armor", config.solarRingShieldArmorBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                } else {
                    if (solarArmor != null) solarArmor.m_22120_(SOLAR_RING_SHIELD_ARMOR_UUID);
                }
            } else {
                if (solarHp != null) solarHp.m_22120_(SOLAR_RING_FLOW_HP_UUID);
                if (solarAtk != null) solarAtk.m_22120_(SOLAR_RING_FLOW_ATTACK_UUID);
                if (solarArmor != null) solarArmor.m_22120_(SOLAR_RING_SHIELD_ARMOR_UUID);
            }

            // On each tick while the ring is worn, the base, per-effect and ascension modifiers
            // are removed and rebuilt from current data, the heal runs on its interval, worn armor
            // stacks are reset, and the blasphemy penalties follow the dimension.
            ItemStack reshapingRing = ModNetworking.findItemInCurios(player, ModItems.RESHAPING_RING);
            AttributeInstance reshapingHpAttr = player.m_21051_(Attributes.f_22276_);
            AttributeInstance reshapingArmorAttr = player.m_21051_(Attributes.f_22284_);
            AttributeInstance reshapingDamageAttr = player.m_21051_(Attributes.f_22281_);

            if (!reshapingRing.m_41619_()) {
                CompoundTag tag = reshapingRing.m_41784_();
                // DeathCount is read, not written, by this handler, and is clamped to
                // reshapingRingMaxDeaths so the bonus stops falling at that count.
                int deaths = tag.m_128451_("DeathCount");
                if (deaths > config.reshapingRingMaxDeaths) deaths = config.reshapingRingMaxDeaths;
                // With base 0.5, penalty 0.1 and max 3, a count of 5 is clamped to 3, so the bonus
                // is 0.5 − 0.3 = 0.2, applied to both max health and armor as a base multiplier.
                // The bonus goes negative if max × penalty exceeds base.
                double reshapeBonus = config.reshapingRingBaseBonus - (deaths * config.reshapingRingDeathPenalty);

                if (reshapingHpAttr != null) {
                    reshapingHpAttr.m_22120_(RESHAPING_HP_UUID);
                    reshapingHpAttr.m_22118_(new AttributeModifier(RESHAPING_HP_UUID, "Reshaping HP", reshapeBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
                if (reshapingArmorAttr != null) {
                    reshapingArmorAttr.m_22120_(RESHAPING_ARMOR_UUID);
                    reshapingArmorAttr.m_22118_(new AttributeModifier(RESHAPING_ARMOR_UUID, "Reshaping Armor", reshapeBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }

                // Two passes over the active effects split them by the m_19486_ check. The failing
                // count scales the HP modifier and the passing count scales the armor modifier,
                // each by reshapingEpBonusPerEffect, for example 2 × 0.05 = 0.1. A count of zero
                // leaves that modifier removed.
                long negCount = player.m_21220_().stream().filter(e -> !e.m_19544_().m_19486_()).count();
                long posCount = player.m_21220_().stream().filter(e -> e.m_19544_().m_19486_()).count();
                if (reshapingHpAttr != null) {
                    reshapingHpAttr.m_22120_(RESHAPING_EP_HP_UUID);
                    if (negCount > 0) reshapingHpAttr.m_22118_(new AttributeModifier(RESHAPING_EP_HP_UUID, "Epiphyte HP", negCount * config.reshapingEpBonusPerEffect, AttributeModifier.Operation.MULTIPLY_BASE));
                }
                if (reshapingArmorAttr != null) {
                    reshapingArmorAttr.m_22120_(RESHAPING_EP_ARMOR_UUID);
                    if (posCount > 0) reshapingArmorAttr.m_22118_(new AttributeModifier(RESHAPING_EP_ARMOR_UUID, "Epiphyte Armor", posCount * config.reshapingEpBonusPerEffect, AttributeModifier.Operation.MULTIPLY_BASE));
                }

                // A flat HP bonus from f_36078_, capped at m_21230_() ×
                // reshapingAscHpCapArmorMult. m_21230_() is read after this block has already
                // refreshed its own armor modifiers on this tick.
                if (reshapingHpAttr != null) {
                    reshapingHpAttr.m_22120_(RESHAPING_ASC_HP_UUID);
                    int xpLevel = player.f_36078_;
                    double armorValue = player.m_21230_();
                    double maxAllowedHpBonus = armorValue * config.reshapingAscHpCapArmorMult;
                    // With f_36078_ at 30 and 0.5 per level, the raw bonus is 15. With armorValue
                    // 10 and a cap multiplier of 1.0, the cap is 10, so 10 is added. A zero on
                    // either side adds nothing.
                    double finalHpBonus = Math.min(xpLevel * config.reshapingAscHpPerLevel, maxAllowedHpBonus);
                    if (finalHpBonus > 0) reshapingHpAttr.m_22118_(new AttributeModifier(RESHAPING_ASC_HP_UUID, "Ascension HP", finalHpBonus, AttributeModifier.Operation.ADDITION));
                }

                // Heals m_21233_() × reshapingDeifyHealPercent on ticks where f_19797_ is a
                // multiple of reshapingDeifyHealInterval. For example, 20 × 0.1 heals 2.0.
                if (player.f_19797_ % config.reshapingDeifyHealInterval == 0) {
                    player.m_5634_((float)(player.m_21233_() * config.reshapingDeifyHealPercent));
                }

                // Keep all worn damageable armor fully repaired
                player.m_6168_().forEach(stack -> { if (stack.m_41763_() && stack.m_41768_()) stack.m_41721_(0); });

                // The penalties apply whenever the dimension from m_46472_() is not
                // Level.f_46428_. They are added once, using reshapingBlasphemyPenalty for both
                // max health and attack damage, and are removed on returning to f_46428_.
                boolean isOverworld = player.m_9236_().m_46472_() == Level.f_46428_;
                if (!isOverworld) {
                    if (reshapingHpAttr != null && reshapingHpAttr.m_22111_(RESHAPING_BLAS_HP_UUID) == null) {
                        reshapingHpAttr.m_22118_(new AttributeModifier(RESHAPING_BLAS_HP_UUID, "Blasphemy HP Penalty", config.reshapingBlasphemyPenalty, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                    if (reshapingDamageAttr != null && reshapingDamageAttr.m_22111_(RESHAPING_BLAS_ATTACK_UUID) == null) {
                        reshapingDamageAttr.m_22118_(new AttributeModifier(RESHAPING_BLAS_ATTACK_UUID, "Blasphemy Attack Penalty", config.reshapingBlasphemyPenalty, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                } else {
                    if (reshapingHpAttr != null) reshapingHpAttr.m_22120_(RESHAPING_BLAS_HP_UUID);
                    if (reshapingDamageAttr != null) reshapingDamageAttr.m_22120_(RESHAPING_BLAS_ATTACK_UUID);
                }
            } else {
                // Taking the ring off removes all seven reshaping modifiers, including the
                // blasphemy pair, so none are left behind regardless of dimension.
                if (reshapingHpAttr != null) {
                    reshapingHpAttr.m_22120_(RESHAPING_HP_UUID);
                    reshapingHpAttr.m_22120_(RESHAPING_EP_HP_UUID);
                    reshapingHpAttr.m_22120_(RESHAPING_ASC_HP_UUID);
                    reshapingHpAttr.m_22120_(RESHAPING_BLAS_HP_UUID);
                }
                if (reshapingArmorAttr != null) {
                    reshapingArmorAttr.m_22120_(RESHAPING_ARMOR_UUID);
                    reshapingArmorAttr.m_22120_(RESHAPING_EP_ARMOR_UUID);
                }
                if (reshapingDamageAttr != null) {
                    reshapingDamageAttr.m_22120_(RESHAPING_BLAS_ATTACK_UUID);
                }
            }

            // A flat guardianHelmetBaseArmor stays while the helmet is worn. An extra base
            // multiplier is added only while m_21223_() is strictly below m_21233_() ×
            // guardianHelmetLowHpThreshold.
            ItemStack guardianHelmet = ModNetworking.findItemInCurios(player, ModItems.GUARDIAN_HELMET);
            AttributeInstance ghArmorAttr = player.m_21051_(Attributes.f_22284_);
            if (!guardianHelmet.m_41619_()) {
                if (ghArmorAttr != null) {
                    if (ghArmorAttr.m_22111_(GUARDIAN_HELMET_ARMOR_BASE_UUID) == null) {
                        ghArmorAttr.m_22118_(new AttributeModifier(GUARDIAN_HELMET_ARMOR_BASE_UUID, "Guardian Helmet Base Armor", config.guardianHelmetBaseArmor, AttributeModifier.Operation.ADDITION));
                    }
                    // With 20 and a threshold of 0.3, the cut-off is 6.0: 5.9 adds the bonus, and
                    // exactly 6.0 does not.
                    if (player.m_21223_() < player.m_21233_() * config.guardianHelmetLowHpThreshold) {
                        if (ghArmorAttr.m_22111_(GUARDIAN_HELMET_ARMOR_LOW_HP_UUID) == null) {
                            ghArmorAttr.m_22118_(new AttributeModifier(GUARDIAN_HELMET_ARMOR_LOW_HP_UUID, "Guardian Helmet Low HP Armor", config.guardianHelmetLowHpArmorBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                        }
                    } else {
                        // Needs no null guard of its own, because ghArmorAttr was already checked
                        // by the enclosing if.
                        ghArmorAttr.m_22120_(GUARDIAN_HELMET_ARMOR_LOW_HP_UUID);
                    }
                }
            } else {
                if (ghArmorAttr != null) {
                    ghArmorAttr.m_22120_(GUARDIAN_HELMET_ARMOR_BASE_UUID);
                    ghArmorAttr.m_22120_(GUARDIAN_HELMET_ARMOR_LOW_HP_UUID);
                }
            }

            // Counts the stacks from m_6168_() that match any of four listed Items, then applies
            // goldCount × royalHelmetBonusPerGoldPiece to attack damage, armor and speed alike.
            // All three are rebuilt on every tick, so the bonus follows armor changes at once.
            ItemStack royalHelmet = ModNetworking.findItemInCurios(player, ModItems.ROYAL_HELMET);
            AttributeInstance rhAtkAttr = player.m_21051_(Attributes.f_22281_);
            AttributeInstance rhArmorAttr = player.m_21051_(Attributes.f_22284_);
            AttributeInstance rhSpeedAttr = player.m_21051_(Attributes.f_22279_);
            if (!royalHelmet.m_41619_()) {
                int goldCount = 0;
                for (ItemStack armor : player.m_6168_()) {
                    if (armor.m_150930_(Items.f_42476_) || armor.m_150930_(Items.f_42477_) ||
                        armor.m_150930_(Items.f_42478_) || armor.m_150930_(Items.f_42479_)) {
                        goldCount++;
                    }
                }
                // Three matching pieces at 0.05 each give 0.15, which is 15% of each base. Zero
                // pieces leave all three modifiers removed.
                double bonus = goldCount * config.royalHelmetBonusPerGoldPiece;
                if (rhAtkAttr != null) {
                    rhAtkAttr.m_22120_(ROYAL_HELMET_ATTACK_UUID);
                    if (bonus > 0) rhAtkAttr.m_22118_(new AttributeModifier(ROYAL_HELMET_ATTACK_UUID, "Royal Helmet Attack", bonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
                if (rhArmorAttr != null) {
                    rhArmorAttr.m_22120_(ROYAL_HELMET_ARMOR_UUID);
                    if (bonus > 0) rhArmorAttr.m_22118_(new AttributeModifier(ROYAL_HELMET_ARMOR_UUID, "Royal Helmet Armor", bonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
                if (rhSpeedAttr != null) {
                    rhSpeedAttr.m_22120_(ROYAL_HELMET_SPEED_UUID);
                    if (bonus > 0) rhSpeedAttr.m_22118_(new AttributeModifier(ROYAL_HELMET_SPEED_UUID, "Royal Helmet Speed", bonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                if (rhAtkAttr != null) rhAtkAttr.m_22120_(ROYAL_HELMET_ATTACK_UUID);
                if (rhArmorAttr != null) rhArmorAttr.m_22120_(ROYAL_HELMET_ARMOR_UUID);
                if (rhSpeedAttr != null) rhSpeedAttr.m_22120_(ROYAL_HELMET_SPEED_UUID);
            }

            // Active only when every stack from m_6168_() is empty, and the loop stops at the
            // first non-empty one. Any worn piece removes both modifiers.
            ItemStack dragonGraceBelt = ModNetworking.findItemInCurios(player, ModItems.DRAGON_GRACE_BELT);
            AttributeInstance dgbHpAttr = player.m_21051_(Attributes.f_22276_);
            AttributeInstance dgbSpeedAttr = player.m_21051_(Attributes.f_22279_);
            if (!dragonGraceBelt.m_41619_()) {
                boolean noArmor = true;
                for (ItemStack armor : player.m_6168_()) {
                    if (!armor.m_41619_()) {
                        noArmor = false;
                        break;
                    }
                }
                if (noArmor) {
                    if (dgbHpAttr != null && dgbHpAttr.m_22111_(DRAGON_GRACE_BELT_HP_UUID) == null) {
                        // The only modifier in this handler that uses MULTIPLY_TOTAL. It scales
                        // max health after the base and the base-multiplier modifiers are
                        // combined, so it also enlarges the other health bonuses.
                        dgbHpAttr.m_22118_(new AttributeModifier(DRAGON_GRACE_BELT_HP_UUID, "Dragon Grace Belt HP", config.dragonGraceBeltHpBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    }
                    if (dgbSpeedAttr != null && dgbSpeedAttr.m_22111_(DRAGON_GRACE_BELT_SPEED_UUID) == null) {
                        dgbSpeedAttr.m_22118_(new AttributeModifier(DRAGON_GRACE_BELT_SPEED_UUID, "Dragon Grace Belt Speed", config.dragonGraceBeltSpeedBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                } else {
                    if (dgbHpAttr != null) dgbHpAttr.m_22120_(DRAGON_GRACE_BELT_HP_UUID);
                    if (dgbSpeedAttr != null) dgbSpeedAttr.m_22120_(DRAGON_GRACE_BELT_SPEED_UUID);
                }
            } else {
                if (dgbHpAttr != null) dgbHpAttr.m_22120_(DRAGON_GRACE_BELT_HP_UUID);
                if (dgbSpeedAttr != null) dgbSpeedAttr.m_22120_(DRAGON_GRACE_BELT_SPEED_UUID);
            }

            // Applies magneticBeltSpeedPenalty to speed as a base multiplier while the belt is
            // worn, and on each tick nudges nearby item entities.
            ItemStack magneticBelt = ModNetworking.findItemInCurios(player, ModItems.MAGNETIC_BELT);
            AttributeInstance magneticSpeedAttr = player.m_21051_(Attributes.f_22279_);
            if (!magneticBelt.m_41619_()) {
                if (magneticSpeedAttr != null && magneticSpeedAttr.m_22111_(MAGNETIC_BELT_SPEED_UUID) == null) {
                    magneticSpeedAttr.m_22118_(new AttributeModifier(MAGNETIC_BELT_SPEED_UUID, "Magnetic Belt Speed Penalty", config.magneticBeltSpeedPenalty, AttributeModifier.Operation.MULTIPLY_BASE));
                }
                // Pull nearby pickable item entities towards the player
                double range = 2.0 * config.magneticBeltRangeMult;
                // The range is 2.0 × magneticBeltRangeMult, so a multiplier of 2.5 gives 5.0 for
                // the m_82400_ call on the player's box. Items for which m_32063_() is true are
                // skipped.
                player.m_9236_().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(range)).forEach(item -> {
                    if (!item.m_32063_()) {
                        // The pull aims at a point 0.5 above the player's position. The direction
                        // is normalized, scaled to 0.2 and added to the item's current motion on
                        // every tick, so the pull builds while the item stays in range. An item 3
                        // east at the same height gets about (−0.197, 0.033, 0) added.
                        Vec3 vec = player.m_20182_().m_82520_(0, 0.5, 0).m_82546_(item.m_20182_());
                        item.m_20256_(item.m_20184_().m_82549_(vec.m_82541_().m_82490_(0.2)));
                    }
                });
            } else {
                if (magneticSpeedAttr != null) magneticSpeedAttr.m_22120_(MAGNETIC_BELT_SPEED_UUID);
            }

            // Every 20 ticks of f_19797_, ten random block positions around the player are
            // sampled. Each position whose state passes m_60823_() gets m_222972_ called with the
            // level and the player's random source.
            ItemStack chronoWatch = ModNetworking.findItemInCurios(player, ModItems.CHRONO_WATCH);
            if (!chronoWatch.m_41619_() && player.f_19797_ % 20 == 0) {
                int radius = config.chronoWatchTickRadius;
                for (int i = 0; i < 10; i++) {
                    // Each offset is m_188503_(2r + 1) − r. With r = 4 that is 0 to 8 minus 4, or
                    // −4 to 4 on each axis. A radius of 0 samples only the player's own block.
                    BlockPos pos = player.m_20183_().m_7918_(
                            player.m_217043_().m_188503_(radius * 2 + 1) - radius,
                            player.m_217043_().m_188503_(radius * 2 + 1) - radius,
                            player.m_217043_().m_188503_(radius * 2 + 1) - radius);
                    BlockState state = player.m_9236_().m_8055_(pos);
                    // The cast to ServerLevel holds only because of the early return at the top of
                    // the handler.
                    if (state.m_60823_()) state.m_222972_((ServerLevel) player.m_9236_(), pos, player.m_217043_());
                }
            }

            // Keeps f_19600_ at amplifier 1 on the player while the necklace is worn in the
            // dimension Level.f_46430_. Elsewhere nothing is applied, and the last application
            // runs out within 210 ticks.
            ItemStack enderNecklace = ModNetworking.findItemInCurios(player, ModItems.ENDER_NECKLACE);
            if (!enderNecklace.m_41619_() && player.m_9236_().m_46472_() == Level.f_46430_) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 210, 1, false, false));
            }

            // Same pattern, using f_19607_ at amplifier 0 in the dimension Level.f_46429_.
            ItemStack netherMedal = ModNetworking.findItemInCurios(player, ModItems.NETHER_MEDAL);
            if (!netherMedal.m_41619_() && player.m_9236_().m_46472_() == Level.f_46429_) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 210, 0, false, false));
            }

            // While m_21223_() is at or below m_21233_() × twilightRingHealthThreshold, one
            // twilightRingBoostMultiplier is added as a base multiplier to both attack damage and
            // attack speed. With 20 and 0.25, the boost starts at 5.0, inclusive.
            ItemStack twilightRing = ModNetworking.findItemInCurios(player, ModItems.TWILIGHT_RING);
            AttributeInstance twilightAtkAttr = player.m_21051_(Attributes.f_22281_);
            AttributeInstance twilightAtkSpeedAttr = player.m_21051_(Attributes.f_22283_);
            if (!twilightRing.m_41619_()) {
                if (player.m_21223_() <= player.m_21233_() * config.twilightRingHealthThreshold) {
                    if (twilightAtkAttr != null && twilightAtkAttr.m_22111_(TWILIGHT_RING_ATTACK_UUID) == null) {
                        twilightAtkAttr.m_22118_(new AttributeModifier(TWILIGHT_RING_ATTACK_UUID, "Twilight Ring Attack", config.twilightRingBoostMultiplier, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                    if (twilightAtkSpeedAttr != null && twilightAtkSpeedAttr.m_22111_(TWILIGHT_RING_ATTACK_SPEED_UUID) == null) {
                        twilightAtkSpeedAttr.m_22118_(new AttributeModifier(TWILIGHT_RING_ATTACK_SPEED_UUID, "Twilight Ring Attack Speed", config.twilightRingBoostMultiplier, AttributeModifier.Operation.MULTIPLY_BASE));
                    }
                } else {
                    if (twilightAtkAttr != null) twilightAtkAttr.m_22120_(TWILIGHT_RING_ATTACK_UUID);
                    if (twilightAtkSpeedAttr != null) twilightAtkSpeedAttr.m_22120_(TWILIGHT_RING_ATTACK_SPEED_UUID);
                }
            } else {
                if (twilightAtkAttr != null) twilightAtkAttr.m_22120_(TWILIGHT_RING_ATTACK_UUID);
                if (twilightAtkSpeedAttr != null) twilightAtkSpeedAttr.m_22120_(TWILIGHT_RING_ATTACK_SPEED_UUID);
            }

            // Not tied to any item lookup here. The bonus is on while the end time stored by
            // setSuperconductorBuff is later than m_46467_(). With no entry, the default 0 keeps
            // it off, and once game time passes the stored value, all three modifiers are removed.
            long superBuffEndTime = superconductorBuffTimes.getOrDefault(playerUUID, 0L);
            AttributeInstance superSpeed = player.m_21051_(Attributes.f_22279_);
            AttributeInstance superAtkSpeed = player.m_21051_(Attributes.f_22283_);
            AttributeInstance superDamage = player.m_21051_(Attributes.f_22281_);

            if (superBuffEndTime > player.m_9236_().m_46467_()) {
                if (superSpeed != null && superSpeed.m_22111_(SUPERCONDUCTOR_SET_SPEED_UUID) == null) {
                    superSpeed.m_22118_(new AttributeModifier(SUPERCONDUCTOR_SET_SPEED_UUID, "Superconductor Set Speed", config.superconductorSetSpeedBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
                if (superAtkSpeed != null && superAtkSpeed.m_22111_(SUPERCONDUCTOR_SET_ATTACK_SPEED_UUID) == null) {
                    superAtkSpeed.m_22118_(new AttributeModifier(SUPERCONDUCTOR_SET_ATTACK_SPEED_UUID, "Superconductor Set Attack Speed", config.superconductorSetAttackSpeedBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
                if (superDamage != null && superDamage.m_22111_(SUPERCONDUCTOR_SET_ATTACK_DAMAGE_UUID) == null) {
                    superDamage.m_22118_(new AttributeModifier(SUPERCONDUCTOR_SET_ATTACK_DAMAGE_UUID, "Superconductor Set Attack Damage", config.superconductorSetAttackDamageBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                if (superSpeed != null) superSpeed.m_22120_(SUPERCONDUCTOR_SET_SPEED_UUID);
                if (superAtkSpeed != null) superAtkSpeed.m_22120_(SUPERCONDUCTOR_SET_ATTACK_SPEED_UUID);
                if (superDamage != null) superDamage.m_22120_(SUPERCONDUCTOR_SET_ATTACK_DAMAGE_UUID);
            }

            // Armor and attack speed bonuses apply while SetEffectManager reports the Poseidon set
            // active and the level's m_46470_() is true. If either turns false, both are removed.
            AttributeInstance poseidonArmor = player.m_21051_(Attributes.f_22284_);
            AttributeInstance poseidonAtkSpeed = player.m_21051_(Attributes.f_22283_);
            if (SetEffectManager.isPoseidonActive(player) && player.m_9236_().m_46470_()) {
                if (poseidonArmor != null && poseidonArmor.m_22111_(POSEIDON_SET_ARMOR_UUID) == null) {
                    poseidonArmor.m_22118_(new AttributeModifier(POSEIDON_SET_ARMOR_UUID, "Poseidon Set Armor", config.poseidonSetThunderArmorBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
                if (poseidonAtkSpeed != null && poseidonAtkSpeed.m_22111_(POSEIDON_SET_ATTACK_SPEED_UUID) == null) {
                    poseidonAtkSpeed.m_22118_(new AttributeModifier(POSEIDON_SET_ATTACK_SPEED_UUID, "Poseidon Set Attack Speed", config.poseidonSetThunderAttackSpeedBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                if (poseidonArmor != null) poseidonArmor.m_22120_(POSEIDON_SET_ARMOR_UUID);
                if (poseidonAtkSpeed != null) poseidonAtkSpeed.m_22120_(POSEIDON_SET_ATTACK_SPEED_UUID);
            }

            // While SetEffectManager reports the Life Fountain set active, max health gains
            // lifeFountainSetMaxHpBonus, and every lifeFountainSetHealInterval ticks the player is
            // healed by m_21233_() × lifeFountainSetHealPercent.
            AttributeInstance lifeFountainHp = player.m_21051_(Attributes.f_22276_);
            if (SetEffectManager.isLifeFountainActive(player)) {
                if (lifeFountainHp != null && lifeFountainHp.m_22111_(LIFE_FOUNTAIN_SET_HP_UUID) == null) {
                    lifeFountainHp.m_22118_(new AttributeModifier(LIFE_FOUNTAIN_SET_HP_UUID, "Life Fountain Set HP", config.lifeFountainSetMaxHpBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
                if (player.f_19797_ % config.lifeFountainSetHealInterval == 0) {
                    player.m_5634_((float)(player.m_21233_() * config.lifeFountainSetHealPercent));
                }
            } else {
                if (lifeFountainHp != null) lifeFountainHp.m_22120_(LIFE_FOUNTAIN_SET_HP_UUID);
            }
        });
    }

    /**
     * Builds one pool that rolls once (ConstantValue 1.0), passes only at the given chance, and
     * then picks one of 52 accessories, each given the same weight of 1. Every call builds a fresh
     * builder from ModItems .get() calls, so the items must already be registered when loot tables
     * are modified.
     */
    private static void addModAccessoriesToPool(LootEvent.LootTableModificationContext context, float chance) {
        LootPool.Builder poolBuilder = LootPool.m_79043_()
                .m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_79076_(LootItem.m_79579_(ModItems.SPEED_HEALTH_ITEM.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.ATTACK_SPEED_DAMAGE_ITEM.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.ARMOR_REACH_ITEM.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.CRITICAL_DAMAGE_ITEM.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.LEAP_ARMOR_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.MAGNETIC_BELT.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.VOID_HEADBAND.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.CHRONO_WATCH.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.ENDER_NECKLACE.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.NETHER_MEDAL.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.ELF_NECKLACE.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.SEA_GOD_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.POWER_BELT.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.EMERALD_NECKLACE.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.REBIRTH_MEDAL.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.ASYLUM_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.LIFE_HEART.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.REVIVAL_NECKLACE.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.STAR_CROWN.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.UNDEAD_SCABBARD.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.PAIN_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.VITALITY_CHARM.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.SCULK_BRACELET.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.BLAZE_BRACELET.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.POISON_NECKLACE.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.UNDEAD_MEDAL.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.POSEIDON_NECKLACE.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.DARK_NECKLACE.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.BLAZE_SCABBARD.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.POSEIDON_SCABBARD.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.VENOM_SCABBARD.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.RECOVERY_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.POISON_CURE_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.SOLAR_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.RESHAPING_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.BLACK_KING_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.BLACK_KING_BOOTS.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.PSYCHIC_SLIPPERS.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.UNDEAD_BOOTS.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.POSEIDON_BOOTS.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.VENOM_FANG_GLOVES.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.NIGHT_WALKER_GLOVES.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.SUPERCONDUCTOR_GLOVES.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.SUPERCONDUCTOR_CHARM.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.SUPERCONDUCTOR_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.GUARDIAN_HELMET.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.PURPLE_HEART_HELMET.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.ROYAL_HELMET.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.DRAGON_GRACE_RING.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.DRAGON_GRACE_NECKLACE.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.DRAGON_GRACE_BELT.get()).m_79707_(1))
                .m_79076_(LootItem.m_79579_(ModItems.TWILIGHT_RING.get()).m_79707_(1));
        // The finished builder is handed to the context, and nothing here removes or changes the
        // table's other pools.
        context.addPool(poolBuilder);
    }
}
