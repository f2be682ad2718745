/*
 * Shared free list of Segment objects, each counted as 8192 bytes, with the total capped at 65536
 * bytes, which is eight segments. obtain pops the head under the class lock, or allocates a new
 * segment when the list is empty.
 */
package com.umeng.pro;

public final class ObjectPool2 {
  public static Segment head;
  public static long cachedBytes;

  public static Segment obtain() {
    synchronized (ObjectPool2.class) {
      if (head != null) {
        Segment result = head;
        head = result.next;
        result.next = null;
        cachedBytes -= 8192L;
        return result;
      }
    }
    return new Segment();
  }

  public static void recycle(Segment segment) {
    // A segment must be unlinked before it is recycled, and shared segments are dropped rather
    // than pooled.
    if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
    if (segment.shared) return;
    synchronized (ObjectPool2.class) {
      if (cachedBytes + 8192L > 65536L) return;
      cachedBytes += 8192L;
      segment.next = head;
      segment.pos = segment.limit = 0;
      head = segment;
    }
  }

}
