package com.umeng.pro;

import android.content.Context;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sync callback implementation
 */
public final class SyncResultCallback implements CloudSaveManager.SaveCallback {
    public final Context activity;

    public SyncResultCallback(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    /** The my-works header's sync: the state it records is the one the fragment observes. */
    public SyncResultCallback(LocalTaskListContainerFragment fragment, Context activity) {
        this.activity = activity;
    }

    // SaveCallback implementation
    @Override
    public void onSuccess() {
        // On success the state is recorded as "SYNCED", with the activity as context.
        CloudSaveManager.instance.updateSyncState((Context) activity, "SYNCED");
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Any error marks the state "FAILED". The error is only null-checked; it is not stored or
        // logged.
        CloudSaveManager.instance.updateSyncState((Context) activity, "FAILED");
    }
}
