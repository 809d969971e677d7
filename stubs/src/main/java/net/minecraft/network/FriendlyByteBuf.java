package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** Stand-in for the game's packet buffer over a netty buffer (the calls the mod and the platform make). */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    /** A copy of the readable bytes. */
    public ByteBuf copy() {
        return source.copy();
    }
}
