package net.minecraft.util;

import java.util.Random;

/** Stand-in for the game's random source. */
public interface RandomSource {
    /** nextInt in [0, bound) */
    int m_188503_(int bound);

    /** nextFloat in [0, 1) */
    float m_188501_();

    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float m_188501_() {
                return random.nextFloat();
            }
        };
    }
}
