package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's item stack: an item, a count, a damage value and an NBT tag. */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    /** getItem */
    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    /** hasTag */
    public boolean m_41782_() {
        return tag != null;
    }

    /** getTag, or null */
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** isDamageableItem */
    public boolean m_41763_() {
        // Ignores the Unbreakable tag, which in the game makes a stack undamageable.
        return !m_41619_() && item.getMaxDamage() > 0;
    }

    /** isDamaged */
    public boolean m_41768_() {
        return m_41763_() && damage > 0;
    }

    public int getDamageValue() {
        return damage;
    }

    /** setDamageValue */
    public void m_41721_(int damage) {
        // Kept in a field here; the game writes it to the tag's Damage entry.
        this.damage = Math.max(0, damage);
    }

    /** is */
    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }

    /** getHoverName */
    public Component m_41786_() {
        return m_41720_().m_7626_(this);
    }
}
