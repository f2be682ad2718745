/*
 * Adapts the platform default-network callback to the connection-watcher interface. Registering
 * wraps the given callback in a NetworkCallback that reports both a network becoming available and
 * a network being lost as one state-change notification. At most one callback is registered at a
 * time; the callback field tracks it, and unregistering clears it.
 */
package com.umeng.pro;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.util.Objects;

@RequiresApi(28)
public final class ConnectivityStatusWatcher implements ConnectionStatusWatcher {
  @NonNull
  public final ConnectivityManager connectivityManager;

  /**
   * Non-null exactly while a wrapped callback is registered with the connectivity manager.
   */
  @Nullable
  public ConnectivityCallback callback;

  public ConnectivityStatusWatcher(@NonNull ConnectivityManager connectivityManager) {
    this.connectivityManager = Objects.requireNonNull(connectivityManager);
  }

  @Override
  public final boolean isCallbackRegistered() {
    return callback != null;
  }

  @Override
  public final void registerCallback(@NonNull ConnectionStatusWatcher.Callback callback) {
    // Any earlier callback is unregistered first, so registering again replaces the old callback
    // rather than stacking a second one.
    final ConnectivityCallback currentCallback = this.callback;
    if (currentCallback != null && currentCallback != null) {
      connectivityManager.unregisterNetworkCallback(currentCallback);
      this.callback = null;
    }
    this.callback = new ConnectivityCallback(callback);
    connectivityManager.registerDefaultNetworkCallback(this.callback);
  }

  @Override
  public final void unregisterCallback() {
    final ConnectivityCallback currentCallback = this.callback;
    // Calling this with nothing registered does nothing.
    if (currentCallback != null) {
      connectivityManager.unregisterNetworkCallback(currentCallback);
      this.callback = null;
    }
  }

  public static final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    @NonNull
    public final ConnectionStatusWatcher.Callback watcherCallback;

    public ConnectivityCallback(final ConnectionStatusWatcher.Callback watcherCallback) {
      this.watcherCallback = watcherCallback;
    }

    @Override
    public final void onAvailable(@NonNull final Network network) {
      watcherCallback.onConnectionStateChanged();
    }

    @Override
    public final void onLost(@NonNull final Network network) {
      watcherCallback.onConnectionStateChanged();
    }
  }
}
