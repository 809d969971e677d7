package net.minecraft.server;

import dev.architectury.event.events.common.PlayerEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Stand-in for the game's server: its three dimensions, players joining, leaving and respawning,
 * and the server tick. The platform's player events fire where the game's hooks fire them.
 */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = Map.of(
            Level.f_46428_, new ServerLevel(Level.f_46428_),
            Level.f_46429_, new ServerLevel(Level.f_46429_),
            Level.f_46430_, new ServerLevel(Level.f_46430_));
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return getLevel(Level.f_46428_);
    }

    /** A player joins the overworld. */
    public ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(overworld());
        players.add(player);
        overworld().m_7967_(player);
        return player;
    }

    /** A player leaves: the quit event fires and the player is gone from its world. */
    public void quit(ServerPlayer player) {
        PlayerEvent.PLAYER_QUIT.invoker().quit(player);
        players.remove(player);
        player.discard();
    }

    /** A dead player respawns in the overworld as a new player with the same id; the clone event fires. */
    public ServerPlayer respawn(ServerPlayer oldPlayer) {
        ServerPlayer newPlayer = new ServerPlayer(overworld());
        newPlayer.setUUID(oldPlayer.m_20148_());
        PlayerEvent.PLAYER_CLONE.invoker().clone(oldPlayer, newPlayer, false);
        players.set(players.indexOf(oldPlayer), newPlayer);
        oldPlayer.discard();
        overworld().m_7967_(newPlayer);
        return newPlayer;
    }

    /** One server tick: every world ticks its clocks and entities. */
    public void tick() {
        levels.values().forEach(Level::tick);
    }
}
