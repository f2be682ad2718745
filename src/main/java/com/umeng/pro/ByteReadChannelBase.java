/*
 * Declares a read channel contract in which the data-reading methods take a continuation and
 * return Object, plus a companion that builds one shared channel through a lazy holder and closes
 * it before handing it out.
 */
package com.umeng.pro;

public interface ByteReadChannelBase {
	Companion DEFAULT = Companion.INSTANCE;

	Object readPacket(long size, int headerSize, Continuation<? super ByteReadPacket> continuation);

	Object readAvailable(byte[] dst, int offset, int length, Continuation<? super Integer> continuation);

	int availableForRead();

	boolean cancel(Throwable cause);


	Object readBuffer(Buffer dst, Continuation<? super Integer> continuation);

	final class Companion {
		public static final Companion INSTANCE = new Companion();
		public static final Lazy EMPTY_CHANNEL;

		// Creates a channel that is already closed.
		private static ByteWriteChannel createEmptyChannel() {
			ByteWriteChannel channel = new BufferSource(false, BufferPools.DEFAULT_POOL, 8);
			Intrinsics.checkNotNullParameter(channel, "$this$close");
			// Closing happens before the return, so the channel kept in EMPTY_CHANNEL is already
			// closed whenever it is obtained.
			channel.close((Throwable)null);
			return channel;
		}

		static {
			EMPTY_CHANNEL = ByteRangeChecks.lazy(Companion::createEmptyChannel);
		}
	}
}
