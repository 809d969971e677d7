package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Stand-in for the game's block state: a block and, for crops, an age. */
public record BlockState(Block block, int age) {
    /** isRandomlyTicking */
    public boolean m_60823_() {
        return block.isRandomlyTicking(this);
    }

    /** randomTick */
    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
        block.randomTick(this, level, pos, random);
    }

    /** isAir */
    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    /** canBeReplaced */
    public boolean m_247087_() {
        return block.isReplaceable();
    }
}
