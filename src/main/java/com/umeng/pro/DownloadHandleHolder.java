/*
 * Wraps one downloader handle in a DownloadCallback, fixed at construction and stored unchecked.
 */
package com.umeng.pro;

public final class DownloadHandleHolder implements DownloadCallback {
    public final com.ss.android.socialbase.downloader.depend.h downloadHandle;

    public DownloadHandleHolder(com.ss.android.socialbase.downloader.depend.h handle) {
        this.downloadHandle = handle;
    }
}
