/*
 * Handles install broadcasts by first passing each one to the Adjust referrer receiver, then, for
 * Play install-referrer intents, decoding the "referrer" extra. It records as Firebase user
 * properties whether the referrer looks ad-driven and, when present, its utm_source. Any exception
 * along the way, including the null-pointer throws below, is caught at the end, printed and
 * reported to Crashlytics, so the broadcast never fails outward.
 */
package com.norsalix.art.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.MiscUtils;

import java.net.URLDecoder;
import java.util.Map;
import kotlin.text.StringsKt;

public final class ReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Runs for every intent, before the action check, so Adjust sees broadcasts this
            // method otherwise ignores.
            new AdjustReferrerReceiver().onReceive(context, intent);
            String action = "com.android.vending.INSTALL_REFERRER";
            // areEqual tolerates a null intent or action, which just skips the referrer handling.
            if (Intrinsics.areEqual((Object) (intent != null ? intent.getAction() : null), (Object) action)) {
                String referrerExtra = intent.getStringExtra("referrer");
                if (referrerExtra != null) {
                    String charset = "UTF-8";
                    // URL-decodes the raw extra, for example "utm_source%3Dfoo" becomes
                    // "utm_source=foo". A malformed escape throws and lands in the catch below.
                    String referrer = URLDecoder.decode(referrerExtra, charset);
                    // An empty decoded referrer becomes the literal text "null", which contains
                    // neither key and so yields fromAd 0.
                    if (TextUtils.isEmpty(referrer)) {
                        referrer = "null";
                    }
                    Map<String, String> params = MiscUtils.parseQueryParams(referrer);
                    Intrinsics.checkNotNullExpressionValue(referrer, "referrer");
                    String adsPayloadKey = "adsplayload";
                    String gclidKey = "gclid";
                    // 1 when the referrer carries an ad payload or a Google click id
                    int fromAd;
                    // The matches are case-sensitive substring tests on the whole decoded
                    // referrer, not on parsed keys, so "gclid" anywhere in a value also counts.
                    if (StringsKt.contains((CharSequence) referrer, (CharSequence) adsPayloadKey, false) || StringsKt.contains((CharSequence) referrer, (CharSequence) gclidKey, false)) {
                        fromAd = 1;
                    } else {
                        fromAd = 0;
                    }
                    String adsPayload;
                    if (fromAd == 1) {
                        adsPayload = "true";
                    } else {
                        // Unreachable in practice because fromAd is only ever 0 or 1.
                        if (fromAd != 0) {
                            throw new NoWhenBranchMatchedException();
                        }
                        adsPayload = "false";
                    }
                    // A null context throws a NullPointerException that the outer catch reports,
                    // so no user property is set.
                    if (context != null) {
                        FirebaseAnalytics.getInstance(context).setUserProperty(adsPayloadKey, adsPayload);
                        if (params != null && params.containsKey("utm_source")) {
                            Object value = params.get("utm_source");
                            if (value != null) {
                                String utmSource = (String) value;
                                if (!TextUtils.isEmpty(utmSource)) {
                                    // User property values are kept short
                                    if (utmSource.length() > 35) {
                                        utmSource = utmSource.substring(0, 35);
                                        Intrinsics.checkNotNullExpressionValue(utmSource, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                    }
                                    FirebaseAnalytics.getInstance(context).setUserProperty("utm_source", utmSource);
                                }
                            } else {
                                // A utm_source key mapped to null takes the same throw-and-report
                                // path.
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
        } catch (Exception e) {
            // Covers decode errors, parsing errors and the deliberate null-pointer throws, none of
            // which propagate to the caller.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
