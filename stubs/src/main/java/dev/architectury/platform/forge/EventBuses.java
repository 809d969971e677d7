package dev.architectury.platform.forge;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in for the platform's record of each mod's event bus, which its deferred registers need on this loader. */
public final class EventBuses {
    private static final Map<String, IEventBus> BUSES = new HashMap<>();

    public static void registerModEventBus(String modId, IEventBus bus) {
        BUSES.put(modId, bus);
    }

    public static Optional<IEventBus> getModEventBus(String modId) {
        return Optional.ofNullable(BUSES.get(modId));
    }
}
