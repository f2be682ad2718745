/*
 * Abstract segment type that only forwards its head, size and pool to Segment.
 */
package com.umeng.pro;

public abstract class PooledSegment extends Segment {
    public PooledSegment(BufferHead head, long size, ReusableHolder<BufferHead> pool) {
        super(head, size, pool);
    }
}
