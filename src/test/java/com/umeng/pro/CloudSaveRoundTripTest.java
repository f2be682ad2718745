/*
 * Drives CloudSaveManager uploads and GamesSaveManager loads against MemorySnapshots, which keeps
 * each saved game's bytes in a map under the name it was opened with. setUp installs that client
 * in the static GamesSaveManager.snapshotsClient, and tearDown removes it and clears
 * pendingOperations, so no state carries between tests. The upload and load helpers idle the main
 * looper because their callbacks are delivered there. Besides the round trip, the tests cover the
 * save service while signed out and an unlock list that fails part way through applying.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameHintData;
import com.norsalix.art.model.SaveGameSharedPreferenceData;
import com.norsalix.art.model.SaveGameUnlockTaskData;
import com.norsalix.art.service.SavedGamesService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cloud-save data round trip as CloudSaveManager and GamesSaveManager run it: the local data
 * of a type is serialised into its saved game, the device then changes, and loading the saved
 * game back and applying it restores what was saved. The saved games live in memory here (the
 * Play Games stand-in itself answers signed out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudSaveRoundTripTest {

    /** Saved games kept in memory by name. */
    static final class MemorySnapshots extends SnapshotsClient {
        /**
         * Filled by writeBytes and read by readFully; a name that was never written reads as null.
         */
        final Map<String, byte[]> saved = new HashMap<>();

        @Override
        public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound, int conflictPolicy) {
            // Each open builds a new snapshot over the shared map, so a later open of the same
            // name reads what an earlier one wrote.
            Snapshot snapshot = () -> new SnapshotContents() {
                @Override
                public byte[] readFully() {
                    return saved.get(fileName);
                }

                @Override
                public boolean writeBytes(byte[] content) {
                    saved.put(fileName, content);
                    return true;
                }
            };
            // The conflict is always null, so every open resolves straight to the snapshot.
            return Tasks.forResult(new DataOrConflict<>(snapshot, null));
        }

        @Override
        public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange metadataChange) {
            // Commit has nothing left to store, because writeBytes has already put the content in
            // the map.
            return Tasks.forResult(new SnapshotMetadata() {
            });
        }
    }

    Application app;
    MemorySnapshots snapshots;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextProvider.init(app);
        // A failed save is reported to Crashlytics, as at the app's start.
        FirebaseApp.initializeApp(app);
        snapshots = new MemorySnapshots();
        GamesSaveManager.snapshotsClient = snapshots;
    }

    @After
    public void tearDown() {
        GamesSaveManager.snapshotsClient = null;
        GamesSaveManager.pendingOperations.clear();
    }

    private void upload(String type, SaveGameBaseData data) {
        // A one-element array lets the lambda record completion, since a lambda can only capture
        // effectively final locals.
        boolean[] finished = {false};
        CloudSaveManager.INSTANCE.uploadData(app, type, data, () -> finished[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        // Fails if the completion callback never ran, for example when the open yielded nothing to
        // write.
        assertTrue(type + " upload finished", finished[0]);
    }

    private SaveGameBaseData load(String type) {
        SaveGameBaseData[] loaded = {null};
        // An error fails the test at once; if neither callback runs, the helper returns null.
        GamesSaveManager.instance.loadSnapshot(app, type, new GamesSaveManager.SaveLoadCallback() {
            @Override
            public void onLoaded(SaveGameBaseData data) {
                loaded[0] = data;
            }

            @Override
            public void onError2(Throwable th) {
                throw new AssertionError(th);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return loaded[0];
    }

    @Test
    public void savedDataComesBackAfterTheDeviceChanged() {
        MiscPrefs prefs = MiscPrefs.INSTANCE;
        // Each of the four preferences gets a distinct value, so the restore of any one of them
        // shows below.
        prefs.putInt(app, "prefRewardHintCount", 17);
        prefs.putLong(app, "prefLastRewardHintTimestamp", 1234L);
        prefs.putBoolean(app, "prefHintGuideShown", true);
        prefs.putString(app, "pref_install_channel", "store");

        upload("type_hint", SaveGameHintData.getLocalData(app));
        upload("type_shared_preference", SaveGameSharedPreferenceData.getLocalData(app));
        // The hint type is stored as JSON text under the snapshot name that SaveKeyMapper gives
        // it.
        assertTrue(new String(snapshots.saved.get(SaveKeyMapper.getSnapshotName("type_hint"))).contains("\"hint_count\":17"));

        // The device changes after the save.
        prefs.putInt(app, "prefRewardHintCount", 2);
        // Every value is overwritten, so only applying the loaded data can bring back the saved
        // ones.
        prefs.putLong(app, "prefLastRewardHintTimestamp", 0L);
        prefs.putBoolean(app, "prefHintGuideShown", false);
        prefs.putString(app, "pref_install_channel", "");

        SaveGameBaseData hints = load("type_hint");
        SaveGameBaseData shared = load("type_shared_preference");
        // Each load returns the subclass for its type, whose applyToLocal writes its fields back
        // into the preferences.
        assertTrue(hints instanceof SaveGameHintData);
        assertTrue(shared instanceof SaveGameSharedPreferenceData);
        hints.applyToLocal(app);
        shared.applyToLocal(app);

        assertEquals(17, prefs.getInt(app, "prefRewardHintCount", 0));
        assertEquals(1234L, prefs.getLong(app, "prefLastRewardHintTimestamp"));
        assertTrue(prefs.getBoolean(app, "prefHintGuideShown", false));
        assertEquals("store", prefs.getString(app, "pref_install_channel"));
        // Every finished upload gave its pending count back, so later loads are not skipped.
        assertEquals(Integer.valueOf(0), GamesSaveManager.pendingOperations.get("type_hint"));
    }

    @Test
    public void signedOutTheSaveServiceDoesNothingRemote() {
        // With no client set, the service has to attempt a silent sign-in first.
        GamesSaveManager.snapshotsClient = null;
        Robolectric.buildService(SavedGamesService.class, new Intent().putExtra("extra_type", "type_hint"))
                .create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The silent sign-in fails, so no account and no saved games client are kept.
        assertNull(GamesSaveManager.snapshotsClient);
        assertFalse(GamesSaveManager.instance.hasDrivePermission(app));
        // With no client, the load delivers nothing and the helper returns null.
        assertNull(load("type_hint"));

        // With a client that answers signed out, an upload opens nothing and gives its pending
        // count back, so later loads of the type are not skipped.
        GamesSaveManager.snapshotsClient = new SnapshotsClient();
        // The bare SnapshotsClient set just above answers signed out, so the open yields no
        // snapshot.
        boolean[] finished = {false};
        CloudSaveManager.INSTANCE.uploadData(app, "type_diamond", SaveGameDiamondData.getLocalData(app), () -> finished[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        // The completion callback is not called when nothing could be opened.
        assertFalse(finished[0]);
        assertEquals(Integer.valueOf(0), GamesSaveManager.pendingOperations.get("type_diamond"));
    }

    @Test
    public void aSavedUnlockListThatFailsToGoInKeepsTheLocalUnlocks() throws Exception {
        UnlockTaskDao dao = PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getUnlockTaskDao();
        // All database work runs on one worker thread, and each get waits for it, so the steps
        // keep their order and any failure reaches the test.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> dao.insert(Collections.singletonList(new UnlockTaskInfo("house-0001", "video")))).get();

        // The saved list holds an entry that can't be written.
        SaveGameUnlockTaskData saved = new SaveGameUnlockTaskData(new ArrayList<>(Arrays.asList(new UnlockTaskInfo("sboat-0003", "video"), null)));
        // The list holds a null entry, so the apply fails part way; the failure surfaces as an
        // ExecutionException from get and is expected.
        try {
            worker.submit(() -> saved.applyToLocal(app)).get();
        } catch (ExecutionException expected) {
        }
        // The row inserted before the failed apply is still the first one read back, so the local
        // unlocks were kept.
        assertEquals("house-0001", worker.submit(dao::getAll).get().get(0).id);
    }
}
