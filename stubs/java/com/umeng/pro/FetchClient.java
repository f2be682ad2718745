// Stand-in for fetch2's Fetch implementation (not served), under the name and constructor the
// app's FetchDownloadUtils uses. It really downloads: each enqueued request is fetched over HTTP
// (FetchDownloader) on a background thread into a partial file, which becomes the request's file
// when complete. Progress, completion, errors and removals reach the registered FetchListeners on
// the main thread, as fetch2 reports them.
package com.umeng.pro;

import android.os.Handler;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class FetchClient implements Fetch {
    /** One download as the client tracks it. */
    public static final class Entry implements Download {
        final int id;
        final String url;
        final String file;
        volatile Status status;
        volatile int progress;
        final AtomicBoolean cancelled = new AtomicBoolean();

        Entry(int id, String url, String file, Status status, int progress) {
            this.id = id;
            this.url = url;
            this.file = file;
            this.status = status;
            this.progress = progress;
        }

        /** A copy that keeps the state of this moment, handed to the app. */
        Entry copy() {
            return new Entry(id, url, file, status, progress);
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getFile() {
            return file;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public int getProgress() {
            return progress;
        }
    }

    private interface Event {
        void send(FetchListener listener);
    }

    public final String namespace;
    public final FetchConfiguration configuration;
    private final ExecutorService bookkeeping;
    private final Handler uiHandler;
    private final ExecutorService downloads;
    private final DownloadLogger logger;
    private final Set<FetchListener> listeners;
    /**
     * Downloads live only in this in-memory map, so every known download is forgotten when the
     * process ends, whereas fetch2 keeps them in its database.
     */
    private final Map<Integer, Entry> entries;

    public FetchClient(String namespace, FetchConfiguration configuration, ExecutorService handlerWrapper,
                       Handler uiHandler, ExecutorService downloadTaskHandler, DownloadLogger logger,
                       Set<FetchListener> listenerRegistry, Map<Integer, Entry> databaseWrapper) {
        this.namespace = namespace;
        this.configuration = configuration;
        this.bookkeeping = handlerWrapper;
        this.uiHandler = uiHandler;
        this.downloads = downloadTaskHandler;
        this.logger = logger;
        this.listeners = listenerRegistry;
        this.entries = databaseWrapper;
    }

    @Override
    public void C() {
        logger.d("Fetch " + namespace + " started");
    }

    @Override
    public Fetch a(Callback2<List<Download>> func) {
        bookkeeping.execute(() -> {
            List<Download> list = new ArrayList<>();
            for (Entry entry : entries.values()) {
                list.add(entry.copy());
            }
            uiHandler.post(() -> func.call(list));
        });
        return this;
    }

    @Override
    public Fetch a(Request request, Callback2<Request> func, Callback2<Error> errorFunc) {
        bookkeeping.execute(() -> {
            // A request for an id already known replaces it.
            Entry old = entries.remove(request.k);
            if (old != null) {
                old.cancelled.set(true);
            }
            // The request's priority and network type are never read, so downloads run in arrival
            // order on any network, whereas fetch2 orders them by priority and waits for the
            // network type a request needs.
            Entry entry = new Entry(request.k, request.l, request.m, Status.QUEUED, 0);
            entries.put(entry.id, entry);
            Entry added = entry.copy();
            uiHandler.post(() -> {
                if (func != null) {
                    func.call(request);
                }
            });
            notify(listener -> listener.a(added));
            notify(listener -> listener.a(added, false));
            downloads.execute(() -> run(entry));
        });
        return this;
    }

    @Override
    public Fetch remove(int id) {
        bookkeeping.execute(() -> {
            Entry entry = entries.remove(id);
            if (entry != null) {
                entry.cancelled.set(true);
                entry.status = Status.REMOVED;
                Entry removed = entry.copy();
                notify(listener -> listener.b(removed));
            }
        });
        return this;
    }

    @Override
    public Fetch a(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    @Override
    public Fetch b(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    private void notify(Event event) {
        uiHandler.post(() -> {
            for (FetchListener listener : listeners) {
                event.send(listener);
            }
        });
    }

    private void run(Entry entry) {
        if (entry.cancelled.get()) {
            return;
        }
        entry.status = Status.DOWNLOADING;
        Entry started = entry.copy();
        // Each download is reported as one block with an empty block list, where fetch2 passes the
        // download's real blocks.
        notify(listener -> listener.a(started, Collections.emptyList(), 1));
        File target = new File(entry.file);
        File partial = configuration.n != null ? configuration.n.tempFile(entry.id)
                : new File(entry.file + ".part");
        long startTime = System.currentTimeMillis();
        long[] lastReport = {0};
        try {
            // The transfer always starts again from byte zero into a truncated partial file,
            // whereas fetch2 can resume a partial file where it stopped.
            configuration.f.download(entry.url, partial, (written, total) -> {
                long now = System.currentTimeMillis();
                if (now - lastReport[0] < configuration.d && written != total) {
                    return;
                }
                lastReport[0] = now;
                entry.progress = total > 0 ? (int) (written * 100 / total) : -1;
                long elapsed = Math.max(1, now - startTime);
                long bytesPerSecond = written * 1000 / elapsed;
                long eta = total > 0 && bytesPerSecond > 0 ? (total - written) * 1000 / bytesPerSecond : -1;
                Entry progress = entry.copy();
                notify(listener -> listener.a(progress, eta, bytesPerSecond));
            }, entry.cancelled);
            if (entry.cancelled.get()) {
                partial.delete();
                return;
            }
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.move(partial.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            entry.progress = 100;
            entry.status = Status.COMPLETED;
            Entry completed = entry.copy();
            notify(listener -> listener.c(completed));
        } catch (IOException | RuntimeException e) {
            partial.delete();
            if (entry.cancelled.get()) {
                return;
            }
            entry.status = Status.FAILED;
            Error error = errorOf(e);
            Entry failed = entry.copy();
            logger.d("Download " + entry.id + " failed: " + e);
            notify(listener -> listener.a(failed, error, e));
        }
    }

    /**
     * Only these few exception kinds are told apart and any other becomes UNKNOWN, whereas fetch2
     * reports many more error kinds.
     */
    private static Error errorOf(Exception e) {
        if (e instanceof FetchDownloader.HttpStatusException) {
            return ((FetchDownloader.HttpStatusException) e).code == 404 ? Error.HTTP_NOT_FOUND
                    : Error.REQUEST_NOT_SUCCESSFUL;
        }
        if (e instanceof SocketTimeoutException) {
            return Error.CONNECTION_TIMED_OUT;
        }
        if (e instanceof UnknownHostException) {
            return Error.UNKNOWN_HOST;
        }
        if (e instanceof java.nio.file.FileSystemException || e instanceof java.io.FileNotFoundException) {
            return Error.FILE_NOT_CREATED;
        }
        return Error.UNKNOWN;
    }
}
