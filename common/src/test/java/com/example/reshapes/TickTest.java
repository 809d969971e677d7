/*
 * Checks what worn accessories do on server player ticks. This covers level-scaled ring modifiers,
 * bonuses tied to weather, health, day time or armor, effects, interval actions and set bonuses.
 * It also checks that all of it is removed when items come off or a player rejoins. Each check
 * wears items through Game, changes one condition, runs Game.tick and reads an attribute value, an
 * effect or health. Game.clear() before each scenario gives fresh worlds, so weather or time set
 * earlier is not seen later.
 */
package com.example.reshapes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.reshapes.item.ArmorReachItem;
import com.example.reshapes.item.AttackSpeedDamageItem;
import com.example.reshapes.item.CriticalDamageItem;
import com.example.reshapes.item.LeapArmorItem;
import com.example.reshapes.item.SpeedHealthItem;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Jobs 5, 6, 7 and 19: what worn accessories do on each player tick, and leaving. */
class TickTest {
    private static double value(ServerPlayer player, Attribute attribute) {
        return player.m_21133_(attribute);
    }

    /**
     * One row per level ring: how to set its level, the two attributes it moves, and the change
     * per level on each. In every row the first per-level amount is positive and the second
     * negative, so raising a level trades one attribute for the other.
     */
    private record Ring(Supplier<Item> item, BiConsumer<ItemStack, Integer> setLevel, Attribute first, Attribute second,
                        double firstPerLevel, double secondPerLevel) {
    }

    @Test
    void wornRingsFollowTheirLevel() {
        // Percent rings are written as base × 0.01 per level. For example, a speed ring at level
        // 10 adds 10 × 0.1 × 0.01 = 0.01 to an attribute that reads 0.1 unmodified, as the client
        // check at the end shows.
        List<Ring> rings = List.of(
                new Ring(ModItems.SPEED_HEALTH_ITEM, SpeedHealthItem::setLevel, Attributes.f_22279_, Attributes.f_22276_, 0.1 * 0.01, -20 * 0.01),
                new Ring(ModItems.ATTACK_SPEED_DAMAGE_ITEM, AttackSpeedDamageItem::setLevel, Attributes.f_22283_, Attributes.f_22281_, 4 * 0.01, -1 * 0.01),
                new Ring(ModItems.ARMOR_REACH_ITEM, ArmorReachItem::setLevel, Attributes.f_22284_, Attributes.f_22278_, 0.2, -0.01),
                new Ring(ModItems.CRITICAL_DAMAGE_ITEM, CriticalDamageItem::setLevel, ModItems.CRITICAL_DAMAGE.get(), Attributes.f_22281_, 1.5 * 0.01, -1 * 0.01),
                new Ring(ModItems.LEAP_ARMOR_RING, LeapArmorItem::setLevel, ModItems.JUMP_HEIGHT.get(), Attributes.f_22284_, 0.01, -20 * 0.01));
        for (Ring ring : rings) {
            Game.clear();
            ServerPlayer player = Game.player();
            // Bases inside the attributes' ranges on either side, so that every change is seen.
            player.m_21051_(Attributes.f_22284_).setBaseValue(20);
            // A base of 0.5 lets the armor reach ring's −0.01 per level show both ways: 0.4 at
            // level 10 and 0.7 at level −20.
            player.m_21051_(Attributes.f_22278_).setBaseValue(0.5);
            double first = value(player, ring.first);
            double second = value(player, ring.second);
            ItemStack stack = Game.wear(player, ring.item.get());
            // Levels 10 then −20 on the same stack. If modifiers were added instead of replaced,
            // the second check would see 10 + (−20) = −10 levels' worth and fail.
            for (int level : new int[]{10, -20}) {
                ring.setLevel.accept(stack, level);
                Game.tick(1);
                assertEquals(first + level * ring.firstPerLevel, value(player, ring.first), 1e-9, ring.item.get() + " " + level);
                assertEquals(second + level * ring.secondPerLevel, value(player, ring.second), 1e-9, ring.item.get() + " " + level);
            }
            // One tick after the ring comes off, both attributes must be back to the values read
            // before it was worn.
            Game.takeOff(player, "ring");
            Game.tick(1);
            assertEquals(first, value(player, ring.first), 1e-9);
            assertEquals(second, value(player, ring.second), 1e-9);
        }
        // On the client's own world the handler does nothing.
        LocalPlayer client = new LocalPlayer(new Level(Level.f_46428_, true));
        SpeedHealthItem.setLevel(Game.wear(client, ModItems.SPEED_HEALTH_ITEM.get()), 10);
        client.tick();
        // The client player keeps the unmodified 0.1 even with a level-10 speed ring worn and
        // ticked.
        assertEquals(0.1, client.m_21133_(Attributes.f_22279_), 1e-9);
    }

