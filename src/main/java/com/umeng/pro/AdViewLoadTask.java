/*
 * Runnable that defers an ad-view load: when run, it asks the owner request's adapter to load with
 * the stored response parameters, the ad's format and the activity, and results go to the owner's
 * ad-view listener.
 */
package com.umeng.pro;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class AdViewLoadTask implements Runnable {
   public final MediatedAd adFormat;
   public final Activity activity;
   public final AdapterRequest owner;
   public final MaxAdapterResponseParameters parameters;

   public AdViewLoadTask(AdapterRequest owner, MaxAdapterResponseParameters parameters, MediatedAd adFormat, Activity activity) {
      this.owner = owner;
      this.parameters = parameters;
      this.adFormat = adFormat;
      this.activity = activity;
   }

   /**
    * The owner's adapter must implement MaxAdViewAdapter, or the cast throws ClassCastException
    * when the task runs.
    */
   @Override
   public void run() {
      ((MaxAdViewAdapter)this.owner.adapter).loadAdViewAd(this.parameters, this.adFormat.getFormat(), this.activity, this.owner.adViewListener);
   }
}
