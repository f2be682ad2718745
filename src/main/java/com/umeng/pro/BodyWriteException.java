/*
 * Exception whose message names the runtime class of the content whose body could not be written.
 */
package com.umeng.pro;

public final class BodyWriteException extends IllegalStateException {
   public BodyWriteException(DataSourceBase content) {
      super("Failed to write body: " + ReflectionRegistry.nameOf(content.getClass()));
      Intrinsics.d(content, "content");

   }
}
