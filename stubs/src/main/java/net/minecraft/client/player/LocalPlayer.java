package net.minecraft.client.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for the game's player on the client. */
public class LocalPlayer extends Player {
    public LocalPlayer(Level clientLevel) {
        super(EntityType.PLAYER, clientLevel);
    }
}
