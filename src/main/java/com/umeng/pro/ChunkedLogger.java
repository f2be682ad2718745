/*
 * Logging helper bound to an AdServiceContext that writes only when the context's log settings are
 * verbose. If the SDK is not terminated at construction time, it registers a receiver for the
 * "com.applovin.app_killed" broadcast. That receiver unregisters itself the first time it fires.
 * sendChunked splits long text into pieces no longer than the LOG_CHUNK_SIZE setting.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.Map;

public class ChunkedLogger {

    public final AdServiceContext sdk;

    public ChunkedLogger(final AdServiceContext sdk) {
        this.sdk = sdk;

        if (!sdk.isTerminated()) {
            // The receiver removes itself on the first app-killed broadcast, so it handles that
            // event at most once.
            AppLovinBroadcastManager.Receiver receiver = new AppLovinBroadcastManager.Receiver() {
                @Override
                public void onReceive(Context context, Intent intent, @Nullable Map<String, Object> map) {
                    if (ChunkedLogger.this == null) {
                        throw null;
                    } else {
                        sdk.getBroadcastManager().unregisterReceiver(this);
                    }
                }
            };
            sdk.getBroadcastManager().registerReceiver(receiver, new IntentFilter("com.applovin.app_killed"));
        }
    }

    public void logError(final String tag, final String message, final Throwable th) {
        if (isLoggingEnabled()) {
            String line = StringBuilderFactory.concatAll("[", tag, "] ", message) + " : " + th;
        }
    }

    public void sendChunked(String tag, String str) {
        if (isLoggingEnabled() && StringUtils.isValid(str)) {
            // A chunk size of zero or less skips splitting entirely, which also avoids dividing by
            // zero below.
            int length = this.sdk.getSetting(SettingKey.LOG_CHUNK_SIZE).intValue();
            if (length > 0) {
                int length2 = str.length();
                // Rounds the chunk count up. For example, length 10 with chunk size 4 gives (10 +
                // 3) / 4 = 3 chunks: [0,4), [4,8) and [8,10), the last cut short by Math.min.
                int i = ((length2 + length) - 1) / length;
                int i2 = 0;
                while (i2 < i) {
                    int i3 = i2 * length;
                    str.substring(i3, Math.min(length2, i3 + length));
                    i2++;
                    isLoggingEnabled();
                }
            }
        }
    }

    public final boolean isLoggingEnabled() {
        return this.sdk.logSettings.isVerbose();
    }
}
