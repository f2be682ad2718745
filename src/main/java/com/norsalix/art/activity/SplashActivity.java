/*
 * Runs the launch screen: it shows the splash layout, or an empty one when AppBuildConfig.useHWIAP
 * is set, records the launch time and syncs shared preferences through CloudSaveManager. On each
 * start it reads an optional "bonus" deep link parameter and then starts a five-second countdown.
 * Three seconds into that countdown it either opens ShowFullScreenAdActivity, when an ad was
 * wanted and is ready, or routes to the task list, possibly with a promotion. onStop cancels the
 * countdown, and onActivityResult restarts it if none exists, so the countdown field doubles as
 * the running flag.
 */
package com.norsalix.art.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.R;
import com.umeng.pro.AdHelper;
import com.umeng.pro.AppActivity;
import com.umeng.pro.AppBuildConfig;
import com.umeng.pro.BaseIapActivity;
import kotlin.Pair;
import com.umeng.pro.GiftSaveObserver;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.IdValidator;
import com.umeng.pro.LayoutHolder;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.PaintingTaskListContainerFragment;
import com.umeng.pro.PaintingTaskListFragment;
import com.umeng.pro.CloudSaveManager;
import com.umeng.pro.SdkInitNoOpListener;
import com.umeng.pro.TabListHelper;
import com.umeng.pro.TaskLoadSource;
import io.reactivex.Single;
import com.umeng.pro.AnalyticsReporter;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.text.StringsKt;
import com.umeng.pro.EventHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.text.StringsKt;

final public class SplashActivity extends BaseIapActivity {

    /**
     * Total countdown length of 5000 ms; the tick interval is this divided by 50, giving 100 ms.
     */
    public static final long WAIT_TIME_TO_UPDATE = TimeUnit.SECONDS.toMillis(5);

