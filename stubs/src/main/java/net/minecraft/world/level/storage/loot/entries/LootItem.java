/*
 * Keeps only item and weight; the game's builder also builds a pool entry.
 */
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

/** Stand-in for the game's loot entry of one item. */
public final class LootItem {
    /** lootTableItem */
    public static Builder m_79579_(Item item) {
        return new Builder(item);
    }

    public static class Builder {
        private final Item item;
        private int weight = 1;

        Builder(Item item) {
            this.item = item;
        }

        /** setWeight */
        public Builder m_79707_(int weight) {
            this.weight = weight;
            return this;
        }

        public Item item() {
            return item;
        }

        public int weight() {
            return weight;
        }
    }
}
