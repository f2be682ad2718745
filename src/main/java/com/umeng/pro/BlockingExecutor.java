/*
 * Worker-thread contract that runs a Work callback and returns the callback's result to the
 * caller.
 */
package com.umeng.pro;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BlockingExecutor {

    public interface Work<T> {
        T execute();
    }

    <T> T runBlocking(Work<T> work);
}
