package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for the platform's player events. */
public interface PlayerEvent {
    Event<PlayerQuit> PLAYER_QUIT = Event.of(PlayerQuit.class);
    Event<PlayerClone> PLAYER_CLONE = Event.of(PlayerClone.class);

    interface PlayerQuit {
        void quit(ServerPlayer player);
    }

    interface PlayerClone {
        void clone(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean wonGame);
    }
}
