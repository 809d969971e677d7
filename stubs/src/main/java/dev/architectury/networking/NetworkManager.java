package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for the platform's packets. Client and server share one JVM here: a packet sent to the
 * server reaches its receiver at once with a copy of the buffer and the server player of the client's
 * connection, and queued work runs on the calling (server) thread.
 */
public final class NetworkManager {
    private static final Map<ResourceLocation, NetworkReceiver> C2S = new HashMap<>();

    public enum Side {
        C2S
    }

    public interface NetworkReceiver {
        void receive(FriendlyByteBuf buf, PacketContext context);
    }

    public interface PacketContext {
        Player getPlayer();

        void queue(Runnable runnable);
    }

    public static void registerReceiver(Side side, ResourceLocation id, NetworkReceiver receiver) {
        if (side == Side.C2S) C2S.put(id, receiver);
    }

    public static void sendToServer(ResourceLocation id, FriendlyByteBuf buf) {
        NetworkReceiver receiver = C2S.get(id);
        Player sender = Minecraft.m_91087_().connection;
        if (receiver == null || sender == null) throw new IllegalStateException("No server receiver for " + id);
        receiver.receive(new FriendlyByteBuf(buf.copy()), new PacketContext() {
            @Override
            public Player getPlayer() {
                return sender;
            }

            @Override
            public void queue(Runnable runnable) {
                runnable.run();
            }
        });
    }
}
