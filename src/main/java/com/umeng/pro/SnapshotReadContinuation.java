/*
 * Continuation that runs after a snapshot open task. It takes the snapshot from the DataOrConflict
 * result, reads its full contents as UTF-8 text, picks the save-data model class that matches the
 * type key, and parses the text into that class with LoganSquare. The parsed object, or null, goes
 * to the listener's onLoaded, and an IOException goes to onError2 instead. Only Unit is returned
 * to the task chain.
 */
package com.umeng.pro;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.norsalix.art.model.SaveGameAchievementData;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDeviceInfo;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameGiftData;
import com.norsalix.art.model.SaveGameHintData;
import com.norsalix.art.model.SaveGameMyWorkData;
import com.norsalix.art.model.SaveGameSettingsData;
import com.norsalix.art.model.SaveGameSharedPreferenceData;
import com.norsalix.art.model.SaveGameUnlockTaskData;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SnapshotReadContinuation<TResult, TContinuationResult> implements Continuation<TResult, TContinuationResult> {
    public final String fileName;
    public final GamesSaveManager.SaveLoadCallback listener;
    public final String type;

    @Override
    public Object then(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        SnapshotsClient.DataOrConflict result = (SnapshotsClient.DataOrConflict) task.getResult();
        Snapshot it;
        // A null result leaves the snapshot null, which gives an empty text below.
        if (result != null) {
            it = (Snapshot) result.getData();
        } else {
            it = null;
        }
        try {
            // Stays empty when there is no snapshot, no contents or no bytes.
            String str = "";
            byte[] readFully;
            if (it != null) {
                SnapshotContents snapshotContents = it.getSnapshotContents();
                if (snapshotContents != null) {
                    readFully = snapshotContents.readFully();
                    if (readFully != null) {
                        str = new String(readFully, kotlin.text.Charsets.UTF_8);
                    }
                }
            }
            Class clazz = null;
            GamesSaveManager manager = GamesSaveManager.instance;
            String tag = GamesSaveManager.TAG;
            String type = this.type;
            // Maps each known type key to its model class, for example type_gift to
            // SaveGameGiftData; an unlisted key leaves clazz null.
            switch (type) {
                case "type_diamond":
                    clazz = SaveGameDiamondData.class;
                    break;
                case "type_achievement":
                    clazz = SaveGameAchievementData.class;
                    break;
                case "type_gift":
                    clazz = SaveGameGiftData.class;
                    break;
                case "type_hint":
                    clazz = SaveGameHintData.class;
                    break;
                case "type_my_work":
                    clazz = SaveGameMyWorkData.class;
                    break;
                case "type_device_info":
                    clazz = SaveGameDeviceInfo.class;
                    break;
                case "type_settings":
                    clazz = SaveGameSettingsData.class;
                    break;
                case "type_shared_preference":
                    clazz = SaveGameSharedPreferenceData.class;
                    break;
                case "type_unlock_task":
                    clazz = SaveGameUnlockTaskData.class;
                    break;
            }
            // For an unknown type, onLoaded receives null rather than an error.
            SaveGameBaseData saveGameBaseData = clazz != null ? (SaveGameBaseData) LoganSquare.parse(str, clazz) : null;
            this.listener.onLoaded(saveGameBaseData);
        } catch (IOException e) {
            this.listener.onError2(e);
        }
        return Unit.INSTANCE;
    }

    public SnapshotReadContinuation(String type, String fileName, GamesSaveManager.SaveLoadCallback listener) {
        this.type = type;
        this.fileName = fileName;
        this.listener = listener;
    }
}
