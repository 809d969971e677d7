package net.minecraft.server.level;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/** Stand-in for the game's player on the server. */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(EntityType.PLAYER, level);
    }

    /** die: as in the game, the server player runs its own death steps and not LivingEntity's; here, it is dead. */
    @Override
    public void m_6667_(DamageSource source) {
        this.dead = true;
    }
}
