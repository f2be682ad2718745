/*
 * Contract for a runnable download task that can be paused, cancelled and observed while it runs.
 * The task exposes its Download and reports to the one Listener given through setListener:
 * queueing, progress, block starts and updates, cancellation, and errors with their cause. The
 * task can also get the DownloadInfo from that listener.
 */
package com.umeng.pro;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public interface DownloadRunnable extends Runnable {

    void setPaused(boolean paused);

    void setCancelled(boolean cancelled);

    void setListener(Listener listener);

    Download getDownload();

    interface Listener {

        DownloadInfo getDownloadInfo();

        void onQueued(Download download);

        void onProgress(Download download, long l, long l2);

        void onCancelled(Download download);

        void onError(Download download, DownloadError error, Throwable throwable);

        void onBlockUpdated(Download download, DownloadBlock downloadBlock, int i);

        void onBlocksStarted(Download download, List<? extends DownloadBlock> list, int totalDownloadBlocks);
    }
}
