/*
 * Builds small JSON payloads for ad events and load failures, and sends each one to the tracker
 * for its ad format. It also turns a JSON array of ads into an ordered set of ad units, but only
 * once. The constructor creates one FormatTracker for each of six formats. Both track methods
 * return early unless isTrackingEnabled holds. parseAds uses lock and loaded together, so only its
 * first non-null call produces units.
 */
package com.umeng.pro;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.mediation.MaxAdFormat;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdEventTracker {

    /**
     * Any format missing from this map makes both track methods throw NullPointerException. In
     * trackAdLoadFailure, a null format goes to the unknown-zone report instead.
     */
    public final Map<MaxAdFormat, FormatTracker> zonesByFormat;
    public final Object lock = new Object();
    public final AdServiceContext sdk;
    /**
     * Starts false, so tracking stays off until something sets this, whatever the config key says.
     */
    public final AtomicBoolean enabled;
    public final Logger logger;
    /**
     * Set and checked under lock in parseAds. Once it is true, later parseAds calls return an
     * empty set.
     */
    public volatile boolean loaded;

    public AdEventTracker(AdServiceContext context) {
        new LinkedHashSet<>();
        this.sdk = context;
        this.logger = context.logger;
        enabled = new AtomicBoolean();
        zonesByFormat = new HashMap<>(5);
        zonesByFormat.put(MaxAdFormat.BANNER, new FormatTracker(MaxAdFormat.BANNER, sdk));
        zonesByFormat.put(MaxAdFormat.LEADER, new FormatTracker(MaxAdFormat.LEADER, sdk));
        zonesByFormat.put(MaxAdFormat.MREC, new FormatTracker(MaxAdFormat.MREC, sdk));
        zonesByFormat.put(MaxAdFormat.INTERSTITIAL, new FormatTracker(MaxAdFormat.INTERSTITIAL, sdk));
        zonesByFormat.put(MaxAdFormat.REWARDED, new FormatTracker(MaxAdFormat.REWARDED, sdk));
        zonesByFormat.put(MaxAdFormat.REWARDED_INTERSTITIAL, new FormatTracker(MaxAdFormat.REWARDED_INTERSTITIAL, sdk));
    }

    public void trackAdEvent(AppLovinAdBase ad, boolean forPreload, boolean isVideo) {
        if (!isTrackingEnabled()) {
            return;
        }
        FormatTracker formatTracker = zonesByFormat.get(ad.getAdZone().getFormat());
        if (formatTracker == null) {
            throw new NullPointerException();
        }

        JSONObject json = new JSONObject();

        FloatValueParser.putLong(json, "ad_id", ad.getAdIdNumber(), formatTracker.sdk);
        // Creation time is stored in whole seconds, and toSeconds truncates, so 1,700 ms becomes
        // 1.
        FloatValueParser.putLong(json, "ad_created_ts_s", TimeUnit.MILLISECONDS.toSeconds(ad.getCreatedAtMillis()), formatTracker.sdk);

        FloatValueParser.putBoolean(json, "is_preloaded", forPreload, formatTracker.sdk);
        // The isVideo argument is written under the for_bidding key, the same as in
        // trackAdLoadFailure.
        FloatValueParser.putBoolean(json, "for_bidding", isVideo, formatTracker.sdk);

        formatTracker.track(ad.getAdZone(), json);
    }

    public void trackAdLoadFailure(AdUnit adUnit, boolean isVideo, int loadCode) {
        if (!isTrackingEnabled()) {
            return;
        }

        MaxAdFormat adFormat = adUnit.getFormat();
        if (adFormat != null) {
            FormatTracker formatTracker = zonesByFormat.get(adFormat);
            if (formatTracker == null) {
                throw new NullPointerException();
            }
            JSONObject json = new JSONObject();
            FloatValueParser.putInt(json, "error_code", loadCode, formatTracker.sdk);
            FloatValueParser.putBoolean(json, "for_bidding", isVideo, formatTracker.sdk);
            formatTracker.track(adUnit, json);
        } else {
            final AdServiceContext context = sdk;
            JSONObject json;
            // Unless the config asks for every unknown zone, a static flag shared by all trackers
            // lets only the first unknown-zone failure through. The flag is set before the report
            // is built.
            if (!context.get(ConfigKeys.REPORT_ALL_UNKNOWN_ZONES).booleanValue()) {
                boolean shouldTrack = !FormatTracker.unknownZoneReported;
                if (!shouldTrack) {
                    return;
                }
                FormatTracker.unknownZoneReported = true;
            }
            // The payload here starts from the unit's own JSON form, adds error_code, and goes
            // straight to the static report as a one-element array.
            json = FormatTracker.toJson(adUnit, context);
            FloatValueParser.putInt(json, "error_code", loadCode, context);
            FormatTracker.report(FormatTracker.Category.UNKNOWN_ZONE, FormatTracker.Category.NONE, new JSONArray().put(json), null, context);
        }
    }

    public LinkedHashSet<AdUnit> parseAds(JSONArray ads) {
        // A null array returns a fresh empty set without setting loaded, so a later non-null call
        // still parses.
        if (ads == null) {
            return new LinkedHashSet<>();
        }

        LinkedHashSet<AdUnit> preloadedAds = new LinkedHashSet<>(ads.length());
        // The lock makes checking and setting loaded a single step, so two concurrent callers
        // cannot both parse.
        synchronized (lock) {
            if (!loaded) {
                Logger logger = this.logger;
                ads.length();
                logger.log();
                preloadedAds = new LinkedHashSet<>(ads.length());
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject ad = FloatValueParser.getJsonObject(ads, i, null, sdk);
                    String adIdString = FloatValueParser.getString(ad, "id", (String) null, sdk);
                    AdUnit adUnit = AdUnit.fromId(adIdString, sdk);
                    adUnit.json = ad;
                    preloadedAds.add(adUnit);
                }
                // marking to only run once
                loaded = true;
            }
            // On every call after the first, this is still the empty set created before the lock.
            return preloadedAds;
        }
    }

    public final boolean isTrackingEnabled() {
        return sdk.get(ConfigKeys.AD_EVENT_TRACKING_ENABLED).booleanValue() && enabled.get();
    }

}
