package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Stand-in for the game's projectiles (an arrow); the damage source it deals names its owner. */
public class Projectile extends Entity {
    private static final EntityType<Projectile> ARROW = new EntityType<>("arrow", null, null, 0.5F, 0.5F, null);

    public Projectile(Level level) {
        super(ARROW, level);
    }
}
