/*
 * Runnable that, when run, hands the lost ad and its loss price to the app component reached
 * through the host's presenter, which processes the postback.
 */
package com.umeng.pro;

public class AdLossPostbackTask implements Runnable {

    public final StarsToggleListener host;
    public final Notification ad;
    public final Float lossPrice;

    public AdLossPostbackTask(StarsToggleListener host, Notification ad, Float lossPrice) {
        this.host = host;
        this.ad = ad;
        this.lossPrice = lossPrice;
    }

    @Override
    public void run() {
        host.presenter.appComponent.processAdLossPostback(ad, lossPrice);
    }
}
