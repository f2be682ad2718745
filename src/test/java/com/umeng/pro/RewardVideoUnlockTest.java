package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A GDT rewarded unlock, joined as AdHelper joins it: the ad is cached under its id while it
 * loads, the show puts its callback in callbackCache, and the SDK's callbacks reach that callback
 * through RewardVideoListenerAdapter. The ad here fills: a test-only stand-in (the app's stand-in
 * answers no fill).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoUnlockTest {

    static final class Unlock extends AdManager.AdCallback {
        int rewards;
        int closes;
        boolean rewarded;
        int unlocked;

        @Override
        public void onRewarded(int amount, String type) {
            rewards++;
            rewarded = true;
        }

        @Override
        public void onAdClosed() {
            closes++;
            if (rewarded) {
                unlocked++;
                rewarded = false;
            }
        }
    }

    /** Test-only: an ad that loads, and when shown is watched, rewarded and closed. */
    static final class FilledRewardVideoAD extends RewardVideoAD {
        private final RewardVideoADListener listener;

        FilledRewardVideoAD(Activity activity, String adId, RewardVideoADListener listener) {
            super(activity, adId, listener);
            this.listener = listener;
        }

        @Override
        public void loadAD() {
            listener.onADLoad();
        }

        @Override
        public void showAD(Activity activity) {
            listener.onADShow();
            listener.onReward(Collections.emptyMap());
            listener.onADClose();
        }
    }

    @Test
    public void theUnlockIsGrantedOnceForOneWatchedAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String adId = "qq_unlock_rv";
        Unlock loadCallback = new Unlock();
        RewardVideoAD ad = new FilledRewardVideoAD(activity, adId, new RewardVideoListenerAdapter(loadCallback, adId));
        RewardVideoCache.adCache.put(adId, ad);
        ad.loadAD();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RewardVideoCache.isRewardReady(activity, adId));

        Unlock unlock = new Unlock();
        RewardVideoCache.callbackCache.put(adId, unlock);
        ad.showAD(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, unlock.rewards);
        assertEquals(1, unlock.closes);
        assertEquals(1, unlock.unlocked);
        assertFalse(RewardVideoCache.isRewardReady(activity, adId));
        assertFalse(RewardVideoCache.callbackCache.containsKey(adId));

        // The same ad object reporting again reaches no show callback: the unlock stays at one.
        ad.showAD(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, unlock.unlocked);
        assertEquals(1, unlock.rewards);
    }
}
