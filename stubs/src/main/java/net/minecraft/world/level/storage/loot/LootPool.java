package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/** Stand-in for the game's loot pool: rolls, conditions and weighted item entries. */
public record LootPool(ConstantValue rolls, List<LootItemRandomChanceCondition> conditions, List<LootItem.Builder> entries) {
    /** lootPool */
    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private ConstantValue rolls = ConstantValue.m_165692_(1.0F);
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
        private final List<LootItem.Builder> entries = new ArrayList<>();

        /** setRolls */
        public Builder m_165133_(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        /** when */
        public Builder m_79080_(LootItemRandomChanceCondition condition) {
            conditions.add(condition);
            return this;
        }

        /** add */
        public Builder m_79076_(LootItem.Builder entry) {
            entries.add(entry);
            return this;
        }

        /**
         * Accepts null rolls, where the game's build throws IllegalArgumentException.
         */
        public LootPool build() {
            // Keeps the entry builders; the game builds each entry here.
            return new LootPool(rolls, List.copyOf(conditions), List.copyOf(entries));
        }
    }
}
