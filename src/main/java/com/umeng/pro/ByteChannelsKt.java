/*
 * Moves bytes between byte channels and plain buffers through pooled buffer heads. readFully fills
 * a range of a byte array by walking successive read heads until the requested count is copied,
 * and fails if the channel runs out first. writeFully copies a source into write heads, borrowing
 * another head each time one fills. copy$default is the default-argument bridge that fills in the
 * byte count.
 */
package com.umeng.pro;

public final class ByteChannelsKt {
    public static void copy$default(ByteWriteChannel byteWriteChannel, Source source, int i, int i2) {
        // Mask bit 2 means the count was omitted, so it defaults to the bytes between start and
        // end. For example, start 4 and end 20 give 16.
        if ((i2 & 2) != 0) {
            i = source.end - source.start;
        }
        writeFully(byteWriteChannel, source, i);
    }

    public static final void readFully(ByteReadChannel byteReadChannel, byte[] dst, int i, int i2) {
        Intrinsics.checkNotNullParameter(byteReadChannel, "$this$readFully");
        Intrinsics.checkNotNullParameter(dst, "dst");
        BufferHead borrowRead = BufferPool.borrowRead(byteReadChannel, 1);
        if (borrowRead != null) {
            // Only the head still held when the loop stops is handed back
            boolean release = true;
            try {
                while (true) {
                    // Copies the smaller of what is still wanted and what the head holds. For
                    // example, wanting 10 with 6 readable copies 6 and leaves 4 for the next head.
                    int min = Math.min(i2, borrowRead.writePos - borrowRead.readPos);
                    ByteRangeChecks.copyBytes(borrowRead, dst, i, min);
                    i2 -= min;
                    i += min;
                    if (i2 <= 0) {
                        break;
                    }
                    // nextRead is handed the current head, so this code no longer owns it. release
                    // becomes true again only once a new head is held.
                    release = false;
                    BufferHead next = BufferPool.nextRead(byteReadChannel, borrowRead);
                    if (next == null) {
                        break;
                    }
                    borrowRead = next;
                    release = true;
                }
            } finally {
                if (release) {
                    BufferPool.recycleRead(byteReadChannel, borrowRead);
                }
            }
        }
        // Leftover bytes mean the channel ended before the range was filled. A null first head
        // also lands here whenever any bytes were wanted.
        if (i2 > 0) {
            // failLimit always throws
            ByteRangeChecks.failLimit(i2);
            throw null;
        }
    }

    public static final void writeFully(ByteWriteChannel byteWriteChannel, Source src, int i) {
        Intrinsics.checkNotNullParameter(byteWriteChannel, "$this$writeFully");
        Intrinsics.checkNotNullParameter(src, "src");
        BufferHead borrowWrite = BufferPool.borrowWrite(byteWriteChannel, 1, null);
        try {
            while (true) {
                // Writes up to the head's free space, limit minus writePos. A count of 0 writes
                // nothing and returns on the first pass.
                int min = Math.min(i, borrowWrite.limit - borrowWrite.writePos);
                ByteRangeChecks.writeBytes(borrowWrite, src, min);
                i -= min;
                if (i <= 0) {
                    return;
                }
                // Borrows another head, passing the filled one back to the pool call.
                borrowWrite = BufferPool.borrowWrite(byteWriteChannel, 1, borrowWrite);
            }
        } finally {
            // Runs on return or exception and recycles whichever head is held last.
            BufferPool.recycleWrite(byteWriteChannel, borrowWrite);
        }
    }
}
