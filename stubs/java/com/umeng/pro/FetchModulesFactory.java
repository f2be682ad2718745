// Stand-in for fetch2's module builder (not served), under the names the app's FetchDownloadUtils
// calls: the threads and registries one Fetch client works with.
package com.umeng.pro;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FetchModulesFactory {
    private FetchModulesFactory() {
    }

    public static final class ModuleSet {
        public final FetchConfiguration configuration;
        /** Thread for the client's own bookkeeping. */
        public final ExecutorService handlerWrapper;
        /** Main-thread handler; every callback to the app goes through it. */
        public final Handler uiHandler;
        /** Threads that run the downloads. */
        public final ExecutorService downloadTaskHandler;
        public final Set<FetchListener> listenerRegistry;
        /** The downloads by id. */
        public final Map<Integer, FetchClient.Entry> databaseWrapper;

        ModuleSet(FetchConfiguration configuration) {
            this.configuration = configuration;
            this.handlerWrapper = Executors.newSingleThreadExecutor(daemon(configuration.b + "-fetch"));
            this.uiHandler = new Handler(Looper.getMainLooper());
            this.downloadTaskHandler = Executors.newFixedThreadPool(Math.max(1, configuration.c),
                    daemon(configuration.b + "-download"));
            this.listenerRegistry = new CopyOnWriteArraySet<>();
            this.databaseWrapper = new ConcurrentHashMap<>();
        }
    }

    public static ModuleSet create(FetchConfiguration configuration) {
        return new ModuleSet(configuration);
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
