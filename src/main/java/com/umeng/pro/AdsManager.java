/*
 * Starts the ad SDKs for the process: initialize creates the shared instance and keeps only the
 * first context it gets, each under its own lock, then starts Google Mobile Ads and Audience
 * Network, each guarded by its ready flag. A failed start leaves that flag false, so a later
 * initialize call tries that SDK again.
 */
package com.umeng.pro;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

/**
 * Ad系统管理器
 */

public class AdsManager {

  public static AdsManager instance;
  public static final Object instanceLock = new Object();
  public static Context appContext;
  public static final Object contextLock = new Object();


  public static void initialize(Context context) {
    synchronized (instanceLock) {
      if(instance == null){
        instance = new AdsManager();
      }
    }

    synchronized (contextLock){
      if(appContext == null){
        appContext = context;
      }
    }

    if(!mobileAdsReady){
      try {
        MobileAds.initialize(context.getApplicationContext());
        mobileAdsReady = true;
      } catch (Throwable e){
        mobileAdsReady = false;
      }
    }
    if(!audienceAdsReady){
      try {
        AudienceNetworkAds.initialize(context);
        audienceAdsReady = true;
      } catch (Exception e){
        audienceAdsReady = false;
      }
    }
  }

  public static Context getAppContext(){
    synchronized (contextLock){
      return appContext;
    }
  }

  // 广告系统初始状态时均为false，当调用AudienceAds.initialize 或者 MobileAds.initialize 时才会置为true；
  // 通过该状态量确保初始化被调用一次，而且可以避免在应用生命循环过程中被多次调用
  public static boolean mobileAdsReady = false;
  public static boolean audienceAdsReady = false;


}
