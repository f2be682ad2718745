/*
 * Byte destination that takes writes from a Buffer2, with flushing, closing and a timeout.
 */
package com.umeng.pro;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
  Timeout timeout();

  void write(Buffer2 source, long byteCount) throws IOException;

  @Override void flush() throws IOException;

  @Override void close() throws IOException;
}
