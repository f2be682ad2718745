package com.umeng.pro;

import android.app.Activity;

public interface AdHandleLoader {
    /**
     * Two overloads named a. One returns an LoadedAdHandle, the other acts on an Activity.
     */
    LoadedAdHandle a(String id, boolean flag, AdManager.AdCallback callback);

    void a(Activity activity, String id, boolean flag, boolean otherFlag);
}
