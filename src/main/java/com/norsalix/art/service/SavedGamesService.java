/*
 * Started service that begins the same save flow as the job service. onStartCommand reads
 * "extra_type" from the intent and, when present, starts GamesSaveManager with a SaveGameCallback
 * wrapping a new GamesClient on the application context. The save is started directly from
 * onStartCommand, and both paths return the superclass's default start mode.
 */
package com.norsalix.art.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.umeng.pro.GamesClient;
import com.umeng.pro.GamesSaveManager;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.SaveGameCallback;

public final class SavedGamesService extends Service {
   public static final String tag = SavedGamesService.class.getSimpleName();

   @Override
   public void onCreate() {
      super.onCreate();

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   public IBinder onBind(Intent intent) {
      // Binding is not supported; returning null means no client can bind.
      return null;
   }

   public int onStartCommand(Intent intent, int flags, int startId) {
      // A null intent, as the system passes when restarting a sticky service, or a missing type
      // skips the save without any error.
      if (intent != null) {
         String type = intent.getStringExtra("extra_type");
         if (type != null) {
            final Context context = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
            GamesClient gamesClient = new GamesClient(context);
            final Context applicationContext = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            GamesSaveManager.instance.start(applicationContext, new SaveGameCallback(gamesClient, applicationContext, type));

            return super.onStartCommand(intent, flags, startId);
         }
      }

      return super.onStartCommand(intent, flags, startId);
   }
}
