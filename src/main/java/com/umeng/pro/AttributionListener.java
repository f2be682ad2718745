/*
 * Adjust attribution callback that maps the reporting ad network to a short install channel,
 * stores it and reports it to Firebase Analytics. A changed channel is saved in MiscPrefs and
 * triggers a cloud sync of shared preferences. CHANNEL events are logged on every callback, even
 * for unmatched networks.
 */
package com.umeng.pro;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.PaintingApplication;
import kotlin.text.StringsKt;

import kotlin.text.Regex;

public final class AttributionListener implements OnAttributionChangedListener {
    public final PaintingApplication application;

    public AttributionListener(PaintingApplication paintingApplication) {
        this.application = paintingApplication;
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        String channel;
        // Tests run in order, case-insensitively, and the first substring hit wins. Facebook and
        // Instagram both give fb, and AdWords and Google both give google_ad_words, so a name such
        // as Google AdWords lands on the same channel either way.
        if (StringsKt.contains((CharSequence) adjustAttribution.network, (CharSequence) "Facebook", true)) {
            channel = "fb";
        } else if (StringsKt.contains((CharSequence) adjustAttribution.network, (CharSequence) "Instagram", true)) {
            channel = "fb";
        } else if (StringsKt.contains((CharSequence) adjustAttribution.network, (CharSequence) "AdWords", true)) {
            channel = "google_ad_words";
        } else if (StringsKt.contains((CharSequence) adjustAttribution.network, (CharSequence) "Google", true)) {
            channel = "google_ad_words";
        } else if (StringsKt.contains((CharSequence) adjustAttribution.network, (CharSequence) "TikTok", true)) {
            channel = "tik_tok_ads";
        } else if (StringsKt.contains((CharSequence) adjustAttribution.network, (CharSequence) "Applovin", true)) {
            channel = "applovin";
        } else if (StringsKt.contains((CharSequence) adjustAttribution.network, (CharSequence) "Unity", true)) {
            channel = "unity_ads";
        } else if (StringsKt.contains((CharSequence) adjustAttribution.network, (CharSequence) "Snap", true)) {
            channel = "snap";
        } else if (StringsKt.contains((CharSequence) adjustAttribution.network, (CharSequence) "Twitter", true)) {
            channel = "twitter";
        } else {
            // An unmatched network gets an empty channel. That skips the preference and
            // user-property updates below, but the CHANNEL events are still logged.
            channel = "";
        }
        try {
            if (channel.length() > 0) {
                Context applicationContext = this.application.getApplicationContext();
                // Only a channel that differs from the stored one is written and synced, so
                // repeated callbacks with the same attribution do not sync each time.
                if (!channel.equals(MiscPrefs.INSTANCE.getString(applicationContext, "pref_install_channel"))) {
                    MiscPrefs.INSTANCE.putString(applicationContext, "pref_install_channel", channel);
                    CloudSaveManager.INSTANCE.syncType(applicationContext, "type_shared_preference");
                }
                FirebaseAnalytics.getInstance(this.application).setUserProperty("channel", channel);
                FirebaseAnalytics.getInstance(this.application).setUserProperty("adjust_network", adjustAttribution.network);
            }
            Bundle bundle = new Bundle();
            bundle.putString("c", channel);
            bundle.putString("n", adjustAttribution.network);
            FirebaseAnalytics.getInstance(this.application).logEvent("CHANNEL", bundle);
            // Spaces, dots, colons, semicolons and slashes become underscores to build a
            // per-network event name; for example, the network Unity Ads yields the event
            // CHANNEL_Unity_Ads.
            Regex regexPattern = new Regex("[ .:;/]");
            String network = regexPattern.replace(adjustAttribution.network, "_");
            FirebaseAnalytics.getInstance(this.application).logEvent("CHANNEL_" + network, new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
