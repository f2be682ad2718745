/*
 * Abstract PooledSegment subclass whose constructor forwards head, memory and pool to the
 * superclass, then passes head and pool to Intrinsics.d.
 */
package com.umeng.pro;

public abstract class AbstractBufferChunk extends PooledSegment {
  public AbstractBufferChunk(BufferHead head, long memory, ReusableHolder<BufferHead> pool) {
    super(head, memory, pool);
    Intrinsics.d(head, "head");
    Intrinsics.d(pool, "pool");
  }
}
