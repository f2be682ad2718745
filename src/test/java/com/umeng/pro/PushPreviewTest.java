/*
 * Starts the main list screen with an intent carrying push extras, waits for the fragment tagged
 * push_preview to appear and stay, then checks that its "Color now" view starts
 * PaintingTaskActivity with the pushed picture. A content server is started once for the class and
 * providers are installed before the activity is built. The waits alternate real 25 ms sleeps with
 * running the main looper, each bounded by a round count.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.norsalix.art.R;
import com.norsalix.art.Start;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.smartcross.app.model.PushMsgTargetThemeInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.server.ContentServer;

/** A push naming a gallery category and a picture in it: the main screen previews it, and "Color now" opens it. */
@RunWith(RobolectricTestRunner.class)
public class PushPreviewTest {
    /**
     * Runs once before all tests of the class, so the server is up before any activity is built.
     */
    @BeforeClass
    public static void server() throws Exception {
        ContentServer.startForApp();
    }

    @Test
    public void thePushedPictureIsPreviewedAndColorNowOpensIt() throws Exception {
        Start.installProviders();
        // Target type 70 with a target value, plus theme info naming flowr-0002, the id the last
        // assertions expect back as extra_id.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PaintingTaskListActivity.class)
                .putExtra("targetType", 70)
                .putExtra("targetValue", "RnxNO5VAGj")
                .putExtra("targetThemeInfo", new PushMsgTargetThemeInfo("flowr-0002"));
        // setup() takes the activity through create, start, resume and visible before returning.
        PaintingTaskListActivity main = Robolectric.buildActivity(PaintingTaskListActivity.class, push).setup().get();
        Fragment preview = null;
        // At most 200 rounds, so about 5 s of real sleep and 20 s of looper time; a preview still
        // null afterwards fails the assert below.
        for (int i = 0; i < 200 && (preview == null || !preview.isResumed()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            preview = main.getSupportFragmentManager().findFragmentByTag("push_preview");
        }
        assertNotNull("no preview", preview);
        // the category's list loads, then the picture's lookup runs: a missing picture closes the preview
        for (int i = 0; i < 40 && preview.isAdded(); i++) {
            Thread.sleep(25);
            // idle() runs only tasks already due and does not move the looper clock, unlike
            // idleFor above.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getView() is null once the fragment is removed, so a preview that closed itself fails
        // here.
        assertNotNull("the preview closed", preview.getView());
        // The call in the condition consumes one started intent per pass, so after the loop the
        // next intent read is the one the click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        preview.requireView().findViewById(R.id.tv_color_now).performClick();
        // Null if the click started nothing, in which case the next line throws instead of failing
        // an assertion.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("flowr-0002", opened.getStringExtra("extra_id"));
        assertEquals("push", opened.getStringExtra("from"));
    }
}
