package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The my works header's cloud-save state and sync progress: CloudSaveManager's own live data, so
 * every change that CloudSaveManager records reaches the header. Before anything is recorded in
 * this run, the state is the one stored at the last change (prefLastSyncState, "NONE" when none is stored).
 */
public final class SyncViewModel extends AndroidViewModel {
    public final Lazy<MutableLiveData<SyncState>> syncState;
    public final Lazy<MutableLiveData<Integer>> syncCount;

    public SyncViewModel(final Application application) {
        super(application);
        syncState = LazyKt.lazy(() -> {
            MutableLiveData<SyncState> state = CloudSaveManager.INSTANCE.getSyncStateModel().getSyncState();
            if (state.getValue() == null) {
                String last = MiscPrefs.INSTANCE.getString(application, "prefLastSyncState");
                String time = MiscPrefs.INSTANCE.getString(application, "prefLastSyncTimeString");
                state.setValue(new SyncState(last != null && !last.isEmpty() ? last : "NONE", time != null ? time : ""));
            }
            return state;
        });
        syncCount = LazyKt.lazy(() -> CloudSaveManager.INSTANCE.getProgressModel().getProgress());
    }
}
