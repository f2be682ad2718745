/*
 * Tests the return of AppActivity from the background. setUp resets the static flags the activity
 * reads, then creates, pauses and stops it so that a stop time exists. Each test restarts the
 * activity and checks whether it starts the splash. In these cases the splash opens when ads are
 * enabled, adAllowed is true, returnedFromBackground is set and the splash skip count allows it.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppActivityTest {

    private ActivityController<AppActivity> controller;

    @Before
    public void startAndLeave() {
        ContextProvider.init(RuntimeEnvironment.getApplication());
        // These flags are static and outlive each test, so they are reset before the activity is
        // built.
        AdsFlags.enabled = true;
        AppActivity.adAllowed = true;
        AppActivity.returnedFromBackground = false;
        controller = Robolectric.buildActivity(AppActivity.class);
        // The theme is applied before setup, which creates the activity and inflates its views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        controller.setup().pause().stop();
    }

    @Test
    public void comingBackFromTheBackgroundOpensTheSplashWhenItsAdIsDue() {
        assertTrue(AppActivity.lastStopTime > 0);
        // Drains any activity started during setup, so the next read sees only what restart
        // starts.
        shadowOf(controller.get()).getNextStartedActivity();
        // As at each start of the app: the splash ad shows every second return (show_ad_every_n_times_splash).
        AdShowFrequencyHelper.setAllSkipCounts(0);

        AppActivity.returnedFromBackground = true;
        // First return, counting from 0: the splash ad is skipped and the skip count goes to 1, so
        // nothing is started.
        controller.restart();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(1, MiscPrefs.INSTANCE.getInt(controller.get(), "prefAdSkipTimesSplash", -1));

        controller.pause().stop();
        AppActivity.returnedFromBackground = true;
        // Second return: the count now allows the ad, so the splash starts with key_end_and_finish
        // and returnedFromBackground is cleared.
        controller.restart();
        Intent splash = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.norsalix.art.activity.SplashActivity", splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("key_end_and_finish", false));
        assertFalse(AppActivity.returnedFromBackground);
    }

    @Test
    public void withAdsOffNoReturnOpensTheSplash() {
        shadowOf(controller.get()).getNextStartedActivity();
        // With ads disabled, a return starts nothing even though returnedFromBackground is set.
        AdsFlags.enabled = false;
        AppActivity.returnedFromBackground = true;
        controller.restart();

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void theStartRightAfterTheSplashFlowOpensNoSecondAd() {
        shadowOf(controller.get()).getNextStartedActivity();
        // adAllowed set to false suppresses this one return, and the activity sets it back to true
        // so a later return can show the ad.
        AppActivity.adAllowed = false;
        AppActivity.returnedFromBackground = true;
        controller.restart();

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(AppActivity.adAllowed);
    }
}
