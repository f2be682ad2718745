/*
 * Supplies a new SystemTimeProvider on every get call; InstanceHolder keeps one shared factory,
 * built when that holder class is first used.
 */
package com.umeng.pro;

public final class ProvidedObjectFactory implements TypedProvider {

  @Override
  public Object get() {
    SystemTimeProvider provider = new SystemTimeProvider();
    NullChecks.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static final class InstanceHolder {

    public static final ProvidedObjectFactory INSTANCE = new ProvidedObjectFactory();

  }

}
