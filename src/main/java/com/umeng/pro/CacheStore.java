/*
 * Receives each DownloadRequest together with an integer type code.
 */
package com.umeng.pro;

public interface CacheStore {

    void onDownloadRequest(DownloadRequest request, int type);
}
