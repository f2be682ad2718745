/*
 * Channel that both reads and writes bytes, and also accepts Job events.
 */
package com.umeng.pro;

public interface ChunkStream extends ByteReadChannel, ByteWriteChannel {
    void onEvent(Job job);
}
