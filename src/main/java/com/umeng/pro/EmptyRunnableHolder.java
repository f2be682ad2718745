/*
 * Gives one shared Runnable that does nothing, for places that need a task but no work; toString
 * gives it a readable name.
 */
package com.umeng.pro;

public final class EmptyRunnableHolder {
    public static final Runnable EMPTY_RUNNABLE = new EmptyRunnable();

    public static final class EmptyRunnable implements Runnable {
        @Override
        public void run() {
            //no operation
        }

        @Override
        public String toString() {
            return "EmptyRunnable";
        }
    }
}
