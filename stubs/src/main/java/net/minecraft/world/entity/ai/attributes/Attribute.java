package net.minecraft.world.entity.ai.attributes;

/** Stand-in for the game's attribute: a translation key and a default value. */
public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    /** setSyncable */
    public Attribute m_22084_(boolean syncable) {
        return this;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    /** The value as the attribute allows it. */
    public double sanitizeValue(double value) {
        return value;
    }
}
