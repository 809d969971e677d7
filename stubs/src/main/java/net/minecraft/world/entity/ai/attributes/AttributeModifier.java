package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

/** Stand-in for the game's attribute modifier. */
public class AttributeModifier {
    private final UUID id;
    private final double amount;
    private final Operation operation;

    /**
     * Drops the name argument, which the game's modifier keeps.
     */
    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getId() {
        return id;
    }

    /** getAmount */
    public double m_22218_() {
        return amount;
    }

    public Operation getOperation() {
        return operation;
    }

    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL
    }
}
