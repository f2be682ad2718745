/*
 * Scheduler that runs all work on one ScheduledExecutorService created at construction from
 * SINGLE_THREAD_FACTORY. Direct scheduling wraps the Runnable in a CallableFutureTask. Workers
 * share the same executor but record their tasks in a CompositeDisposable, so disposing a worker
 * disposes what it scheduled. A rejected submission is passed to ByteRangeChecks.onError and
 * answered with EmptyDisposable.INSTANCE.
 */
package com.umeng.pro;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class RxSingleScheduler extends Scheduler {

    public static final RxThreadFactory SINGLE_THREAD_FACTORY;

    /**
     * Has zero core threads and is shut down in the static block, so it accepts no tasks
     * afterwards.
     */
    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);

    /**
     * Set once with lazySet in the constructor and read with get on every schedule and worker
     * creation.
     */
    public final AtomicReference<ScheduledExecutorService> executor;

    public static final class ExecutorWorker extends Scheduler.Worker {

        public final ScheduledExecutorService executor;

        public final CompositeDisposable tasks;
        /**
         * volatile, so once one thread disposes the worker, later schedule calls on other threads
         * see it and return EmptyDisposable.INSTANCE.
         */
        public volatile boolean disposed;

        public ExecutorWorker(ScheduledExecutorService scheduledExecutorService) {
            this.executor = scheduledExecutorService;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public Disposable2 a(Runnable runnable, long delay, TimeUnit timeUnit) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Preconditions2.requireNonNull(runnable, "run is null");
            // The task joins tasks before submission, so disposing the worker can reach it even
            // while submission is under way.
            ScheduledWorkerTask scheduledWorkerTask = new ScheduledWorkerTask(runnable, this.tasks);
            this.tasks.b(scheduledWorkerTask);
            try {
                scheduledWorkerTask.setFuture(delay <= 0 ? this.executor.submit((Callable) scheduledWorkerTask) : this.executor.schedule((Callable) scheduledWorkerTask, delay, timeUnit));
                return scheduledWorkerTask;
            } catch (RejectedExecutionException e) {
                // A rejected submission disposes the whole worker, so every later schedule on it
                // returns EmptyDisposable.INSTANCE at once.
                dispose();
                ByteRangeChecks.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        }

        @Override
        public void dispose() {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            this.tasks.dispose();
        }
    }

    static {
        SHUTDOWN_EXECUTOR.shutdown();
        // Thread priority comes from the system property rx2.single-priority, default 5, clamped
        // to 1 through 10; for example, 0 becomes 1 and 15 becomes 10.
        SINGLE_THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue())), true);
    }

    public RxSingleScheduler() {
        AtomicReference<ScheduledExecutorService> atomicReference = new AtomicReference<>();
        this.executor = atomicReference;
        atomicReference.lazySet(SchedulerPoolFactory.a(SINGLE_THREAD_FACTORY));
    }

    @Override
    public Scheduler.Worker a() {
        return new ExecutorWorker(this.executor.get());
    }

    @Override
    public Disposable2 a(Runnable runnable, long delay, TimeUnit timeUnit) {
        Preconditions2.requireNonNull(runnable, "run is null");
        CallableFutureTask callableFutureTask = new CallableFutureTask(runnable);
        try {
            callableFutureTask.setFuture(delay <= 0 ? this.executor.get().submit(callableFutureTask) : this.executor.get().schedule(callableFutureTask, delay, timeUnit));
            return callableFutureTask;
        } catch (RejectedExecutionException e) {
            ByteRangeChecks.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }
}
