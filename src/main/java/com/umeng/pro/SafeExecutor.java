/*
 * Executor wrapper that passes each task to the delegate inside SafeRunnable, so an Exception
 * thrown by the task is caught and logged instead of escaping to the delegate's thread.
 */
package com.umeng.pro;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {

    public final Executor delegate;

    public SafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(new SafeRunnable(command));
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Only Exception is caught; an Error thrown by the task still propagates.
            try {
                task.run();
            } catch (Exception e) {
                // Failures are only logged so the executing thread keeps running.
                Log.d("Executor");
            }
        }
    }
}
