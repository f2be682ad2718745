package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The unlocked tasks (table unlock_task_info), read again whenever the table is written. */
public final class UnlockTaskViewModel extends AndroidViewModel {
    public final Lazy<LiveData<List<UnlockTaskInfo>>> d;

    public UnlockTaskViewModel(Application application) {
        super(application);
        d = LazyKt.lazy(() -> {
            PaintingDataBase database = PaintingDataBase.INSTANCE_PROVIDER.getDatabase();
            UnlockTaskInfoDaoImpl dao = (UnlockTaskInfoDaoImpl) database.getUnlockTaskDao();
            return database.getInvalidationTracker().createLiveData(
                    new String[]{"unlock_task_info"}, false, dao::getAll);
        });
    }

    /** Records the task as unlocked with diamonds (runs on a background thread). */
    public final void unlockTask(String taskId) {
        PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getUnlockTaskDao()
                .insert(java.util.Collections.singletonList(new UnlockTaskInfo(taskId, "diamond")));
    }
}