    /**
     * Cancelled, purged and cleared in onStop together with the countdown.
     */
    public Timer timer;
    /**
     * Only created when useHWIAP is false, so every use must null-check it.
     */
    public LayoutHolder splashViews;
    /**
     * Non-null while a countdown exists; onStop resets it to null, which onActivityResult reads as
     * "no countdown running".
     */
    public CountDownTimer countDownTimer;
    /**
     * With a 5000 ms total, ticks act only once 2000 ms or less remain, which is 3 s after the
     * start.
     */
    public static final long WAIT_TIME_TO_PRELOAD = TimeUnit.SECONDS.toMillis(3);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppBuildConfig.useHWIAP) {
            setContentView(R.layout.activity_splash);
            splashViews = new LayoutHolder();
        } else {
            setContentView(R.layout.activity_splash_empty);
        }

        // Null on the Huawei IAP path, whose empty layout has no splash views to bind.
        if (splashViews != null) {
            View splashLayout = findViewById(R.id.v_splash_layout);
            splashViews.allContainer = (ConstraintLayout) splashLayout;
            splashViews.lottieView = findViewById(R.id.lav_splash);
        }

        MiscPrefs.INSTANCE.putLong(this, "prefAppLastLaunchTimestamp", System.currentTimeMillis());

        CloudSaveManager.INSTANCE.syncFromActivityType(this, "type_shared_preference");

        if (AppBuildConfig.useHWIAP) {
            // Initialize the Huawei JOS apps client.
            JosAppsClient appsClient = JosApps.getJosAppsClient(this);
            appsClient.init();
        }

        IdValidator.INSTANCE.validate(this, null);
    }

    @Override
    public void onDestroy() {
        // The animation is cancelled before the container is emptied; allContainer was set in
        // onCreate whenever splashViews exists.
        if (splashViews != null) {
            LottieAnimationView lottieView = splashViews.lottieView;
            if (lottieView != null) {
                lottieView.cancelAnimation();
            }
            splashViews.allContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        Intent intent = getIntent();
        if (intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null) {
                Uri data = Uri.parse(dataString);
                String id = data.getQueryParameter("bonus");
                if (id != null) {
                    List<Pair<String, String>> localizedTabs = TabListHelper.getLocalizedTabs(this);
                    int idx = 0;
                    // Each tab whose id matches, or whose title contains the app name ignoring
                    // case, sets the start page, so later matches overwrite earlier ones; matches
                    // at index 1 and 4 leave 4.
                    for (Pair<String, String> categoryItem : localizedTabs) {
                        if ("AiSDqNuiOy".equals(categoryItem.getFirst())
                                || StringsKt.contains(categoryItem.getSecond(), getString(R.string.app_name), true)) {
                            PaintingTaskListContainerFragment.Companion.setInitialPagePosition(idx);
                        }
                        idx++;
                    }

                    // Prepare data for painting task list
                    PaintingTaskListFragment.pendingDeepLink = true;
                    // These static fields carry the deep-linked task id to
                    // PaintingTaskListFragment before the task list opens.
                    PaintingTaskListFragment.deepLinkTaskId = id;

                    // The task is loaded on an IO thread and the result is handed to
                    // GiftSaveObserver on the main thread, independent of the countdown below.
                    Single.create(new TaskLoadSource(id))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new GiftSaveObserver(id));
                } else {
                    // A link without a "bonus" parameter is only recorded to Crashlytics;
                    // navigation continues normally.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("DeepLink invalid : " + data));
                    String message = "DeepLink invalid : " + data;
                }
            }
        }
        // Runs on every start; the previous countdown was already cancelled and nulled by onStop.
        startSplashTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown so it cannot navigate while the screen is hidden; the null reset
        // lets onActivityResult start a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result starts the countdown, whatever the request or result code, unless
        // onStart already started it.
        if (countDownTimer == null) {
            startSplashTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on the splash screen.
    }

    /**
     * ShowFullScreenAdActivity checks key_end_and_finish and, when present, finishes after the ad
     * instead of opening the task list.
     */
    public static final void openFullScreenAd(SplashActivity activity) {
        if (activity.getIntent().hasExtra("key_end_and_finish")) {
            activity.startActivity(new Intent(activity, ShowFullScreenAdActivity.class).putExtras(activity.getIntent()).putExtra("key_end_and_finish", true));
        } else {
            activity.startActivity(new Intent(activity, ShowFullScreenAdActivity.class).putExtras(activity.getIntent()));
        }
        activity.finish();
    }

    /**
     * Checks run in a fixed order: the end-and-finish extra, the Halloween promotion, the
     * Christmas promotion if it is active and has never been shown (stored timestamp ≤ 0), and
     * otherwise the plain task list with local-push handling.
     */
    public static final void routeAfterSplash(SplashActivity activity) {
        if (activity.getIntent().hasExtra("key_end_and_finish")) {
            activity.finish();
            return;
        }

        if (HalloweenPromotionActivity.Companion.shouldShowOnLaunch(activity)) {
            Intent promotionIntent = new Intent(activity, PaintingTaskListActivity.class);
            promotionIntent.putExtra("key_show_promotion", true);
            activity.startActivity(promotionIntent.putExtras(activity.getIntent()));
        } else if (ChristmasPromotionActivity.Companion.isPromotionActive()
                && MiscPrefs.INSTANCE.getLong(activity, "prefLastChristmasPromotionTimestamp") <= 0) {
            Intent promotionIntent = new Intent(activity, PaintingTaskListActivity.class);
            promotionIntent.putExtra("key_show_promotion", true);
            activity.startActivity(promotionIntent.putExtras(activity.getIntent()));
        } else {
            if (activity.getIntent().hasExtra("EXTRA_LOCAL_PUSH_INFO")) {
                String localPush = activity.getIntent().getStringExtra("EXTRA_LOCAL_PUSH_INFO");
                // The extra must hold at least two space-separated tokens; "X
                // PushTypeInactive3Days" gives type "X" and user "3day".
                List<String> pushInfo = StringsKt.split(localPush, new String[]{" "}, false, 0);
                // Removed before the extras are copied into the next intent, so the push info is
                // logged once and not forwarded.
                activity.getIntent().removeExtra("EXTRA_LOCAL_PUSH_INFO");

                // An unrecognised push type leaves user empty and adds no target extras.
                String user = "";
                String type = pushInfo.get(0);
                String pushType = pushInfo.get(1);
                if (Intrinsics.areEqual(pushType, "PushTypeAllUser")) {
                    activity.getIntent().putExtra("targetType", 70);
                    activity.getIntent().putExtra("targetValue", "RnxNO5VAGj");
                    user = "all";
                } else if (Intrinsics.areEqual(pushType, "PushTypeInactive3Days")) {
                    activity.getIntent().putExtra("targetType", 70);
                    activity.getIntent().putExtra("targetValue", "RnxNO5VAGj");
                    user = "3day";
                } else if (Intrinsics.areEqual(pushType, "PushTypeInactive5Days")) {
                    activity.getIntent().putExtra("targetType", 70);
                    activity.getIntent().putExtra("targetValue", "KPfOWLlVH2");
                    user = "5day";
                }

                AnalyticsReporter.Companion.logEvent("LocalPush_onClick",
                        EventHelper.bundleOf("type", type, "user", user));
            }

            AppActivity.adAllowed = false;
            activity.startActivity(PaintingTaskListActivity.factory.createBaseIntent(activity).putExtras(activity.getIntent()));
        }
        activity.finish();
    }

    public final void startSplashTimer() {
        final SplashActivity activity = this;

        // Initialize Ad SDK.
        if (!PaintingApplication.isBlockedDevice) {
            AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
            sdk.setMediationProvider("max");
            sdk.initializeSdk(SdkInitNoOpListener.INSTANCE);
        }

        // An ad is wanted only when no launch promotion will be shown, using the same promotion
        // conditions as routeAfterSplash, so an ad and a promotion never both appear.
        final boolean adReadyAtStart = AppActivity.shouldShowAdOnStart(activity, false) &&
                (!ChristmasPromotionActivity.Companion.isPromotionActive() || MiscPrefs.INSTANCE.getLong(activity, "prefLastChristmasPromotionTimestamp") > 0)
                && !HalloweenPromotionActivity.Companion.shouldShowOnLaunch(this);

        if (adReadyAtStart) {
            AdHelper.INSTANCE.showAd(activity, "splash", AppActivity.getSplashPlace());
        }

        // Play splash animation
        if (splashViews != null) {
            LottieAnimationView lottieView = splashViews.lottieView;
            if (lottieView != null) {
                lottieView.playAnimation();
            }
        }

        // Fires onTick about every 100 ms for 5000 ms, then onFinish unless cancelled first.
        countDownTimer = new CountDownTimer(WAIT_TIME_TO_UPDATE, WAIT_TIME_TO_UPDATE / 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                long progress = 100 * millisUntilFinished / WAIT_TIME_TO_UPDATE;

                // With 1900 ms remaining, 1900 ≤ 5000 − 3000 holds, so this branch acts from about
                // the third second onward.
                if (millisUntilFinished <= WAIT_TIME_TO_UPDATE - WAIT_TIME_TO_PRELOAD) {
                    // When an ad is wanted, readiness is polled on every tick from 3 s on, and the
                    // first ready tick opens the ad screen.
                    if (adReadyAtStart && AdHelper.INSTANCE.isAdReady(activity, AppActivity.getSplashPlace())) {
                        openFullScreenAd(activity);
                        cancel();
                    }
                    // When no ad is wanted, the first eligible tick routes onward, and cancel()
                    // stops further ticks and onFinish.
                    if (!adReadyAtStart) {
                        routeAfterSplash(activity);
                        cancel();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Reached when no tick cancelled the countdown, which happens when an ad was
                // wanted but never became ready; any available ad is then still shown.
                if (AdHelper.INSTANCE.hasAvailableAd(activity, AppActivity.getSplashPlace())) {
                    // Start full screen ad activity
                    openFullScreenAd(activity);
                } else {
                    routeAfterSplash(activity);
                }
            }
        };
        countDownTimer.start();
    }
}
