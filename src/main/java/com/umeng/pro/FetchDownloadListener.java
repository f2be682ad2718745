/*
 * Declares one callback per Fetch download event. Each callback receives an int, the Download and
 * the DownloadGroup it belongs to, and as a FetchListener subtype the interface can be used
 * wherever that type is expected.
 */
package com.umeng.pro;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public interface FetchDownloadListener extends FetchListener {
  void onAdded(int i, Download download, DownloadGroup group);

  void onBlockUpdated(int i, Download download, DownloadBlock downloadBlock, int i2, DownloadGroup group);

  /**
   * Unlike onBlockUpdated, which reports a single DownloadBlock, this receives a whole list of
   * them in one call.
   */
  void onBlocksUpdated(int i, Download download, List<? extends DownloadBlock> list, int i2, DownloadGroup group);

  void onCancelled(int i, Download download, DownloadGroup group);

  void onCompleted(int i, Download download, DownloadGroup group);

  void onDeleted(int i, Download download, DownloadGroup group);

  /**
   * Besides the usual arguments, an error event carries the DownloadError and the Throwable behind
   * it.
   */
  void onError(int i, Download download, DownloadError error, Throwable th, DownloadGroup group);

  void onPaused(int i, Download download, DownloadGroup group);

  void onProgress(int i, Download download, long j, long j2, DownloadGroup group);

  void onQueued(int i, Download download, DownloadGroup group);

  void onRemoved(int i, Download download, DownloadGroup group);

  void onResumedChanged(int i, Download download, boolean z, DownloadGroup group);

  void onWaitingNetwork(int i, Download download, DownloadGroup group);
}
