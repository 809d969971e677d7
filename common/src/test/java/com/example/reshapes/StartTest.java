/*
 * Checks what starting the mod leaves behind. This covers the mod event bus registered under the
 * mod id, the config file written into the emptied config folder, the three attributes, the 52
 * items, the creative tab and exactly two key mappings. It also checks the values a new player
 * reads for the mod's three attributes.
 */
package com.example.reshapes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.platform.Platform;
import dev.architectury.platform.forge.EventBuses;

import java.nio.file.Files;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.Test;

/** Jobs 1 and 16: the start, and players made with the mod's attributes. */
class StartTest {
    @Test
    void theStartClassRegistersTheModsContent() {
        Game.clear();
        // Game's static block constructs the mod once per JVM, so by the time this runs the bus
        // registered under the mod id must be the loading context's.
        assertEquals(Optional.of(FMLJavaModLoadingContext.get().getModEventBus()), EventBuses.getModEventBus(CommonClass.MOD_ID));
        // Game empties the config folder before the mod starts, so this file can only have been
        // written by the start.
        assertTrue(Files.exists(Platform.getConfigFolder().resolve("reshapes.json")));
        Registry<Attribute> attributes = Registry.of(Registries.f_256728_);
        for (String id : List.of("critical_damage", "critical_chance", "jump_height")) {
            assertTrue(attributes.get(new ResourceLocation(CommonClass.MOD_ID, id)) != null, id);
        }
        assertEquals(52, Registry.of(Registries.f_256913_).entries().keySet().stream()
                .filter(id -> id.getNamespace().equals(CommonClass.MOD_ID)).count());
        assertTrue(Registry.of(Registries.f_279569_).entries().containsValue(ModTabs.TEMPLATE_TAB.get()));
        // Compares the whole list, so any extra key mapping or a different order fails.
        assertEquals(List.of(ClientClass.INCREASE_KEY, ClientClass.DECREASE_KEY), KeyMapping.ALL);
    }

    @Test
    void playersAreMadeWithTheThreeModAttributes() {
        // No items are worn, so these are the values a fresh player gets: 1.5, 0.0 and 1.0.
        ServerPlayer player = Game.player();
        assertEquals(1.5, player.m_21133_(ModItems.CRITICAL_DAMAGE.get()));
        assertEquals(0.0, player.m_21133_(ModItems.CRITICAL_CHANCE.get()));
        assertEquals(1.0, player.m_21133_(ModItems.JUMP_HEIGHT.get()));
    }
}
