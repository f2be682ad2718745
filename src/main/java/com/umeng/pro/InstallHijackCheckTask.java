/*
 * Checks, for one download, whether a different app ended up installed and reports it as an event.
 * It looks up the download's cached info, asks the installed-app tracker for a hijacking app with
 * an error code or else for any installed app, and reports install_finish_hijack or
 * install_finish_may_hijack accordingly.
 */
package com.umeng.pro;

import android.util.Pair;

import org.json.JSONObject;

public class InstallHijackCheckTask implements Runnable {
    public final long downloadId;

    public InstallHijackCheckTask(InstallMonitor monitor, long j) {
        this.downloadId = j;
    }

    @Override
    public void run() {
        InstallMonitor monitor = InstallMonitor.getInstance();
        long downloadId = this.downloadId;
        if (monitor == null) {
            throw null;
        }
        try {
            DownloadInfo info = DownloadModelCache.Holder.INSTANCE.models.get(downloadId);
            // Downloads that are unknown, excluded or already reported are skipped.
            if (info != null && !DownloadUtils.isExcluded(info) && !info.hijackReported.get()) {
                // a pair carries the app that took over the install together with an error code
                Pair pair = InstalledAppTracker.getInstance().findHijackingApp(info);
                InstalledAppTracker.AppInfo appInfo;
                int errorCode;
                if (pair != null) {
                    appInfo = (InstalledAppTracker.AppInfo) pair.first;
                    errorCode = (Integer) pair.second;
                } else {
                    appInfo = InstalledAppTracker.getInstance().findInstalledApp(info);
                    // -1 marks that no error code is known, which later selects the weaker
                    // may-hijack event.
                    errorCode = -1;
                }
                if (appInfo != null) {
                    InstalledAppTracker.getInstance().removePackage(appInfo.packageName);
                    JSONObject object = new JSONObject();
                    object.put("installed_app_name", appInfo.appName);
                    object.put("installed_pkg_name", appInfo.packageName);
                    if (errorCode != -1) {
                        object.put("error_code", errorCode);
                        // Download extras are merged only into the confirmed-hijack event.
                        JsonHelper.appendExtras(object, info.extras);
                        EventReporter.Holder.INSTANCE.report(null, "install_finish_hijack", object, info);
                    } else {
                        EventReporter.Holder.INSTANCE.report(null, "install_finish_may_hijack", object, info);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including JSON errors, is handed to the shared handler instead of
            // escaping the runnable.
            DownloadUtils.handleException(e);
        }
    }
}
