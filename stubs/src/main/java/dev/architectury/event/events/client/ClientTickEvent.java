package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import net.minecraft.client.Minecraft;

/** Stand-in for the platform's client tick event. */
public interface ClientTickEvent {
    Event<Client> CLIENT_POST = Event.of(Client.class);

    interface Client {
        void tick(Minecraft client);
    }
}
