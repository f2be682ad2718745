/*
 * Mutable copy of a download's id, status, byte counts and target path, filled from a
 * DownloadInfo. Its equality ignores progress, so only a change in id, status, total size or path
 * makes two snapshots differ.
 */
package com.umeng.pro;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Arrays;

public class DownloadSnapshot {
    /**
     * Every numeric field starts at -1 until update copies real values in.
     */
    public long id = -1;
    public int status = -1;
    public long totalBytes = -1;
    public long curBytes = -1;
    public String filePath;

    public void update(DownloadInfo downloadInfo) {
        // A null info leaves all previous values untouched.
        if (downloadInfo == null) {
            return;
        }
        this.id = downloadInfo.getId();
        this.status = downloadInfo.getStatus();
        this.curBytes = downloadInfo.getCurBytes();
        this.totalBytes = downloadInfo.getTotalBytes();
        this.filePath = downloadInfo.getTargetFilePath();
        downloadInfo.getFailedException();
        downloadInfo.isOnlyWifi();

    }

    @Override
    public boolean equals(Object obj) {
        // curBytes is not compared, so two snapshots that differ only in downloaded bytes are
        // equal. A null path and an empty path count as the same.
        if (obj instanceof DownloadSnapshot && null != obj) {
            DownloadSnapshot snapshot = (DownloadSnapshot)obj;
            boolean sameId = this.id == snapshot.id;
            boolean sameStatus = this.status == snapshot.status;

            boolean sameTotalBytes;
            sameTotalBytes = this.totalBytes == snapshot.totalBytes;
            boolean sameFilePath = (TextUtils.isEmpty(this.filePath) && TextUtils.isEmpty(snapshot.filePath))
                    || (!TextUtils.isEmpty(this.filePath) && !TextUtils.isEmpty(snapshot.filePath) && this.filePath.equals(snapshot.filePath));
            return sameId && sameStatus && sameTotalBytes && sameFilePath;

        }
        return super.equals(obj);

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.id), Integer.valueOf(this.status), Long.valueOf(this.totalBytes), this.filePath});
    }
}
