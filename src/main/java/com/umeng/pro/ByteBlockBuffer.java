/*
 * Base for block encoders: it allocates a byte array of bufferSize once, and subclasses encode
 * input blocks and flush, using totalLength and offset as mutable counters.
 */
package com.umeng.pro;

public abstract class ByteBlockBuffer {

    public final int bufferSize;
    public final int blockLength;
    public final byte[] buffer;

    public long totalLength;
    public int offset;

    public ByteBlockBuffer(final int bufferSize, final int blockLength) {
        this.bufferSize = bufferSize;
        this.blockLength = blockLength;
        this.buffer = new byte[bufferSize];
    }

    public abstract void encodeBlock(byte[] input);

    public abstract void flush();


}
