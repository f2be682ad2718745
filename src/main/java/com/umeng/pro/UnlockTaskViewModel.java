package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.Collections;

/**
 * The gallery page's record of pictures bought with diamonds (table unlock_task): a picture
 * recorded here opens without being charged again. unlockTask writes to the database, so it runs
 * off the main thread (UnlockTaskSubscriber).
 */
public final class UnlockTaskViewModel extends AndroidViewModel {
    public UnlockTaskViewModel(Application application) {
        super(application);
    }

    public final void unlockTask(String taskId) {
        PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getUnlockTaskDao()
                .insert(Collections.singletonList(new UnlockTaskInfo(taskId, "diamond")));
    }
}
