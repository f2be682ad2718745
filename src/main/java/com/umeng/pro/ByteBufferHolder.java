/*
 * Holds one shared ByteBuffer pool, created when the class loads.
 */
package com.umeng.pro;

import java.nio.ByteBuffer;

public final class ByteBufferHolder {
    public static final ReusableHolder<ByteBuffer> byteBufferFactory = new ByteBufferPool2();
}
