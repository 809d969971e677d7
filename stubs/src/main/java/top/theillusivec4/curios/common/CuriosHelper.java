package top.theillusivec4.curios.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.resource.ResourcePackLoader;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Stand-in for the Curios mod's helper and its data. An entity has the slot types that the packs'
 * data/&lt;ns&gt;/curios/entities files give its type, each with the size of its data/&lt;ns&gt;/curios/slots
 * file (1 without one); a slot type takes an item only when the item tag curios:&lt;slot type&gt; holds it.
 */
public class CuriosHelper {
    private final Map<LivingEntity, Map<String, ItemStack[]>> slots = new WeakHashMap<>();
    /** Slot types by entity type id, sizes and item tags by slot type; read from the packs on first use. */
    private Map<String, Set<String>> entitySlots;
    private Map<String, Integer> sizes;
    private Map<String, Set<ResourceLocation>> tags;

    /** The first worn stack of the item, in the order of the entity's slots. */
    public Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item) {
        return slotsOf(entity).values().stream().flatMap(Arrays::stream)
                .filter(stack -> !stack.m_41619_() && stack.m_41720_() == item).map(SlotResult::new).findFirst();
    }

    /**
     * The host's part, what the player does in the Curios screen: puts the stack into the entity's slot
     * of the type at the index, or, with an empty stack, takes the worn one off. Refused (false) when
     * the entity has no such slot or the type's tag does not hold the item.
     */
    public boolean setCurio(LivingEntity entity, String type, int index, ItemStack stack) {
        ItemStack[] stacks = slotsOf(entity).get(type);
        if (stacks == null || index >= stacks.length) return false;
        if (!stack.m_41619_() && !tags.getOrDefault(type, Set.of()).contains(Registry.of(Registries.f_256913_).getKey(stack.m_41720_()))) {
            return false;
        }
        stacks[index] = stack;
        return true;
    }

    /** Puts the stack into the first free slot that accepts it; false when there is none. */
    public boolean equip(LivingEntity entity, ItemStack stack) {
        for (Map.Entry<String, ItemStack[]> e : slotsOf(entity).entrySet()) {
            for (int i = 0; i < e.getValue().length; i++) {
                if (e.getValue()[i].m_41619_() && setCurio(entity, e.getKey(), i, stack)) return true;
            }
        }
        return false;
    }

    private synchronized Map<String, ItemStack[]> slotsOf(LivingEntity entity) {
        if (entitySlots == null) load();
        return slots.computeIfAbsent(entity, e -> {
            Map<String, ItemStack[]> made = new LinkedHashMap<>();
            for (String type : entitySlots.getOrDefault("minecraft:" + e.m_6095_().m_147048_(), Set.of())) {
                ItemStack[] stacks = new ItemStack[sizes.getOrDefault(type, 1)];
                Arrays.fill(stacks, ItemStack.f_41583_);
                made.put(type, stacks);
            }
            return made;
        });
    }

    private void load() {
        entitySlots = new HashMap<>();
        sizes = new HashMap<>();
        tags = new HashMap<>();
        for (Path root : ResourcePackLoader.getPackRoots()) {
            for (Path namespace : list(root.resolve("data"))) {
                forEachJson(namespace.resolve("curios/entities"), (name, json) -> {
                    for (JsonElement entity : json.getAsJsonArray("entities")) {
                        Set<String> types = entitySlots.computeIfAbsent(entity.getAsString(), k -> new LinkedHashSet<>());
                        json.getAsJsonArray("slots").forEach(slot -> types.add(slot.getAsString()));
                    }
                });
                forEachJson(namespace.resolve("curios/slots"), (type, json) -> sizes.put(type, json.has("size") ? json.get("size").getAsInt() : 1));
            }
            forEachJson(root.resolve("data/curios/tags/items"), (type, json) -> {
                Set<ResourceLocation> items = tags.computeIfAbsent(type, k -> new HashSet<>());
                json.getAsJsonArray("values").forEach(id -> items.add(new ResourceLocation(id.getAsString())));
            });
        }
    }

    /** Each .json file in the folder, by its name without the extension. */
    private static void forEachJson(Path dir, BiConsumer<String, JsonObject> action) {
        for (Path file : list(dir)) {
            String name = file.getFileName().toString();
            if (!name.endsWith(".json")) continue;
            try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                action.accept(name.substring(0, name.length() - 5), JsonParser.parseReader(in).getAsJsonObject());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static List<Path> list(Path dir) {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> entries = Files.list(dir)) {
            return entries.toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
