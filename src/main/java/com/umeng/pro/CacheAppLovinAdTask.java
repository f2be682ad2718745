/*
 * Caches an ad's HTML resources and video, then reports the load, tracks caching time and removes
 * itself from the task manager's running set. When notifyAdLoaded fires relative to the caching
 * steps depends on whether the ad has video, on cacheFirst and on adReady.
 */
package com.umeng.pro;

import android.net.Uri;

import com.applovin.sdk.AppLovinAdLoadListener;

public class CacheAppLovinAdTask extends AdTask {
    public final CachedAd ad;
    public boolean adReady;
    public boolean cacheFirst;

    public CacheAppLovinAdTask(CachedAd cachedAd, AdServiceContext adServiceContext, AppLovinAdLoadListener appLovinAdLoadListener) {
        super("TaskCacheAppLovinAd", cachedAd, adServiceContext, appLovinAdLoadListener);
        this.ad = cachedAd;
    }

    /**
     * Replaces the ad HTML with the result of cacheHtmlResources over the ad's resource prefixes
     * and flags the HTML as cached.
     */
    public final void cacheHtml() {
        Tracer.isVerbose();
        String html = cacheHtmlResources(ad.getHtml(), ad.getResourcePrefixes(), ad);
        ad.setHtml(html);
        this.ad.setHtmlCached(true);
        this.ad.getAdIdNumber();
        Tracer.isVerbose();
        serviceContext.logger.debug(tag, StringUtils.newBuilder("Ad updated with cachedHTML = ").append(ad.getHtml()).toString());
    }

    public final void cacheVideo() {
        if (cancelled) {
            return;
        }
        Uri uri = cacheFile(ad.getVideoUrl(), PaintingTaskObserver.getCacheTargets(), true);
        // A null result keeps the original video URI.
        if (uri != null) {
            ad.getVideoUri();
            this.ad.setVideoUri(uri);
        }
    }

    @Override // com.umeng.pro.AdTask, java.lang.Runnable
    public void run() {
        super.run();
        boolean hasVideo = this.ad.hasVideo();
        // With neither video nor adReady, the load is reported only after both caching steps.
        if (!hasVideo && !this.adReady) {
            this.ad.getAdIdNumber();
            Tracer.isVerbose();
            onCacheStart();
            cacheHtml();
            cacheVideo();
            notifyAdLoaded();
        } else {
            this.ad.getAdIdNumber();
            Tracer.isVerbose();
            onCacheStart();
            if (hasVideo) {
                // With cacheFirst the load is reported before any caching; otherwise it is
                // reported after HTML caching but before the video.
                if (this.cacheFirst) {
                    notifyAdLoaded();
                }
                cacheHtml();
                if (!this.cacheFirst) {
                    notifyAdLoaded();
                }
                cacheVideo();
            } else {
                notifyAdLoaded();
                cacheHtml();
            }
        }
        // Milliseconds since the ad was created; an ad created 1500 ms ago gives 1500.
        long currentTimeMillis = System.currentTimeMillis() - this.ad.getCreatedAtMillis();
        AdEventLogger.trackCached(this.ad, serviceContext);
        AdEventLogger.trackCacheTime(currentTimeMillis, this.ad, serviceContext);
        onCachingFinished(this.ad);
        serviceContext.taskManager.runningTasks.remove(this);
    }
}
