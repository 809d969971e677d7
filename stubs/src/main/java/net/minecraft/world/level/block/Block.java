package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the game's block: whether it is air, can be replaced, and ticks randomly. */
public class Block {
    private final boolean replaceable;
    private final BlockState defaultState;

    public Block(String name, boolean replaceable) {
        this.replaceable = replaceable;
        this.defaultState = new BlockState(this, 0);
    }

    /** defaultBlockState */
    public BlockState m_49966_() {
        return defaultState;
    }

    public boolean isReplaceable() {
        return replaceable;
    }

    /**
     * Always false here, unlike the game, where the block's properties decide it.
     */
    public boolean isRandomlyTicking(BlockState state) {
        return false;
    }

    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }
}
