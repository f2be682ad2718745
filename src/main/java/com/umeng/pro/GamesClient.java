package com.umeng.pro;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;

/**
 * The Google sign-in client of the cloud-save services, with the games options of
 * GamesSaveManager.
 */
public final class GamesClient {
    public final GoogleSignInClient signInClient;

    public GamesClient(Context context) {
        this.signInClient = GoogleSignIn.getClient(context, GamesSaveManager.signInOptions);
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        return signInClient.silentSignIn();
    }
}
