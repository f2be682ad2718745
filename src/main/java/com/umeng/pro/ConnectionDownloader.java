package com.umeng.pro;

import java.io.IOException;
import java.util.List;

/**
 * Opens a download connection for a url.
 */
public interface ConnectionDownloader {

    /**
     * @param downloadId id of the download
     * @param url url for downloading
     * @param requestHeaderList request headers to send
     * @return response
     * @throws IOException if the connection fails
     */
    public abstract DownloadResponse downloadWithConnection(int downloadId, String url,
            List<com.ss.android.socialbase.downloader.model.c> requestHeaderList) throws IOException;
}
