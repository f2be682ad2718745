package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.norsalix.art.Start;
import com.norsalix.art.activity.PaintingTaskListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;

import stubs.server.ContentServer;

/**
 * The festival's share task: a share from the main screen (request 111) adds a token once a day.
 * The festival's rules read the clock of Robolectric's instrumented classes, set here to a festival day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng.pro.XmasRewardRules")
public class XmasShareTaskTest {
    @BeforeClass
    public static void server() throws Exception {
        ContentServer.startForApp();
    }

    @Test
    public void aShareFromTheMainScreenAddsOneTokenADay() throws Exception {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2020, Calendar.DECEMBER, 10, 12, 0, 0);
        SystemClock.setCurrentTimeMillis(day.getTimeInMillis());
        Start.installProviders();
        PaintingTaskListActivity main = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // as the task detail dialog's share does: the picture's file goes to the chooser for result 111
        File file = new File(main.getCacheDir(), "share.jpg");
        file.createNewFile();
        AppUtils.shareImageFile(main, file, 111, "W-LXjsHvUT");
        ShadowActivity.IntentForResult share = shadowOf(main).getNextStartedActivityForResult();
        while (share.requestCode != 111) {
            share = shadowOf(main).getNextStartedActivityForResult();
        }
        shadowOf(main).receiveResult(share.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MiscPrefs.INSTANCE.getInt("pref2020XmasTokenCount", 0));

        // a second share on the same day adds nothing
        shadowOf(main).receiveResult(share.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MiscPrefs.INSTANCE.getInt("pref2020XmasTokenCount", 0));

        // on another day (only an earlier day stored) the share adds one again
        MiscPrefs.INSTANCE.putStringSet(main, "pref2020XmasFestivalShareDateSet", new HashSet<>(Collections.singleton("2020-12-09")));
        shadowOf(main).receiveResult(share.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MiscPrefs.INSTANCE.getInt("pref2020XmasTokenCount", 0));
        assertEquals(Integer.valueOf(2), XmasRewardRules.INSTANCE.getTokenRepository().tokenCount.getValue());
    }
}
