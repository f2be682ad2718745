package com.norsalix.art.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.drive.Drive;
import com.google.firebase.FirebaseApp;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.GamesSaveManager;
import com.umeng.pro.HintRewardManager;
import com.umeng.pro.MiscPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A change leads to the background save: with a Google account signed in, turning unlimited
 * hints on schedules the saved-games job for the shared preferences a minute on; the job signs
 * in and syncs the type, which Play Games (its stand-in) answers signed out, so nothing is saved
 * remotely and the sync state is not set to synced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SavedGamesJobTest {

    @Test
    public void aChangeSchedulesTheSaveJobAndTheJobSavesNothingSignedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextProvider.init(app);
        FirebaseApp.initializeApp(app);
        // Only a test signs in: Google sign-in keeps an unexpired account with the Drive app folder.
        long expires = System.currentTimeMillis() / 1000 + 3600;
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"1\",\"email\":\"player@example.com\",\"obfuscatedIdentifier\":\"1\",\"expirationTime\":"
                + expires + ",\"grantedScopes\":[\"" + Drive.SCOPE_APPFOLDER.getScopeUri() + "\",\"profile\"]}");
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(account, GamesSaveManager.signInOptions);

        HintRewardManager.setUnlimitedHints(app, true);
        shadowOf(Looper.getMainLooper()).idle();

        JobInfo job = null;
        for (JobInfo pending : ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            if (pending.getService().getClassName().equals(SavedGamesJobService.class.getName())) {
                job = pending;
            }
        }
        assertNotNull("save job scheduled", job);
        assertEquals("type_shared_preference", job.getExtras().getString("extra_type"));
        assertEquals(SavedGamesJobService.intervalMillis, job.getMinLatencyMillis());

        GamesSaveManager.snapshotsClient = null;
        assertFalse(Robolectric.setupService(SavedGamesJobService.class).onStartJob(LocalPushReminderTest.parameters(job.getExtras())));
        // The job signs in on its own thread; the sign-in's answer comes on the main thread.
        for (int i = 0; i < 50 && GamesSaveManager.snapshotsClient == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the job signed in", GamesSaveManager.snapshotsClient);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("SYNCED", MiscPrefs.INSTANCE.getString(app, "prefLastSyncState"));
    }
}
