/*
 * Runs the privacy dialog through a decline and then an agree in one activity, showing the same
 * dialog instance both times. The test's listener stores the agreed preference only in its second
 * callback. After each click the test idles the main looper, checks that the dialog's tag is gone
 * and repeats the p.a check, which stays true after the decline and turns false after the agree.
 */
package com.umeng.pro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The privacy consent dialog of a fresh install: agreeing runs the host's listener, which stores
 * the answer as the callers do, and the dialog is not offered again; declining stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyDialogTest {
    /**
     * Puts back the static flag the test sets, so later tests in the same process do not inherit
     * it.
     */
    @After
    public void reset() {
        p.e = false;
    }

    @Test
    public void agreeingIsStoredAndTheDialogIsNotOfferedAgain() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ContextProvider.init(activity.getApplication());
        p.e = true;
        assertTrue(p.a(activity));

        p dialog = p.b();
        // The first callback does nothing and the second writes the agreed preference, so only the
        // second one changes what the later check returns.
        dialog.a_4 = new p.b() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                MiscPrefs.INSTANCE.putBoolean(activity, "prefPrivacyPolicyDialogAgreed", true);
            }
        };
        dialog.show(activity.getSupportFragmentManager(), "privacy_policy_dialog");
        // show commits its transaction asynchronously, so this idle is what makes getView
        // available for the click below.
        shadowOf(Looper.getMainLooper()).idle();

        // Declining closes without an answer, so the dialog is still due.
        dialog.getView().findViewById(R.id.tv_privacy_policy_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("privacy_policy_dialog"));
        assertTrue(p.a(activity));

        dialog.show(activity.getSupportFragmentManager(), "privacy_policy_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.tv_privacy_policy_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("privacy_policy_dialog"));
        assertFalse(p.a(activity));
    }
}
