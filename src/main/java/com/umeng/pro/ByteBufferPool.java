/*
 * Declares two overloads of a: one maps a size to a ByteBuffer, the other accepts a ByteBuffer.
 */
package com.umeng.pro;

import java.nio.ByteBuffer;

public interface ByteBufferPool {

    ByteBuffer a(int size);

    void a(ByteBuffer buffer);
}
