package com.umeng.pro;

import android.os.MessageQueue;

/**
 * The idle handler that the main screen adds at the end of onCreate. The first commit holds
 * nothing of what it ran; it runs once (returning false removes it) and does nothing more.
 */
public final class NoOpIdleHandler implements MessageQueue.IdleHandler {
    public static final NoOpIdleHandler INSTANCE = new NoOpIdleHandler();

    private NoOpIdleHandler() {
    }

    @Override
    public boolean queueIdle() {
        return false;
    }
}
