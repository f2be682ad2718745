/*
 * SeekableOutputStream backed by a RandomAccessFile: the constructor rewinds the file to position
 * 0, and seek, write and close go straight to the file.
 */
package com.umeng.pro;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class RandomAccessFileOutput extends SeekableOutputStream {
    public final RandomAccessFile file;
    /**
     * file and raf hold the same object, and the methods use only raf.
     */
    public final RandomAccessFile raf;

    public RandomAccessFileOutput(RandomAccessFile randomAccessFile) throws IOException {
        this.file = randomAccessFile;
        this.raf = randomAccessFile;
        randomAccessFile.seek(0);
    }

    @Override // com.umeng.pro.SeekableOutputStream
    public void close() throws IOException {
        this.raf.close();
    }

    /**
     * No-op, because this class keeps no buffer of its own and writes reach the RandomAccessFile
     * directly.
     */
    @Override // com.umeng.pro.SeekableOutputStream
    public void flush() {
    }

    @Override // com.umeng.pro.SeekableOutputStream
    public void seek(long position) throws IOException {
        this.raf.seek(position);
    }

    @Override // com.umeng.pro.SeekableOutputStream
    public void write(byte[] byteArray, int offset, int length) throws IOException {
        this.raf.write(byteArray, offset, length);
    }
}
