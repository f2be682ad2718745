/*
 * Base activity that keeps the window full screen, does fallback app setup when the application
 * object has not set itself up, and passes Huawei IAP purchase results to the purchase repository.
 * onCreate stores a weak reference to the application context and hides the system bars, and
 * onWindowFocusChanged hides them again each time focus returns. onActivityResult acts only when
 * AppBuildConfig.useHWIAP is set and the request code is 4002: it parses the result intent and, by
 * return code, shows a cancel toast, refreshes purchases or verifies the purchase. onStop stops
 * the shared PurchaseManager2.
 */
package com.umeng.pro;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.norsalix.art.PaintingApplication;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public class BaseIapActivity extends AppCompatActivity {
  // Immersive sticky full screen
  public final void hideSystemUi() {
    Window window = getWindow();
    Intrinsics.checkNotNullExpressionValue(window, "window");
    View decorView = window.getDecorView();
    Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
    // The flag value is written as is, replacing any flags set earlier; onCreate and each focus
    // gain call this.
    decorView.setSystemUiVisibility(5894);
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    if (AppBuildConfig.useHWIAP) {
      Context applicationContext = getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
      IABRepository iABRepository = IABRepository.Companion.getInstance(applicationContext);
      Integer returnCode = null;
      if (iABRepository == null)
        throw null; 
      Intrinsics.checkNotNullParameter(this, "activity");
      if (AppBuildConfig.useHWIAP) {
        IabRepoHwImpl hwRepository = iABRepository.hwRepo;
        if (hwRepository == null)
          throw null; 
        Intrinsics.checkNotNullParameter(this, "activity");
        // Huawei IAP purchase result
        if (paramInt1 == 4002 && paramIntent != null) {
          IapClient iapClient = IabRepoHwImpl.iapClient;
          PurchaseResultInfo info;
          // With no client the info stays null, so returnCode stays null and none of the branches
          // below does anything.
          if (iapClient != null) {
            info = iapClient.parsePurchaseResultInfoFromIntent(paramIntent);
          } else {
            info = null;
          } 
          PurchaseResult result;
          if (info != null) {
            String purchaseData = info.getInAppPurchaseData();
            String signature = info.getInAppDataSignature();
            // Missing purchase data or signature become empty strings, so PurchaseResult never
            // holds null for them.
            result = new PurchaseResult(purchaseData == null ? "" : purchaseData,
                signature != null ? signature : "",
                info.getReturnCode());
          } else {
            result = null;
          } 
          if (result != null)
            returnCode = result.returnCode; 
          // Code 60000 shows the cancel toast, -1 and 60051 start both refreshes, 0 verifies the
          // purchase, and any other code does nothing.
          if (returnCode == null || returnCode.intValue() != 60000) {
            if ((returnCode == null || returnCode.intValue() != -1)
                && (returnCode == null || returnCode.intValue() != 60051)) {
              // returnCode is non-null only when result was built, so result is set wherever it is
              // read here.
              if (returnCode != null && returnCode.intValue() == 0)
                IabRepoHwImpl.verifyAndHandlePurchase(hwRepository, result.purchaseData, result.signature, false, 4); 
            } else {
              hwRepository.updatePurchasesAsync(0);
              hwRepository.updatePurchasesAsync(2);
            } 
          } else {
            Toast.makeText(this, "Order has been canceled!", Toast.LENGTH_SHORT).show();
          } 
        } 
      } 
    } 
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    PaintingApplication.Companion companion = PaintingApplication.Companion;
    Application application = getApplication();
    Intrinsics.checkNotNullExpressionValue(application, "this.application");
    Intrinsics.checkNotNullParameter(application, "application");
    // Runs only while PaintingApplication.instance is null: it sets up ContextProvider, logs the
    // process name and whether the application is a PaintingApplication, records a non-fatal
    // exception, then runs AdsManager, initTtAds and initGdtAds.
    if (PaintingApplication.instance == null) {
      ContextProvider.init(application.getApplicationContext());
      if (application instanceof PaintingApplication) {
        FirebaseCrashlytics.getInstance().log(companion.getProcessName(application) + ", true, " + application + ", " + companion);
      } else {
        FirebaseCrashlytics.getInstance().log(companion.getProcessName(application) + ", false, " + application + ", " + companion);
      } 
      FirebaseCrashlytics.getInstance().recordException(new RuntimeException("GlobalContext is null; set " + application.getClass()));
      AdsManager.initialize(application.getApplicationContext());
      Context context = application.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(context, "application.applicationContext");
      companion.initTtAds(context);
      context = application.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(context, "application.applicationContext");
      companion.initGdtAds(context);
    } 
    Context context1 = getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(context1, "this.applicationContext");
    Intrinsics.checkNotNullParameter(context1, "context");
    // Replaced on every onCreate; a weak reference does not by itself keep the context alive.
    AppContextHolder.contextRef = new WeakReference<Context>(context1);
    hideSystemUi();
    // The push agent is told of the app start only in builds with useHWIAP set.
    if (AppBuildConfig.useHWIAP) {
      Intrinsics.checkNotNullParameter(this, "context");
      PushAgent.getInstance(this).onAppStart();
    } 
  }
  
  @Override
  public void onStop() {
    super.onStop();
    // Runs on every stop, including when the activity only goes to the background.
    PurchaseManager2.Companion.getInstance().stop();
  }
  
  @Override
  public void onWindowFocusChanged(boolean paramBoolean) {
    super.onWindowFocusChanged(paramBoolean);
    // Only focus gains reapply the flags; losing focus leaves them as they are.
    if (paramBoolean)
      hideSystemUi(); 
  }
}
