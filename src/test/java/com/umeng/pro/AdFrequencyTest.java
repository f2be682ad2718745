/*
 * Checks how AdShowFrequencyHelper gates the continue interstitial. A consuming call either skips
 * and raises prefAdSkipTimesContinue or allows the ad, a non-consuming call only reads the count,
 * and resetSkipCount starts it over.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The continue interstitial shows every second time (show_ad_every_n_times_continue): AdShowFrequencyHelper counts
 * the skips in prefAdSkipTimesContinue, and the count starts again once the ad has shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdFrequencyTest {
    private Application app;

    @Before
    public void startAsTheAppDoes() {
        app = RuntimeEnvironment.getApplication();
        ContextProvider.init(app);
        // Every skip count is zeroed first, so the test does not depend on counts left by earlier
        // tests.
        AdShowFrequencyHelper.setAllSkipCounts(0);
    }

    @Test
    public void anInterstitialShowsOnlyWhenItsSkipCountAllows() {
        // From 0, a consuming call skips the ad and stores 1.
        assertFalse(AdShowFrequencyHelper.shouldShowAd("ad_continue", true, app));
        assertEquals(1, MiscPrefs.INSTANCE.getInt(app, "prefAdSkipTimesContinue", -1));

        // A peek consumes no skip.
        assertTrue(AdShowFrequencyHelper.shouldShowAd("ad_continue", false, app));
        assertEquals(1, MiscPrefs.INSTANCE.getInt(app, "prefAdSkipTimesContinue", -1));

        // At 1 the next consuming call allows the ad. Resetting then returns the count to 0, so
        // the following call skips again.
        assertTrue(AdShowFrequencyHelper.shouldShowAd("ad_continue", true, app));
        AdShowFrequencyHelper.resetSkipCount("ad_continue");
        assertEquals(0, MiscPrefs.INSTANCE.getInt(app, "prefAdSkipTimesContinue", -1));
        assertFalse(AdShowFrequencyHelper.shouldShowAd("ad_continue", true, app));
    }
}
