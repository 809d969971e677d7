/*
 * Checks the mod's content against the registry entries in the mod's namespace. It covers the
 * creative tab's display list and icon, the chest loot pools added through the loot-table modify
 * event, and whether each mod item fits the accessory slot type it stores. modItems() is the
 * shared reference set, so every test compares against what is registered rather than a hand-kept
 * list. The curio test clears the game first, so its players start on a fresh server.
 */
package com.example.reshapes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.reshapes.item.AccessoryItem;
import com.example.reshapes.network.ModNetworking;

import dev.architectury.event.events.common.LootEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** Jobs 3 and 18: the creative tab and the loot; and the Curios data that lets a player wear each accessory. */
class ContentTest {
    /**
     * Filters on the namespace of each entry's key, so items from other mods or the base game
     * never count. The result is a set, so order and duplicates play no part in the comparisons
     * that use it.
     */
    private static Set<Item> modItems() {
        return Registry.of(Registries.f_256913_).entries().entrySet().stream()
                .filter(e -> e.getKey().getNamespace().equals(CommonClass.MOD_ID)).map(e -> e.getValue()).collect(Collectors.toSet());
    }

    @Test
    void theTabListsTheModsItems() {
        List<ItemStack> shown = ModTabs.TEMPLATE_TAB.get().getDisplayItems();
        // The count is checked on the list itself because the set comparison below would hide a
        // duplicated stack; 52 is the same number of mod items StartTest expects in the registry.
        assertEquals(52, shown.size());
        assertEquals(modItems(), shown.stream().map(ItemStack::m_41720_).collect(Collectors.toSet()));
        assertEquals(ModItems.RESHAPING_RING.get(), ModTabs.TEMPLATE_TAB.get().getIconItem().m_41720_());
    }

    private static List<LootPool> poolsAddedTo(ResourceLocation table) {
        List<LootPool.Builder> pools = new ArrayList<>();
        // Fires the modify event with a null first argument and true as the last, and collects any
        // pool builders the mod's listeners hand back. A table no listener touches yields an empty
        // list.
        LootEvent.MODIFY_LOOT_TABLE.invoker().modifyLootTable(null, table, pools::add, true);
        return pools.stream().map(LootPool.Builder::build).toList();
    }

    @Test
    void sixChestTablesGetOnePoolOfEveryAccessory() {
        List<ResourceLocation> tables = List.of(BuiltInLootTables.f_78741_, BuiltInLootTables.f_78760_, BuiltInLootTables.f_78699_,
                BuiltInLootTables.f_78700_, BuiltInLootTables.f_78698_, BuiltInLootTables.f_78697_);
        for (ResourceLocation table : tables) {
            List<LootPool> pools = poolsAddedTo(table);
            assertEquals(1, pools.size(), table.toString());
            LootPool pool = pools.get(0);
            assertEquals(1.0F, pool.rolls().value());
            // The probability read is the pool's first condition: 5% for the first of the six
            // tables and 1% for the other five.
            assertEquals(table == BuiltInLootTables.f_78741_ ? 0.05F : 0.01F, pool.conditions().get(0).probability());
            assertEquals(modItems(), pool.entries().stream().map(LootItem.Builder::item).collect(Collectors.toSet()));
            // Size is checked beside the set, so each item sits in exactly one entry. With 52
            // entries for 52 distinct items, all of weight 1, each accessory has an equal 1-in-52
            // share of a roll that passes the chance.
            assertEquals(52, pool.entries().size());
            assertTrue(pool.entries().stream().allMatch(e -> e.weight() == 1));
        }
        // A table outside the six gets no pool at all.
        assertEquals(List.of(), poolsAddedTo(BuiltInLootTables.SIMPLE_DUNGEON));
    }

    @Test
    void aPlayerWearsEachAccessoryInASlotOfTheTypeItNames() throws ReflectiveOperationException {
        Game.clear();
        // slotType is a declared field of AccessoryItem, read here by reflection. The get below
        // needs every mod item to be an AccessoryItem, or Field.get throws
        // IllegalArgumentException.
        Field slotType = AccessoryItem.class.getDeclaredField("slotType");
        slotType.setAccessible(true);
        for (Item item : modItems()) {
            // A new player for each item, so slot 0 of the named type is empty every time and an
            // earlier item cannot block a later one.
            ServerPlayer player = Game.player();
            assertTrue(CuriosApi.getCuriosHelper().setCurio(player, (String) slotType.get(item), 0, new ItemStack(item)), item.m_5524_());
            // The lookup runs on the same player, so the stack just put in must be found again by
            // its item.
            assertEquals(item, ModNetworking.findItemInCurios(player, () -> item).m_41720_());
        }
        // A slot type whose tag does not hold the item refuses it.
        assertFalse(CuriosApi.getCuriosHelper().setCurio(Game.player(), "necklace", 0, new ItemStack(ModItems.SOLAR_RING.get())));
    }
}
