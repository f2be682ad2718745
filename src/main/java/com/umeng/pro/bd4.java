package com.umeng.pro;

import java.nio.ByteBuffer;

public interface bd4 {

    /**
     * Paired methods: one supplies a buffer for a size, the other takes one.
     */
    ByteBuffer a(int size);

    void a(ByteBuffer buffer);
}
