// Stand-in for fetch2's FetchLogger (not served), under the name the app's FetchDownloadUtils
// uses: b is the log tag, "fetch2" until changed.
package com.umeng.pro;

import android.util.Log;

public class FetchLogger implements Logger2 {
    public boolean a;
    public String b = "fetch2";

    @Override
    public void setEnabled(boolean enabled) {
        this.a = enabled;
    }

    @Override
    public void d(String message) {
        if (a) {
            Log.d(b, message);
        }
    }
}
