// Stand-in for HMS IAP's Iap (not served): hands out the IAP client stand-in.
package com.huawei.hms.iap;

import android.app.Activity;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new UnpaidIapClient();
    }
}
