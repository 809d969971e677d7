package dev.architectury.registry.client.keymappings;

import net.minecraft.client.KeyMapping;

/** Stand-in for the platform's key mapping registration: the game's options get the mapping. */
public final class KeyMappingRegistry {
    public static void register(KeyMapping mapping) {
        KeyMapping.ALL.add(mapping);
    }
}
