/*
 * Provider that builds a new ContextDeps on every get() call from a Context and two TimeSource
 * values, each pulled from its own provider at that moment.
 */
package com.umeng.pro;

import android.content.Context;

public final class ContextBackendFactory implements TypedProvider {
  public final Provider2<Context> contextProvider;
  public final Provider2<TimeSource> clockProvider;
  public final Provider2<TimeSource> uptimeProvider;

  public ContextBackendFactory(
      Provider2<Context> contextProvider,
      Provider2<TimeSource> clockProvider,
      Provider2<TimeSource> uptimeProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.uptimeProvider = uptimeProvider;
  }

  @Override
  public Object get() {
    // The arguments follow the constructor's order: context first, then clock, then uptime.
    return new ContextDeps(
        contextProvider.get(),
        clockProvider.get(),
        uptimeProvider.get());
  }
}
