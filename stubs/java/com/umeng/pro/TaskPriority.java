// Stand-in for fetch2's Priority (not served), under the name the app's FetchDownloadUtils uses.
package com.umeng.pro;

public enum TaskPriority {
    HIGH,
    NORMAL,
    LOW
}
