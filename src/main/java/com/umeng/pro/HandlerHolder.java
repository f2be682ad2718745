/*
 * Lazily created process-wide singleton holding a Handler field that starts as null.
 */
package com.umeng.pro;

import android.os.Handler;

public class HandlerHolder {
    public Handler handler = null;
    public volatile static HandlerHolder instance = null;

    public static HandlerHolder getInstance() {
        // Double-checked locking: the volatile field makes the created instance visible across
        // threads, and the lock ensures only one is built.
        if (instance == null) {
            synchronized (HandlerHolder.class) {
                if (instance == null) {
                    instance = new HandlerHolder();
                }
            }
        }
        return instance;
    }
}
