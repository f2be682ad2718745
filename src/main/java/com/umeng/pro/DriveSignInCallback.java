package com.umeng.pro;

import android.content.Context;

/**
 * The my works header's sign-in (LocalTaskListContainerFragment.startSignIn): hands the Play
 * Games sign-in's outcome on to the header's listener.
 */
public final class DriveSignInCallback implements GamesSaveManager.LoginCallback {
    public final Context context;
    public final CloudSaveManager.SignInListener listener;

    public DriveSignInCallback(Context context, CloudSaveManager.SignInListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }

    @Override
    public void onFailure() {
        listener.onError(new Throwable("Log in failed"));
    }
}
