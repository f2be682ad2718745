/*
 * Callback taking a download request, its settings and an error callback together.
 */
package com.umeng.pro;

public interface ResultCallback6 {
    void onResult(DownloadRequest request, AbstractSettings settings, ErrorCallback callback);
}
