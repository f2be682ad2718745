/*
 * When run, reports success for one postback URL to the listener.
 */
package com.umeng.pro;

import com.applovin.sdk.AppLovinPostbackListener;

public final class PostbackSuccessRunnable implements Runnable {

    public final AppLovinPostbackListener listener;
    public final String url;

    public PostbackSuccessRunnable(AppLovinPostbackListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        // Any Throwable from the listener is swallowed, so a failing callback cannot break the
        // thread or executor running this task.
        try {
            // Run user code
            listener.onPostbackSuccess(url);
        } catch (Throwable ignored) {
        }
    }
}
