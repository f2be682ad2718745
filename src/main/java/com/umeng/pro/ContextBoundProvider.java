package com.umeng.pro;

import android.content.Context;

/**
 * A {@link TypedProvider} implementation that creates {@link ConfiguredObject}
 * instances from the provided context and dependencies.
 */
public final class ContextBoundProvider implements TypedProvider {
  public final Provider2<Context> contextProvider;
  public final Provider2<ContextDeps> configProvider;

  public ContextBoundProvider(
      Provider2<Context> contextProvider,
      Provider2<ContextDeps> configProvider
  ) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  /**
   * Each call builds a new ConfiguredObject and reads both providers again; nothing is cached.
   */
  @Override
  public Object get() {
    return new ConfiguredObject(contextProvider.get(), configProvider.get());
  }
}
