/*
 * Holds static Google sign-in and saved-game state and loads saved data snapshots by type key.
 * Sign-in asks for a games account with the Drive app-folder scope; when SignInCompleteListener
 * sees it succeed, it stores a SnapshotsClient in the shared static field. loadSnapshot uses that
 * client to open the snapshot that SaveKeyMapper names for a type. Open failures go to
 * SaveFailureListener, and opened snapshots go to SnapshotReadContinuation, which parses them and
 * reports through SaveLoadCallback. A per-type counter map, guarded by its own lock, lets
 * loadSnapshot skip a type while operations on it are counted as pending.
 */
package com.umeng.pro;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.model.SaveGameBaseData;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GamesSaveManager {
    /**
     * Built once in the static initializer and passed to the client that signInSilently creates.
     */
    public static final GoogleSignInOptions signInOptions;

    public static final GamesSaveManager instance = new GamesSaveManager();;
    public static final String TAG = GamesSaveManager.class.getName();
    /**
     * Count of pending operations per type key; the shown code reads and writes it only inside
     * blocks synchronized on this map, since LinkedHashMap is not thread-safe.
     */
    public static final Map<String, Integer> pendingOperations = new LinkedHashMap<>();
    /**
     * Null until a sign-in succeeds; SignInCompleteListener replaces it on each success, and
     * loadSnapshot reports null data while it is null.
     */
    public static SnapshotsClient snapshotsClient;

    public interface LoginCallback {
        void onSuccess();
        void onFailure();
    }


    public interface OnFinishListener {
        void onFinish();
    }

    public interface SaveLoadCallback {
        void onLoaded(SaveGameBaseData saveGameBaseData);
        void onError2(Throwable th);
    }

    public interface SaveCompleteCallback {
        void onCompleted();
    }

    /**
     * GoogleSignIn gives no account when nobody has signed in, and then this returns null.
     */
    public final String getAccountName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(context);
        if (acct != null) {
            return acct.getDisplayName();
        }
        return null;
    }

    /**
     * Checks whether the last signed-in account holds the app-folder Drive scope that
     * signInOptions requests.
     */
    public final boolean hasDrivePermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(context), Drive.SCOPE_APPFOLDER);
    }

    static {
        GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestScopes(Drive.SCOPE_APPFOLDER)
                .requestProfile()
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "GoogleSignInOptions.Buil\u2026le()\n            .build()");
        signInOptions = build;
    }

    /**
     * Signs in the account that LogInActivity granted Drive access: the same silent sign-in, which
     * also sets up the snapshots client.
     */
    public final void signIn(Context context, LoginCallback callback) {
        signInSilently(context, callback);
    }

    public final void signInSilently(Context context, LoginCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "listener");
        // The completion listener stores a snapshots client on success and then tells the callback
        // the outcome.
        GoogleSignIn.getClient(context, signInOptions).silentSignIn().addOnCompleteListener(new SignInCompleteListener(context, callback));
    }

    /**
     * Starts one background save (the saved-games services): a silent sign-in with the service's
     * client, then the callback's sync.
     */
    public final void start(Context context, SaveGameCallback callback) {
        callback.gamesClient.silentSignIn().addOnCompleteListener(new SignInCompleteListener(context, callback));
    }

    public final void loadSnapshot(Context context, String type, SaveLoadCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(listener, "listener");
        try {
            // A type with no snapshot name returns at once, and the listener is never called.
            String fileName = SaveKeyMapper.getSnapshotName(type);
            if (fileName == null) {
                return;
            }
            SnapshotsClient snapshotsClient = GamesSaveManager.snapshotsClient;
            Map<String, Integer> map = pendingOperations;
            Integer num;
            synchronized (pendingOperations) {
                num = map.get(type);
            }
            // Skip loading while an operation on this type is still pending
            if (snapshotsClient != null && ((num != null ? num : 0) > 0 ? 1 : 0) == 1) {
                // Returns without calling the listener; with no client the check is skipped, so
                // the null task below still reports null.
                return;
            }
            // Opens the named snapshot and creates it if it is absent; a null client yields a null
            // task.
            Task<SnapshotsClient.DataOrConflict<Snapshot>> openSnapshotTask = snapshotsClient != null ? snapshotsClient.open(fileName, true, 3) : null;
            if (openSnapshotTask == null) {
                // Without a client the listener gets null data rather than an error.
                listener.onLoaded(null);
                return;
            }
            // A failure reaches the listener through onError2; on completion
            // SnapshotReadContinuation decodes the data for this type.
            openSnapshotTask.addOnFailureListener(new SaveFailureListener(listener)).continueWith(new SnapshotReadContinuation(type, fileName, listener));
        } catch (Exception ex) {
            // Any exception here, including one thrown by the listener, is recorded to Crashlytics
            // and is not passed to the listener.
            ex.getMessage();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public final void incrementCounter(String type) {
        synchronized (pendingOperations) {
            Map<String, Integer> map = pendingOperations;
            Integer num = map.get(type);
            // A missing key counts as zero, so the first call for a type stores 1.
            map.put(type, (num != null ? num : 0) + 1);
        }
    }

    public final void decrementCounter(String type) {
        synchronized (pendingOperations) {
            Map<String, Integer> map = pendingOperations;
            Integer num = map.get(type);
            int result = (num != null ? num : 0) - 1;
            // Clamped so that extra decrements never go negative: a missing or zero count stays 0,
            // and the next increment then gives 1.
            if (result < 0) {
                result = 0;
            }
            map.put(type, result);
        }
    }
}
