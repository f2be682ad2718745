package com.umeng.pro;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

/**
 * The main screen's answer to the Huawei app-update check (China version): when the store
 * reports a newer version, its update dialog is shown; errors are ignored.
 */
public final class HuaweiAppUpdateCallback implements CheckUpdateCallBack {
    public final AppUpdateClient client;
    public final Activity activity;

    public HuaweiAppUpdateCallback(AppUpdateClient client, Activity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        if (intent == null || activity.isFinishing()) {
            return;
        }
        Serializable info = intent.getSerializableExtra("updatesdk_update_info");
        if (info != null) {
            client.showUpdateDialog(activity, info, false);
        }
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {
    }

    @Override
    public void onMarketStoreError(int responseCode) {
    }

    @Override
    public void onUpdateStoreError(int responseCode) {
    }
}
