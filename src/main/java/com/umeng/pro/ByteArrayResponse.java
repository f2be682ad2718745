/*
 * Builds a response that keeps the status, connection, headers, trailers, header map and coroutine
 * context taken from an existing HttpResponse, but serves its body from an in-memory byte array.
 * The constructor captures every value once, and each accessor returns the field it captured.
 */
package com.umeng.pro;

import java.nio.ByteBuffer;

public final class ByteArrayResponse extends HttpResponse {
   public final CallHandle call;
   public final ProtocolVersion2 version;
   public final ProtocolVersion sourceStream;
   public final GmtDate firstChannel;
   public final GmtDate secondChannel;
   public final HttpHeaders headers;
   public final CoroutineContext coroutineContext;
   public final ByteReadChannel body;

   /**
    * Returns the call given to the constructor, not the call of origin.
    */
   @Override
   public CallContext request() {
      return this.call;
   }

   @Override
   public ByteReadChannel body() {
      return this.body;
   }

   @Override
   public GmtDate headers() {
      return this.firstChannel;
   }

   @Override
   public GmtDate trailers() {
      return this.secondChannel;
   }

   @Override
   public ProtocolVersion2 status() {
      return this.version;
   }

   @Override
   public ProtocolVersion connection() {
      return this.sourceStream;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.coroutineContext;
   }

   @Override
   public HttpHeaders getHeaders() {
      return this.headers;
   }

   public ByteArrayResponse(CallHandle call, byte[] body, HttpResponse origin) {
      super();
      // A null argument fails here, before any value is read from origin.
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(body, "body");
      Intrinsics.checkNotNullParameter(origin, "origin");
      this.call = call;
      this.version = origin.status();
      this.sourceStream = origin.connection();
      this.firstChannel = origin.headers();
      this.secondChannel = origin.trailers();
      this.headers = origin.getHeaders();
      this.coroutineContext = origin.getCoroutineContext();
      int length = body.length;
      // ByteBuffer.wrap shares the array instead of copying it, so later writes to body show
      // through the channel; the window runs from index 0 to body.length, which is the whole
      // array.
      ByteBuffer buffer = ByteBuffer.wrap(body, 0, length);
      this.body = new ByteBufferChannel(buffer);
   }
}
