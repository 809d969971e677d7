package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the game's crop: each random tick grows it one age, up to 7. */
public class CropBlock extends Block {
    public static final int MAX_AGE = 7;

    public CropBlock(String name) {
        super(name, false);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return state.age() < MAX_AGE;
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Grows each random tick; the game also checks light and rolls chance.
        if (state.age() < MAX_AGE) level.m_46597_(pos, new BlockState(this, state.age() + 1));
    }
}
