/*
 * Coroutine tied to a thread that waits by parking. It keeps that thread and an event loop, and on
 * completion unparks the thread only when completion runs on a different thread, because a thread
 * finishing its own coroutine is not parked at that moment.
 */
package com.umeng.pro;

import java.util.concurrent.locks.LockSupport;

public final class ThreadParkingCoroutine<T> extends BaseCoroutine<T> {

    public final ThreadEventLoop eventLoop;

    public final Thread blockedThread;

    @Override
    public boolean isScoped() {
        return true;
    }

    @Override
    public void onCompletion(Object obj) {
        // Wake the blocked thread when completion happens on another thread
        if (!Intrinsics.areEqual(Thread.currentThread(), this.blockedThread)) {
            LockSupport.unpark(this.blockedThread);
        }
    }

    public ThreadParkingCoroutine(CoroutineContext coroutineContext ,
            Thread thread , ThreadEventLoop eventLoop) {
        super(coroutineContext, true);
        this.blockedThread = thread;
        this.eventLoop = eventLoop;
    }
}
