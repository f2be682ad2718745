/*
 * Process-wide client that passes IPC requests to a ClientQueue and returns each request's Task.
 * getInstance builds one instance on first use, with a scheduled executor whose threads are named
 * MessengerIpcClient. send and nextMessageId are synchronized on that instance, so swapping the
 * queue and numbering messages cannot interleave.
 */
package com.umeng.pro;

import android.content.Context;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.internal.firebase_messaging.zza;
import com.google.android.gms.internal.firebase_messaging.zzf;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public final ScheduledExecutorService scheduler;
    public final Context appContext;
    public ClientQueue queue;
    public int messageId;

    @VisibleForTesting
    public MessengerIpcClient(Context context, ScheduledExecutorService scheduled) {
        this.queue = new ClientQueue(this, null);
        this.messageId = 1;
        this.scheduler = scheduled;
        // The application context is stored rather than the Context passed in.
        this.appContext = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            // Only the first caller's context builds the instance; contexts passed on later calls
            // are ignored.
            if (instance == null) {
                instance = new MessengerIpcClient(
                        context,
                        zza.zza().zza(1, new NamedThreadFactory("MessengerIpcClient"),
                        zzf.zzb)
                );
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public final synchronized <T> Task<T> send(IpcRequest<T> ipcRequest) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String.valueOf(ipcRequest).length();
        }
        if(!this.queue.enqueue(ipcRequest)) { // rejected: retry on a fresh queue
            this.queue = new ClientQueue(this, null);
            this.queue.enqueue(ipcRequest);
        }
        // The Task comes from the request's own taskSource, not from the queue.
        return ipcRequest.taskSource.getTask();
    }

    public final synchronized int nextMessageId() {
        int i;
        // Returns the current id and then advances it: the first call gives 1 and the second gives
        // 2; past Integer.MAX_VALUE the int wraps to a negative value.
        i = this.messageId;
        this.messageId = i + 1;
        return i;
    }
}
