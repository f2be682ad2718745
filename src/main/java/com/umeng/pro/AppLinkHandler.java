/*
 * Handles the result of a deferred app-link fetch: when the target URI has the "PaintingApp"
 * scheme, it records "fb" as the install channel and stores the link's "key" query parameter.
 */
package com.umeng.pro;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.applinks.AppLinkData;
import com.norsalix.art.PaintingApplication;
import kotlin.jvm.internal.Intrinsics;

public final class AppLinkHandler implements AppLinkData.CompletionHandler {
  public final PaintingApplication application;

  public AppLinkHandler(PaintingApplication application) {
    this.application = application;
  }

  @Override
  public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
    // A null result means no deferred link was found, so nothing is stored.
    if (appLinkData == null) {
      return;
    }
    Uri url = appLinkData.getTargetUri();
    String message = "fetchDeferredAppLinkData url: " + url;
    if (url != null && TextUtils.equals("PaintingApp", url.getScheme())) {
      Context context = application;
      String value = "fb";
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(value, "channel");
      // update install channel
      {
        // Writing and syncing only when the stored channel differs keeps a repeated link from
        // starting another shared-preference sync.
        if (!Intrinsics.areEqual(MiscPrefs.INSTANCE.getString2(context, "pref_install_channel"), value)) {
          MiscPrefs.INSTANCE.putString3(context, "pref_install_channel", value);
          CloudSaveManager.INSTANCE.syncType(context, "type_shared_preference");
        }
      }
      String fbListKey = url.getQueryParameter("key");
      // A link without a "key" parameter leaves any value already stored untouched.
      if (fbListKey != null) {
        MiscPrefs.INSTANCE.putString3(application, "fb_list_key", fbListKey);
      }
    }
  }
}
