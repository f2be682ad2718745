/*
 * Output contract that is both a Sink and an NIO WritableByteChannel and exposes its Buffer2; each
 * write method returns the sink so calls chain, e.g. writeInt(1).writeByte(0).
 */
package com.umeng.pro;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface ByteSink2 extends Sink, WritableByteChannel {
    Buffer2 buffer();

    ByteSink2 emit() throws IOException;

    @Override
    void flush() throws IOException;

    ByteSink2 writeByte(int value) throws IOException;

    ByteSink2 writeBytes(byte[] bytes) throws IOException;

    ByteSink2 writeInt(int value) throws IOException;

    ByteSink2 writeLong(long value) throws IOException;

    ByteSink2 writeShort(int value) throws IOException;

    ByteSink2 writeUtf8(String string) throws IOException;
}
