/*
 * A process-wide singleton that sets up the download stack once and then sends task requests to
 * TaskRequestManager. The constructor fills AppConfig and DownloadCenter (cache, listener,
 * context, db cache, status handler), registers broadcast receivers on first initialization, and
 * schedules DelayedInitTask five seconds later. After that, download reuses an active TaskHandle
 * for the id, or else an idle one, or else creates one. updateTaskState finishes tasks, moves them
 * to the idle list, and from time to time destroys idle tasks that have not been used for more
 * than five minutes.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;

public class DownloadManager {

    /**
     * Marked volatile so the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    public static volatile DownloadManager instance;

    public final TaskRequestManager taskManager;
    public final Tag notifier;

    public long startTime;
    public final DownloadConfig config;
    public Downloader downloader;

    /**
     * Only the context passed on the first successful call builds the singleton. Contexts passed
     * on later calls are ignored.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) instance = new DownloadManager(context);
            }
        }
        return instance;
    }

    /**
     * Fetched from DownloaderProvider on the first call and kept in the field for later calls.
     */
    public Downloader getDownloader() {
        if (downloader == null) {
            downloader = DownloaderProvider.get();
        }
        return downloader;
    }

    public DownloadManager(Context context) {
        this.taskManager = TaskRequestManager.getInstance();
        this.notifier = new DefaultTag();
        this.startTime = System.currentTimeMillis();
        AppConfig.init(context);
        // Only called for the engine's side effect of being created.
        DownloadEngine.getInstance(AppConfig.getContext());
        DownloadComponents.Holder.instance.init();
        DownloadCenter download = DownloadCenter.getInstance();
        Context ctx = AppConfig.getContext();
        DefaultDownloadCache iDownloadCache = new DefaultDownloadCache();
        DownloadListener iDownloadListener = new DownloadListener(context);
        DefaultDownloadContext iDownloadContext = new DefaultDownloadContext();
        download.downloadCache = iDownloadCache;
        download.downloadListener = iDownloadListener;
        download.downloadContext = iDownloadContext;
        // This block runs only when AppConfig holds a context and DownloadCenter has not been
        // initialized. It sets initialized at its end, so any later construction skips receiver
        // registration and RetryHandler setup.
        if (!(ctx == null || DownloadCenter.initialized)) {
            RomInfo.load();
            // RomInfo.load must run before romVersion is read, or the V12 flag would be checked
            // against data that was never loaded.
            if ("V12".equals(RomInfo.romVersion)) {
                ContextHolder.isV12 = true;
            }
            MimeTypeRegistry.setDefaultMimeType("application/vnd.android.package-archive");
            ContextHolder.init(ctx);
            ContextHolder.setEventListener(new DownloadEventListener());
            if (!DownloadCenter.receiverRegistered) {
                if (download.receiver == null) {
                    download.receiver = new DownloadReceiver();
                }
                // If registration throws, the stack trace is printed and receiverRegistered stays
                // false. Initialization still goes on and marks DownloadCenter initialized.
                try {
                    IntentFilter connectFilter = new IntentFilter();
                    connectFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    connectFilter.addAction("android.intent.action.BOOT_COMPLETED");
                    connectFilter.addAction("android.ss.intent.action.DOWNLOAD_COMPLETE");

                    // The actions are split across three filters because a filter with a data
                    // scheme matches only intents that carry data of that scheme. Connectivity and
                    // boot broadcasts carry no data, so they need a filter without a scheme.
                    IntentFilter pkgFilter = new IntentFilter();
                    pkgFilter.addAction("android.intent.action.PACKAGE_ADDED");
                    pkgFilter.addAction("android.intent.action.PACKAGE_REPLACED");
                    pkgFilter.addDataScheme("package");

                    IntentFilter mediaFilter = new IntentFilter();
                    mediaFilter.addAction("android.intent.action.MEDIA_MOUNTED");
                    mediaFilter.addDataScheme("file");
                    ContextHolder.getContext().registerReceiver(download.receiver, connectFilter);
                    ContextHolder.getContext().registerReceiver(download.receiver, pkgFilter);
                    ContextHolder.getContext().registerReceiver(download.receiver, mediaFilter);
                    DownloadCenter.receiverRegistered = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            RetryScheduler.handler = new RetryHandler(download);
            DownloadCenter.initialized = true;
        }
        DefaultDbCache iDownloadDbCache = new DefaultDbCache();
        DownloadCenter download2 = DownloadCenter.getInstance();
        download2.dbCache = iDownloadDbCache;
        DownloadEngine.getInstance(context);
        DownloadRuntime.getInstance();
        ContextHolder.setDbCache(iDownloadDbCache);
        DownloadCenter download3 = DownloadCenter.getInstance();
        DefaultEncryptFactory iDownloadEncryptFactory = new DefaultEncryptFactory();
        DownloadEngine.getInstance(ContextHolder.getContext());
        ContextHolder.setEncryptFactory(iDownloadEncryptFactory);
        ContextHolder.extension = new DownloadExtension();
        download3.statusHandler = DownloadStatusHandler.getInstance();
        // DelayedInitTask runs on the shared scheduled pool 5000 ms after construction, not during
        // it.
        ExecutorManager.InstanceHolder.instance.schedule(new DelayedInitTask(this), 5000L);
        this.config = ConfigProvider.getConfig();
    }

    @MainThread
    public void download(Context context, int immediateDownload, TaskCallback listener, TaskError adWrapper) {
        // A request with a null wrapper or an empty id is dropped without any callback.
        if (adWrapper != null && !TextUtils.isEmpty(adWrapper.getId())) {
            TaskHandle task = taskManager.activeTasks.get(adWrapper.getId());
            if (task != null) {
                // If a task already exists for this id, it is given the new context, callback and
                // model, then started again.
                task.withContext(context).withCallback(immediateDownload, listener).withModel(adWrapper).start();
            } else if (!taskManager.idleTasks.isEmpty()) {
                // An idle task is reused before a new one is created, so new TaskHandles are built
                // only when the idle pool is empty.
                taskManager.reuseIdleTask(context, immediateDownload, listener, adWrapper);
            } else {
                taskManager.createTask(context, immediateDownload, listener, adWrapper);
            }
        }
    }

    @MainThread
    public void updateTaskState(String taskId, int state) {
        if (!TextUtils.isEmpty(taskId)) {
            TaskHandle task = taskManager.activeTasks.get(taskId);
            if (task != null) {
                // The task moves from active to idle only when finish reports true. Otherwise it
                // stays in activeTasks.
                if (task.finish(state)) {
                    taskManager.idleTasks.add(task);
                    taskManager.activeTasks.remove(taskId);
                }
                long now = System.currentTimeMillis();
                // Idle tasks are swept at most once every five minutes.
                if (now - taskManager.lastCleanupTime >= 300000L) {
                    taskManager.lastCleanupTime = now;
                    if (!taskManager.idleTasks.isEmpty()) {
                        long cleanupTime = System.currentTimeMillis();
                        ArrayList<TaskHandle> expired = new ArrayList<>();
                        for (TaskHandle idle : taskManager.idleTasks) {
                            // A task is destroyed only if it is not in use and was last used more
                            // than 300000 ms ago. For example, a task last used at time t survives
                            // a sweep at t+300000 and is destroyed at t+300001.
                            if (idle.isInUse() || cleanupTime - idle.getLastUsedTime() <= 300000L) {
                                continue;
                            }
                            idle.destroy();
                            expired.add(idle);
                        }
                        // Expired tasks are removed after the loop, so idleTasks is not changed
                        // while the for-each loop is iterating over it.
                        if (!expired.isEmpty()) {
                            taskManager.idleTasks.removeAll(expired);
                        }
                    }
                }
            }
        }
    }

    @MainThread
    public void startDownload(String taskId,
                              long immediateDownload,
                              int enableMetered,
                              EventInfo adWrapper, Config listener) {
        // Passes everything through to updateRequest, with null for its last two arguments.
        taskManager.updateRequest(taskId,immediateDownload,enableMetered,adWrapper,listener,null,null);
    }

    @MainThread
    public void setPaused(String taskId, boolean pause) {
        if (!TextUtils.isEmpty(taskId)) {
            TaskHandle task = taskManager.activeTasks.get(taskId);
            if (task != null) {
                // Only active tasks can be paused or resumed. Unknown or empty ids are ignored.
                task.setPaused(pause);
            }
        }
    }

    public DownloadInfo getDownloadInfo(String taskId) {
        // Returns null for an empty id without asking DownloadCenter.
        if (TextUtils.isEmpty(taskId)) {
            return null;
        }
        return DownloadCenter.getInstance().getDownloadInfo(AppConfig.getContext(), taskId);
    }
}
