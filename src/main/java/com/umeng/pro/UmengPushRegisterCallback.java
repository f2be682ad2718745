package com.umeng.pro;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Result of the Umeng push registration that PaintingApplication starts on the Huawei flavour:
 * a failure is recorded.
 */
public final class UmengPushRegisterCallback implements IUmengRegisterCallback {
    @Override
    public void onSuccess(String deviceToken) {
    }

    @Override
    public void onFailure(String code, String message) {
        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Umeng push register failed: " + code + " " + message));
    }
}
