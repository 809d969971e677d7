package dev.architectury.registry.registries;

import dev.architectury.platform.forge.EventBuses;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for the platform's deferred register: entries are created and registered in order by register(). */
public class DeferredRegister<T> {
    private final String modId;
    private final ResourceKey<Registry<T>> registryKey;
    private final List<Entry<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String modId, ResourceKey<Registry<T>> registryKey) {
        this.modId = modId;
        this.registryKey = registryKey;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> registryKey) {
        return new DeferredRegister<>(modId, registryKey);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        Entry<R> entry = new Entry<>(new ResourceLocation(modId, name), supplier);
        entries.add(entry);
        return entry;
    }

    /** Creates every entry and puts it in the registry; fails, as on this loader, while no event bus is registered for the mod. */
    public void register() {
        EventBuses.getModEventBus(modId).orElseThrow(() -> new IllegalStateException(
                "Can't get the mod event bus for mod id " + modId + "; register it with EventBuses first"));
        Registry<T> registry = Registry.of(registryKey);
        // Entries are created and registered right here, unlike Architectury on Forge, whose
        // register() only hooks the mod event bus so creation waits for the game's registry event.
        for (Entry<? extends T> entry : entries) registry.register(entry.id, entry.create());
    }

    private static final class Entry<R> implements RegistrySupplier<R> {
        private final ResourceLocation id;
        private final Supplier<? extends R> supplier;
        private R value;

        Entry(ResourceLocation id, Supplier<? extends R> supplier) {
            this.id = id;
            this.supplier = supplier;
        }

        R create() {
            value = supplier.get();
            return value;
        }

        @Override
        public ResourceLocation getId() {
            return id;
        }

        @Override
        public R get() {
            if (value == null) throw new IllegalStateException("Registry entry not present: " + id);
            return value;
        }
    }
}
