// Stand-in for fetch2's FetchListener (not served), under the name and the one-letter method names
// the app's FetchDownloadUtils implements. The Fetch stand-in (FetchClient) calls these on the
// main thread for every download; a listener filters by download id itself.
package com.umeng.pro;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public interface FetchListener {
    /** Added: the request was accepted. */
    void a(Download download);

    /** Removed from the client. */
    void b(Download download);

    /** Completed: the whole file is written. */
    void c(Download download);

    /** Waiting for a network. */
    void d(Download download);

    /** Cancelled. */
    void e(Download download);

    /** Paused. */
    void f(Download download);

    /** Deleted, file included. */
    void g(Download download);

    /** Resumed. */
    void h(Download download);

    /** One block of the download was updated. */
    void a(Download download, DownloadBlock downloadBlock, int totalBlocks);

    /** Failed with error; throwable is the cause, or null. */
    void a(Download download, Error error, Throwable throwable);

    /** Progress, with the estimated time left and the current speed. */
    void a(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    /** Queued. */
    void a(Download download, boolean waitingOnNetwork);

    /** Started, with its blocks. */
    void a(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks);
}
