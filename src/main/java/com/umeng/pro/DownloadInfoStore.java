/*
 * Saves a download's info by passing it to the wrapped database manager's update method; the
 * wrapper and each record must be non-null.
 */
package com.umeng.pro;

import com.tonyodev.fetch2.database.DownloadInfo;

public final class DownloadInfoStore {
    public final FetchListenerSet databaseManager;

    public DownloadInfoStore(FetchListenerSet fetchDatabaseManagerWrapper) {
        Intrinsics.checkParameterIsNotNull(fetchDatabaseManagerWrapper, "fetchDatabaseManagerWrapper");

        this.databaseManager = fetchDatabaseManagerWrapper;
    }

    public final void saveDownloadInfo(DownloadInfo downloadInfo) {
        Intrinsics.checkParameterIsNotNull(downloadInfo, "downloadInfo");
        this.databaseManager.update(downloadInfo);
    }
}
