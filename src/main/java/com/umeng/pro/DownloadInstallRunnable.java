/*
 * After a download, checks that the saved file exists and, if it does, reads the package name from
 * the file. It then reports status 3 to the download listener and result 3 to the install
 * callback. Any exception inside is caught and printed, so run never throws.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

public final class DownloadInstallRunnable implements Runnable {
    public final InstallCallback callback;
    public final DownloadInfo info;
    public final DownloadListener listener;

    public DownloadInstallRunnable(DownloadInfo downloadInfo, DownloadListener downloadListener, InstallCallback callback) {
        this.info = downloadInfo;
        this.listener = downloadListener;
        this.callback = callback;
    }

    private void run0() {
        try {
            // The path joins the download's save directory and file name; when no file is there,
            // nothing is reported.
            File file = new File(info.getSavePath(), info.getName());
            if (file.exists()) {
                Context context = ContextHolder.getContext();
                // Package info is read only when a context is available, and the package name
                // otherwise stays empty.
                PackageInfo packageInfo = context != null ? ApkUtils.getPackageInfo(info, file) : null;
                String packageName = "";
                if (packageInfo != null) {
                    packageName = packageInfo.packageName;
                }
                // The listener and the callback are each optional and are skipped when null.
                if (listener != null) {
                    int id = info.getId();
                    info.getDownloadTime();
                    listener.onStatusChanged(id, 3);
                }
                if (callback != null) {
                    callback.onResult(3, info, packageName, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        run0();
    }
}
