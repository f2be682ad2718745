/*
 * Abstract source of random ints, whose nextInt(from, until) is built on nextBits and nextInt.
 * INSTANCE is created in the static block, which throws NullPointerException if
 * RandomPlatform.current is null. StaticRandom forwards every call to INSTANCE.
 */
package com.umeng.pro;

/**
 * Source of random int values; {@link #INSTANCE} is the platform implementation.
 */
public abstract class RandomSource2 {
  public static final RandomSource2 INSTANCE;
  public static final StaticRandom DEFAULT = new StaticRandom((Placeholder2) null);

  public abstract int nextBits(int bitCount);

  public abstract int nextInt();

  public abstract int nextInt(int until);

  public int nextInt(int from, int until) {
    if (until > from) {
      int difference = until - from;
      // the range overflowed int: draw until a value falls inside it
      if (difference <= 0 && difference != Integer.MIN_VALUE) {
        int rnd;
        do {
          rnd = nextInt();
        } while (from > rnd || until <= rnd);
        return rnd;
      }
      int offset;
      // A power-of-two width such as 8 needs exactly 31 - numberOfLeadingZeros(8) = 3 bits, giving
      // offsets 0 through 7.
      if ((-difference & difference) == difference) {
        offset = nextBits(31 - Integer.numberOfLeadingZeros(difference));
      } else {
        int rndHi;
        do {
          // The draw is a non-negative 31-bit value reduced modulo the width. The loop rejects
          // draws in the final partial block, where the sum overflows negative, so every offset is
          // equally likely.
          rndHi = nextInt() >>> 1;
          offset = rndHi % difference;
        } while ((difference - 1) + (rndHi - offset) < 0);
      }
      return from + offset;
    }
    // Reached when until is not greater than from, for example [5, 5).
    StringBuilder sb = new StringBuilder();
    sb.append("Random range is empty: [");
    sb.append(from);
    sb.append(", ");
    sb.append(until);
    sb.append(").");
    throw new IllegalArgumentException(sb.toString());
  }

  static {
    if (RandomPlatform.current == null) {
      throw new NullPointerException();
    }
    INSTANCE = new PlatformRandom();
  }

  public static final class StaticRandom extends RandomSource2 {
    public StaticRandom(Placeholder2 marker) {
    }

    @Override
    public int nextBits(int i) {
      return RandomSource2.INSTANCE.nextBits(i);
    }

    @Override
    public int nextInt(int i) {
      return RandomSource2.INSTANCE.nextInt(i);
    }

    @Override
    public int nextInt() {
      return RandomSource2.INSTANCE.nextInt();
    }

    @Override
    public int nextInt(int i, int i2) {
      return RandomSource2.INSTANCE.nextInt(i, i2);
    }
  }
}
