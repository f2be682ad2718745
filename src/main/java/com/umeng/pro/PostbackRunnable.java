/*
 * Registers a postback with its owner and dispatches it to the given listener as one step under
 * the owner's lock.
 */
package com.umeng.pro;

import com.applovin.sdk.AppLovinPostbackListener;

public class PostbackRunnable implements Runnable {

    public final PostbackOwner owner;
    public final PostbackRequest postback;
    public final AppLovinPostbackListener listener;

    public PostbackRunnable(PostbackOwner postbackService, PostbackRequest request, AppLovinPostbackListener listener) {
        this.owner = postbackService;
        this.postback = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Holding owner.lock across both calls stops registration and dispatch from interleaving
        // with other code that synchronizes on the same lock.
        synchronized (owner.lock) {
            owner.registerPostback(postback);
            owner.dispatchPostback(postback, listener);
        }
    }
}
