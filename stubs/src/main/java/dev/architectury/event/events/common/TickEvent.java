package dev.architectury.event.events.common;

import dev.architectury.event.Event;

/** Stand-in for the platform's tick events: the one fired after each player tick. */
public interface TickEvent {
    Event<Player> PLAYER_POST = Event.of(Player.class);

    interface Player {
        void tick(net.minecraft.world.entity.player.Player player);
    }
}
