/*
 * Provider that returns a new ElapsedRealtimeClock on each get call; InstanceHolder holds one
 * shared factory, created when the holder class is first used.
 */
package com.umeng.pro;

public final class ProviderFactory implements TypedProvider {
   @Override
   public Object get() {
      ElapsedRealtimeClock clock = new ElapsedRealtimeClock();
      NullChecks.checkNotNull(clock, "Cannot return null from a non-@Nullable @Provides method");
      return clock;
   }

   public static final class InstanceHolder {
      public static final ProviderFactory instance = new ProviderFactory();
   }
}
