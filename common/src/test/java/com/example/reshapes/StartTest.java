package com.example.reshapes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void playersAreMadeWithTheModAttributes() {
        ServerPlayer player = Game.player();
        assertNotNull(player.m_21051_(ModItems.CRITICAL_DAMAGE.get()));
        assertEquals(1.5, player.m_21133_(ModItems.CRITICAL_DAMAGE.get()));
        assertEquals(20.0, player.m_21133_(Attributes.f_22276_));
    }
}
