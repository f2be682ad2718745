/*
 * Runnable that reports a received ad. It first fires the controller's loaded callback with
 * lastAd, at most once per time the pending flag is set, and then passes its own ad to the
 * controller's optional listener.
 */
package com.umeng.pro;

import com.applovin.sdk.AppLovinAd;

/**
 * 广告收到的通知器
 */
public class AdReceivedNotifier implements Runnable
{
    public final AdViewController adViewController;
    public final AppLovinAd      ad;

    public AdReceivedNotifier(final AdViewController owner, final AppLovinAd ad)
    {
        this.adViewController = owner;
        this.ad = ad;
    }

    @Override
    public void run()
    {
        // Only the run that clears the pending flag reports the loaded ad
        if ( adViewController.adReceivedFlag.compareAndSet( true, false ) )
        {
            adViewController.onAdLoaded( adViewController.lastAd );
        }

        // Notify regular adLoad callbacks
        try
        {
            if( adViewController.adListener != null )
                adViewController.adListener.adReceived( ad );
        }
        catch ( Throwable adListenerThrowable )
        {
            // Listener exceptions are swallowed here so that a failing listener cannot escape
            // run().
            adListenerThrowable.getMessage();
        }
    }
}
