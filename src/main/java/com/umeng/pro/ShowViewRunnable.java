/*
 * Runnable that animates the owner's adView with the spec's duration, passing true to animateView.
 * It then brings the view to the front of its siblings.
 */
package com.umeng.pro;

public class ShowViewRunnable implements Runnable {

    public final AdHolder owner;
    public final AnimationSpec item;

    @Override
    public void run() {
        long ad = this.item.duration;
        this.owner.animateView(this.owner.adView, true, ad);
        this.owner.adView.bringToFront();
    }

    public ShowViewRunnable(AdHolder owner, AnimationSpec item) {
        this.owner = owner;
        this.item = item;
    }
}
