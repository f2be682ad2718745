// Stand-in for HMS JOS's AppUpdateClient (not served): there is no app store here, so a check
// always finds no update; the callback is told so on the main thread with an empty answer.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

public class AppUpdateClient {
    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onUpdateInfo(new Intent()));
    }

    /** Shows the store's update dialog for info; a check here never finds one to show. */
    public void showUpdateDialog(Context context, Serializable info, boolean forceUpdate) {
    }
}
