package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * A Continuation which, on success, continues with the task supplied by the settings provider.
 */
public class ChainedTaskContinuation implements SuccessContinuation<Void, Void> {
    public final SettingsProvider delegate;

    public ChainedTaskContinuation(CrashReportController controller, SettingsProvider delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public Task<Void> then(@Nullable Void ignored) throws Exception {
        return delegate.getSettingsTask();
    }
}
