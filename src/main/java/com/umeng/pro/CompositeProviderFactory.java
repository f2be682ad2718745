/*
 * Builds a new EventRuntime on every get() by taking one value from each of four providers: the
 * primary time source, the secondary time source, the runtime settings and the runtime state. Each
 * cast assumes its provider yields the declared type.
 */
package com.umeng.pro;

public final class CompositeProviderFactory implements TypedProvider {
  public final Provider2<TimeSource> primaryProvider;
  public final Provider2<TimeSource> secondaryProvider;
  public final Provider2<RuntimeSettings> settingsProvider;
  public final Provider2<RuntimeState> stateProvider;

  public CompositeProviderFactory(Provider2<TimeSource> primaryProvider, Provider2<TimeSource> secondaryProvider, Provider2<RuntimeSettings> settingProvider, Provider2<RuntimeState> stateProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.settingsProvider = settingProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public Object get() {
    // The argument order matters: the primary time source comes before the secondary.
    return new EventRuntime((TimeSource) this.primaryProvider.get(), (TimeSource) this.secondaryProvider.get(), (RuntimeSettings) this.settingsProvider.get(), (RuntimeState) this.stateProvider.get());
  }
}
