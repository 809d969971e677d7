/*
 * Groups accessory items into named sets and reports whether an entity wears enough pieces of a
 * set for its bonus. getEquippedCount passes each supplier in a list to
 * ModNetworking.findItemInCurios and counts the results that m_41619_ does not flag. Each
 * isXActive method applies a threshold of 3 to one list. Items in hands are not counted, because
 * only the accessory lookup is used.
 */
package com.example.reshapes.util;

import com.example.reshapes.ModItems;
import com.example.reshapes.network.ModNetworking;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SetEffectManager {
    
    // Define the sets
    public static final List<Supplier<Item>> SUPERCONDUCTOR_SET = Arrays.asList(
            ModItems.SUPERCONDUCTOR_GLOVES,
            ModItems.SUPERCONDUCTOR_CHARM,
            ModItems.SUPERCONDUCTOR_RING
    );

    /**
     * VENOM_SET has four pieces but still needs only 3, so any three of the four activate it; the
     * other sets have three pieces and need all of them.
     */
    public static final List<Supplier<Item>> VENOM_SET = Arrays.asList(
            ModItems.VENOM_SCABBARD,
            ModItems.POISON_CURE_RING,
            ModItems.POISON_NECKLACE,
            ModItems.VENOM_FANG_GLOVES
    );

    public static final List<Supplier<Item>> POSEIDON_SET = Arrays.asList(
            ModItems.POSEIDON_NECKLACE,
            ModItems.POSEIDON_SCABBARD,
            ModItems.SEA_GOD_RING
    );

    public static final List<Supplier<Item>> LIFE_FOUNTAIN_SET = Arrays.asList(
            ModItems.REVIVAL_NECKLACE,
            ModItems.VITALITY_CHARM,
            ModItems.LIFE_HEART
    );

    public static final List<Supplier<Item>> DRAGON_SOUL_SET = Arrays.asList(
            ModItems.DRAGON_GRACE_RING,
            ModItems.DRAGON_GRACE_NECKLACE,
            ModItems.DRAGON_GRACE_BELT
    );

    // Helper to check how many items from a set are equipped
    public static int getEquippedCount(LivingEntity entity, List<Supplier<Item>> set) {
        // Each supplier adds at most one, because the lookup returns a single stack per item. For
        // example, two of the three SUPERCONDUCTOR pieces give 2, and the set stays inactive.
        int count = 0;
        for (Supplier<Item> itemSupplier : set) {
            // Only accessory slots (Curios or Trinkets) are checked
            ItemStack stack = ModNetworking.findItemInCurios(entity, itemSupplier);
            if (!stack.m_41619_()) {
                count++;
            }
        }
        return count;
    }

    public static boolean isSuperconductorActive(LivingEntity entity) {
        return getEquippedCount(entity, SUPERCONDUCTOR_SET) >= 3;
    }

    public static boolean isVenomActive(LivingEntity entity) {
        return getEquippedCount(entity, VENOM_SET) >= 3;
    }

    public static boolean isPoseidonActive(LivingEntity entity) {
        return getEquippedCount(entity, POSEIDON_SET) >= 3;
    }

    public static boolean isLifeFountainActive(LivingEntity entity) {
        return getEquippedCount(entity, LIFE_FOUNTAIN_SET) >= 3;
    }

    public static boolean isDragonSoulActive(LivingEntity entity) {
        return getEquippedCount(entity, DRAGON_SOUL_SET) >= 3;
    }
}
