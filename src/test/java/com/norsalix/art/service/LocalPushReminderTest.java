/*
 * Runs the local reminder end to end under Robolectric. It checks the job pending from application
 * start, shifts the default time zone so the local clock reads 18:30, and backdates the last
 * launch. It then schedules again and runs the job service by hand with parameters built from the
 * pending job's extras. The zone change and the backdated preference both come before scheduleJob,
 * since the type and delay asserted right after it depend on them. The parameters helper builds a
 * JobParameters by reflection and is also used by the saved-games job test in this package.
 */
package com.norsalix.art.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import com.norsalix.art.activity.SplashActivity;
import com.umeng.pro.MiscPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The local reminder from schedule to notification: the application schedules the job at start;
 * a user who last opened the app 4 days ago gets the 3-day inactivity reminder at 19:00, whose
 * notification opens the splash with EXTRA_LOCAL_PUSH_INFO "local PushTypeInactive3Days".
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPushReminderTest {

    @Test
    public void inactiveUserIsRemindedAndTheNotificationOpensTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // No @Config replaces the application, so the app's own application class has started and
        // scheduled the job before the test body runs.
        assertTrue(LocalPushJobService.isScheduled);
        assertNotNull("scheduled at start", scheduler.getPendingJob(LocalPushJobService.JOB_ID));

        // The local clock reads 18:30, half an hour before the 19:00 reminder, in a zone made for it.
        long now = System.currentTimeMillis();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(now);
        // Only the UTC hour and minute are counted, so seconds are dropped and the local clock
        // lands between 18:30:00 and 18:30:59.
        long sinceMidnight = TimeUnit.HOURS.toMillis(utc.get(Calendar.HOUR_OF_DAY)) + TimeUnit.MINUTES.toMillis(utc.get(Calendar.MINUTE));
        // floorMod keeps the difference within 0 to 24 h, and the next step folds it into -12 h to
        // +12 h, whose milliseconds fit the int SimpleTimeZone takes. At UTC 10:00 the difference
        // is +8.5 h. At UTC 02:00 it is 16.5 h, which exceeds 12 h and becomes -7.5 h; 02:00 minus
        // 7.5 h is 18:30 the day before.
        long offset = Math.floorMod(TimeUnit.MINUTES.toMillis(18 * 60 + 30) - sinceMidnight, TimeUnit.DAYS.toMillis(1));
        if (offset > TimeUnit.HOURS.toMillis(12)) {
            offset -= TimeUnit.DAYS.toMillis(1);
        }
        // The default zone applies process-wide, so local time shifts for everything that reads
        // it.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "reminder"));
        // Four days since the last launch is past the three days that the asserted
        // PushTypeInactive3Days type names.
        MiscPrefs.INSTANCE.putLong(app, "prefAppLastLaunchTimestamp", now - TimeUnit.DAYS.toMillis(4));

        // Scheduling under the same JOB_ID replaces the job found at start, so the lookup below
        // sees the new extras.
        LocalPushJobService.scheduleJob(app);
        JobInfo job = scheduler.getPendingJob(LocalPushJobService.JOB_ID);
        assertEquals(LocalPushJobService.class.getName(), job.getService().getClassName());
        assertEquals("PushTypeInactive3Days", job.getExtras().getString(LocalPushJobService.EXTRA_PUSH_TYPE));
        // 19:00 minus 18:30:xx is at most 30 minutes; the extra minute covers the dropped seconds
        // and the time spent between reading now and scheduling.
        assertTrue(job.getMinLatencyMillis() <= TimeUnit.MINUTES.toMillis(31));

        // The job is started directly instead of waiting for the scheduler, and it gets the
        // pending job's own extras, so the service sees the type it was scheduled with.
        LocalPushJobService service = Robolectric.setupService(LocalPushJobService.class);
        service.onStartJob(parameters(job.getExtras()));

        // The notification is looked up under JOB_ID, the id the service is expected to post with.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(LocalPushJobService.JOB_ID);
        assertNotNull("posted", notification);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("local PushTypeInactive3Days", tap.getStringExtra("EXTRA_LOCAL_PUSH_INFO"));
        // The recorded push time can be no earlier than the now read before the job ran.
        assertTrue(MiscPrefs.INSTANCE.getLong(app, "prefAppLastLocalPushTimestamp") >= now);
        assertNotNull("the next one is scheduled", scheduler.getPendingJob(LocalPushJobService.JOB_ID));
    }

    /** The system's job parameters, carrying the scheduled job's id and extras. */
    static JobParameters parameters(PersistableBundle extras) throws Exception {
        // The declared constructor with the most parameters is used; on a tie, the first one found
        // is kept.
        Constructor<?> widest = null;
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (widest == null || c.getParameterCount() > widest.getParameterCount()) {
                widest = c;
            }
        }
        Class<?>[] types = widest.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        // Each parameter is filled by its type. Every PersistableBundle gets the extras, the first
        // int gets JOB_ID and any later int gets 0, and each boolean gets false. Every other type
        // stays null from the array's default.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == PersistableBundle.class) {
                args[i] = extras;
            } else if (types[i] == int.class) {
                args[i] = idSet ? 0 : LocalPushJobService.JOB_ID;
                idSet = true;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            }
        }
        // setAccessible lets a non-public constructor be called through newInstance.
        widest.setAccessible(true);
        return (JobParameters) widest.newInstance(args);
    }
}
