/*
 * Defines a read packet built from a chain head, a remaining byte count and a pool, with a shared
 * EMPTY instance created when the class loads. toString reports the remaining count, so a packet
 * with 5 bytes left prints ByteReadPacket(5 bytes remaining).
 */
package com.umeng.pro;

public final class ByteReadPacket extends AbstractBufferChunk implements ByteReadChannel {
    public static final Companion COMPANION = new Companion(null);
    public static final ByteReadPacket EMPTY;

    @Override
    public String toString() {
        return "ByteReadPacket(" + remaining() + " bytes remaining)";
    }

    public ByteReadPacket(BufferHead head, long remaining, ReusableHolder<BufferHead> pool) {
        super(head, remaining, pool);

        Intrinsics.checkNotNullParameter(head, "head");
        Intrinsics.checkNotNullParameter(pool, "pool");

        if (!initialized) {
            initialized = true;
        }
    }



    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        BufferHead.Companion headCompanion = BufferHead.INSTANCE;
        Buffer.Companion bufferCompanion = Buffer.COMPANION;
        Buffer emptyBuffer = Buffer.EMPTY;
        BufferHead.Companion headCompanionAgain = BufferHead.INSTANCE;
        // EMPTY pairs Buffer.EMPTY with a remaining count of 0 and BufferHead.POOL, and the static
        // reads above make those classes initialise first.
        EMPTY = new ByteReadPacket(emptyBuffer, 0L, BufferHead.POOL);
    }
}
