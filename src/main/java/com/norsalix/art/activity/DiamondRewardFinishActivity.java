/*
 * Shows a reward window that reads a level and finish count from its intent, picks a diamond
 * reward, plays a gift-and-diamond animation and offers the plain reward or three times it for a
 * rewarded ad. Closing, pressing back and a rewarded ad all lead to claimReward, which credits
 * diamonds once, sets the result and finishes. The double-reward request picks one of three ad
 * routes by build flag and ad source. When no ad is ready it shows a loading view and polls with a
 * countdown timer, which gives up once onPause has cleared the resumed flag.
 */
package com.norsalix.art.activity;

import android.widget.Toast;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.R;
import com.norsalix.art.view.LoadingView;
import com.umeng.pro.AdHelper;
import com.umeng.pro.AdLocation;
import com.umeng.pro.AdLocationLoader;
import com.umeng.pro.AdManager;
import com.umeng.pro.AdPlacementManager;
import com.umeng.pro.AdLoadHelper;
import com.umeng.pro.AnalyticsReporter;
import com.umeng.pro.AnimationUpdateListener;
import com.umeng.pro.AppActivity;
import com.umeng.pro.AppBuildConfig;
import com.umeng.pro.DiamondRewardListener;
import com.umeng.pro.DiamondViewModel;
import com.umeng.pro.DiamondViewModelFactory;
import com.umeng.pro.EventHelper;
import com.umeng.pro.GiftAnimatorListener;
import com.umeng.pro.HwIapCountdownTimer;
import com.umeng.pro.HwIapRewardCallback;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.ToastHelper;

import java.util.List;

public final class DiamondRewardFinishActivity extends AppActivity {
    public static final Companion Companion = new Companion();

