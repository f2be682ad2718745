/*
 * Keeps request handlers in a lazily created process-wide singleton, keyed by their TaskError's
 * key. obtainRequest reuses the first handler in pendingRequests when one is queued, otherwise it
 * creates a DefaultRequestHandler. Either way the handler gets its context, callback and error, is
 * initialised and is stored. updateRequest later finds the handler by that key, attaches id,
 * config, controller and listeners, and starts it. findRequest returns a stored handler only when
 * it is a DefaultRequestHandler.
 */
package com.umeng.pro;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RequestManager2
{
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to threads that skip the lock.
     */
    public static volatile RequestManager2 instance;
    public final  List<RequestHandler> pendingRequests;
    public final  Map<String, RequestHandler> requests;
    public final  CopyOnWriteArrayList<Object>     listeners;
    public final  Handler                   mainHandler;
    public        long                      lastTime;
    
    public RequestManager2()
    {
        // Concurrent collections let findRequest and updateRequest read without the lock that
        // obtainRequest holds.
        this.pendingRequests = new CopyOnWriteArrayList<>();
        this.requests        = new ConcurrentHashMap<>();
        this.listeners       = new CopyOnWriteArrayList<>();
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        this.mainHandler     = new Handler(Looper.getMainLooper());
    }
    
    public static RequestManager2 getInstance()
    {
        if (instance == null)
        {
            synchronized (RequestManager2.class)
            {
                if (instance == null)
                    instance = new RequestManager2();
            }
        }
        return instance;
    }
    
    public final void createRequest(Context context, int service, TaskCallback callback, TaskError error)
    {
        // A null error gives no key to store the handler under, so nothing is created.
        if (error == null)
            return;
        RequestHandler request = new DefaultRequestHandler();
        request.setContext(context)
               .setCallback(service, callback)
               .setError(error)
               .init();
        // A later request with the same key replaces the earlier handler.
        this.requests.put(error.getKey(), request);
    }
    
    public DefaultRequestHandler findRequest(String str)
    {
        // Returns null for an empty key, an empty map, an unknown key or a handler of another
        // type.
        if (requests != null && requests.size() != 0 && !TextUtils.isEmpty(str))
        {
            RequestHandler request = this.requests.get(str);
            if (request instanceof DefaultRequestHandler)
                return (DefaultRequestHandler) request;
        }
        return null;
    }
    
    public final synchronized void obtainRequest(Context context, int service, TaskCallback callback, TaskError error)
    {
        if (error == null)
            return;
        if (this.pendingRequests.size() <= 0)
        {
            createRequest(context, service, callback, error);
        }
        else
        {
            // Takes the first queued handler and sets it up exactly as a new one before storing
            // it.
            RequestHandler request = this.pendingRequests.remove(0);
            request.setContext(context)
                   .setCallback(service, callback)
                   .setError(error)
                   .init();
            this.requests.put(error.getKey(), request);
        }
    }
    
    public void updateRequest(String str, long id, int service, EventConfig eventConfig, DownloadController controller, ItemListener itemListener, StatusListener statusListener)
    {
        if (TextUtils.isEmpty(str))
            return;
        RequestHandler request = this.requests.get(str);
        // An unknown key is ignored; start gets the service passed here, which need not match the
        // one used when the request was obtained.
        if (request != null)
            request.setId(id)
                   .setEventConfig(eventConfig)
                   .setController(controller)
                   .setItemListener(itemListener)
                   .setStatusListener(statusListener)
                   .start(service);
    }
}
