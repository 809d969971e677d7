package top.theillusivec4.curios.common;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

/** Stand-in for the Curios mod's helper: each entity's accessory slots by id, and the lookup the mod calls. */
public class CuriosHelper {
    private final Map<LivingEntity, Map<String, ItemStack>> slots = new WeakHashMap<>();

    /** The first worn stack of the item, in the order the slots were filled. */
    public Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item) {
        return slots.getOrDefault(entity, Map.of()).entrySet().stream()
                .filter(e -> !e.getValue().m_41619_() && e.getValue().m_41720_() == item)
                .map(e -> new SlotResult(e.getKey(), e.getValue())).findFirst();
    }

    /** Puts a stack into an entity's slot (such as "ring" or "ring2"); an empty stack takes it off. */
    public void setCurio(LivingEntity entity, String slot, ItemStack stack) {
        slots.computeIfAbsent(entity, e -> new LinkedHashMap<>()).put(slot, stack);
    }
}
