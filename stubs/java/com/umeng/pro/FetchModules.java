// Stand-in for fetch2's defaults (not served), under the name the app's FetchDownloadUtils reads
// them from: the downloader, network type, logger, storage and sort order a configuration starts
// with.
package com.umeng.pro;

public final class FetchModules {
    public static final FetchDownloader downloader = new FetchDownloader();
    public static final NetworkPolicy networkType = NetworkPolicy.ALL;
    public static final DownloadLogger logger = new FetchLogger();
    public static final FetchStorage storage = new FetchStorage();
    public static final SortOrder prioritySort = SortOrder.ASC;

    private FetchModules() {
    }
}
