package net.minecraft.world.level.storage.loot.predicates;

/** Stand-in for the game's loot condition that passes with a probability. */
public record LootItemRandomChanceCondition(float probability) {
    /** randomChance */
    public static LootItemRandomChanceCondition m_81927_(float probability) {
        return new LootItemRandomChanceCondition(probability);
    }
}
