package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Stand-in for the game's lightning bolt entity: where it strikes and who caused it. */
public class LightningBolt extends Entity {
    private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    /** setCause */
    public void m_20879_(ServerPlayer cause) {
        this.cause = cause;
    }
}
