/*
 * Scheduler base where each schedule2 call creates a new Worker, wraps the runnable in a
 * ScheduledRunnable bound to that worker and schedules it there. When the wrapped task finishes,
 * the ScheduledRunnable disposes its worker, so each worker made here serves one task. Subclasses
 * supply createWorker, and Worker subclasses supply schedule4.
 */
package com.umeng.pro;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance",
                15));
    }

    public abstract Worker createWorker();

    public Disposable2 schedule3(Runnable run) {
        return schedule2(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable2 schedule2(Runnable run, long delay, TimeUnit unit) {
        final Worker w = createWorker();

        // A null run fails here with a NullPointerException carrying "run is null".
        final Runnable decoratedRun = Preconditions2.requireNonNull(run, "run is null");

        ScheduledRunnable task = new ScheduledRunnable(decoratedRun, w);

        w.schedule4(task, delay, unit);

        // The returned handle's dispose reaches the worker, so callers can dispose through it from
        // another thread.
        return task;
    }


    public static final class ScheduledRunnable implements Disposable2, Runnable {

        public final Runnable task;

        public final Worker worker;

        public Thread runnerThread;

        public ScheduledRunnable(Runnable task, Worker worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            // Recording the running thread lets dispose tell disposal at the end of the task apart
            // from a call made on another thread.
            runnerThread = Thread.currentThread();
            try {
                task.run();
            } finally {
                // Runs even when the task throws, so the worker is disposed after its single run.
                dispose();
                runnerThread = null;
            }
        }

        @Override
        public void dispose() {
            // On the task's own thread an ExecutorWorker is marked disposed and its executor shut
            // down with shutdown(), which lets the running task finish; the disposed check keeps
            // this to one shutdown.
            if (runnerThread == Thread.currentThread() && worker instanceof ExecutorWorker) {
                ExecutorWorker e = (ExecutorWorker) worker;
                if (!e.disposed) {
                    e.disposed = true;
                    e.executor.shutdown();
                }
            } else {
                // From any other thread, or for any other worker type, disposal goes through the
                // worker's own dispose.
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }
    }

    public abstract static class Worker implements Disposable2 {

        public Disposable2 schedule5(Runnable run) {
            return schedule4(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable2 schedule4(Runnable run, long delay, TimeUnit unit);

        public long now(TimeUnit unit) {
            // Wall-clock time converted to the requested unit with truncation; for SECONDS, 1500
            // ms becomes 1.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

    }

}
