/*
 * Reads a known number of bytes from a stream into a shared byte array, starting at the position
 * held in the one-element offset array, and then advances that position. The stream is closed
 * whether or not reading succeeds.
 */
package com.umeng.pro;

import java.io.IOException;
import java.io.InputStream;

public class ByteArrayReader implements ContentDownloader.StreamHandler {
  public final byte[] buffer;

  public final int[] offset;

  public ByteArrayReader(DownloadSource source, byte[] buffer, int[] offset) {
    this.buffer = buffer;
    this.offset = offset;
  }

  @Override
  public void readInto(InputStream fin, int size) throws IOException {
    try {
      int total = 0;
      while (total < size) {
        // Loops because a single read may return fewer bytes than asked; a negative count means
        // end of stream, so fewer than size bytes may land.
        int n = fin.read(this.buffer, this.offset[0] + total, size - total);
        if (n < 0) {
          break;
        }
        total += n;
      }
      // Advances the shared cursor by the bytes actually read, for example from 10 to 15 after
      // reads of 3 and 2 with size 5.
      this.offset[0] += total;
    } finally {
      fin.close();
    }

  }
}
