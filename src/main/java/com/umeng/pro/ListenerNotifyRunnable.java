/*
 * When run, delivers one DownloadInfo update to every DownloadStatusListener in the first array.
 * It then does the same for the second array, but only when the info allows a notification.
 */
package com.umeng.pro;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class ListenerNotifyRunnable implements Runnable {

    public final SparseArray listeners;
    public final DownloadInfo downloadInfo;
    public final SparseArray notificationListeners;

    public ListenerNotifyRunnable(DownloadNotifier owner, SparseArray sparseArray, DownloadInfo downloadInfo, SparseArray sparseArray2) {
        this.listeners = sparseArray;
        this.downloadInfo = downloadInfo;
        this.notificationListeners = sparseArray2;
    }

    @Override
    public void run() {
        int i;
        if (this.listeners != null) {
            // Iteration holds the array's own monitor, so code locking the same array cannot
            // change it mid-loop, and each listener is called while that lock is held.
            synchronized (this.listeners) {
                for (i = 0; i < this.listeners.size(); i++) {
                    // Entries are read by index through keyAt, so listeners run in ascending key
                    // order, and null values are skipped.
                    DownloadStatusListener listener = (DownloadStatusListener) this.listeners.get(this.listeners.keyAt(i));
                    if (listener != null) {
                        listener.onUpdate(this.downloadInfo);
                    }
                }
            }
        }
        // The first set is called even with a null info, but the second set is skipped when the
        // info is null or canShowNotification returns false.
        if (this.downloadInfo != null && this.downloadInfo.canShowNotification() && this.notificationListeners != null) {
            synchronized (this.notificationListeners) {
                for (i = 0; i < this.notificationListeners.size(); i++) {
                    DownloadStatusListener notificationListener = (DownloadStatusListener) this.notificationListeners.get(this.notificationListeners.keyAt(i));
                    if (notificationListener != null) {
                        notificationListener.onUpdate(this.downloadInfo);
                    }
                }
            }
        }
    }
}
