package com.umeng.pro;

import android.app.Activity;

public interface be1 {
    /**
     * Two overloads named a. One returns an ae1, the other acts on an Activity.
     */
    ae1 a(String id, boolean flag, AdManager.AdCallback callback);

    void a(Activity activity, String id, boolean flag, boolean otherFlag);
}
