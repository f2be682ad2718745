/*
 * Static byte helpers for bounds checks, rethrowing checked exceptions unchecked, comparing byte
 * ranges and swapping byte order.
 */
package com.umeng.pro;

import java.nio.charset.Charset;

public final class ByteUtils {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        // The OR is negative if either value is, since the sign bit survives. Example: size 10,
        // offset 4 and count 7 fail because 10 - 4 < 7.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, count));
        }
    }

    public static void throwUnchecked(Throwable throwable) {
        // Erasure turns the cast into a no-op, so any Throwable, checked or not, is thrown without
        // being wrapped or declared.
        ByteUtils.<RuntimeException>throwUnchecked2(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked2(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static boolean regionEquals(byte[] pattern, int patternOffset, byte[] target,
                                       int targetOffset, int length) {
        for (int i = 0; i < length; i++) {
            if (pattern[i + patternOffset] != target[i + targetOffset]) {
                return false;
            }
        }

        return true;
    }

    public static int reverseBytesInt(int i) {
        // Example: 0x11223344 becomes 0x44332211.
        return (i & 0xff000000) >>> 24
                | (i & 0x00ff0000) >>> 8
                | (i & 0x0000ff00) << 8
                | (i & 0x000000ff) << 24;
    }

    public static short reverseBytesShort(short s) {
        int i = s & 0xffff;
        return (short) (((i & 0x00ff) << 8) | ((i & 0xff00) >>> 8));
    }
}
