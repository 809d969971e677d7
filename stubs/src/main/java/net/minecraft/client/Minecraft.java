package net.minecraft.client;

import dev.architectury.event.events.client.ClientTickEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Stand-in for the game's client: its world and player, its connection, and the client tick. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** player: null until a world is joined */
    public LocalPlayer f_91074_;
    public Level level;
    /** The server-side player that this client's connection belongs to. */
    public ServerPlayer connection;

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Joins a world: the client player and the server player behind the connection. */
    public void join(Level clientLevel, LocalPlayer player, ServerPlayer serverPlayer) {
        this.level = clientLevel;
        this.f_91074_ = player;
        this.connection = serverPlayer;
        clientLevel.m_7967_(player);
    }

    /** One client tick: the world ticks, then the platform's client-tick event fires. */
    public void tick() {
        if (level != null) level.tick();
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
    }
}
