/*
 * Runnable that checks whether the mediated ad's displayCalled flag was set and, if not, marks the
 * ad as display-failed and passes the service, the ad, a -5201 MediationError and the listener to
 * MediationServiceImpl.a.
 */
package com.umeng.pro;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxAdListener;

public class AdDisplayTimeoutTask implements Runnable {
    public final MediatedAd ad;
    public final MaxAdListener listener;
    public final MediationServiceImpl service;
    public final long timeoutMillis;

    public AdDisplayTimeoutTask(MediationServiceImpl mediationServiceImpl, MediatedAd mediatedAd, long j, MaxAdListener maxAdListener) {
        this.service = mediationServiceImpl;
        this.ad = mediatedAd;
        this.timeoutMillis = j;
        this.listener = maxAdListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        // When the flag is already true the task does nothing, so running it after a successful
        // display has no effect.
        if (!this.ad.displayCalled.get()) {
            this.ad.markDisplayFailed();
            MediationServiceImpl.a(this.service, this.ad, new MediationError(-5201, "Adapter did not call adDisplayed."), this.listener);
            this.service.a.A.b(this.ad);
            this.service.a.H.a();
        }
    }
}
