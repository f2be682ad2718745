package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.norsalix.art.R;
import com.umeng.pro.ContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The cloud-save log-in screen: its button starts Google sign-in with request 9001; a sign-in
 * that does not succeed (signed out here) leaves the screen open and answers nothing, and the
 * close button ends it without a result, so the caller's sync state stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogInActivityTest {

    @Test
    public void signInThatFailsLeavesTheCallerSignedOut() {
        ContextProvider.init(RuntimeEnvironment.getApplication());
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();

        activity.findViewById(R.id.btn_log_in).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);

        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
