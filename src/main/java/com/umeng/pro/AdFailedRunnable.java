/*
 * Runnable that passes a stored error code to the controller's ad listener through
 * failedToReceiveAd. When the listener is null nothing happens, and any Throwable thrown by the
 * callback is caught and dropped.
 */
package com.umeng.pro;

public class AdFailedRunnable implements Runnable {

    public final AdViewController controller;
    public final int errorCode;

    public AdFailedRunnable(AdViewController controller, int i) {
        this.controller = controller;
        this.errorCode = i;
    }

    @Override
    public void run() {
        try {
            if (controller.adListener != null) {
                controller.adListener.failedToReceiveAd(this.errorCode);
            }
        } catch (Throwable e) {
        }
    }
}
