/*
 * Stops the presenter's tracker and then tells the ad listener that this ad was hidden.
 */
package com.umeng.pro;

public class AdHiddenNotifier2 implements Runnable {
    public final MediatedAd ad;
    public final AdPresenter presenter;

    public AdHiddenNotifier2(AdPresenter adPresenter, MediatedAd mediatedAd) {
        this.presenter = adPresenter;
        this.ad = mediatedAd;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.presenter.tracker.stop();
        // The presenter's listener must be a ListenerAdapter, since the next line casts it to
        // reach adListener; tracking stops before onAdHidden fires.
        AdPresenter.Listener listener = this.presenter.listener;
        ((ListenerAdapter) listener).adListener.onAdHidden(this.ad);
    }
}
