package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.ResourceKey;

/** Stand-in for the game's tag: here it carries its members, which a data pack would give it. */
public record TagKey<T>(String name, Set<ResourceKey<T>> members) {
}
