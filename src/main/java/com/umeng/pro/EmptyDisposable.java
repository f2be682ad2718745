/*
 * A stateless placeholder that acts as both an always-empty fusible queue and a disposable.
 * INSTANCE reports itself disposed and NEVER does not.
 */
package com.umeng.pro;

public enum EmptyDisposable implements FusibleQueue<Object> {
    /**
     * Always in unsubscribed state.
     */
    INSTANCE,
    NEVER;

    @Override
    public int requestFusion(int mode) {
        // Grants only bit 2 of the requested mode: a request of 3 returns 2, and a request of 1
        // returns 0.
        return mode & 2;
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() throws Exception {
        // Always null because nothing can be enqueued.
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
        // nothing to do
    }

    @Override
    public void dispose() {
        // nothing to do
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }

}
