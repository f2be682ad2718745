// Stand-in for HMS JOS's JosApps (not served): hands out the apps and app-update client stand-ins.
package com.huawei.hms.jos;

import android.app.Activity;

public final class JosApps {
    private JosApps() {
    }

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
