/*
 * Wraps one process-wide Fetch client and forwards its events for a given request to a caller's
 * DownloadListener. The static block finds a Context, builds a FetchConfiguration under the
 * "LibGlobalFetchLib" namespace, and creates a FetchClient from the modules made for that
 * configuration. enqueue builds a Request and hands fetch.a a Callback2 whose call receives a list
 * of Download objects. Depending on a matching entry there, it reports completion, attaches a
 * fresh listener, or attaches a listener and submits the request. The static maps taskNames and
 * listenerRefs are keyed by the integer that every listener compares with download ids.
 */
package com.umeng.pro;

import android.content.Context;

import com.norsalix.art.PaintingApplication;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FetchDownloadUtils {
    public static final String TAG;
    public static final FetchDownloadUtils INSTANCE = new FetchDownloadUtils();
    public static final FetchConfiguration fetchConfiguration;

    public static final Fetch fetch;

    /**
     * Task ids keyed by download id. The listener forwards progress, completion and errors only
     * when an entry exists here, and its handler b removes the entry.
     */
    public static final Map<Integer, String> taskNames;

    /**
     * At most one listener per request id, held weakly. A later enqueueWithListener for the same
     * id finds the previous one and passes it to fetch.a before storing its own.
     */
    public static final Map<Integer, WeakReference<FetchListener>> listenerRefs;

    /**
     * Caller-facing callback; every method receives the caller's taskId, and progress is the int
     * taken from Download.getProgress.
     */
    public interface DownloadListener {
        void onProgress(String taskId, int progress);

        void onCompleted(String taskId);

        void onError(String taskId, String error, Throwable throwable);
    }

    private FetchDownloadUtils() {
    }

    /**
     * Each argument must be non-null, or checkNotNullParameter throws. The request gets HIGH
     * priority and NetworkPolicy.ALL up front, and every later decision happens inside the
     * callback handed to fetch.a.
     */
    public final void enqueue(String taskId,
                              String downloadUrl,
                              String saveFile,
                              DownloadListener listener)  {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(saveFile, "saveFile");
        Intrinsics.checkNotNullParameter(listener, "listener");

        final Request request = new Request(downloadUrl, saveFile);
        request.a(TaskPriority.HIGH);
        request.a(NetworkPolicy.ALL);

        String message = "download request.id = " + request.k + ", taskId " + taskId + "  " + listener;
        fetch.a(new Callback2(){
            @Override
            public void call(Object o) {
                List downloadList = (List)o;
                Intrinsics.checkNotNullParameter(downloadList, "downloadList");
                downloadList.size();
                boolean shouldEnqueueRequest = true;
                // An entry counts as a match only if getId, getUrl and getFile all equal
                // request.k, request.l and request.m respectively; all other entries are skipped.
                for (Object object : downloadList) {
                    final Download existingDownload = (Download)object;
                    if(existingDownload.getId() != request.k ||
                            !Intrinsics.areEqual((Object) existingDownload.getUrl(), (Object) request.l) ||
                            !Intrinsics.areEqual((Object) existingDownload.getFile(), (Object) request.m))
                    {
                        continue;
                    }
                    switch (existingDownload.getStatus()) {
                        // A finished match is removed from fetch and reported complete at once; no
                        // listener is attached and nothing is submitted.
                        case COMPLETED:
                            fetch.remove(existingDownload.getId());
                            listener.onCompleted(taskId);
                            shouldEnqueueRequest = false;
                            break;

                        // A match in the DOWNLOADING state only gets a fresh listener; the request
                        // is not submitted a second time.
                        case DOWNLOADING:
                            enqueueWithListener(request, listener);
                            shouldEnqueueRequest = false;
                            break;

                        default:
                            // Any other status: drop the old download and enqueue it again below
                            String str = "Already in download queue and Status: " + existingDownload.getStatus() + ". remove and restart";
                            fetch.remove(existingDownload.getId());
                            break;
                    }
                    // Stops at the first matching entry, so later duplicates in the list are never
                    // examined.
                    break;
                }

                // Reached when nothing matched or the default branch removed the old entry. The
                // listener is registered before the request goes to fetch.a together with a
                // DownloadRecord for taskId and ErrorLogSubscriber.INSTANCE, so it is already in
                // place at submission.
                if (shouldEnqueueRequest) {
                    enqueueWithListener(request, listener);

                    fetch.a(request, new DownloadRecord(taskId, request), ErrorLogSubscriber.INSTANCE);
                }
            }
        });
    }

    /**
     * Builds one anonymous FetchListener bound to this request and caller listener. Every handler
     * returns at once when download.getId differs from request.k, so a listener on the shared
     * client reacts only to its own request. Task ids are looked up in taskNames when an event
     * arrives; without an entry the caller is not notified.
     */
    public final void enqueueWithListener(final Request request, final DownloadListener listener) {
        final FetchListener fetchListener = new FetchListener() {
            @Override
            public void a(Download download) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() != request.k) {
                    return;
                }
                String message = "onAdded id: " + download.getId() + "  " + listener;
            }

            @Override
            public void b(Download download) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() != request.k) {
                    return;
                }
                String message = "onRemoved id: " + download.getId() + "  " + listener;
                // Clears both per-id map entries, then hands this listener to fetch.a, the same
                // call used on a replaced listener below.
                taskNames.remove(download.getId());
                listenerRefs.remove(download.getId());

                fetch.a(this);
            }

            @Override
            public void c(Download download) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() != request.k) {
                    return;
                }
                String message = "onCompleted id: " + download.getId() + ' ' + listener;

                // Completion reaches the caller under the task id from taskNames, and then the
                // download is removed from fetch. This handler leaves the map entries for handler
                // b to clear.
                String taskId = taskNames.get(download.getId());
                if (taskId != null) {
                    listener.onCompleted(taskId);
                }
                fetch.remove(download.getId());
            }

            @Override
            public void d(Download download) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() != request.k) {
                    return;
                }
                String message = "onWaitingNetwork id: " + download.getId() + "  " + listener;
            }

            @Override
            public void e(Download download) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() != request.k) {
                    return;
                }
                String message = "onCancelled id: " + download.getId() + "  " + listener;
                // Handlers e and g only remove the download from fetch; the caller's listener
                // receives neither onError nor onCompleted.
                fetch.remove(download.getId());
            }

            @Override
            public void f(Download download) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() != request.k) {
                    return;
                }
                download.getId();
            }

            @Override
            public void g(Download download) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() != request.k) {
                    return;
                }
                String message = "onDeleted id: " + download.getId() + "  " + listener;
                fetch.remove(download.getId());
            }

            @Override
            public void h(Download download) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() != request.k) {
                    return;
                }
                download.getId();
            }

            @Override
            public void a(Download download, DownloadBlock downloadBlock, int downloadBlocks) {
                Intrinsics.checkNotNullParameter(download, "download");
                Intrinsics.checkNotNullParameter(downloadBlock, "downloadBlock");
                if (download.getId() != request.k) {
                    return;
                }
                String message = "onDownloadBlockUpdated id: " + download.getId() + "  " + listener;
            }

            @Override
            public void a(Download download, Error error, Throwable throwable) {
                Intrinsics.checkNotNullParameter(download, "download");
                Intrinsics.checkNotNullParameter(error, "error");
                if (download.getId() != request.k) {
                    return;
                }
                // The error text is the enum constant's name followed by its field a in
                // parentheses. For example, a constant NAME whose a is 5 gives "NAME(5)". The
                // caller hears of the error before the download is removed.
                String errorText = error.name() + '(' + error.a + ')';
                String str = "onError id: " + download.getId() + ", error " + errorText + "  " + listener;
                String taskId = taskNames.get(download.getId());
                if (taskId != null) {
                    listener.onError(taskId, errorText, throwable);
                }
                fetch.remove(download.getId());
            }

            @Override
            public void a(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() != request.k) {
                    return;
                }
                String message = "onProgress progress: " + download.getProgress() + ", etaInMilliSeconds "+ etaInMilliSeconds + ',' + " downloadedBytesPerSecond " + downloadedBytesPerSecond + ' ' + listener;

                // Only Download.getProgress is passed on, under the task id found in taskNames.
                String taskId = taskNames.get(download.getId());
                if (taskId != null) {
                    listener.onProgress(taskId, download.getProgress());
                }
            }

            @Override
            public void a(Download download, boolean waitingOnNetwork) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() != request.k) {
                    return;
                }
                String message = "onQueued id: " + download.getId() + "  " + listener;
            }

            @Override
            public void a(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
                Intrinsics.checkNotNullParameter(download, "download");
                Intrinsics.checkNotNullParameter(downloadBlocks, "downloadBlocks");
                if (download.getId() != request.k) {
                    return;
                }
                download.getId();
            }
        };

        // Replace any listener still registered for the same request id
        WeakReference<FetchListener> ref = listenerRefs.get(request.k);
        // The referent may already have been cleared. In that case nothing is passed to fetch.a,
        // and the new listener is simply stored.
        if (ref != null) {
            FetchListener old = ref.get();
            if (old != null) {
                fetch.a(old);
            }
        }
        // The map holds the listener only weakly, so this entry alone never keeps it alive;
        // fetch.b receives the strong reference.
        listenerRefs.put(request.k, new WeakReference<>(fetchListener));
        fetch.b(fetchListener);
    }

    static {
        String simpleName = FetchDownloadUtils.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue((Object) simpleName, "FetchDownloadUtils::class.java.simpleName");
        TAG = simpleName;
        // The Context is looked up in order: the weak AppContextHolder reference, then
        // ContextProvider.getContext(), then PaintingApplication.instance. If all three are null,
        // Intrinsics.throwNpe throws, class initialisation fails, and every later use of the class
        // fails too.
        WeakReference<Context> contextRef = AppContextHolder.contextRef;
        Context context;
        if (contextRef == null || (context = contextRef.get()) == null) {
            context = ContextProvider.getContext();
        }
        if (context == null) {
            context = PaintingApplication.instance;
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context, not the one found above, goes into the namespace and
        // configuration, so the client does not hold a shorter-lived context.
        Context appContext = context.getApplicationContext();
        FetchDownloader fetchDownloader = FetchModules.downloader;
        NetworkPolicy networkType = FetchModules.networkType;
        DownloadLogger fetchLogger = FetchModules.logger;
        FetchStorage fetchStorage = FetchModules.storage;
        Intrinsics.checkNotNullExpressionValue((Object) appContext, "appContext");
        Intrinsics.checkNotNullExpressionValue((Object) appContext, "appContext");
        FetchNamespace fetchNamespace = new FetchNamespace(appContext, PackageNames.fromContext(appContext));
        SortOrder prioritySort = FetchModules.prioritySort;
        SortOrder prioritySort2 = SortOrder.DESC;
        Intrinsics.checkNotNullParameter(prioritySort2, "prioritySort");
        // Logging is turned off. A FetchLogger whose tag is still "fetch2" has its tag replaced by
        // the namespace string.
        fetchLogger.setEnabled(false);
        if (fetchLogger instanceof FetchLogger) {
            FetchLogger fetchLogger2 = (FetchLogger) fetchLogger;
            if (Intrinsics.areEqual((Object)
                    fetchLogger2.loggingTag, (Object)
                            "fetch2")) {
                final String namespace = "LibGlobalFetchLib";
                Intrinsics.checkNotNullParameter(namespace, "<set-?>");
                fetchLogger2.loggingTag = namespace;
            }
        }
        Intrinsics.checkNotNullExpressionValue((Object) appContext, "appContext");
        final String namespace = "LibGlobalFetchLib";
        // Built positionally from the modules read above, the shared namespace and SortOrder.DESC,
        // so the argument order must match the FetchConfiguration constructor exactly.
        fetchConfiguration = new FetchConfiguration(appContext, namespace, 1, 100L, false, fetchDownloader, networkType,
                fetchLogger, true, true, fetchStorage, true, true, fetchNamespace,
                null, null, null, prioritySort2, null, 300000L, true, 0, true, null);
        // Build the Fetch instance from the modules created for this configuration
        FetchModulesFactory.ModuleSet modules = FetchModulesFactory.create(fetchConfiguration);
        FetchConfiguration moduleConfiguration = modules.configuration;
        // Every argument comes from the module set and its configuration rather than from
        // fetchConfiguration directly, so whatever FetchModulesFactory.create produced is what the
        // client uses.
        Fetch fetchClient = new FetchClient(moduleConfiguration.b, moduleConfiguration, modules.handlerWrapper,
                modules.uiHandler, modules.downloadTaskHandler, moduleConfiguration.h, modules.listenerRegistry,
                modules.databaseWrapper);
        // C() is called once on the new client before it is published to the static fetch field.
        fetchClient.C();
        fetch = fetchClient;
        taskNames = new LinkedHashMap<>();
        listenerRefs = new LinkedHashMap<>();
    }

}
