/*
 * Runnable that registers a network callback for the owning RetryScheduler and stores the
 * ConnectivityManager on that owner; each time a network becomes available, it logs and asks the
 * owner to schedule a retry.
 */
package com.umeng.pro;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

public class NetworkCallbackRegistrar implements Runnable {

    public final RetryScheduler owner;

    public NetworkCallbackRegistrar(RetryScheduler retryScheduler) {
        this.owner = retryScheduler;
    }

    @Override
    public void run() {
        try {
            // Without a context nothing is registered and the owner's manager field is left
            // unchanged.
            if (this.owner.context != null) {
                this.owner.connectivityManager = (ConnectivityManager) this.owner.context.getApplicationContext().getSystemService("connectivity");
                this.owner.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        LogUtil.d("RetryScheduler", "network onAvailable: ");
                        owner.scheduleRetry(1, true);
                    }
                });
            }
        } catch (Exception e) {
            // Any registration exception is printed and swallowed, leaving the scheduler without
            // network callbacks.
            e.printStackTrace();
        }
    }
}
