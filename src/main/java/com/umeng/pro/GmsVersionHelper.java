package com.umeng.pro;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.android.gms.common.util.PlatformVersion;

import java.util.List;

/**
 * 获取 GMS 服务类型以及 GMS、当前应用的版本信息
 */
public final class GmsVersionHelper {

  public final Context context;
  public String appVersionCode;
  public String appVersionName;
  public int gmsVersionCode;

  /**
   * 服务类型 0：未确定 1：c2dm 注册服务 2：iid 令牌广播
   */
  public int serviceType = 0;

  public GmsVersionHelper(Context context) {
    this.context = context;
  }

  /**
   * Determines (and caches) what type of InstanceID backend service this app will communicate
   * with. This is based on what is installed on the device.
   */
  public final synchronized int getServiceType() {
    // A cached 1 or 2 returns at once. 0 means "not determined", so the result 0 is never cached
    // and the permission is checked again on every call.
    if (this.serviceType != 0) {
      return this.serviceType;
    }
    PackageManager packageManager = this.context.getPackageManager();
    // Without the c2dm SEND permission held by GMS, the method returns 0 and leaves the cache
    // unset.
    if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND",
        "com.google.android.gms")
        == PackageManager.PERMISSION_DENIED) {
      // GMS does not hold the c2dm send permission.
      return 0;
    }
    // Before O, prefer the c2dm registration service.
    if (!PlatformVersion.isAtLeastO()) {
      // The c2dm REGISTER service is probed only before O. If it resolves, the type is fixed at 1.
      Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
      intent.setPackage("com.google.android.gms");
      List<ResolveInfo> resolveInfos =
          packageManager.queryIntentServices(intent, 0 /* no flags */);
      if (resolveInfos != null && resolveInfos.size() > 0) {
        this.serviceType = 1;
        return this.serviceType;
      }
    }
    // On any version, a resolvable TOKEN_REQUEST broadcast receiver fixes the type at 2.
    Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
    intent.setPackage("com.google.android.gms");
    List<ResolveInfo> resolveInfos =
        packageManager.queryBroadcastReceivers(intent, 0 /* no flags */);
    if (resolveInfos != null && resolveInfos.size() > 0) {
      this.serviceType = 2;
      return this.serviceType;
    }

    // If neither probe resolves, the type falls back by platform: 2 on O and later, 1 before. From
    // here on the cache always holds a non-zero value.
    if (PlatformVersion.isAtLeastO()) {
      this.serviceType = 2;
    } else {
      this.serviceType = 1;
    }
    return this.serviceType;
  }

  /**
   * Helps retrieve the app versionCode
   */
  public final synchronized String getAppVersionCode() {
    // null means "not loaded". If the package lookup fails, both fields stay null and the next
    // call tries again.
    if (this.appVersionCode == null) {
      loadAppInfo();
    }
    return this.appVersionCode;
  }

  /**
   * Helps retrieve the app versionName
   */
  public final synchronized String getAppVersionName() {
    if (this.appVersionName == null) {
      loadAppInfo();
    }
    return this.appVersionName;
  }

  public final synchronized int getGmsVersionCode() {
    // 0 doubles as "not loaded". If GMS is not installed, the value stays 0 and the lookup repeats
    // on each call.
    if (this.gmsVersionCode == 0) {
      PackageInfo pi = getPackageInfo("com.google.android.gms");
      if (pi != null) {
        this.gmsVersionCode = pi.versionCode;
      }
    }
    return this.gmsVersionCode;
  }

  public final synchronized void loadAppInfo() {
    // Both fields come from one lookup. The versionCode is stored as a decimal string, e.g. 42
    // becomes "42".
    PackageInfo packageInfo = getPackageInfo(context.getPackageName());
    if (packageInfo != null) {
      this.appVersionCode = Integer.toString(packageInfo.versionCode);
      this.appVersionName = packageInfo.versionName;
    }
  }

  /***
   * 获取指定包名的包信息，找不到时返回 null
   */
  public final PackageInfo getPackageInfo(String pkgName) {
    // Returns null instead of throwing when the package is not installed.
    try {
      return context.getPackageManager().getPackageInfo(pkgName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      String.valueOf(e).length();
      return null;
    }
  }


  /**
   * 获取发送者 ID：优先使用配置中的值，否则从应用 ID 中解析
   *
   * @param app Firebase 应用
   * @return 发送者 ID，无法解析时为 null
   */
  public static String getSenderId(FirebaseAppRef app) {
    // A configured senderId wins. Otherwise an applicationId not starting with "1:" is returned as
    // is.
    app.ensureActive();
    String senderId = app.options.senderId;
    if (senderId != null) {
      return senderId;
    }
    app.ensureActive();
    String applicationId = app.options.applicationId;
    if (!applicationId.startsWith("1:")) {
      return applicationId;
    }
    // For example, "1:12345:android:abc" gives "12345". "1:" splits to ["1"], and "1::x" has an
    // empty second part; both give null.
    String[] parts = applicationId.split(":");
    if (parts.length < 2) {
      return null;
    }
    String projectNumber = parts[1];
    if (projectNumber.isEmpty()) {
      return null;
    }
    return projectNumber;
  }

}