    @Test
    void wornAccessoriesApplyTheirRulesEachTick() {
        Game.clear();
        // A bonus that follows its condition: the sea god ring in rain and out.
        ServerPlayer player = Game.player(ModItems.SEA_GOD_RING.get());
        player.m_21051_(Attributes.f_22284_).setBaseValue(10);
        Game.tick(1);
        // Out of rain the ring takes 25% off the base of 10, giving 7.5.
        assertEquals(7.5, value(player, Attributes.f_22284_), 1e-9);
        player.m_9236_().setWeather(true, false);
        Game.tick(1);
        // In rain the value is back to 10, and the other attribute reads 1.25, a 25% gain on 1.0.
        assertEquals(10, value(player, Attributes.f_22284_), 1e-9);
        assertEquals(1.25, value(player, Attributes.f_22281_), 1e-9);
        // Weather is set back to clear so the later players in this test are not in rain.
        player.m_9236_().setWeather(false, false);

        // A counted bonus: the royal helmet, 5 % a piece of gold armor.
        ServerPlayer royal = Game.player(ModItems.ROYAL_HELMET.get());
        // Two armor pieces that count give 1.0 × (1 + 2 × 0.05) = 1.1. Swapping slot 3 for an iron
        // helmet leaves one, so the value drops to 1.05.
        royal.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42479_));
        royal.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42476_));
        Game.tick(1);
        assertEquals(1.1, value(royal, Attributes.f_22281_), 1e-9);
        royal.m_150109_().f_35975_.set(3, new ItemStack(Items.IRON_HELMET));
        Game.tick(1);
        assertEquals(1.05, value(royal, Attributes.f_22281_), 1e-9);

        // An effect item: the nether medal in the Nether, not in the overworld.
        ServerPlayer nether = Game.player(ModItems.NETHER_MEDAL.get());
        Game.tick(1);
        assertFalse(nether.m_21023_(MobEffects.f_19607_));
        // Adding the player to the level returned for Level.f_46429_ moves it there, and the next
        // tick applies the effect.
        Game.SERVER.getLevel(Level.f_46429_).m_7967_(nether);
        Game.tick(1);
        assertTrue(nether.m_21023_(MobEffects.f_19607_));

        // The sculk bracelet hides a wearer who sneaks, and no other.
        ServerPlayer sneaking = Game.player(ModItems.SCULK_BRACELET.get());
        ServerPlayer standing = Game.player(ModItems.SCULK_BRACELET.get());
        sneaking.setShiftKeyDown(true);
        Game.tick(1);
        assertTrue(sneaking.m_21023_(MobEffects.f_19609_));
        assertFalse(standing.m_21023_(MobEffects.f_19609_));

        // An interval burn: the undead medal under the open sky by day, every 40 ticks.
        ServerPlayer undead = Game.player(ModItems.UNDEAD_MEDAL.get());
        undead.m_9236_().setDayTime(1000);
        // Ticks up to the next multiple of 40 of f_19797_, or a full 40 if it is already one. The
        // burn then sets the player alight and takes 1 from its 20 health.
        Game.tick(40 - undead.f_19797_ % 40);
        assertTrue(undead.m_6060_());
        assertEquals(19, undead.m_21223_(), 1e-4);

        // The reshaping ring: its modifiers, rebuilt from the death count, and worn armor kept repaired.
        ServerPlayer reshaped = Game.player();
        ItemStack ring = Game.wear(reshaped, ModItems.RESHAPING_RING.get());
        ItemStack helmet = new ItemStack(Items.f_42476_);
        // The helmet starts with 30 damage, and one tick with the ring worn brings it back to 0.
        helmet.m_41721_(30);
        reshaped.m_150109_().f_35975_.set(3, helmet);
        Game.tick(1);
        // With no deaths, max health is 20 × 1.5 = 30.
        assertEquals(30, reshaped.m_21233_(), 1e-4);
        assertEquals(0, helmet.getDamageValue());
        ring.m_41784_().m_128405_("DeathCount", 10);
        Game.tick(1);
        // Ten deaths cost 1% each: 20 × (1 + 0.5 − 0.1) = 28.
        assertEquals(28, reshaped.m_21233_(), 1e-4);

        // The magnetic belt pulls an item entity, but not one with a pick-up delay, and slows its wearer.
        ServerPlayer magnet = Game.player(ModItems.MAGNETIC_BELT.get());
        // The loose item lies 4 blocks along x from the wearer and has no pick-up delay. The other
        // has a delay of 100, and the belt must leave it still.
        ItemEntity loose = new ItemEntity(magnet.m_9236_(), new Vec3(4.5, 64, 0.5), new ItemStack(Items.BREAD), 0);
        ItemEntity held = new ItemEntity(magnet.m_9236_(), new Vec3(0.5, 64, 4.5), new ItemStack(Items.BREAD), 100);
        magnet.m_9236_().m_7967_(loose);
        magnet.m_9236_().m_7967_(held);
        Game.tick(1);
        // Negative x velocity below −0.19 means the item is pulled back toward the wearer at x
        // 0.5.
        assertTrue(loose.m_20184_().x() < -0.19);
        assertEquals(Vec3.ZERO, held.m_20184_());
        // The belt slows its wearer by 25%: 0.1 × 0.75 = 0.075.
        assertEquals(0.075, value(magnet, Attributes.f_22279_), 1e-9);

        // The chrono watch gives random ticks to blocks around its wearer every 20 ticks.
        ServerPlayer watch = Game.player(ModItems.CHRONO_WATCH.get());
        // Every draw returns half its range, so the blocks the watch picks and the random ticks it
        // gives are the same on every run.
        watch.f_19796_ = Game.fixedRandom(0.5F);
        BlockPos crop = watch.m_20183_();
        watch.m_9236_().m_46597_(crop, Blocks.WHEAT.m_49966_());
        // Any 20 consecutive ticks include one on the watch's 20-tick interval, so no alignment is
        // needed here, unlike the undead and fountain checks.
        Game.tick(20);
        assertNotEquals(0, watch.m_9236_().m_8055_(crop).age());

        // Everything goes when the items come off.
        Game.takeOff(player, "ring");
        Game.takeOff(royal, "head");
        Game.takeOff(reshaped, "ring");
        Game.takeOff(magnet, "belt");
        // One tick after removal, all four values return to their bases: 10, 1.0, 20 and 0.1.
        Game.tick(1);
        assertEquals(10, value(player, Attributes.f_22284_), 1e-9);
        assertEquals(1.0, value(royal, Attributes.f_22281_), 1e-9);
        assertEquals(20, reshaped.m_21233_(), 1e-4);
        assertEquals(0.1, value(magnet, Attributes.f_22279_), 1e-9);
    }

    @Test
    void setBonuses() {
        Game.clear();
        ServerPlayer poseidon = Game.player(ModItems.POSEIDON_NECKLACE.get(), ModItems.POSEIDON_SCABBARD.get(), ModItems.SEA_GOD_RING.get());
        Game.tick(1);
        double attackSpeed = value(poseidon, Attributes.f_22283_);
        // With all three Poseidon pieces worn, a thunderstorm adds exactly 4 × 0.3 = 1.2 on top of
        // the value read in clear weather. Clearing the weather takes it away again.
        poseidon.m_9236_().setWeather(true, true);
        Game.tick(1);
        assertEquals(attackSpeed + 4 * 0.3, value(poseidon, Attributes.f_22283_), 1e-9);
        poseidon.m_9236_().setWeather(false, false);
        Game.tick(1);
        assertEquals(attackSpeed, value(poseidon, Attributes.f_22283_), 1e-9);

        ServerPlayer fountain = Game.player(ModItems.REVIVAL_NECKLACE.get(), ModItems.VITALITY_CHARM.get(), ModItems.LIFE_HEART.get());
        Game.tick(1);
        // 20 + 10 fixed, +5 % and +50 % of that
        assertEquals(30 * 1.55, fountain.m_21233_(), 1e-4);
        fountain.m_21153_(10);
        // Ticks up to the next multiple of 60 of f_19797_, when the heal runs. It restores 1% of
        // max health: 10 + 46.5 × 0.01 = 10.465.
        Game.tick(60 - fountain.f_19797_ % 60);
        assertEquals(10 + 30 * 1.55 * 0.01, fountain.m_21223_(), 1e-3);
    }

    @Test
    void aReturningPlayerGetsItsModifiersAfresh() {
        Game.clear();
        ServerPlayer player = Game.player();
        SpeedHealthItem.setLevel(Game.wear(player, ModItems.SPEED_HEALTH_ITEM.get()), 10);
        // Stores the buff under the player's UUID, ending 1000 past the level's current m_46467_
        // value, so it is still active on the next tick.
        CommonClass.setSuperconductorBuff(player.m_20148_(), player.m_9236_().m_46467_() + 1000);
        Game.tick(1);
        // 0.1 × (1 + 0.1 from the level-10 ring + 0.25 from the buff) = 0.135. Both percentages
        // are taken from the base, not from each other.
        assertEquals(0.1 * (1 + 0.1 + 0.25), value(player, Attributes.f_22279_), 1e-9);
        Game.SERVER.quit(player);

        ServerPlayer back = Game.player();
        back.setUUID(player.m_20148_());
        SpeedHealthItem.setLevel(Game.wear(back, ModItems.SPEED_HEALTH_ITEM.get()), 10);
        Game.tick(1);
        // The returning player has the same UUID but reads only 0.1 × 1.1 = 0.11. The buff stored
        // under that UUID is not carried over to the new player, even though its end time has not
        // passed.
        assertEquals(0.1 * 1.1, value(back, Attributes.f_22279_), 1e-9);
    }

    @Test
    void thresholdsAndWindows() {
        Game.clear();
        // The guardian helmet's low-health bonus is strict (below 5 of 20); the twilight ring's is inclusive (2 of 20).
        ServerPlayer guarded = Game.player(ModItems.GUARDIAN_HELMET.get(), ModItems.TWILIGHT_RING.get());
        guarded.m_21153_(5);
        Game.tick(1);
        // At exactly 5 health the value stays 5, and it becomes 5.5 only below 5. At 2 health the
        // other attribute reads 1.8, and at 2.1 it is back to 1.
        assertEquals(5, value(guarded, Attributes.f_22284_), 1e-9);
        guarded.m_21153_(4.9F);
        Game.tick(1);
        assertEquals(5.5, value(guarded, Attributes.f_22284_), 1e-9);
        assertEquals(1, value(guarded, Attributes.f_22281_), 1e-9);
        guarded.m_21153_(2);
        Game.tick(1);
        assertEquals(1.8, value(guarded, Attributes.f_22281_), 1e-9);
        guarded.m_21153_(2.1F);
        Game.tick(1);
        assertEquals(1, value(guarded, Attributes.f_22281_), 1e-9);

        // Night is 13000 to 23000 of each day, both ends included; the solar ring's day is the rest.
        ServerPlayer crowned = Game.player(ModItems.STAR_CROWN.get(), ModItems.SOLAR_RING.get());
        Level level = crowned.m_9236_();
        for (long time : new long[]{12999, 13000, 23000, 23001}) {
            // Day time is set one below the target so that the tick advances it to exactly time.
            level.setDayTime(time - 1);
            Game.tick(1);
            // At 12999 and 23001 the solar ring's 1.5 applies. At 13000 and 23000 the star crown's
            // value applies instead: (1 + 5) × 0.75 = 4.5.
            boolean night = time % 24000 >= 13000 && time % 24000 <= 23000;
            assertEquals(night ? (1 + 5) * 0.75 : 1.5, value(crowned, Attributes.f_22281_), 1e-9, "time " + time);
        }

        // The reshaping ring: deaths past the maximum count as the maximum; experience health is capped by armor.
        ServerPlayer reshaped = Game.player();
        ItemStack ring = Game.wear(reshaped, ModItems.RESHAPING_RING.get());
        // 80 deaths at 1% each pass the 50% cap, so the ring's +50% is fully cancelled: 20 × (1 +
        // 0.5 − 0.5) = 20.
        ring.m_41784_().m_128405_("DeathCount", 80);
        reshaped.m_21051_(Attributes.f_22284_).setBaseValue(4);
        Game.tick(1);
        assertEquals(20, reshaped.m_21233_(), 1e-4);
        reshaped.f_36078_ = 30;
        Game.tick(1);
        // With f_36078_ at 30 the gain is capped at twice the armor base of 4, giving 20 + 8. At
        // 5, below that cap, the full 5 is added.
        assertEquals(20 + 4 * 2, reshaped.m_21233_(), 1e-4);
        reshaped.f_36078_ = 5;
        Game.tick(1);
        assertEquals(20 + 5, reshaped.m_21233_(), 1e-4);
    }
}
