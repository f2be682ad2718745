/*
 * Adds no behaviour of its own; it builds a BaseBuffer of the given capacity under a separate
 * type.
 */
package com.umeng.pro;

public class SizedBuffer extends BaseBuffer {
    public SizedBuffer(int capacity) {
        super(capacity);
    }
}
