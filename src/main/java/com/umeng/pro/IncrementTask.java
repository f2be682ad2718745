/*
 * Deferred step that, when run, asks the uploader's synchronizer to schedule the request at the
 * next position, e.g. 4 for position 3, and returns null.
 */
package com.umeng.pro;

public final class IncrementTask implements BlockingExecutor.Work {
  public final EventUploader owner;
  public final DownloadRequest target;
  public final int position;

  public IncrementTask(EventUploader uploader, DownloadRequest request, int i) {
    owner = uploader;
    target = request;
    position = i;
  }

  @Override
  public Object execute() {
    owner.synchronizer.schedule(target, position + 1);
    return null;
  }
}
