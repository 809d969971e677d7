/*
 * Checks the tooltips accessory items build and that the language file matches every key they use.
 * One test joins a client player, wears Poseidon pieces and reads the lines a ring adds: slot
 * header, effect, a blank line, then the set header with the client's worn count and the set
 * description. It also checks the reshaping ring's bulleted lines and its coloured name. The other
 * test builds a map from each expected translation key to its placeholder count, reading private
 * fields and calling private argument methods by reflection. It then requires the language file to
 * hold exactly those keys with those counts.
 */
package com.example.reshapes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.reshapes.item.AccessoryItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** Job 17: tooltips and names, and the language file behind every text the mod shows. */
class TooltipTest {
    private static List<Component> tooltip(Item item, Level level) {
        List<Component> lines = new ArrayList<>();
        // The item writes its lines into the list passed in. The stack is new, so no tag on it can
        // change the text.
        item.m_7373_(new ItemStack(item), level, lines, TooltipFlag.NORMAL);
        return lines;
    }

    @Test
    void accessoryTooltipsShowSlotEffectAndTheClientPlayersSet() {
        Game.clear();
        Level clientLevel = new Level(Level.f_46428_, true);
        LocalPlayer local = new LocalPlayer(clientLevel);
        Minecraft.m_91087_().join(clientLevel, local, Game.player());
        Game.wear(local, ModItems.POSEIDON_NECKLACE.get());
        Game.wear(local, ModItems.SEA_GOD_RING.get());

        List<Component> lines = tooltip(ModItems.SEA_GOD_RING.get(), clientLevel);
        assertEquals("When worn in a ring slot: ", lines.get(0).getString());
        assertEquals(ChatFormatting.WHITE, ((MutableComponent) lines.get(0)).getColor());
        assertEquals("In water or rain: +25.0% attack damage and +25.0% movement speed; elsewhere armor changes by -25.0%", lines.get(1).getString());
        // The blank line separates the effect text from the set part.
        assertEquals("", lines.get(2).getString());
        assertEquals("Set: Poseidon (2/3)", lines.get(3).getString());
        assertEquals(ChatFormatting.DARK_GRAY, ((MutableComponent) lines.get(3)).getColor());
        assertEquals("+50.0% damage in water; in thunderstorms +30.0% armor and +30.0% attack speed", lines.get(4).getString());

        Game.wear(local, ModItems.POSEIDON_SCABBARD.get());
        lines = tooltip(ModItems.SEA_GOD_RING.get(), clientLevel);
        assertEquals("Set: Poseidon (3/3)", lines.get(3).getString());
        // Once all three pieces are worn, the set description line turns gold.
        assertEquals(ChatFormatting.GOLD, ((MutableComponent) lines.get(4)).getColor());
        // Off the client, the count is not known and the set is drawn inactive.
        assertEquals("Set: Poseidon (0/3)", tooltip(ModItems.SEA_GOD_RING.get(), null).get(3).getString());

        List<Component> reshaping = tooltip(ModItems.RESHAPING_RING.get(), clientLevel);
        // One header plus eight bulleted lines. The solar ring has the same count.
        assertEquals(1 + 8, reshaping.size());
        assertEquals("● Rebirth: +50.0% max health and armor, 1.0% less for each death, at most 50.0% less", reshaping.get(1).getString());
        assertTrue(reshaping.stream().skip(1).allMatch(line -> line.getString().startsWith("● ")));
        assertEquals(1 + 8, tooltip(ModItems.SOLAR_RING.get(), clientLevel).size());
        MutableComponent name = (MutableComponent) ModItems.RESHAPING_RING.get().m_7626_(new ItemStack(ModItems.RESHAPING_RING.get()));
        assertEquals("Reshaping Ring", name.getString());
        assertEquals(ChatFormatting.LIGHT_PURPLE, name.getColor());
    }

    private static int placeholders(String text) {
        // An escaped %% is skipped, while %s and positional forms such as %2$s count as one each.
        // For example, "%1$s and %s%%" counts 2.
        Matcher m = Pattern.compile("%%|%(\\d+\\$)?s").matcher(text);
        int count = 0;
        while (m.find()) {
            if (!m.group().equals("%%")) count++;
        }
        return count;
    }

    private static Object field(Object item, String name) throws ReflectiveOperationException {
        Field field = AccessoryItem.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(item);
    }

    /**
     * The result is cast to Object[]; the test uses only its length, the number of arguments
     * passed to the text.
     */
    private static Object[] call(Object item, String name, Class<?>[] types, Object... args) throws ReflectiveOperationException {
        Method method = findMethod(item.getClass(), name, types);
        method.setAccessible(true);
        return (Object[]) method.invoke(item, args);
    }

    /**
     * Walks from the item's class up through its superclasses, so a method declared on
     * AccessoryItem or any class in between is found even if private. The first class that
     * declares it wins.
     */
    private static Method findMethod(Class<?> type, String name, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    void everyKeyTheModBuildsHasOneTextWithItsCallersArguments() throws Exception {
        Map<String, String> lang = new Gson().fromJson(new InputStreamReader(
                getClass().getResourceAsStream("/assets/reshapes/lang/en_us.json"), StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() { }.getType());
        // Each key the mod is expected to use maps to the number of arguments its callers pass;
        // keys that take none map to 0.
        Map<String, Integer> expected = new HashMap<>();
        for (String key : List.of("tooltip.reshapes.when_equipped", "key.reshapes.increase", "key.reshapes.decrease",
                "category.reshapes.keys", "itemGroup.reshapes.template_tab", "attribute.name.reshapes.critical_damage",
                "attribute.name.reshapes.critical_chance", "attribute.name.reshapes.jump_height")) {
            expected.put(key, 0);
        }
        expected.put("tooltip.reshapes.set_effect", 3);
        expected.put("chat.reshapes.solar_ring.calamity", 1);
        for (String ring : List.of("speed_health_item", "attack_speed_damage_item", "armor_reach_item", "critical_damage_item", "leap_armor_ring")) {
            expected.put("item.reshapes." + ring + ".actionbar", 1);
        }
        Set<String> sets = new HashSet<>();
        for (Map.Entry<ResourceLocation, Item> entry : Registry.of(Registries.f_256913_).entries().entrySet()) {
            if (!entry.getKey().getNamespace().equals(CommonClass.MOD_ID)) continue;
            Item item = entry.getValue();
            // An item's m_5524_ key, its name, takes no arguments. Its .tooltip key takes as many
            // as getTooltipArgs returns for a new stack.
            expected.put(item.m_5524_(), 0);
            expected.put(item.m_5524_() + ".tooltip", call(item, "getTooltipArgs", new Class<?>[]{ItemStack.class}, new ItemStack(item)).length);
            expected.put("tooltip.reshapes.slot." + field(item, "slotType"), 0);
            String set = (String) field(item, "setName");
            // sets.add lets each set add its two keys only once, from the first registry item
            // found with that set name. Items whose setName is null add none. The description
            // count comes from whichever member of the set is reached first.
            if (set != null && sets.add(set)) {
                expected.put("set_effect.reshapes." + set, 0);
                expected.put("set_effect.reshapes." + set + ".description", call(item, "getSetTooltipArgs", new Class<?>[0]).length);
            }
        }
        // The key sets must be equal, so an unused key in the file fails just as a missing one
        // does.
        assertEquals(expected.keySet(), lang.keySet());
        // Each text must then hold exactly as many placeholders as the arguments its caller
        // passes.
        expected.forEach((key, args) -> assertEquals(args, placeholders(lang.get(key)), key));
    }
}
