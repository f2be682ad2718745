/*
 * Holds one shared pool whose create method returns new 4096-byte arrays.
 */
package com.umeng.pro;

public final class ByteArrayPools {
    public static final ObjectPool<byte[]> bufferPool = new ObjectPool<byte[]>(128) {
        @Override
        public Object create() {
            return new byte[4096];
        }
    };
}
