/*
 * Checks the JSON config round trip through ConfigHandler. The file present after Game.clear()
 * must hold every @Expose field of ModConfig, a matching _comment_ entry for each field not
 * starting with _comment_, and no other key. The test then edits that JSON, reloads it, and
 * follows the new values into a ticked player's attributes and effects and into a tooltip. A
 * truncated file is loaded last to show the defaults return. The finally block deletes the file
 * and loads once more, so later tests start from a newly written default file.
 */
package com.example.reshapes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.reshapes.config.ConfigHandler;
import com.example.reshapes.config.ModConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;

import dev.architectury.platform.Platform;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

/** Job 2: the config file. */
class ConfigTest {
    private static final Path FILE = Platform.getConfigFolder().resolve("reshapes.json");

    @Test
    void firstStartWritesEveryFieldAndLaterStartsReadTheFile() throws Exception {
        Game.clear();
        try {
            JsonObject written = JsonParser.parseString(Files.readString(FILE, StandardCharsets.UTF_8)).getAsJsonObject();
            int exposed = 0;
            for (Field field : ModConfig.class.getFields()) {
                if (field.isAnnotationPresent(Expose.class)) {
                    exposed++;
                    assertTrue(written.has(field.getName()), field.getName());
                    // The _comment_ fields are exempt, otherwise each would need its own
                    // _comment__comment_ partner.
                    if (!field.getName().startsWith("_comment_")) assertTrue(written.has("_comment_" + field.getName()), field.getName());
                }
            }
            // Equal counts mean the file holds no key beyond the exposed fields.
            assertEquals(exposed, written.size());

            // An edited value is read on the next load and reaches the effects and tooltips; a missing field keeps its default.
            written.addProperty("lifeHeartFixedHp", 4.0);
            written.addProperty("vitalityCharmHealInterval", 1);
            written.addProperty("vitalityCharmRegenLevel", 2);
            written.addProperty("vitalityCharmDuration", 40);
            // With the key gone, the field must keep its default rather than drop to zero; the
            // check below expects 1200.
            written.remove("rebirthCooldown");
            Files.writeString(FILE, written.toString(), StandardCharsets.UTF_8);
            ConfigHandler.load();
            assertEquals(4.0, ConfigHandler.getConfig().lifeHeartFixedHp);
            assertEquals(1200, ConfigHandler.getConfig().rebirthCooldown);
            ServerPlayer player = Game.player(ModItems.LIFE_HEART.get(), ModItems.VITALITY_CHARM.get());
            Game.tick(1);
            // Base 20 plus the fixed 4, then the 5 % from the tooltip: 24 * 1.05 = 25.2.
            assertEquals((20 + 4) * 1.05, player.m_21133_(Attributes.f_22276_), 1e-9);
            assertEquals(2, player.getEffect(MobEffects.f_19605_).getAmplifier());
            assertEquals(40, player.getEffect(MobEffects.f_19605_).getDuration());
            List<Component> tooltip = new ArrayList<>();
            ModItems.LIFE_HEART.get().m_7373_(new ItemStack(ModItems.LIFE_HEART.get()), null, tooltip, TooltipFlag.NORMAL);
            assertEquals("+4.0 max health and +5.0% max health", tooltip.get(1).getString());

            // A broken file leaves the defaults in force and does not stop the start.
            Files.writeString(FILE, "{ \"lifeHeartFixedHp\": ", StandardCharsets.UTF_8);
            ConfigHandler.load();
            assertEquals(10.0, ConfigHandler.getConfig().lifeHeartFixedHp);
        } finally {
            Files.deleteIfExists(FILE);
            ConfigHandler.load();
        }
    }
}
