package com.umeng.pro;

import java.util.Random;

/**
 * Every draw goes through getRandom(), so its seeding and thread safety apply here.
 */
public abstract class RandomSource extends RandomSource2 {

    public abstract Random getRandom();

    // upper bitCount bits of a random int, 0 when bitCount is 0
    @Override
    public int nextBits(int bitCount) {
        // For 0 the shift amount is 32, which Java treats as 0; the mask from -0 >> 31 is zero,
        // which hides that.
        return -bitCount >> 31 & getRandom().nextInt() >>> 32 - bitCount;
    }

    @Override
    public int nextInt(int bound) {
        return getRandom().nextInt(bound);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}
