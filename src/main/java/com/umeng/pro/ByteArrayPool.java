package com.umeng.pro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * obtain may hand back a buffer longer than asked for, so callers must track their own length
 * rather than buf.length.
 */
public class ByteArrayPool {
  /*
   * Buffers are kept in a sorted list in order of size. The head of the list
   * is the smallest buffer available. Buffers are recycled in a tail location.
   * 简单理解就是缓冲区按大小排序。头部最小，尾部最大
   */
  public final List<byte[]> insertionOrder;
  public final List<byte[]> sortedBySize;
  /**
   * The maximum amount of memory that the buffer pool can retain, in bytes.
   * ByteArrayPool 缓存的最大容量
   */
  public final int maxSize;
  /**
   * The current amount of memory retained by the buffer pool, in bytes.
   * 当前 ByteArrayPool 使用的数组内存总大小
   */
  public int totalSize = 0;
  public static final Comparator<byte[]> sizeComparator =
      new Comparator<byte[]>() {
        @Override public int compare(byte[] lhs, byte[] rhs) {
          // Lengths are never negative, so this subtraction cannot overflow.
          return lhs.length - rhs.length;
        }
      };
  public ByteArrayPool(int maxSize) {
    insertionOrder = new ArrayList<byte[]>();
    sortedBySize = new ArrayList<byte[]>(64);
    this.maxSize = maxSize;
  }
  /**
   * 从 ByteArrayPool 中获取一个指定大小的 byte[]
   */
  public synchronized byte[] obtain(int len) {
    for (int i = 0; i < sortedBySize.size(); i++) {
      // 遍历排序后的 sortedBySize 集合，依次进行判断，如果当前遍历到的 Byte[] 数组的长度大于等于我们期望的长度
      // 那么我们就返回该 Byte[] 数组，并且在缓存中将其中的信息清除，然后另当前缓存大小 totalSize 减去清除掉的数组大小
      byte[] buf = sortedBySize.get(i);
      // The first fit in ascending order is the smallest big enough buffer. For example, with a
      // pool of {4, 16, 64}, obtain(10) returns the 16.
      if (buf.length >= len) {
        totalSize -= buf.length;
        sortedBySize.remove(i);
        insertionOrder.remove(buf);
        return buf;
      }
    }
    // ByteArrayPool 无法复用，那么我们只能重新为其分配内存
    return new byte[len];
  }
  /**
   * Returns a buffer to the pool, throwing away old buffers if the pool would
   * exceed its allotted size.
   * @param buf the buffer to return to the pool.
   * 将 byte[] 放入 ByteArrayPool 中复用
   */
  public synchronized void recycle(byte[] buf) {
    // 校验 buf 参数的合法性
    if (buf == null || buf.length > maxSize) {
      // A buffer larger than maxSize would be evicted at once, so it is never stored.
      return;
    }
    // 添加 buf 到链表尾部
    insertionOrder.add(buf);
    // 二分查找，在 sortedBySize 中找到可以插入的位置
    int pos = Collections.binarySearch(sortedBySize, buf, sizeComparator);
    if (pos < 0) {
      // binarySearch returns -(insertion point) - 1 when no equal length exists; for example, -3
      // becomes index 2.
      pos = -pos - 1;
    }
    // 在找到的位置上插入 buf 对象
    sortedBySize.add(pos, buf);
    // 计算 ByteArrayPool 此时的缓存大小
    totalSize += buf.length;
    // 对 ByteArrayPool 中的缓存进行修理并缩容
    trim();
  }
  /**
   * Removes buffers from the pool until it is under its maximum size.
   * 如果当前 ByteArrayPool 缓存大小超出了规定的最大值，
   * 那么他会在 insertionOrder 中移除最早缓存进缓存池的对象
   * 并相应的减去其缓存的数组容量，并从 sortedBySize 中也找到并删除之
   * 以此实现对 ByteArrayPool 缩容的目的
   */
  public final synchronized void trim() {
    // Evicts the earliest-recycled buffers first, whatever their size, until totalSize <= maxSize.
    // remove(buf) matches arrays by identity.
    while (totalSize > maxSize) {
      byte[] buf = insertionOrder.remove(0);
      sortedBySize.remove(buf);
      totalSize -= buf.length;
    }
  }
}
