/*
 * Robolectric tests for the feedback screen against a content server started before each test and
 * stopped after it. In the first test a filled form is sent, the server records the address and
 * the trimmed message, a thanks dialog appears and dismissing it closes the screen. In the second,
 * a blank message never reaches the server, and its dialog's button gives the message field the
 * focus.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackActivityTest {

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test; the counts below are still taken relative to what the
        // server holds at the start.
        System.setProperty(ContentServer.API_PROPERTY, ContentServer.start());
    }

    @After
    public void stopServer() {
        ContentServer.stop();
        System.clearProperty(ContentServer.API_PROPERTY);
    }

    @Test
    public void theMessageReachesTheContentServerAndIsThanked() throws Exception {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class);
        // AppCompat needs its own theme before the window is created, so the theme is set ahead of
        // setup.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FeedbackActivity activity = controller.setup().get();
        int before = ContentServer.feedback().size();

        activity.emailText.setText("painter@example.org");
        activity.contentText.setText("  More cats, please  ");
        activity.sendButton.performClick();

        // The thanks dialog appears only once the server answers, so the looper is idled for up to
        // 200 rounds of 25 ms while it comes.
        for (int i = 0; i < 200 && activity.dialog == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog thanks = activity.dialog;
        assertNotNull("no answer from the content server", thanks);
        List<String[]> taken = ContentServer.feedback();
        assertEquals(before + 1, taken.size());
        assertEquals("painter@example.org", taken.get(taken.size() - 1)[0]);
        // The message reaches the server trimmed of its surrounding spaces.
        assertEquals("More cats, please", taken.get(taken.size() - 1)[1]);
        // 8 is View.GONE: the loading view is hidden once the answer is in.
        assertEquals(8, activity.loadingView.getVisibility());

        thanks.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the thanks dialog finishes the screen.
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void aBlankMessageIsNotSentAndTheFieldTakesTheCursor() {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FeedbackActivity activity = controller.setup().get();
        int before = ContentServer.feedback().size();

        activity.contentText.setText("   ");
        activity.emailText.requestFocus();
        activity.sendButton.performClick();
        // For a blank message the dialog is already showing right after the click; its positive
        // button moves the focus from the address field to the message field.
        activity.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(true, activity.contentText.hasFocus());
        assertEquals(8, activity.loadingView.getVisibility());
        // The server's count is unchanged, so nothing was sent.
        assertEquals(before, ContentServer.feedback().size());
    }
}
