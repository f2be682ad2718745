/*
 * Hands out newly allocated heap ByteBuffers through one shared instance; release keeps no
 * reference to the returned buffer and only checks it for null.
 */
package com.umeng.pro;

import java.nio.ByteBuffer;

public final class ByteBufferPoolFactory implements ByteBufferPool {
    public static final ByteBufferPoolFactory INSTANCE;

    @Override
    public ByteBuffer acquireBuffer(int size) {
        // Each call allocates a new buffer of exactly size bytes; a negative size makes allocate
        // throw IllegalArgumentException.
        ByteBuffer buffer = ByteBuffer.allocate(size);
        NullChecks.checkValueNotNull(buffer, "ByteBuffer.allocate(size)");
        BufferDefaults.prepare(buffer);
        return buffer;
    }

    @Override
    public void releaseBuffer(ByteBuffer instance) {
        NullChecks.checkParameterNotNull(instance, "instance");
    }

    static {
        // The singleton is created once, when the class is initialized.
        ByteBufferPoolFactory pool = new ByteBufferPoolFactory();
        INSTANCE = pool;
    }
}
