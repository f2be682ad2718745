package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An unlock at a GDT rewarded location through AdHelper when the ad service has no ad (the
 * stand-in's answer): showAd's load fails, the failed ad leaves the cache, and loadAndShowAd shows
 * nothing, so the caller's callback hears of no reward and no close.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdHelperUnlockTest {

    static final class Unlock extends AdManager.AdCallback {
        int rewards;
        int closes;

        @Override
        public void onRewarded(int amount, String type) {
            rewards++;
        }

        @Override
        public void onAdClosed() {
            closes++;
        }
    }

    @Test
    public void noFillGrantsNoUnlock() {
        // What PaintingApplication does first at start.
        ContextProvider.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdLocation> locations = Collections.singletonList(new AdLocation("qq_unlock_rv", "qq_reward_ad"));

        AdHelper.INSTANCE.showAd(activity, "unlock", locations);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdHelper.INSTANCE.hasAvailableAd(activity, locations));

        Unlock unlock = new Unlock();
        assertFalse(AdHelper.INSTANCE.loadAndShowAd(activity, "unlock", locations, false, 0, unlock));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, unlock.rewards);
        assertEquals(0, unlock.closes);
    }
}
