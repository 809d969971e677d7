package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;

/** Stand-in for the platform's loot table event, fired as each table is loaded. */
public interface LootEvent {
    Event<ModifyLootTable> MODIFY_LOOT_TABLE = Event.of(ModifyLootTable.class);

    interface ModifyLootTable {
        void modifyLootTable(Object lootDataManager, ResourceLocation id, LootTableModificationContext context, boolean builtin);
    }

    interface LootTableModificationContext {
        void addPool(LootPool.Builder pool);
    }
}
