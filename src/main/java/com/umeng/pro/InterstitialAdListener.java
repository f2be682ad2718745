/*
 * Translates interstitial ad events into AdManager.AdCallback calls for one ad id, skipping each
 * call when no callback was given; leave-application, exposure and video-cached events are
 * ignored.
 */
package com.umeng.pro;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public final class InterstitialAdListener implements UnifiedInterstitialADListener {
	public final AdManager.AdCallback listener;
	public final String adId;
	public InterstitialAdListener(String adId,AdManager.AdCallback cb){
		this.adId=adId;
		this.listener=cb;
	}
	@Override
	public void onADReceive() {
		if(listener !=null){
		// Passes the ad cached under adId, or null if nothing is cached there.
		listener.onAdLoaded(RewardVideoCache.insAdCache.get(adId));
		}
	}
	@Override
	public void onNoAD(AdError adError) {
		String errorMsg;
		// Falls back to "no error msg" when the error or its message is null.
		if(adError ==null || (errorMsg=adError.getErrorMsg()) ==null){
			errorMsg="no error msg";
		}
		if(listener !=null)
		listener.onError(errorMsg);
	}
	@Override
	public void onADClicked() {
		if(listener !=null)
		listener.onAdClicked();
	}
	@Override
	public void onADClosed() {
		if(listener !=null)
		listener.onAdClosed();
	}
	@Override
	public void onADLeftApplication() {
	}
	@Override
	public void onADOpened() {
        // Drops the cache entry before reporting, so a shown ad is not handed out again.
        RewardVideoCache.insAdCache.remove(adId);
		if(listener !=null)
		listener.onAdShown();
	}
	@Override
	public void onADExposure() {
	}
	@Override
	public void onVideoCached() {
	}
}
