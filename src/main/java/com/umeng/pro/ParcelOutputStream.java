/*
 * Seekable output stream over a FileOutputStream opened from a ParcelFileDescriptor; writes,
 * flushes and seeks go straight to the file stream and its channel.
 */
package com.umeng.pro;

import android.os.ParcelFileDescriptor;

import java.io.FileOutputStream;
import java.io.IOException;

public final class ParcelOutputStream extends SeekableOutputStream {

  public final FileOutputStream stream;
  public final ParcelFileDescriptor descriptor;

  public final FileOutputStream rawStream;
  public final ParcelFileDescriptor rawDescriptor;

  public ParcelOutputStream(FileOutputStream stream, ParcelFileDescriptor descriptor) {
    super();
    this.rawStream = stream;
    this.rawDescriptor = descriptor;
    try {
      this.stream = stream;
      this.descriptor = descriptor;
      // The channel is rewound to offset 0 so that writing starts at the beginning of the file,
      // whatever position the stream had before.
      stream.getChannel().position(0);
    } catch (Throwable thrown) {
      // A failed rewind passes on the original exception, so no half-built stream is returned.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void seek(long offset) throws IOException {
    // The offset counts from the start of the file; FileChannel allows a position past the end,
    // and the next write there extends the file.
    stream.getChannel().position(offset);
  }

  @Override
  public void close() throws IOException {
    stream.close();
  }

  @Override
  public void flush() throws IOException {
    stream.flush();
  }

  @Override
  public void write(byte[] byteArray, int offset, int length) throws IOException {
    Intrinsics.checkParameterIsNotNull(byteArray, "byteArray");
    stream.write(byteArray, offset, length);
  }

  // Rethrows checked exceptions without declaring them on the constructor.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
