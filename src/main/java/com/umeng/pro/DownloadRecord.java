package com.umeng.pro;

import com.tonyodev.fetch2.Request;

/**
 * Called by fetch once it has accepted a task's request: records the task id under the download's
 * id, so FetchDownloadUtils' listener hands that download's progress, completion and error on.
 */
public final class DownloadRecord implements Callback2<Request> {
    public final String taskId;
    public final Request request;

    public DownloadRecord(String taskId, Request request) {
        this.taskId = taskId;
        this.request = request;
    }

    @Override
    public void call(Request result) {
        FetchDownloadUtils.taskNames.put(request.k, taskId);
    }
}
