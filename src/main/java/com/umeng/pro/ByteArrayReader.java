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
      fin.read(this.buffer, this.offset[0], size);
      this.offset[0] += size;
    } finally {
      fin.close();
    }

  }
}
