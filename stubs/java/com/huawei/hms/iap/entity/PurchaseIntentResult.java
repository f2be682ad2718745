// Stand-in for HMS IAP's PurchaseIntentResult (not served): the answer to a purchase request.
// The unpaid stand-in client never gives one; a test's client may.
package com.huawei.hms.iap.entity;

import android.app.PendingIntent;

public class PurchaseIntentResult {
    private final int returnCode;
    private final PendingIntent pendingIntent;

    public PurchaseIntentResult(int returnCode, PendingIntent pendingIntent) {
        this.returnCode = returnCode;
        this.pendingIntent = pendingIntent;
    }

    public int getReturnCode() {
        return returnCode;
    }

    /** What starts the store's purchase screen. */
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
