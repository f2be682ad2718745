/*
 * Shared runnable instance whose run does nothing, for callers needing a placeholder.
 */
package com.umeng.pro;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
