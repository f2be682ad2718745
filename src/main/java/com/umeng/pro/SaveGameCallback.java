package com.umeng.pro;

import android.content.Context;

/**
 * One background cloud save of one type (extra_type of the saved-games services): once the
 * silent sign-in succeeds, the type is synced and, once done, shown as synced; signed out, nothing
 * remote is done.
 */
public final class SaveGameCallback implements GamesSaveManager.LoginCallback {
    public final GamesClient gamesClient;
    public final Context context;
    public final String type;

    public SaveGameCallback(GamesClient gamesClient, Context context, String type) {
        this.gamesClient = gamesClient;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onSuccess() {
        CloudSaveManager.INSTANCE.syncData(context, type, new CloudSaveManager.ResultListenerImpl(type, context), false, false);
    }

    @Override
    public void onFailure() {
        // Signed out: the save waits for the next sign-in.
    }
}
