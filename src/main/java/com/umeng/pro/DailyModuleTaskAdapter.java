package com.umeng.pro;

import android.content.Context;

/**
 * The grid of a daily module's detail screen (module type 4): tags shown, collect button on, no
 * header or footer. The screen's span lookup gives its first picture the whole row.
 */
public final class DailyModuleTaskAdapter extends TaskEventCallbacks {
    public DailyModuleTaskAdapter(Context context, int spanCount) {
        super(context, false, true, false, true, spanCount, false, 0, false, null, false);
    }
}
