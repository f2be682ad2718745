/*
 * Completion listener for a Google sign-in task. On success it builds a games SnapshotsClient for
 * the returned account, stores it in GamesSaveManager's static field, and calls the callback's
 * onSuccess. On failure it calls onFailure.
 */
package com.umeng.pro;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class SignInCompleteListener<TResult> implements OnCompleteListener<GoogleSignInAccount> {
    public final GamesSaveManager.LoginCallback callback;
    public final Context context;

    @Override
    public final void onComplete(Task<GoogleSignInAccount> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            GamesSaveManager gamesSaveManager = GamesSaveManager.instance;
            Context context = this.context;
            GoogleSignInAccount result;
            // getResult declares the checked ApiException; the task already succeeded here
            try {
                result = task.getResult(ApiException.class);
            } catch (ApiException e) {
                throw new RuntimeException(e);
            }
            // A successful task with a null account still reports success but leaves the earlier
            // client in place.
            if (result != null) {
                // Stored before onSuccess runs, so code started from the callback can already open
                // snapshots.
                GamesSaveManager.snapshotsClient = Games.getSnapshotsClient(context, result);
            }
            this.callback.onSuccess();
            return;
        }
        this.callback.onFailure();
    }

    public SignInCompleteListener(Context context, GamesSaveManager.LoginCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
