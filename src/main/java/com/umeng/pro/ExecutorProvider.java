/*
 * Process-wide holder of two executors. The first is a cached background pool, chosen by runtime:
 * AndroidThreadPools on Android, a plain cached pool elsewhere. The second is a depth-limited
 * executor that runs tasks on the caller's thread. It counts nested execute calls per thread in a
 * ThreadLocal and hands work to the background pool past the limit, which bounds stack growth when
 * tasks schedule more tasks.
 */
package com.umeng.pro;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();
    public final ExecutorService backgroundExecutor;
    public final Executor boundedExecutor;

    public static class DepthLimitedExecutor implements Executor {
        public ThreadLocal<Integer> depth;

        public DepthLimitedExecutor() {
            this.depth = new ThreadLocal<>();
        }

        /**
         * Lowers the calling thread's count and removes the ThreadLocal entry once it reaches
         * zero, so threads with no nested work keep no value.
         */
        public final int decrementDepth() {
            Integer num = (Integer) this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() - 1;
            if (intValue == 0) {
                this.depth.remove();
            } else {
                this.depth.set(Integer.valueOf(intValue));
            }
            return intValue;
        }

        // Runs the task inline while the nesting depth stays at 15 or less, then hands it to the background pool.
        @Override
        public void execute(Runnable runnable) {
            Integer num = (Integer) this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() + 1;
            this.depth.set(Integer.valueOf(intValue));
            try {
                // Example: a task that calls execute from inside itself runs inline for nesting
                // levels 1 to 15, while the 16th nested call is queued on the background pool and
                // returns at once.
                if (intValue <= 15) {
                    runnable.run();
                } else {
                    ExecutorProvider.INSTANCE.backgroundExecutor.execute(runnable);
                }
            } finally {
                // Placed in finally so the count drops even when the task throws, which keeps
                // later depths correct.
                decrementDepth();
            }
        }
    }

    public ExecutorProvider() {
        ExecutorService cachedThreadPool;
        String property = System.getProperty("java.runtime.name");
        // A java.runtime.name containing android, in any letter case, selects the Android pool.
        if (property != null && property.toLowerCase(Locale.US).contains("android")) {
            cachedThreadPool = AndroidThreadPools.create();
        } else {
            cachedThreadPool = Executors.newCachedThreadPool();
        }
        this.backgroundExecutor = cachedThreadPool;
        Executors.newSingleThreadScheduledExecutor();
        this.boundedExecutor = new DepthLimitedExecutor();
    }
}
