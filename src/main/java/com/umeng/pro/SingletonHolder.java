/*
 * Eagerly created single shared instance with no state of its own.
 */
package com.umeng.pro;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
