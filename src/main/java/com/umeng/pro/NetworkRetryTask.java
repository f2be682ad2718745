/*
 * Runs one attempt to send a request through EventUploader. It first cleans the event store under
 * the uploader's guard. It then uploads if a network is connected, and otherwise runs an
 * IncrementTask under the same guard. A WrappedRuntimeException reschedules the request, and
 * onDone runs in every case.
 */
package com.umeng.pro;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkRetryTask implements Runnable
{
    public final EventUploader uploader;
    public final DownloadRequest request;
    public final int attempt;
    public final Runnable onDone;
    
    @Override
    public void run() {
        final EventUploader uploader = this.uploader;
        final DownloadRequest request = this.request;
        final int attempt = this.attempt;
        final Runnable onDone = this.onDone;
        try {
            uploader.guard.runLocked(uploader.eventStore::cleanUp);
            // Counts as connected only when an active network exists and reports connected; a null
            // NetworkInfo counts as offline.
            final ConnectivityManager connectivityManager = (ConnectivityManager)uploader.context.getSystemService("connectivity");
            boolean connected = false;
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
            if (!connected) {
                uploader.guard.runLocked(new IncrementTask(uploader, request, attempt));
            }
            else {
                uploader.upload(request, attempt);
            }
        }
        catch (WrappedRuntimeException ex) {
            // The attempt count rises by one, so a failed attempt 2 is scheduled again as attempt
            // 3.
            uploader.synchronizer.schedule(request, attempt + 1);
        }
        finally {
            onDone.run();
        }
    }
    
    public NetworkRetryTask(final EventUploader uploader, final DownloadRequest request, final int attempt, final Runnable onDone) {
        super();
        this.uploader = uploader;
        this.request = request;
        this.attempt = attempt;
        this.onDone = onDone;
    }
}
