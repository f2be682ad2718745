package com.umeng.pro;

/**
 * Simple {@link Provider2} that caches the value returned from a delegate on the first
 * call to {@link #get()}.
 */
public final class DoubleCheckProvider implements Provider2 {
  /**
   * A private sentinel lets a null from the delegate be cached as a real value.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider2 delegate;
  public volatile Object cachedValue = UNINITIALIZED;

  public DoubleCheckProvider(Provider2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    // Reads the volatile field once so the cached path costs a single volatile read.
    Object result = cachedValue;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, because another thread may have filled the value meanwhile.
        result = cachedValue;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // cachedValue is only set here if delegate.get() re-entered get() on this thread, since
          // the lock is reentrant.
          resolve(cachedValue, result);
          cachedValue = result;

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          delegate = null;
        }
      }
    }
    return result;
  }

  /**
   * Returns a {@link Provider2} that caches the value from the given delegate provider.
   */
  public static <P extends Provider2<T>, T> Provider2<T> of(P delegate) {
    if (delegate == null) {
      throw null;
    }
    // Avoids wrapping a provider that already caches.
    return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider(delegate);
  }

  /**
   * Fails when an already cached value differs from the newly produced one.
   */
  public static Object resolve(Object currentInstance, Object newInstance) {
    final boolean isInitialized = currentInstance != UNINITIALIZED;
    if (isInitialized && currentInstance != newInstance) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + currentInstance + " & " + newInstance + ". This is likely "
              + "due to a circular dependency.");
    }
    return newInstance;
  }
}
