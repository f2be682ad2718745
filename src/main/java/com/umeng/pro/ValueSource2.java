/*
 * Declares two forms of a value: a byte array and a string.
 */
package com.umeng.pro;

public interface ValueSource2 {
    byte[] toBytes();

    String getValue();
}
