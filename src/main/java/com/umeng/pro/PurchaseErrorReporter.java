package com.umeng.pro;

import android.app.Activity;
import android.widget.Toast;

import com.huawei.hms.iap.IapApiException;

/**
 * Tells the user why a Huawei store request failed, with the store's status code where it gives
 * one. Without an activity, or without an error, nothing is shown.
 */
public final class PurchaseErrorReporter {
    private PurchaseErrorReporter() {
    }

    public static void report(Activity activity, Exception error) {
        if (activity == null || error == null) {
            return;
        }
        String message = error instanceof IapApiException
                ? "Store error " + ((IapApiException) error).getStatusCode() + ": " + error.getMessage()
                : String.valueOf(error.getMessage());
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
