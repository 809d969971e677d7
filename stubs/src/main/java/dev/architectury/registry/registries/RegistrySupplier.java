package dev.architectury.registry.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for the platform's handle on a deferred registry entry. */
public interface RegistrySupplier<T> extends Supplier<T> {
    ResourceLocation getId();

    /** The entry, once its register has run; fails before that. */
    @Override
    T get();
}
