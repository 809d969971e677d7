/*
 * Drives the ring level keys from client to server. client() drops pending key clicks and joins a
 * LocalPlayer to a server player. press() queues clicks and runs one client tick, and the
 * assertions read the Level tag and modifier list on the server's stacks. The tests cover which
 * stack a press changes (speed rings in the main hand, then the off hand, then worn, ahead of an
 * armor ring held in the main hand), the action bar message, the clamp at a level's bounds, and
 * the config-driven step and bounds. The config is reloaded in a finally block so its changes do
 * not reach other tests.
 */
package com.example.reshapes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.example.reshapes.config.ConfigHandler;
import com.example.reshapes.config.ModConfig;
import com.example.reshapes.item.SpeedHealthItem;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** Job 4: ring levels raised and lowered by key, from the client's key press to the server's ring. */
class KeyTest {
    /** A client joined to the server player, holding the item in its main hand, with no key press pending. */
    private static LocalPlayer client(ServerPlayer server, Item held) {
        // Drains clicks left over from earlier tests by calling m_90859_ on every mapping until it
        // returns false, so the first press here starts from nothing queued.
        KeyMapping.ALL.forEach(key -> {
            while (key.m_90859_()) {
                // dropped
            }
        });
        // The client gets its own Level, built with true as the second argument. What its main
        // hand holds decides whether a press sends anything at all, as the bread case below shows.
        LocalPlayer local = new LocalPlayer(new Level(Level.f_46428_, true));
        local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held));
        Minecraft.m_91087_().join(local.m_9236_(), local, server);
        return local;
    }

    /**
     * All clicks are queued before the single client tick, so a press with times 3 is handled in
     * one tick.
     */
    private static void press(int key, int times) {
        for (int i = 0; i < times; i++) KeyMapping.click(key);
        Minecraft.m_91087_().tick();
    }

    private static int level(ItemStack stack) {
        // A stack with no tag counts as level 0, which is where every new ring starts.
        return stack.m_41783_() == null ? 0 : stack.m_41783_().m_128451_("Level");
    }

    @Test
    void keysRaiseAndLowerTheHeldRing() {
        Game.clear();
        ServerPlayer player = Game.player();
        ItemStack ring = new ItemStack(ModItems.SPEED_HEALTH_ITEM.get());
        player.m_21008_(InteractionHand.MAIN_HAND, ring);
        LocalPlayer local = client(player, ModItems.SPEED_HEALTH_ITEM.get());

        // Two presses raise the ring from 0 to 2.
        press(InputConstants.KEY_EQUALS, 2);
        assertEquals(2, level(ring));
        // Level 2 gives four modifiers. The second entry's Amount is +0.02 and the fourth's −0.02,
        // which is 2 × 0.01 each way.
        ListTag modifiers = (ListTag) ring.m_41783_().get("AttributeModifiers");
        assertEquals(4, modifiers.size());
        assertEquals(0.02, (Double) ((CompoundTag) modifiers.get(1)).get("Amount"), 1e-9);
        assertEquals(-0.02, (Double) ((CompoundTag) modifiers.get(3)).get("Amount"), 1e-9);
        assertEquals("Ring of Swiftness: level 2", player.actionBar.getString());

        // Health is set to 10 before lowering. After the step from level 2 to 1 it reads 10.2, so
        // lowering the level changes health as well as the tag.
        player.m_21153_(10);
        press(InputConstants.KEY_MINUS, 1);
        assertEquals(1, level(ring));
        assertEquals(10.2F, player.m_21223_(), 1e-4);

        // Nothing is sent while the client's main hand holds no adjustable ring.
        local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
        // With bread in the client's hand no packet goes out, so the server ring stays at 1 even
        // though the server player still holds it.
        press(InputConstants.KEY_EQUALS, 1);
        assertEquals(1, level(ring));
    }

    @Test
    void onePacketChangesTheFirstRingFoundWithinItsBounds() {
        Game.clear();
        ServerPlayer player = Game.player();
        ItemStack main = new ItemStack(ModItems.SPEED_HEALTH_ITEM.get());
        ItemStack off = new ItemStack(ModItems.SPEED_HEALTH_ITEM.get());
        player.m_21008_(InteractionHand.MAIN_HAND, main);
        player.m_21008_(InteractionHand.OFF_HAND, off);
        ItemStack worn = Game.wear(player, ModItems.SPEED_HEALTH_ITEM.get());
        // The client holds a leap ring while the server player's hands and slot hold speed rings.
        // The speed rings still change, so the stack chosen comes from the server side.
        client(player, ModItems.LEAP_ARMOR_RING.get());

        press(InputConstants.KEY_EQUALS, 1);
        assertEquals(1, level(main));
        // The speed ring comes first, in the off hand and then worn, even with another ring in the main hand.
        ItemStack heldArmorRing = new ItemStack(ModItems.ARMOR_REACH_ITEM.get());
        player.m_21008_(InteractionHand.MAIN_HAND, heldArmorRing);
        press(InputConstants.KEY_EQUALS, 1);
        assertEquals(1, level(off));
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        press(InputConstants.KEY_EQUALS, 1);
        assertEquals(1, level(worn));
        // The armor ring held in the main hand was skipped by every press.
        assertEquals(0, level(heldArmorRing));

        // At a bound the level stays and no message is shown.
        SpeedHealthItem.setLevel(worn, 100);
        // actionBar is reset first, so the null check below proves that the press at level 100
        // wrote no message.
        player.actionBar = null;
        press(InputConstants.KEY_EQUALS, 1);
        assertEquals(100, level(worn));
        assertNull(player.actionBar);

        // The leap ring's step and bounds come from the config.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // The worn speed ring comes off first, leaving the leap ring as the only ring the presses
        // can reach.
        Game.takeOff(player, "ring");
        ItemStack leap = Game.wear(player, ModItems.LEAP_ARMOR_RING.get());
        ModConfig config = ConfigHandler.getConfig();
        try {
            config.leapArmorStep = 5;
            config.leapArmorMaxLevel = 12;
            config.leapArmorMinLevel = -3;
            // Step 5 from 0 would give 15 after three presses; the level stops at the max of 12.
            // Four presses down go 12 → 7 → 2 → −3, and a further step to −8 is clamped back to
            // −3.
            press(InputConstants.KEY_EQUALS, 3);
            assertEquals(12, level(leap));
            press(InputConstants.KEY_MINUS, 4);
            assertEquals(-3, level(leap));
        } finally {
            // Reloads the config so the changed fields do not carry into later tests. It runs even
            // when an assertion above fails.
            ConfigHandler.load();
        }
    }
}
