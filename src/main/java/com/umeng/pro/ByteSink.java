/*
 * Destination for bytes that can be flushed and closed like a stream; write accepts byteCount
 * bytes taken from a DataBuffer, and timeout exposes its DeadlineTimer.
 */
package com.umeng.pro;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface ByteSink extends Closeable, Flushable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close() throws IOException;

    @Override // java.io.Flushable
    void flush() throws IOException;

    DeadlineTimer timeout();

    void write(DataBuffer source, long byteCount) throws IOException;
}
