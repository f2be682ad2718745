/*
 * Runs a wrapped Runnable as a Callable that returns null, recording the running thread only while
 * the runnable runs.
 */
package com.umeng.pro;

import java.util.concurrent.Callable;

public final class CallableFutureTask extends AbstractDirectTask implements Callable {
    public static final long serialVersionUID = 1811839108042568751L;

    public CallableFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Object call() throws Exception {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            // The finally block marks the task finished and clears the runner even when the
            // runnable throws. The exception still propagates out of call.
            lazySet(AbstractDirectTask.FINISHED);
            runner = null;
        }
        return null;
    }
}
