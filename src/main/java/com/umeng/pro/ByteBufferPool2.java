/*
 * Supplies an ObjectPool with new 4098-byte heap buffers, and resets a returned buffer with clear,
 * which rewinds its position and limit but leaves its bytes in place.
 */
package com.umeng.pro;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferPool2 extends ObjectPool<ByteBuffer> {
    public ByteBufferPool2() {
        super(2048);
    }

    @Override // com.umeng.pro.ObjectPool
    public final ByteBuffer clearInstance(ByteBuffer byteBuffer) {
        ByteBuffer instance = byteBuffer;
        ((Buffer) instance).clear();
        return instance;
    }

    @Override // com.umeng.pro.ObjectPool
    public final ByteBuffer produceInstance() {
        ByteBuffer buffer = ByteBuffer.allocate(4098);
        return buffer;
    }
}
