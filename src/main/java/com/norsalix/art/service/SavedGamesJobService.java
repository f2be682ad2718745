/*
 * Job-scheduler entry point that reads a save type from the job's extras and starts
 * GamesSaveManager with a SaveGameCallback built around a new GamesClient on the application
 * context. The work is handed to ExecutorHelper.execute and onStartJob returns at once, so the
 * system treats the job as finished without waiting for the save.
 */
package com.norsalix.art.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import com.umeng.pro.ExecutorHelper;
import com.umeng.pro.GamesClient;
import com.umeng.pro.GamesSaveManager;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.SaveGameCallback;

import java.util.concurrent.TimeUnit;

public final class SavedGamesJobService extends JobService {
   public static final SavedGamesJobService INSTANCE = null;
   public static final String tag = SavedGamesJobService.class.getSimpleName();
   /**
    * One minute in milliseconds, 60000, which fits easily in an int.
    */
   public static final int intervalMillis = (int) TimeUnit.MINUTES.toMillis(1L);

   @Override
   public boolean onStartJob(JobParameters params) {
      Intrinsics.checkParameterIsNotNull(params, "params");
      ExecutorHelper.execute(new Runnable() {
         public final void run() {
            String type = params.getExtras().getString("extra_type");
            Context context = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
            GamesClient gamesClient = new GamesClient(context);
            Context con = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(con, "applicationContext");
            // A job scheduled without "extra_type" throws a NullPointerException inside the
            // runnable instead of starting a save.
            if (type != null) {
               GamesSaveManager.instance.start(con, new SaveGameCallback(gamesClient, con, type));
            } else {
               Intrinsics.throwNpe();
               throw null;
            }
         }
      });
      return false;
   }

   @Override
   public boolean onStopJob(JobParameters params) {
      // Returning false asks the scheduler not to reschedule the job when it is stopped early.
      return false;
   }
}
