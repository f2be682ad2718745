/*
 * Holds two shared constants made once at class load: a zero-capacity ByteBuffer, and a ByteSource
 * constructed with the argument zero.
 */
package com.umeng.pro;

import java.nio.ByteBuffer;

public final class EmptyBuffers {
    public static final ByteBuffer EMPTY_BUFFER;
    public static final ByteSource EMPTY;

    static {
        ByteBuffer allocate = ByteBuffer.allocate(0);
        NullChecks.checkNotNullExpressionValue(allocate, "ByteBuffer.allocate(0)");
        EMPTY_BUFFER = allocate;
        EMPTY = new ByteSource(0);
    }
}
