package com.umeng.pro;

import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlin.jvm.internal.Intrinsics;

/** Keeps an app open ad together with its load time. */
public final class TimedAppOpenAd {
    public final AppOpenAd ad;
    public final long loadTime;

    public TimedAppOpenAd(AppOpenAd ad, long loadT) {
        Intrinsics.checkNotNullParameter(ad, "");
        this.ad = ad;
        this.loadTime = loadT;
    }
}
