/*
 * Classifies the app's install source from a stored channel string and from the installer package
 * name. The channel checks each read the preference afresh and treat a null or empty value as no
 * match.
 */
package com.umeng.pro;

import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class InstallChannelKt {
    public static final String getInstallChannel() {
        return MiscPrefs.INSTANCE.getString3("pref_install_channel");
    }

    public static final boolean isAdChannel() {
        String installChannel = getInstallChannel();
        if (TextUtils.isEmpty(installChannel)) {
            return false;
        }
        // True only for one of the eight listed channel values; comparison is exact and
        // case-sensitive.
        if (Intrinsics.areEqual((Object) installChannel, (Object) "fb") || Intrinsics.areEqual((Object) installChannel, (Object) "adsplayload") || Intrinsics.areEqual((Object) installChannel, (Object) "google_ad_words") || Intrinsics.areEqual((Object) installChannel, (Object) "tik_tok_ads") || Intrinsics.areEqual((Object) installChannel, (Object) "applovin") || Intrinsics.areEqual((Object) installChannel, (Object) "unity_ads") || Intrinsics.areEqual((Object) installChannel, (Object) "snap") || Intrinsics.areEqual((Object) installChannel, (Object) "twitter")) {
            return true;
        }
        return false;
    }

    public static final boolean isAdsPayloadChannel() {
        String installChannel = getInstallChannel();
        if (TextUtils.isEmpty(installChannel)) {
            return false;
        }
        // A narrower subset of isAdChannel: only these two values match, so any of the other six
        // ad values gives false here.
        if (Intrinsics.areEqual((Object) installChannel, (Object) "adsplayload") || Intrinsics.areEqual((Object) installChannel, (Object) "google_ad_words")) {
            return true;
        }
        return false;
    }

    /** An install from a Google Ads campaign. */
    public static final boolean isGoogleAdsInstall() {
        // Same result as isAdsPayloadChannel, so either of its two values counts.
        return isAdsPayloadChannel();
    }

    public static final boolean isFacebookInstall() {
        return isFacebookChannel();
    }

    /** An install from the Google Play store app. */
    public static final boolean isGooglePlayInstall() {
        android.content.Context context = ContextProvider.getContext();
        // Without an application context the installer cannot be queried, so the answer is false.
        if (context == null) {
            return false;
        }
        // The literal is the receiver of equals, so a null installer name yields false rather than
        // an exception.
        return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    public static final boolean isFacebookChannel() {
        String installChannel = getInstallChannel();
        if (TextUtils.isEmpty(installChannel)) {
            return false;
        }
        return Intrinsics.areEqual((Object) installChannel, (Object) "fb");
    }
}
