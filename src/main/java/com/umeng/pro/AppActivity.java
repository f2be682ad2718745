package com.umeng.pro;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity. When the app comes back to one of these after more than 3 s in the
 * background, the return counts towards the "ad_splash" frequency; when the splash ad is due it
 * opens the splash with "key_end_and_finish", which shows the ad and then closes.
 */
public class AppActivity extends AppCompatActivity {

    /** When an AppActivity last stopped, in ms; 0 until one has. */
    public static long lastStopTime;

    /** Set by PaintingApplication when an AppActivity starts after more than 3 s in the background. */
    public static boolean returnedFromBackground;

    /**
     * Cleared by the splash flow once it has routed on or shown its ad, so that coming back from
     * that ad opens no second one; the next start of an AppActivity allows it again.
     */
    public static boolean adAllowed = true;

    /**
     * Whether the splash ad is due at this start: ads are on, and the "ad_splash" frequency
     * (every N starts, AdShowFrequencyHelper) is reached. countShow records this start as a skipped one.
     */
    public static boolean shouldShowAdOnStart(Activity activity, boolean countShow) {
        return AdsFlags.enabled && AdShowFrequencyHelper.shouldShowAd("ad_splash", countShow, activity);
    }

    /** The ad networks and ids that serve the splash ad, in priority order (remote config). */
    public static List<AdLocation> getSplashPlace() {
        return AdLocationLoader.loadLocations("ad_location_splash");
    }

    @Override
    protected void onStart() {
        // PaintingApplication.onActivityStarted runs inside super.onStart() and may set the flag.
        super.onStart();
        if (returnedFromBackground) {
            returnedFromBackground = false;
            if (adAllowed && shouldShowAdOnStart(this, true)) {
                startActivity(new Intent()
                        .setClassName(this, "com.norsalix.art.activity.SplashActivity")
                        .putExtra("key_end_and_finish", true));
            }
        }
        adAllowed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        lastStopTime = System.currentTimeMillis();
    }
}