    /** Companion.createIntent for Kotlin callers (the finished screen's daily-quest reward). */
    public static Intent createIntent(Context context, int finishCount, int level) {
        return Companion.createIntent(context, finishCount, level);
    }
    /**
     * Ad locations for the daily-quest placement, loaded once and passed to the AdHelper
     * availability, show and load-and-show calls.
     */
    public static final List<AdLocation> adLocations;
    /**
     * Set by onAdClosed when the ad that just closed had granted a reward.
     */
    public boolean adCompleted;
    /**
     * True between onRewarded and the next onAdClosed, which moves it into adCompleted and clears
     * it.
     */
    public boolean adRewarded;
    // Waits for the rewarded ad of the placement manager while the loading view is shown
    public final CountDownTimer adTimer = new CountDownTimer(7000L, 700L) {
        // Used on each path that ends the wait, so the loading view is hidden whenever this timer
        // stops polling.
        public final void stopWaiting() {
            DiamondRewardFinishActivity.access$hideLoadingAd(DiamondRewardFinishActivity.this);
            cancel();
        }

        @Override
        public void onFinish() {
            DiamondRewardFinishActivity activity = DiamondRewardFinishActivity.this;
            // Once onPause has cleared resumed, the wait is dropped without showing an ad.
            if (!activity.resumed) {
                stopWaiting();
                return;
            }
            // Final check at the end of the 7000 ms. If the placement has loaded by now it is
            // shown; otherwise the user gets a toast and an error event is logged.
            if (AdPlacementManager.INSTANCE.isAdReady("hint")) {
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Honor_show", null, 2);
            } else {
                ToastHelper.INSTANCE.makeText(activity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show();
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
            }
            stopWaiting();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!DiamondRewardFinishActivity.this.resumed) {
                stopWaiting();
                return;
            }
            // Shows the ad and stops polling on the first tick where the placement is ready; a
            // tick with no ready ad just waits for the next one.
            if (AdPlacementManager.INSTANCE.isAdReady("hint")) {
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Honor_show", null, 2);
                stopWaiting();
            }
        }
    };
    /**
     * Plays the gift, diamond-appear and diamond-spin animators in order. It is built in onCreate,
     * started in onStart and cancelled in onStop.
     */
    public AnimatorSet animatorSet;
    public AppCompatTextView tvDiamondCount;
    public AppCompatTextView tvDescription;
    public AppCompatTextView tvSubtitle;
    public ConstraintLayout clBackground;
    public ConstraintLayout clNext;
    public AppCompatImageView ivAnimationDiamond;
    public AppCompatImageView ivAnimationGift;
    public AppCompatImageView ivAnimationLight;
    public AppCompatImageView ivClose;
    /**
     * Holds the diamond balance: claimReward adds to it and onCreate observes its count.
     */
    public DiamondViewModel diamondViewModel;
    /**
     * Quest completions from the intent. A value of zero or less switches the window to the
     * PaintingBox source and hides the progress row.
     */
    public int finishCount;
    /**
     * Level from the intent: level 10 doubles the base reward, and levels 3 and 5 select a
     * next-level target.
     */
    public int level;
    // Waits for the rewarded ad of the ad helper while the loading view is shown
    public final CountDownTimer legacyAdTimer = new CountDownTimer(7000L, 700L) {
        public final void stopWaiting() {
            DiamondRewardFinishActivity.access$hideLoadingAd(DiamondRewardFinishActivity.this);
            cancel();
        }

        @Override
        public void onFinish() {
            DiamondRewardFinishActivity activity = DiamondRewardFinishActivity.this;
            if (!activity.resumed) {
                stopWaiting();
                return;
            }
            // When an ad has become available, showRewardAd runs again and this time takes its
            // load-and-show branch with the reward callback.
            if (AdHelper.INSTANCE.hasAvailableAd(activity, DiamondRewardFinishActivity.adLocations)) {
                activity.showRewardAd();
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Honor_show", null, 2);
            } else {
                ToastHelper.INSTANCE.makeText(activity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show();
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
            }
            stopWaiting();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DiamondRewardFinishActivity activity = DiamondRewardFinishActivity.this;
            if (!activity.resumed) {
                stopWaiting();
                return;
            }
            if (AdHelper.INSTANCE.hasAvailableAd(activity, DiamondRewardFinishActivity.adLocations)) {
                DiamondRewardFinishActivity.this.showRewardAd();
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Honor_show", null, 2);
                stopWaiting();
            }
        }
    };
    /**
     * Shown while an ad is awaited, and hidden by stopWaiting or when the ad closes.
     */
    public LoadingView loadingAdView;
    public ProgressBar progressBar;
    /**
     * Guards claimReward so diamonds are added only once. It also decides whether close and back
     * finish directly or claim first.
     */
    public boolean rewardClaimed;
    /**
     * Base reward of 5, or 10 when level is 10; the ad option grants three times this amount.
     */
    public int rewardDiamonds = 5;
    /**
     * True only between onResume and onPause, and both ad timers stop polling when it is false.
     */
    public boolean resumed;
    public AppCompatTextView tvADButton;
    public AppCompatTextView tvNextLevel;
    public TextView tvProgress;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvX3;
    /**
     * Prefix for analytics event names. onCreate changes it to PaintingBox when finishCount is not
     * positive, and the click listener reads it at click time.
     */
    public String sourceName = "DailyTask";

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the level and finish count under the keys onCreate reads back, each with a
         * default of 0.
         */
        public final Intent createIntent(Context context, int finishCount, int level) {
            Intent addFlags = new Intent(context, DiamondRewardFinishActivity.class).putExtra("KEY_LEVEL", level).putExtra("KEY_FINISH_COUNT", finishCount).addFlags(65536);
            return addFlags;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(2053);
        this.level = getIntent().getIntExtra("KEY_LEVEL", 0);
        // For example, level 10 gives 10 diamonds (30 with the ad). Any other level, including the
        // default 0 when the extra is missing, gives 5 (15 with the ad).
        this.rewardDiamonds = this.level == 10 ? 10 : 5;
        this.finishCount = getIntent().getIntExtra("KEY_FINISH_COUNT", 0);
        setContentView(R.layout.activity_daily_quest_finish);
        View findViewById = findViewById(R.id.tv_title);
        this.tvTitle = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_subtitle);
        this.tvSubtitle = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(R.id.iv_animation_gift);
        this.ivAnimationGift = (AppCompatImageView) findViewById3;
        View findViewById4 = findViewById(R.id.iv_animation_light);
        this.ivAnimationLight = (AppCompatImageView) findViewById4;
        View findViewById5 = findViewById(R.id.iv_animation_diamond);
        this.ivAnimationDiamond = (AppCompatImageView) findViewById5;
        View findViewById6 = findViewById(R.id.tv_description);
        this.tvDescription = (AppCompatTextView) findViewById6;
        View findViewById7 = findViewById(R.id.tv_x3);
        this.tvX3 = (AppCompatTextView) findViewById7;
        View findViewById8 = findViewById(R.id.tv_next_level);
        this.tvNextLevel = (AppCompatTextView) findViewById8;
        View findViewById9 = findViewById(R.id.tv_ad);
        this.tvADButton = (AppCompatTextView) findViewById9;
        View findViewById10 = findViewById(R.id.iv_close);
        this.ivClose = (AppCompatImageView) findViewById10;
        View findViewById11 = findViewById(R.id.next);
        this.clNext = (ConstraintLayout) findViewById11;
        View findViewById12 = findViewById(R.id.tv_progress);
        this.tvProgress = (TextView) findViewById12;
        View findViewById13 = findViewById(R.id.daily_progress);
        this.progressBar = (ProgressBar) findViewById13;
        View findViewById14 = findViewById(R.id.loading_ad);
        this.loadingAdView = (LoadingView) findViewById14;
        // Unlike the views above, these two are not cast, and each place that uses them checks for
        // null.
        this.clBackground = findViewById(R.id.cl_background);
        this.tvDiamondCount = findViewById(R.id.tv_diamond_count);
        ConstraintLayout constraintLayout = this.clBackground;
        if (constraintLayout != null) {
            constraintLayout.setBackgroundResource(R.drawable.bg_theme_black);
        }
        AppCompatTextView appCompatTextView = this.tvADButton;
        // Type 0 sends the double-reward request, and type 1 closes the window or claims the
        // reward first.
        appCompatTextView.setOnClickListener(new ButtonClickListener(0, this));
        AppCompatImageView appCompatImageView = this.ivClose;
        appCompatImageView.setOnClickListener(new ButtonClickListener(1, this));
        if (this.finishCount > 0) {
            // finish count needed for the next reward level
            int i = -1;
            int i2 = this.level;
            // Level 3 targets 5 finishes and level 5 targets 10; any other level keeps -1, which
            // hides the next-level row below.
            if (i2 != 3) {
                if (i2 == 5) {
                    i = 10;
                }
            } else {
                i = 5;
            }
            AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
            StringBuilder sb = new StringBuilder();
            sb.append(this.sourceName);
            sb.append("_RewardsWindow");
            sb.append("_onCreate");
            String sb2 = sb.toString();
            Bundle bundle1 = new Bundle();
            StringBuilder sb3 = new StringBuilder();
            sb3.append("level_");
            sb3.append(this.level);
            bundle1.putString("type", sb3.toString());
            // Logs for example DailyTask_RewardsWindow_onCreate with type level_3.
            companion.logFirebaseEvent(sb2, bundle1);
            TextView textView = this.tvSubtitle;
            textView.setVisibility(View.VISIBLE);
            // For example, level 3 with finishCount 2 shows 3 more to go, the text 2/5, and a bar
            // with max 5 at progress 2.
            if (i > 0) {
                ConstraintLayout constraintLayout2 = this.clNext;
                constraintLayout2.setVisibility(View.VISIBLE);
                TextView textView2 = this.tvNextLevel;
                textView2.setText(HtmlCompat.fromHtml(getString(R.string.diamond_next_reward_level, new Object[]{Integer.valueOf(i - this.finishCount)}), 0));
                TextView textView3 = this.tvProgress;
                StringBuilder sb4 = new StringBuilder();
                sb4.append(this.finishCount);
                sb4.append('/');
                sb4.append(i);
                textView3.setText(sb4.toString());
                ProgressBar progressBar2 = this.progressBar;
                progressBar2.setMax(i);
                ProgressBar progressBar3 = this.progressBar;
                progressBar3.setProgress(this.finishCount);
            } else {
                ConstraintLayout constraintLayout3 = this.clNext;
                constraintLayout3.setVisibility(View.GONE);
            }
        } else {
            TextView textView4 = this.tvSubtitle;
            textView4.setVisibility(View.GONE);
            ConstraintLayout constraintLayout4 = this.clNext;
            constraintLayout4.setVisibility(View.GONE);
            // Set before the event name is built, so this event and all later click events use the
            // PaintingBox prefix.
            this.sourceName = "PaintingBox";
            AnalyticsReporter.Companion companion2 = AnalyticsReporter.Companion;
            StringBuilder sb5 = new StringBuilder();
            sb5.append(this.sourceName);
            sb5.append("_RewardsWindow");
            sb5.append("_onCreate");
            AnalyticsReporter.Companion.logEvent$default(companion2, sb5.toString(), null, 2);
        }
        AppCompatTextView appCompatTextView2 = this.tvTitle;
        // Posted so it runs after layout, because the gradient spans the title's measured height,
        // which is still zero before the first layout pass.
        appCompatTextView2.post(new Runnable() {
            @Override
            public final void run() {
                // Builds a vertical two-color gradient from the top to the bottom of the title,
                // clamped past its ends; invalidate then redraws the text with the new shader.
                LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float) DiamondRewardFinishActivity.access$getTvTitle$p(DiamondRewardFinishActivity.this).getHeight(), new int[]{ContextCompat.getColor(DiamondRewardFinishActivity.this, R.color.diamond_title_gradient_start), ContextCompat.getColor(DiamondRewardFinishActivity.this, R.color.diamond_title_gradient_end)}, null, Shader.TileMode.CLAMP);
                TextPaint paint = DiamondRewardFinishActivity.access$getTvTitle$p(DiamondRewardFinishActivity.this).getPaint();
                paint.setShader(linearGradient);
                DiamondRewardFinishActivity.access$getTvTitle$p(DiamondRewardFinishActivity.this).invalidate();
            }
        });
        // Shows the plain reward as +5 or +10.
        AppCompatTextView appCompatTextView3 = this.tvDescription;
        StringBuilder sb6 = new StringBuilder();
        sb6.append('+');
        sb6.append(this.rewardDiamonds);
        appCompatTextView3.setText(sb6.toString());
        AppCompatTextView appCompatTextView4 = this.tvX3;
        StringBuilder sb7 = new StringBuilder();
        sb7.append('+');
        // The ad option label shows triple the base reward, for example +15 for a 5-diamond
        // reward.
        sb7.append(this.rewardDiamonds * 3);
        appCompatTextView4.setText(sb7.toString());
        Application application = getApplication();
        // The view model is scoped to this activity through the provider. Its diamondCount
        // LiveData updates the balance text only while this activity is at least started.
        ViewModel viewModel = new ViewModelProvider(this, new DiamondViewModelFactory(application)).get(DiamondViewModel.class);
        DiamondViewModel diamondViewModel2 = (DiamondViewModel) viewModel;
        this.diamondViewModel = diamondViewModel2;
        diamondViewModel2.diamondCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                TextView textView = DiamondRewardFinishActivity.this.tvDiamondCount;
                if (textView != null) {
                    textView.setText(String.valueOf(num.intValue()));
                }
            }
        });
        // Start state for the animation: the gift is visible at rest and squashed to 0.9 of its
        // height, while the description, light and diamond begin hidden at scale zero.
        AppCompatImageView appCompatImageView2 = this.ivAnimationGift;
        appCompatImageView2.setVisibility(View.VISIBLE);
        AppCompatImageView appCompatImageView3 = this.ivAnimationGift;
        appCompatImageView3.setTranslationY(0.0f);
        AppCompatImageView appCompatImageView4 = this.ivAnimationGift;
        appCompatImageView4.setScaleY(0.9f);
        AppCompatTextView appCompatTextView5 = this.tvDescription;
        appCompatTextView5.setScaleX(0.0f);
        AppCompatTextView appCompatTextView6 = this.tvDescription;
        appCompatTextView6.setScaleY(0.0f);
        AppCompatImageView appCompatImageView5 = this.ivAnimationLight;
        appCompatImageView5.setScaleX(0.0f);
        AppCompatImageView appCompatImageView6 = this.ivAnimationLight;
        appCompatImageView6.setScaleY(0.0f);
        AppCompatImageView appCompatImageView7 = this.ivAnimationDiamond;
        appCompatImageView7.setScaleX(0.0f);
        AppCompatImageView appCompatImageView8 = this.ivAnimationDiamond;
        appCompatImageView8.setScaleY(0.0f);
        // The gift animator runs its value up and down twice within 1000 ms;
        // AnimationUpdateListener type 0 applies each value.
        ValueAnimator giftAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f, 0.0f, 1.0f, 0.0f});
        giftAnimator.addUpdateListener(new AnimationUpdateListener(0, this));
        giftAnimator.addListener(new GiftAnimatorListener(this));
        giftAnimator.setDuration(1000);
        ValueAnimator diamondShowAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        diamondShowAnimator.addUpdateListener(new AnimationUpdateListener(1, this));
        diamondShowAnimator.setDuration(500);
        // The spin repeats forever (repeat count -1), so the sequential set never ends by itself
        // and depends on onStop to cancel it.
        ValueAnimator diamondRotateAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        diamondRotateAnimator.addUpdateListener(new AnimationUpdateListener(2, this));
        diamondRotateAnimator.setDuration(2500);
        diamondRotateAnimator.setInterpolator(new LinearInterpolator());
        diamondRotateAnimator.setRepeatCount(-1);
        AnimatorSet animatorSet2 = new AnimatorSet();
        this.animatorSet = animatorSet2;
        animatorSet2.playSequentially(new Animator[]{giftAnimator, diamondShowAnimator, diamondRotateAnimator});
        // Requests the hint ad when the window opens. AdHelper is used when the HWIAP flag is set
        // or the source is not max; otherwise the placement manager loads it.
        Boolean bool = AppBuildConfig.useHWIAP;
        if (bool.booleanValue()) {
            AdHelper.INSTANCE.showAd(this, "hint", adLocations);
        } else if (AdHelper.INSTANCE.isMaxSource("daily_quest")) {
            AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, this, "hint", false, true, 4, null);
        } else {
            AdHelper.INSTANCE.showAd(this, "hint", adLocations);
        }
    }

    /**
     * Static accessors for view fields; the title runnable in onCreate uses the title accessor.
     */
    public static final AppCompatImageView access$getIvAnimationGift$p(DiamondRewardFinishActivity diamondRewardFinishActivity) {
        return diamondRewardFinishActivity.ivAnimationGift;
    }

    public static final AppCompatTextView access$getTvTitle$p(DiamondRewardFinishActivity diamondRewardFinishActivity) {
        return diamondRewardFinishActivity.tvTitle;
    }

    public static final AppCompatImageView access$getIvAnimationLight$p(DiamondRewardFinishActivity diamondRewardFinishActivity) {
        return diamondRewardFinishActivity.ivAnimationLight;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnimatorSet animatorSet2 = this.animatorSet;
        // Restarts the whole sequence, starting from the gift step, each time the activity becomes
        // visible.
        animatorSet2.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        AnimatorSet animatorSet2 = this.animatorSet;
        // Cancelling here stops the endlessly repeating spin while the activity is not visible.
        animatorSet2.cancel();
    }

    @Override
    public void onDestroy() {
        // Cancels both field timers so they stop polling once the activity is destroyed.
        this.adTimer.cancel();
        this.legacyAdTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so the ad timers drop their wait on their next tick.
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onBackPressed() {
        // Back acts like the close button without its analytics event: the first press claims the
        // base reward, which also finishes the activity.
        if (this.rewardClaimed) {
            finish();
        } else {
            claimReward(this.rewardDiamonds);
        }
    }

    @Override
    public void finish() {
        // Passing zero for both resources removes the exit animation on every finish path,
        // including the one in claimReward.
        overridePendingTransition(0, 0);
        super.finish();
    }

    /**
     * Adds i diamonds only on the first call, and saves the level under prefDailyQuestLevel when i
     * is positive. Every call, even after claiming, sets RESULT_OK with KEY_DIAMOND_COUNT equal to
     * i, so a later call replaces the amount the caller receives. For example, closing reports 5
     * and a rewarded ad reports 15.
     */
    public final void claimReward(int i) {
        if (!this.rewardClaimed) {
            DiamondViewModel diamondViewModel2 = this.diamondViewModel;
            diamondViewModel2.addDiamonds(i);
            if (i > 0) {
                int i2 = this.level;
                MiscPrefs.INSTANCE.putInt("prefDailyQuestLevel", i2);
            }
            this.rewardClaimed = true;
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_DIAMOND_COUNT", i);
        setResult(-1, intent);
        if (!isFinishing() || !isDestroyed()) {
            finish();
        }
    }

    public final void showRewardAd() {
        // onRewarded claims triple the base reward, for example 5 × 3 = 15, while the loading view
        // is hidden only when the ad closes.
        AdManager.AdCallback callback = new AdManager.AdCallback() {
            @Override
            public void onRewarded(int amount, String type) {
                DiamondRewardFinishActivity activity = DiamondRewardFinishActivity.this;
                activity.adRewarded = true;
                activity.claimReward(activity.rewardDiamonds * 3);
            }

            @Override
            public void onAdClosed() {
                DiamondRewardFinishActivity.access$hideLoadingAd(DiamondRewardFinishActivity.this);
                DiamondRewardFinishActivity activity = DiamondRewardFinishActivity.this;
                if (activity.adRewarded) {
                    activity.adCompleted = true;
                    activity.adRewarded = false;
                }
            }

            @Override
            public void onAdLoaded(Object ad) {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onAdShown() {
            }
        };
        // If an ad is ready it is shown with the callback. Otherwise the ad is requested,
        // legacyAdTimer polls, and the loading view covers the wait until the timer calls this
        // method again.
        if (AdHelper.INSTANCE.hasAvailableAd(this, adLocations)) {
            AdHelper.INSTANCE.loadAndShowAd(this, "hint", adLocations, false, 0, callback);
        } else {
            AdHelper.INSTANCE.showAd(this, "hint", adLocations);
            this.legacyAdTimer.start();
            showLoadingAd();
        }
    }

    public static void hideLoadingAd(DiamondRewardFinishActivity activity) {
        access$hideLoadingAd(activity);
    }

    /**
     * Hides the loading view; it is reached from stopWaiting in both timers and from onAdClosed.
     */
    public static final void access$hideLoadingAd(DiamondRewardFinishActivity diamondRewardFinishActivity) {
        LoadingView loadingView = diamondRewardFinishActivity.loadingAdView;
        loadingView.setVisibility(View.GONE);
    }

    public final void showLoadingAd() {
        LoadingView loadingView = this.loadingAdView;
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Double-reward request from the type 0 button, with three routes. HWIAP builds use AdHelper
     * with an HwIapRewardCallback and poll with HwIapCountdownTimer at 7000/700 ms when no ad is
     * ready. A max source uses the placement manager with DiamondRewardListener and polls with
     * adTimer. All other cases fall through to showRewardAd.
     */
    public static final void access$requestDoubleReward(DiamondRewardFinishActivity diamondRewardFinishActivity) {
        Boolean bool = AppBuildConfig.useHWIAP;
        if (bool.booleanValue()) {
            HwIapRewardCallback callback = new HwIapRewardCallback(diamondRewardFinishActivity);
            if (AdHelper.INSTANCE.hasAvailableAd(diamondRewardFinishActivity, adLocations)) {
                AdHelper.INSTANCE.loadAndShowAd(diamondRewardFinishActivity, "hint", adLocations, false, 0, callback);
            } else {
                AdHelper.INSTANCE.showAd(diamondRewardFinishActivity, "hint", adLocations);
                HwIapCountdownTimer hwIapCountdownTimer = new HwIapCountdownTimer(diamondRewardFinishActivity, callback, 7000, 700);
                hwIapCountdownTimer.start();
                diamondRewardFinishActivity.showLoadingAd();
            }
        } else if (AdHelper.INSTANCE.isMaxSource("daily_quest")) {
            DiamondRewardListener diamondRewardListener = new DiamondRewardListener(diamondRewardFinishActivity);
            if (AdPlacementManager.INSTANCE.isAdReady("hint")) {
                // The listener is attached before showing here; in the not-ready branch it is
                // attached after the load request and before adTimer starts polling.
                AdPlacementManager.INSTANCE.setRewardedListener("hint", diamondRewardListener, true);
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
            } else {
                AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, diamondRewardFinishActivity, "hint", false, true, 4, null);
                AdPlacementManager.INSTANCE.setRewardedListener("hint", diamondRewardListener, true);
                diamondRewardFinishActivity.adTimer.start();
                diamondRewardFinishActivity.showLoadingAd();
            }
        } else {
            diamondRewardFinishActivity.showRewardAd();
        }
    }

    static {
        // Runs once when the class loads, so all instances share the same location list.
        adLocations = AdLocationLoader.loadLocations("ad_location_daily_quest");
    }
}
