// Stand-in for fetch2core's Logger interface (not served), under the name the app's
// FetchDownloadUtils uses.
package com.umeng.pro;

public interface Logger2 {
    void setEnabled(boolean enabled);

    void d(String message);
}
