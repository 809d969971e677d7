package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for the game's dropped item: a stack and a pick-up delay that counts down. */
public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = new EntityType<>("item", null, null, 0.25F, 0.25F, null);
    private final ItemStack stack;
    private int pickupDelay;

    public ItemEntity(Level level, Vec3 position, ItemStack stack, int pickupDelay) {
        super(TYPE, level);
        this.stack = stack;
        this.pickupDelay = pickupDelay;
        m_20219_(position);
    }

    @Override
    public void tick() {
        super.tick();
        // Unlike the game, this also counts down a delay of 32767, which there never ends.
        if (pickupDelay > 0) pickupDelay--;
    }

    /** hasPickUpDelay */
    public boolean m_32063_() {
        return pickupDelay > 0;
    }
}
