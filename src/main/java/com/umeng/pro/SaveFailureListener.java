package com.umeng.pro;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Passes a failed snapshot open to the load callback's onError2.
 */
public final class SaveFailureListener implements OnFailureListener {
    public final GamesSaveManager.SaveLoadCallback listener;

    @Override
    public final void onFailure(Exception ex) {
        Intrinsics.d(ex, "it");
        this.listener.onError2(ex);
    }

    public SaveFailureListener(GamesSaveManager.SaveLoadCallback listener) {
        this.listener = listener;
    }
}
