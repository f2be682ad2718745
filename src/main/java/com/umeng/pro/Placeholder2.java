package com.umeng.pro;

/**
 * Marker type taken by the constructor of {@link RandomSource2.StaticRandom}.
 */
public final class Placeholder2 {
}
