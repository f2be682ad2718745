/*
 * Task continuation that runs once Crashlytics app settings arrive. It passes the settings, the
 * stored session id, the settings provider and the executor to kh0.a, with true as the last
 * argument, and yields null as its result. On any exception it calls eh0.c.a(6) and then rethrows.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.settings.model.AppSettingsData;

import java.util.concurrent.Executor;

public class CrashlyticsSettingsContinuation implements SuccessContinuation<AppSettingsData, Void> {
    public final kh0 controller;
    public final Executor executor;
    public final String sessionId;
    public final il0 settingsProvider;

    public CrashlyticsSettingsContinuation(kh0 controller, String str, il0 settingsProvider, Executor executor) {
        this.controller = controller;
        this.sessionId = str;
        this.settingsProvider = settingsProvider;
        this.executor = executor;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    @NonNull
    public Task<Void> then(@Nullable AppSettingsData appSettingsData) throws Exception {
        try {
            kh0.a(this.controller, appSettingsData, this.sessionId, this.settingsProvider, this.executor, true);
            return null;
        } catch (Exception e) {
            eh0.c.a(6);
            // Rethrowing after the eh0.c.a(6) call makes the following Task fail instead of
            // completing normally.
            throw e;
        }
    }
}
