/*
 * Debounces updates to an ObservableValue. Each newValue call cancels any update still waiting on
 * the handler and posts a new one after the fixed delay, so only the last value of a quick burst
 * is published. Example: with a delay of 300 and values at 0 ms and 100 ms, only the second is
 * published, at 400 ms.
 */
package com.umeng.pro;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * A {@link ObservableValue} which support delayed mutation.
 *
 * @param <D> the type of the value
 * @see ObservableValue
 */
public class DelayedValue<D> extends ObservableValue<D> {
    @NonNull
    public final Handler handler;
    @Nullable public Runnable pendingRunnable;
    @NonNull public final Consumer<Runnable> canceller;
    public final long delay;

    public DelayedValue(@NonNull D data, @NonNull Handler handler, long delay) {
        super(data);
        this.handler = Objects.requireNonNull(handler);
        this.delay = delay;
        canceller = runnable -> {
            handler.removeCallbacks(runnable);
            pendingRunnable = null;
        };
    }

    @Override
    public void newValue(@NonNull D data) {
        synchronized (lock) {
            // Removes the earlier runnable from the handler and clears the field, so the earlier
            // value is never published.
            Objects.onNotNull(pendingRunnable, canceller);

            pendingRunnable = () -> super.newValue(data);
            handler.postDelayed(pendingRunnable, delay);
        }
    }
}
