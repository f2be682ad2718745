// Stand-in for fetch2's PrioritySort (not served), under the name the app's FetchDownloadUtils uses.
package com.umeng.pro;

public enum SortOrder {
    ASC,
    DESC
}
