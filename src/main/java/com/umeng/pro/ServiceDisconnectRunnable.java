/*
 * Runnable that, when run, reports state 2 with the message "Service disconnected" to the
 * ServiceStateListener given at construction.
 */
package com.umeng.pro;

public final class ServiceDisconnectRunnable implements Runnable
{
    public final ServiceStateListener listener;

    public ServiceDisconnectRunnable(ServiceStateListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        listener.onStateChanged(2, "Service disconnected");
    }
}
