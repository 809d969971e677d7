package net.minecraft.world.entity.ai.attributes;

/** Stand-in for the game's attribute whose value is clamped to min..max. */
public class RangedAttribute extends Attribute {
    private final double min;
    private final double max;

    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    public double sanitizeValue(double value) {
        return Math.max(min, Math.min(max, value));
    }
}
