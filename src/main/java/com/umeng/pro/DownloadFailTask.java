/*
 * Runnable that reacts to a failed download by showing a failure message through the app prompter.
 * If RequestManager2 still holds a request for taskId that has callbacks, it calls onStart on each
 * of them and sets the request's DownloadInfo status to -4.
 */
package com.umeng.pro;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class DownloadFailTask implements Runnable {
    public final String taskId;

    public DownloadFailTask(HandlerHolder handlerHolder, String str) {
        this.taskId = str;
    }

    @Override
    public void run() {
        AppConfig.getPrompter().showMessage(3, AppConfig.getAppContext(), null, "下载失败，请重试！", null, 0);
        DownloadRequest findRequest = RequestManager2.getInstance().findRequest(this.taskId);
        // With no matching request, or with no callbacks, only the message is shown and the status
        // is left as it was.
        if (findRequest != null && findRequest.callbacks.size() != 0) {
            ArrayList callbacks = (ArrayList) ListUtils.copyOf(findRequest.callbacks);
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((TaskCallback) it.next()).onStart();
            }
            DownloadInfo downloadInfo = findRequest.downloadInfo;
            if (downloadInfo != null) {
                downloadInfo.setStatus(-4);
            }
        }
    }
}
