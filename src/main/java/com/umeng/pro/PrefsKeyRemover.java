/*
 * Runnable that deletes a list of keys from the ad download event preferences file.
 */
package com.umeng.pro;

import android.content.SharedPreferences;

import java.util.List;

public class PrefsKeyRemover implements Runnable {
    public final AdDownloadEventStore store;
    public final List<String> keys;

    public PrefsKeyRemover(AdDownloadEventStore store, List list) {
        this.store = store;
        this.keys = list;
    }

    @Override
    public void run() {
        if (this.store == null) {
            throw null;
        }
        // All removals share one editor and are committed by a single apply, which writes
        // asynchronously; an empty list changes nothing.
        SharedPreferences.Editor editor = AppConfig.getContext().getSharedPreferences("sp_ad_download_event", 0).edit();
        for (String key : this.keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
