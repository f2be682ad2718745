/*
 * Coroutine job that builds a continuation from the given block in its constructor and hands it to
 * lb4.a when l() is called.
 */
package com.umeng.pro;

public final class CoroutineLazyJob<T> extends dq4<T> {
    public final pk4<qj4> continuation;

    public CoroutineLazyJob(rk4 coroutineContext, zl4<? super xp4, ? super pk4<? super T>, ? extends Object> block) {
        super(coroutineContext, false);
        // The continuation is created once here, so every call to l() passes the same one.
        this.continuation = lb4.a(block, this, this);
    }

    @Override
    public void l() {
        lb4.a(this.continuation, this);
    }
}
