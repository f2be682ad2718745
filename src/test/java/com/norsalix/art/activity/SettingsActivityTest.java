/*
 * Drives the settings screen under Robolectric and checks that its controls store their choices in
 * MiscPrefs and show them again. Before each test, context() hands the test application to
 * ContextProvider, and open() builds a new SettingsActivity. The vibration test opens a second
 * screen to see the stored value read back. The highlight test goes through the dialog fragment,
 * idling the main looper around it, before it reads the preference and the image.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.norsalix.art.view.SettingsHighlightAreaItem;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.HighlightAreaFragment;
import com.umeng.pro.MiscPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Pending until MiscPrefs, PaintingApplication, CloudSaveManager, BillingViewModel and i1 build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsActivityTest {

    @Before
    public void context() {
        // Runs before each activity is built, so code that reaches ContextProvider during creation
        // finds the application.
        ContextProvider.init(RuntimeEnvironment.getApplication());
    }

    private SettingsActivity open() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class);
        // The theme must be set before setup(), which runs onCreate and inflates the views with
        // it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void theVibrationToggleReachesItsPreferenceAndTheNextScreen() {
        SettingsActivity settings = open();
        // With nothing stored yet, the switch starts unchecked.
        assertFalse(settings.vibrationSwitch.isChecked());

        settings.vibrationSwitch.performClick();

        assertTrue(MiscPrefs.INSTANCE.getBoolean(settings, "prefFinishedVibration", false));
        // A second activity reads the stored preference, so the choice outlives the view that was
        // clicked.
        assertTrue(open().vibrationSwitch.isChecked());
    }

    @Test
    public void aHighlightPatternChosenInTheDialogIsStoredAndShown() {
        SettingsActivity settings = open();
        settings.highlightAreaText.performClick();
        // Showing the dialog is queued on the main looper; idling commits it, so findFragmentByTag
        // can find it.
        shadowOf(Looper.getMainLooper()).idle();
        HighlightAreaFragment dialog = (HighlightAreaFragment) settings.getSupportFragmentManager().findFragmentByTag("settings_dialog");

        SettingsHighlightAreaItem pink = dialog.highlightAreaGridPink;
        pink.performClick();
        dialog.closeButton.performClick();
        // Lets the dismissal and any update it makes to the settings screen run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The fallback 3 differs from the expected 4, so this fails if the click stored nothing.
        assertEquals(4, MiscPrefs.INSTANCE.getInt(settings, "prefHighlightAreaPattern", 3));
        assertTrue(dialog.changed);
        // getCreatedFromResId reports which drawable resource Robolectric loaded into the settings
        // image after the pink choice.
        assertEquals(2131231381, shadowOf(settings.highlightAreaImage.getDrawable()).getCreatedFromResId());
    }
}
