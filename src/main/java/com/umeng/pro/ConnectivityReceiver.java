/*
 * Listens for system connectivity-change broadcasts and fans them out to a list of listeners. The
 * constructor registers the receiver straight away. Each later broadcast is read for its
 * NetworkInfo extra, and every listener gets either onConnected or onDisconnected.
 */
package com.umeng.pro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络连接状态监听
 *
 *
 *
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public interface ConnectivityListener {
        public void onConnected();

        void onDisconnected();
    }

    public final List<ConnectivityListener> listeners = StringBuilderFactory.newArrayList();

    public ConnectivityReceiver(Context context) {
        // Registering on the application context ties the receiver to the process rather than to
        // the context that was passed in.
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null || !intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            return;
        }
        // The sticky broadcast replayed at registration is ignored, so listeners hear only changes
        // that happen afterwards.
        if (isInitialStickyBroadcast()) {
            return;
        }

        // Iterating over a copy lets a listener add or remove listeners during the callback
        // without a ConcurrentModificationException.
        final List<ConnectivityListener> listeners = new ArrayList(this.listeners);
        // Missing extras, or an extra that is not a NetworkInfo, counts as disconnected.
        boolean isConnected = false;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Object networkInfo = extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo instanceof NetworkInfo) {
                isConnected = ((NetworkInfo) networkInfo).isConnected();
            }
        }
        if (isConnected) {
            for (ConnectivityReceiver.ConnectivityListener l : listeners) {
                l.onConnected();
            }
        } else {
            for (ConnectivityReceiver.ConnectivityListener l : listeners) {
                l.onDisconnected();
            }
        }
    }
}
