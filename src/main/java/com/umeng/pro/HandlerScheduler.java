/*
 * Runs Runnables on an Android Handler's thread after a delay, either directly through schedule2
 * or through HandlerWorker instances from createWorker. Each task is wrapped in a
 * HandlerScheduledRunnable. That wrapper is posted as the callback of a Message and is also
 * returned as the Disposable2 that pulls it back out of the queue. When async is set, each message
 * is marked asynchronous, so synchronous barriers in the Looper do not hold it back. A worker tags
 * its messages with itself, so disposing the worker removes all of them in one call.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    /**
     * Asynchronous flag, handed to every worker and applied to each message.
     */
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean z) {
        this.handler = handler;
        this.async = z;
    }

    @Override // com.umeng.pro.Scheduler
    public Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override // com.umeng.pro.Scheduler
    @SuppressLint({"NewApi"})
    public Disposable2 schedule2(Runnable runnable, long j, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (timeUnit != null) {
            Preconditions2.requireNonNull(runnable, "run is null");
            HandlerScheduledRunnable handlerRunnable = new HandlerScheduledRunnable(this.handler, runnable);
            Message obtain = Message.obtain(this.handler, handlerRunnable);
            if (this.async) {
                obtain.setAsynchronous(true);
            }
            // The delay is converted to milliseconds, so sub-millisecond parts are truncated; for
            // example, 1500 microseconds becomes a 1 ms delay.
            this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
            return handlerRunnable;
        } else {
            throw new NullPointerException("unit == null");
        }
    }

    public static final class HandlerScheduledRunnable implements Runnable, Disposable2 {
        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public HandlerScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            // Removal matches the Message whose callback is this wrapper, so a task that has not
            // run yet is dropped; a task already running is not interrupted.
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } catch (Throwable e) {
                // Exceptions from the task go to ByteBufferOps.onError instead of propagating on
                // the Handler thread.
                ByteBufferOps.onError(e);
            }
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean z) {
            this.handler = handler;
            this.async = z;
        }

        @Override
        @SuppressLint({"NewApi"})
        public Disposable2 schedule4(Runnable runnable, long j, TimeUnit timeUnit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            } else if (timeUnit == null) {
                throw new NullPointerException("unit == null");
            } else if (this.disposed) {
                // Once the worker is disposed, new work is refused and a no-op disposable is
                // returned.
                return EmptyDisposable.INSTANCE;
            } else {
                Preconditions2.requireNonNull(runnable, "run is null");
                HandlerScheduledRunnable handlerRunnable = new HandlerScheduledRunnable(this.handler, runnable);
                Message obtain = Message.obtain(this.handler, handlerRunnable);
                // Tagging the message with this worker lets dispose remove all of the worker's
                // pending messages by token.
                obtain.obj = this;
                if (this.async) {
                    obtain.setAsynchronous(true);
                }
                this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
                // Disposal is checked again because dispose may run between the first check and
                // the send; in that case the message just posted is withdrawn.
                if (!this.disposed) {
                    return handlerRunnable;
                }
                this.handler.removeCallbacks(handlerRunnable);
                return EmptyDisposable.INSTANCE;
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a concurrent schedule4 that posts afterwards sees
            // it and withdraws its own message.
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }
    }
}
