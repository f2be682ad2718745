// Stand-in for fetch2's NetworkType (not served), under the name the app's FetchDownloadUtils uses.
package com.umeng.pro;

public enum NetworkPolicy {
    ALL,
    WIFI_ONLY
}
