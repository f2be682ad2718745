/*
 * Compresses bytes written to it with a java.util.zip Deflater and puts the output into the buffer
 * of a wrapped BufferedOutput. write hands each source chunk to the deflater as input, then drains
 * it through deflate. flush forces a sync flush, so all bytes written so far reach the sink. close
 * finishes the stream, ends the deflater and closes the sink only once, keeping the first error it
 * meets.
 */
package com.umeng.pro;

import java.io.IOException;
import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class DeflaterSink implements ByteSink {
   public final BufferedOutput sink;
   public final Deflater deflater;
   public boolean finished;

   public DeflaterSink(BufferedOutput sink, Deflater deflater) {
      pm4.c(sink, "sink");
      pm4.c(deflater, "deflater");
      this.sink = sink;
      this.deflater = deflater;
   }

   @IgnoreJRERequirement
   public final void deflate(boolean syncFlush) {
      try {
         Buffer3 buffer = this.sink.getBuffer();

         while(true) {
            ByteChunk chunk = buffer.writableChunk(1);
            int deflated;
            if (syncFlush) {
               // 2 is Deflater.SYNC_FLUSH
               deflated = this.deflater.deflate(chunk.data, chunk.limit, 8192 - chunk.limit, 2);
            } else {
               deflated = this.deflater.deflate(chunk.data, chunk.limit, 8192 - chunk.limit);
            }

            // New bytes extend the chunk and the buffer size, and emitCompleteSegments then pushes
            // full segments on to the sink.
            if (deflated > 0) {
               chunk.limit += deflated;
               buffer.size += (long)deflated;
               this.sink.emitCompleteSegments();
            } else if (this.deflater.needsInput()) {
               // If the chunk got no bytes, it is unlinked from the buffer head and returned to
               // the pool, so no empty segment is left behind.
               if (chunk.pos == chunk.limit) {
                  buffer.head = chunk.pop();
                  ChunkPool.recycle(chunk);
               }
               break;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void write(Buffer3 source, long byteCount) throws IOException {
      pm4.c(source, "source");

      // Rejects a byteCount that is negative or larger than source.size.
      ByteRangeChecks.checkOffsetAndCount(source.size, 0L, byteCount);

      long consumed;
      for(; byteCount > 0L; byteCount -= consumed) {
         ByteChunk chunk = source.head;
         pm4.a(chunk);
         // Each pass takes at most the head chunk's readable bytes. For example, 10000 bytes over
         // a full 8192-byte head chunk are fed as 8192 and then 1808.
         int toDeflate = (int)Math.min(byteCount, (long)(chunk.limit - chunk.pos));
         this.deflater.setInput(chunk.data, chunk.pos, toDeflate);
         // deflate returns only once the deflater needs input, which means it has taken all of
         // this chunk's bytes. The chunk can then be advanced and recycled.
         this.deflate(false);
         consumed = toDeflate;
         source.size = source.size - consumed;
         if ((chunk.pos += toDeflate) == chunk.limit) {
            source.head = chunk.pop();
            ChunkPool.recycle(chunk);
         }
      }

   }

   @Override
   public void flush() throws IOException {
      this.deflate(true);
      this.sink.flush();
   }

   @Override
   public DeadlineTimer timeout() {
      return this.sink.timeout();
   }

   @Override
   public void close() throws IOException {
      if (!this.finished) {
         Throwable thrown = null;

         try {
            this.deflater.finish();
            this.deflate(false);
         } catch (Throwable error) {
            thrown = error;
         }

         try {
            this.deflater.end();
         } catch (Throwable error) {
            if (thrown == null) {
               thrown = error;
            }
         }

         try {
            this.sink.close();
         } catch (Throwable error) {
            if (thrown == null) {
               thrown = error;
            }
         }

         this.finished = true;
         if (thrown != null) {
            throw rethrow(thrown);
         }
      }
   }

   @Override
   public String toString() {
      return "DeflaterSink(" + this.sink + ')';
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
