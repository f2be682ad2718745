/*
 * Callable that queues an intent in the FirebaseMessageQueue singleton and then starts the app's
 * own service for the com.google.firebase.MESSAGING_EVENT action. It returns a status code telling
 * how the start went.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Callable;

public final class ServiceStarter implements Callable
{
    public final Context context;
    public final Intent intent;

    // Returns -1 when a service was started, 404 when none was, 401 on SecurityException and 402 on IllegalStateException
    @Override
    public final Object call()
    {
        Context context = this.context;
        Intent intent = this.intent;
        FirebaseMessageQueue queue = FirebaseMessageQueue.getInstance();
        // The caller's intent is queued, and the service itself is started with a separate action
        // intent limited to this app's package.
        queue.pendingIntents.offer(intent);
        Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
        serviceIntent.setPackage(context.getPackageName());
        // When a service class name resolves, the intent is pinned to that class in this package;
        // otherwise it stays an implicit intent limited to the package.
        String serviceClassName = queue.resolveServiceClassName(context, serviceIntent);
        if (serviceClassName != null) {
            // At debug level the message is built here but never passed to a logger.
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                if (serviceClassName.length() != 0) {
                    "Restricting intent to a specific service: ".concat(serviceClassName);
                } else {
                    new String("Restricting intent to a specific service: ");
                }
            }
            serviceIntent.setClassName(context.getPackageName(), serviceClassName);
        }
        int result = 401;
        try {
            // The queue decides between a wakeful start and a plain startService, and a null
            // ComponentName from either path is what yields 404.
            result = (queue.useWakefulStart(context) ? WakefulServiceStarter.startService(context, serviceIntent) : context.startService(serviceIntent)) == null ? 404 : -1;
        } catch (SecurityException e) {
            // result stays 401
        } catch (IllegalStateException e) {
            String.valueOf(e).length();
            result = 402;
        }
        return result;
    }

    public ServiceStarter(Context context1, Intent intent1)
    {
        context = context1;
        intent = intent1;
    }
}
