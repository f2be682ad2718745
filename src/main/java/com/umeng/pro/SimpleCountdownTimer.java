/*
 * A PeriodicTask built with the given interval and listener, whose own onTick does nothing.
 */
package com.umeng.pro;

public final class SimpleCountdownTimer extends PeriodicTask {
   public SimpleCountdownTimer(long intervalInMills, PeriodicTask.PeriodicTaskListener periodicTaskListener) {
      super(intervalInMills, periodicTaskListener);
   }

   @Override
   public void onTick() {
   }
}
