/*
 * Runs a result-producing Callable on a shared thread pool as soon as the task is built and stores
 * its single LottieResult. It then posts a ResultNotifier to the main thread. TaskFuture.done
 * calls setResult with either the computed result or a result that wraps the thrown exception. A
 * listener added after completion is called at once with the stored value or exception, and is
 * also kept. Changes to the listener sets and the notify loops are synchronized on the task.
 */
package com.umeng.pro;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Helper class for async Lottie tasks.
 */
public class LottieTask<T> {
    /**
     * Static, so every task shares one cached pool, which creates threads as needed.
     */
    public static Executor executor = Executors.newCachedThreadPool();

    public final Set<ResultListener2<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<ResultListener2<Throwable>> failureListeners = new LinkedHashSet<>(1);
    /**
     * Bound to the main looper, so posted notifications run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * volatile so that main-thread readers see the worker thread's write. It stays null until the
     * Callable finishes.
     */
    @Nullable
    public volatile LottieResult<T> result = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public LottieTask(Callable<LottieResult<T>> runnable) {
        // The callable begins running during construction; listeners added afterwards still get a
        // finished result through the checks in addListener and addFailureListener.
        executor.execute(new TaskFuture(runnable));
    }

    public final void setResult(@Nullable LottieResult<T> result) {
        // A second call throws, so each task stores at most one result.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;
        // Listeners are notified from the main thread.
        handler.post(new ResultNotifier(this));
    }

    /**
     * Add a task listener. If the task has already completed, the listener will be called back
     * immediately.
     */
    public synchronized LottieTask<T> addListener(ResultListener2<T> listener) {
        // Only a result that holds a value calls the listener at once; a failed or pending result
        // leaves it waiting in the set.
        if (result != null && result.value != null) {
            listener.onResult(result.value);
        }
        successListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> removeFailureListener(ResultListener2<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }

    public synchronized LottieTask<T> removeListener(ResultListener2<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    public synchronized LottieTask<T> addFailureListener(ResultListener2<Throwable> listener) {
        if (result != null && result.exception != null) {
            listener.onResult(result.exception);
        }
        failureListeners.add(listener);
        return this;
    }

    public final synchronized void notifySuccess(T value) {
        // Allows listeners to remove themselves.
        for (ResultListener2<T> l : new ArrayList<>(successListeners)) {
            l.onResult(value);
        }
    }

    public final synchronized void notifyFailureListeners(Throwable e) {
        ArrayList<ResultListener2<Throwable>> failureListeners = new ArrayList<>(this.failureListeners);
        // With no failure listeners the error is only logged; it is not rethrown.
        if (failureListeners.isEmpty()) {
            Logger3.warning("Lottie encountered an error but no failure listener was added:", e);
            return;
        }
        // Allows listeners to remove themselves.
        for (ResultListener2<Throwable> l : failureListeners) {
            l.onResult(e);
        }
    }

    public class TaskFuture extends FutureTask<LottieResult<T>> {

        public TaskFuture(Callable<LottieResult<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            if (isCancelled()) {
                // Cancelled tasks report nothing.
                return;
            }

            try {
                // get() does not block here, because done runs only after the computation has
                // finished.
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                // Both interruption and any exception thrown by the Callable become a failure
                // result, so failures are delivered through the same path as successes.
                setResult(new LottieResult<T>(e));
            }
        }
    }
}
