/*
 * Runnable that calls onTimePassed on its Timer.Listener when run, doing nothing if the listener
 * is null.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.notifier.Timer;

public final class TimePassedTask implements Runnable {
  @Override
  public final void run() {
    Objects.onNotNull(listener, Timer.Listener::onTimePassed);
  }

  private final Timer.Listener listener;

  public TimePassedTask(Timer.Listener listener) {
    this.listener = listener;
  }
}
