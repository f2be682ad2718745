/*
 * Compresses everything written to it into gzip format on the wrapped sink. The constructor writes
 * the gzip header into bufferedSink's buffer. write adds each incoming span to a CRC32 and hands
 * it to deflaterSink for raw deflate compression. close finishes the compressed stream and appends
 * the CRC and input-length trailer. Any number of write and flush calls may come before close, and
 * a second close does nothing.
 */
package com.umeng.pro;

import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class tz4 implements ByteSink {
    public boolean closed;
    public final a05 bufferedSink;
    public final pz4 deflaterSink;
    public final Deflater deflater;
    public final CRC32 crc;

    public tz4(ByteSink byteSink) {
        pm4.c(byteSink, "sink");
        this.bufferedSink = new a05(byteSink);
        // Level -1 is Deflater's default level. nowrap true produces bare deflate data without a
        // zlib header or checksum, because gzip supplies its own header and CRC trailer.
        this.deflater = new Deflater(-1, true);
        this.deflaterSink = new pz4(this.bufferedSink, this.deflater);
        this.crc = new CRC32();
        // gzip header: magic 0x1f8b, deflate method, no flags, no mtime, no extra flags, no OS
        Buffer3 buffer3 = this.bufferedSink.a;
        buffer3.writeShort(8075);
        buffer3.writeByte(8);
        buffer3.writeByte(0);
        buffer3.writeInt(0);
        buffer3.writeByte(0);
        buffer3.writeByte(0);
    }

    @Override
    public void write(Buffer3 buffer3, long j) throws IOException {
        pm4.c(buffer3, "source");
        // Negative byte counts are rejected, and a count of zero returns without touching the
        // source.
        if ((j >= 0 ? (char) 1 : (char) 0) != 0) {
            if (j != 0) {
                ByteChunk byteChunk = buffer3.head;
                pm4.a(byteChunk);
                long j2 = j;
                // Hashes the first j bytes in place across the source's chunks. For example, with
                // j=10 and chunks holding 6 and 8 readable bytes, it hashes 6 bytes, then 4, then
                // stops.
                while (j2 > 0) {
                    long min = Math.min(j2, (long) (byteChunk.limit - byteChunk.pos));
                    this.crc.update(byteChunk.data, byteChunk.pos, (int) min);
                    j2 -= min;
                    byteChunk = byteChunk.next;
                    pm4.a(byteChunk);
                }
                this.deflaterSink.write(buffer3, j);
            }
        } else {
            throw new IllegalArgumentException(StringUtils.concat("byteCount < 0: ", j).toString());
        }
    }

    @Override
    public void flush() throws IOException {
        this.deflaterSink.flush();
    }

    @Override
    public i05 timeout() {
        return this.bufferedSink.timeout();
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        Throwable th = null;
        try {
            // Compression is finished and its output flushed before the trailer, so the CRC and
            // size follow the last compressed byte.
            this.deflaterSink.c.finish();
            this.deflaterSink.a(false);
            // gzip trailer: CRC32 and uncompressed size
            this.bufferedSink.a((int) this.crc.getValue());
            // The cast keeps the low 32 bits, matching gzip's input size field, which is stored
            // modulo 2^32.
            this.bufferedSink.a((int) this.deflater.getBytesRead());
        } catch (Throwable th2) {
            th = th2;
        }
        // Each cleanup step runs even when an earlier one failed, and only the first failure is
        // kept.
        try {
            this.deflater.end();
        } catch (Throwable th3) {
            if (th == null) {
                th = th3;
            }
        }
        try {
            this.bufferedSink.close();
        } catch (Throwable th4) {
            if (th == null) {
                th = th4;
            }
        }
        // closed is set before rethrowing, so a later close returns at once instead of repeating
        // the cleanup.
        this.closed = true;
        if (th != null) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the throwable leaves unchanged whether checked or
        // not. The RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
