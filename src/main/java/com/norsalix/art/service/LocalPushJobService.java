/*
 * Picks, among the all-user schedule and the 3-day and 5-day inactivity schedules, the one whose
 * next time after the last app launch comes soonest, and schedules a single job for it that
 * carries the schedule's tag. When the job runs, it works out the soonest schedule again and posts
 * only if the tag still matches and the time is within an hour. Either way it schedules the next
 * job. The last-launch timestamp in MiscPrefs links scheduling and posting.
 */
package com.norsalix.art.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.norsalix.art.R;
import com.norsalix.art.activity.SplashActivity;
import com.umeng.pro.DailyScheduleCalculator;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.PushTypeAllUser;
import com.umeng.pro.PushTypeInactive3Days;
import com.umeng.pro.PushTypeInactive5Days;

import java.util.concurrent.TimeUnit;

/**
 * The local reminder: one job, scheduled by PaintingApplication at start for the soonest of the
 * push schedules, posts a notification that opens the splash with EXTRA_LOCAL_PUSH_INFO
 * "local &lt;push type&gt;" and schedules the next one. The inactivity schedules count from the last
 * launch, so a launch in between moves the reminder on instead of posting it.
 */
public class LocalPushJobService extends JobService {
    /** Set once a job is scheduled in this process. */
    public static boolean isScheduled;

    static final int JOB_ID = 20157;
    static final String EXTRA_PUSH_TYPE = "push_type";
    static final String CHANNEL_ID = "local_push";

    static DailyScheduleCalculator[] schedules() {
        return new DailyScheduleCalculator[]{PushTypeAllUser.INSTANCE, PushTypeInactive3Days.INSTANCE, PushTypeInactive5Days.INSTANCE};
    }

    static long lastLaunch(Context context) {
        long last = MiscPrefs.INSTANCE.getLong(context, "prefAppLastLaunchTimestamp");
        // A timestamp of 0 or less is counted from now, so a schedule can still be found before
        // any launch is recorded.
        return last > 0 ? last : System.currentTimeMillis();
    }

    /** The schedule that comes due first, or null when none is enabled. */
    static DailyScheduleCalculator next(Context context) {
        long from = lastLaunch(context);
        DailyScheduleCalculator soonest = null;
        long soonestTime = Long.MAX_VALUE;
        for (DailyScheduleCalculator schedule : schedules()) {
            long time = schedule.getNextRunTime(from);
            // The comparison is strict, so a tie goes to the earlier schedule in the array, and a
            // schedule that reports Long.MAX_VALUE is never chosen.
            if (time < soonestTime) {
                soonest = schedule;
                soonestTime = time;
            }
        }
        return soonest;
    }

    public static void scheduleJob(Context context) {
        DailyScheduleCalculator schedule = next(context);
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (schedule == null || scheduler == null) {
            return;
        }
        // A time already past gives zero delay. Example: due at 09:00 and now 08:30 gives a
        // 30-minute minimum latency and a 90-minute deadline.
        long delay = Math.max(0, schedule.getNextRunTime(lastLaunch(context)) - System.currentTimeMillis());
        PersistableBundle extras = new PersistableBundle();
        extras.putString(EXTRA_PUSH_TYPE, schedule.getTag());
        // Scheduling under the same JOB_ID replaces any pending job, so there is only one reminder
        // job at a time.
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, LocalPushJobService.class))
                .setMinimumLatency(delay)
                .setOverrideDeadline(delay + TimeUnit.HOURS.toMillis(1))
                .setExtras(extras)
                .build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        DailyScheduleCalculator schedule = next(this);
        // Due means the schedule's next time, counted from the current last launch, has come
        // (within the job's one-hour window).
        boolean due = schedule != null && schedule.getTag().equals(params.getExtras().getString(EXTRA_PUSH_TYPE))
                && schedule.getNextRunTime(lastLaunch(this)) <= System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1);
        // Example: the job was set for the 3-day reminder, but the user launched the app
        // yesterday. The recomputed time is now more than an hour away, or another schedule comes
        // first, so due is false and only the reschedule below runs.
        if (due) {
            postNotification(this, schedule.getTag());
            MiscPrefs.INSTANCE.putLong(this, "prefAppLastLocalPushTimestamp", System.currentTimeMillis());
        }
        scheduleJob(this);
        // Returning false tells the system the work is done, because all of it ran synchronously
        // here.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks JobScheduler to run again a job that was stopped before it finished.
        return true;
    }

    static void postNotification(Context context, String pushType) {
        // Notification channels exist only from API 26; creating a channel that already exists
        // leaves it as it is.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.local_push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("EXTRA_LOCAL_PUSH_INFO", "local " + pushType);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extra
        // with the latest push type.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Posting under notification id JOB_ID means a new reminder replaces one still shown.
        NotificationManagerCompat.from(context).notify(JOB_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.bg_splash)
                .setContentTitle(context.getString(R.string.local_push_title))
                .setContentText(context.getString(R.string.local_push_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
