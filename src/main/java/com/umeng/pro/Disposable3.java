/*
 * Single-method interface for objects that can be disposed.
 */
package com.umeng.pro;

public interface Disposable3 {
    void dispose();
}
