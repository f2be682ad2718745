/*
 * Shared callback whose onResult ignores the event; both branches simply return, whether the event
 * is null or not.
 */
package com.umeng.pro;

public final class NullConsumer implements InstanceIdCallback {
   public static final InstanceIdCallback INSTANCE = new NullConsumer();

   @Override
   public final void onResult(InstanceIdEvent event) {
      if (event != null) {
         return;
      } else {
         return;
      }
   }
}
