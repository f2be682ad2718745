/*
 * Runnable that, when the controller has an expanded ad, moves it into collapsedAd and shows the
 * controller's pending ad.
 */
package com.umeng.pro;

public class DetachExpandedAdTask implements Runnable {
    public final AdViewController ad;

    public DetachExpandedAdTask(AdViewController adViewController) {
        this.ad = adViewController;
    }

    @Override
    public void run() {
        if (this.ad.expandedAd != null) {
            ChunkedLogger logger = this.ad.logger;
            StringBuilder sb = StringBuilderFactory.create("Detaching expanded ad: ");
            sb.append(this.ad.expandedAd.label);
            logger.isLoggingEnabled();
            this.ad.collapsedAd = this.ad.expandedAd;
            // Clearing expandedAd turns any later run of this task into a no-op.
            this.ad.expandedAd = null;
            this.ad.showAdView(this.ad.pendingAd);
        }
    }
}
