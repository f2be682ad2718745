/*
 * Failure listener for a task that forwards the task's exception to the wrapped SaveLoadCallback
 * through onError2; loadSnapshot attaches it to the snapshot open task.
 */
package com.umeng.pro;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class SaveFailureListener implements OnFailureListener {
    public final GamesSaveManager.SaveLoadCallback listener;

    @Override
    public final void onFailure(Exception ex) {
        Intrinsics.checkNotNullParameter(ex, "it");
        this.listener.onError2(ex);
    }

    public SaveFailureListener(GamesSaveManager.SaveLoadCallback listener) {
        this.listener = listener;
    }
}
