package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.annotation.Config;

/**
 * An unlock at a GDT rewarded location through AdHelper: showAd loads it, loadAndShowAd shows it,
 * and the caller's callback hears of one reward and one close.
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
    public void aWatchedAdGrantsItsUnlockOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdLocation> locations = Collections.singletonList(new AdLocation("qq_unlock_rv", "qq_reward_ad"));

        AdHelper.INSTANCE.showAd(activity, "unlock", locations);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdHelper.INSTANCE.hasAvailableAd(activity, locations));

        Unlock unlock = new Unlock();
        assertTrue(AdHelper.INSTANCE.loadAndShowAd(activity, "unlock", locations, false, 0, unlock));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, unlock.rewards);
        assertEquals(1, unlock.closes);
        assertFalse(AdHelper.INSTANCE.hasAvailableAd(activity, locations));
    }
}
