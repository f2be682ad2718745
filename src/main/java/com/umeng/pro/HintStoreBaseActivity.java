/*
 * Runs the shared logic of the hint store screens: it binds views to merchandise, sends each click
 * either to a billing purchase or to a rewarded ad, grants hints and can hand a result back to the
 * calling screen. onCreate subscribes observers to BillingViewModel's live data, sets up the
 * in-app billing repository and only then calls the subclass's initViews. Subclasses supply the
 * views, the screen name, the source label and the hint-count callback. Rewarded ads come from one
 * of three sources, picked by AppBuildConfig.useHWIAP and then AdHelper.isMaxSource. When the ad
 * is not ready, a 7-second timer checks again every 700 ms and shows the ad as soon as it is
 * ready, stopping early once the screen is no longer resumed.
 */
package com.umeng.pro;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.norsalix.art.R;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.ChristmasPromotionStoreActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.Merchandise;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class HintStoreBaseActivity extends AppActivity {

    public static final HintStoreBaseActivity NO_INSTANCE = null;

    public static final String TAG = HintStoreBaseActivity.class.getSimpleName();

    /**
     * Set only when the special-card ad pays out, and read when that ad closes. A result is
     * returned only if a reward was earned, so closing the ad early returns nothing.
     */
    public boolean rewardPending;

    public BillingViewModel mBillingViewModel;
    public HintRewardViewModel hintRewardViewModel;
    /**
     * Created in onCreate, then cleared and set to null in both finish and onDestroy, so any code
     * that runs after finish has to check it for null.
     */
    public HashMap<String, ProductDetail> itemCache;

    /**
     * Both flags start true, and isPreparingPurchase stays true while either is set. Until then,
     * clicks on purchase views are ignored, while clicks on reward views still go through.
     */
    public boolean preparingPurchaseInfo = true;
    public boolean preparingProductInfo = true;
    /**
     * Set once a purchase is launched and cleared in onResume, so while the billing screen covers
     * this one, every further merchandise click is dropped.
     */
    public boolean isPurchasingInProgress;

    /**
     * Kept by onResume and onPause. All three ad timers read it so that no ad is shown over a
     * screen that is not in front.
     */
    public boolean isResumed;

    // Wait timer of the special-card ad flow, or null before the first wait.
    private CountDownTimer specialCardTimer;

    // Waits for the rewarded ad of the AdManager source to become ready.
    public final CountDownTimer hintTimer = new CountDownTimer(7000L, 700L) {
        // Hides the loading indicator through the overridable hook and stops polling. Every exit
        // path of this timer calls it.
        public final void dismissAndCancel() {
            dismissAdLoading();
            cancel();
        }

        // Runs only if no tick found the ad within the 7 s. It makes a last check, shows the ad or
        // a "not ready" toast with an error event, and always ends the wait.
        @Override
        public void onFinish() {
            HintStoreBaseActivity activity = HintStoreBaseActivity.this;
            // A paused screen just ends the wait, without a toast or an ad.
            if (!activity.isResumed) {
                dismissAndCancel();
                return;
            }
            if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                AdHelper.INSTANCE.showRewardVideo(activity, "hint", true);
                AdShowFrequencyHelper.resetSkipCount("ad_hint");
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_HintStore_show", null, 2);
            } else {
                ToastHelper.INSTANCE.makeText(activity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show();
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
            }
            dismissAndCancel();
        }

        // CountDownTimer calls this at start and then about every 700 ms, so an ad that loads in
        // the meantime appears within one interval. Cancelling after the show keeps onFinish from
        // also showing it or toasting.
        @Override
        public void onTick(long millisUntilFinished) {
            HintStoreBaseActivity activity = HintStoreBaseActivity.this;
            if (!activity.isResumed) {
                dismissAndCancel();
                return;
            }
            if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                AdHelper.INSTANCE.showRewardVideo(activity, "hint", true);
                AdShowFrequencyHelper.resetSkipCount("ad_hint");
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_HintStore_show", null, 2);
                dismissAndCancel();
            }
        }
    };

    // Waits for the rewarded ad of the max source to become ready.
    public final CountDownTimer storeTimer = new CountDownTimer(7000L, 700L) {
        public final void dismissAndCancel() {
            dismissAdLoading();
            cancel();
        }

        // Same flow as hintTimer.onFinish, but readiness and display go through the "hint"
        // placement of AdPlacementManager, and no skip count is reset.
        @Override
        public void onFinish() {
            HintStoreBaseActivity activity = HintStoreBaseActivity.this;
            if (!activity.isResumed) {
                dismissAndCancel();
                return;
            }
            if (AdPlacementManager.INSTANCE.isAdReady("hint")) {
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_HintStore_show", null, 2);
            } else {
                ToastHelper.INSTANCE.makeText(activity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show();
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
            }
            dismissAndCancel();
        }

        // Polls the "hint" placement and cancels itself once the ad is shown, so onFinish does not
        // run as well.
        @Override
        public void onTick(long millisUntilFinished) {
            if (!HintStoreBaseActivity.this.isResumed) {
                dismissAndCancel();
                return;
            }
            if (AdPlacementManager.INSTANCE.isAdReady("hint")) {
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_HintStore_show", null, 2);
                dismissAndCancel();
            }
        }
    };

    /**
     * Removing ads turns off the global flag, destroys the AdManager instance and stores the
     * disabled state. Restoring them only turns the flag and the stored state back on and leaves
     * AdManager as it is.
     */
    public static final void updateAdsRemoved(HintStoreBaseActivity activity, boolean adsRemoved) {
        if (adsRemoved) {
            AdStateHolder adState = AdStateHolder.INSTANCE;
            AdsFlags.enabled = false;
            AdManager.getInstance().destroy();
            adState.setAdsEnabled(false);
        } else {
            AdStateHolder adState = AdStateHolder.INSTANCE;
            AdsFlags.enabled = true;
            adState.setAdsEnabled(true);
        }
    }

    /**
     * Picks one of four screens: the holiday flag chooses Halloween or Christmas, and the
     * "prefGrantUnlimitedHints" preference chooses the promotion screen over the store screen.
     * Only the Christmas intents carry "immediate_result". For example, with the Halloween flag
     * off and the preference false, the result is ChristmasPromotionStoreActivity with the extra
     * set.
     */
    public static final Intent createStoreIntent(Context context, boolean immediateResult) {
        Boolean halloweenStore = AppBuildConfig.halloweenStore;
        Intent intent;
        if (halloweenStore) {
            if (MiscPrefs.INSTANCE.getBoolean(context, "prefGrantUnlimitedHints", false)) {
                intent = new Intent(context, HalloweenPromotionActivity.class);
            } else {
                intent = new Intent(context, HalloweenPromotionStoreActivity.class);
            }
        } else {
            intent = (MiscPrefs.INSTANCE.getBoolean(context, "prefGrantUnlimitedHints", false)
                    ? new Intent(context, ChristmasPromotionActivity.class)
                    : new Intent(context, ChristmasPromotionStoreActivity.class)).putExtra("immediate_result", immediateResult);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait except on API 26 and 27, where the orientation is left as
        // it is. Tablets always keep theirs.
        if (!DeviceUtils.isTablet(this) && Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The event name is the screen name plus "_onCreate". A "from" entry is added only when
        // the subclass reports a source; otherwise the bundle is null.
        Bundle bundle = null;
        String fromSource = getFromSource();
        if (fromSource != null) {
            bundle = EventHelper.bundleOf("from", fromSource);
        }
        AnalyticsReporter.Companion.logFirebaseEvent(getScreenName() + "_onCreate", bundle);
        Application application = getApplication();
        // The hint view model is built by a factory that takes the Application, while
        // BillingViewModel below comes from the default provider scoped to this activity.
        hintRewardViewModel = ViewModelProviders.of(this, new CardViewModelFactory(application)).get(HintRewardViewModel.class);
        itemCache = new HashMap<>();

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        ViewModel orCreate = viewModelProvider.get(BillingViewModel.class);
        mBillingViewModel = (BillingViewModel) orCreate;

        // Each observer class serves two streams and gets an index: 0 for the subscription stream,
        // 1 for the in-app or unlimited-hint stream, plus this activity.
        mBillingViewModel.subsDetailsLiveData
                .observe(this, new DetailsObserver<>(0, this));
        mBillingViewModel.inAppDetailsLiveData
                .observe(this, new DetailsObserver<>(1, this));
        mBillingViewModel.subscribedLiveData
                .observe(this, new FlagObserver<>(0, this));
        mBillingViewModel.unlimitedHintLiveData
                .observe(this, new FlagObserver<>(1, this));
        mBillingViewModel.purchaseEvent.data
                .observe(this, new MerchandiseResultObserver<>(this));

        IABRepository.Companion companion = IABRepository.Companion;
        Context applicationContext = getApplicationContext();
        companion.getInstance(applicationContext).setupHwIap(this);

        // Called last, so a subclass can already use both view models and the empty item cache
        // while it builds its views.
        initViews();
    }

    public abstract void initViews();

    public abstract HintsCallback getHintsCallback();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache is cleared here as well because an activity can be destroyed without finish
        // being called.
        if (itemCache != null) {
            itemCache.clear();
        }
        itemCache = null;
        // All timers are cancelled so that no tick reaches a destroyed screen.
        hintTimer.cancel();
        storeTimer.cancel();
        if (specialCardTimer != null) {
            specialCardTimer.cancel();
        }
        // Removes any loading UI a subclass still shows after the timers above are stopped.
        dismissAdLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The fullscreen flags are OR-ed into the current ones on every resume, so flags already
        // set stay on.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Returning from the billing screen unlocks the merchandise clicks again, whatever the
        // purchase outcome.
        isPurchasingInProgress = false;
    }

    @Override
    public void finish() {
        super.finish();
        if (itemCache != null) {
            itemCache.clear();
        }
        itemCache = null;
    }

    /**
     * Reads false unless the launching intent set the extra; createStoreIntent sets it only for
     * the Christmas screens.
     */
    public final boolean isImmediateResult() {
        return getIntent().getBooleanExtra("immediate_result", false);
    }

    public final boolean isPreparingPurchase() {
        return preparingProductInfo || preparingPurchaseInfo;
    }

    public abstract String getFromSource();

    /**
     * Nothing happens unless both skuId and type are non-empty. A subscription sku is blocked when
     * already subscribed, and the three unlimited-hint skus are blocked when unlimited hints are
     * owned. Any other sku, such as "1.99usd.12hints", always launches. For example,
     * "9.99usd.unlimitedhints" with unlimited hints owned shows a toast and leaves
     * isPurchasingInProgress false.
     */
    public final void notifySkuPurchased(Purchase2 purchase) {
        String message = "notifySkuPurchased, purchase: " + purchase;
        boolean hasPurchaseData = !TextUtils.isEmpty(purchase.skuId) && !TextUtils.isEmpty(purchase.type);
        if (hasPurchaseData) {
            String skuId = purchase.skuId;
            String type = purchase.type;
            // The subscription set is checked first, so a sku found there never reaches the
            // unlimited-hint comparison.
            if (UnlimitedSkuSet.getSubscriptionSkus().contains(skuId)) {
                if (mBillingViewModel.isSubscribed()) {
                    ToastHelper.INSTANCE.makeText(this, R.string.toast_already_subscribed, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (skuId.equals("29.99usd.unlimitedhints")
                    || skuId.equals("9.99usd.unlimitedhints")
                    || skuId.equals("3.99usd.unlimitedhints")) {
                if (mBillingViewModel.isUnlimitedHint()) {
                    ToastHelper.INSTANCE.makeText(this, R.string.toast_already_has_unlimited_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            BillingViewModel.launchPurchase$default(mBillingViewModel, this, skuId, type, null, null, 24);
            isPurchasingInProgress = true;
        }
    }

    public interface HintsCallback {
        void onItemsLoaded(HashMap<String, ProductDetail> items);
    }

    /**
     * Built by bindMerchandise for each bound view. At click time, the view's tag decides between
     * a purchase and a rewarded ad, and skuId only feeds the analytics label.
     */
    public static final class MerchandiseClickListener implements View.OnClickListener {
        public final Merchandise merchandise;
        public final HintStoreBaseActivity activity;
        public final View view;
        public final String skuId;

        public MerchandiseClickListener(Merchandise merchandise, HintStoreBaseActivity activity, View view, String skuId, String type) {
            this.merchandise = merchandise;
            this.activity = activity;
            this.view = view;
            this.skuId = skuId;
        }

        @Override
        public final void onClick(View v) {
            Object tag = v.getTag();
            // The message is built but not logged.
            new StringBuilder("onClick merchandise, isPurchasingInProgress: ").append(activity.isPurchasingInProgress)
                    .append(", isPreparingPurchaseInfo: ").append(activity.isPreparingPurchase())
                    .append(", type: ").append(tag).toString();

            // Purchase clicks wait until product and purchase info are ready, and any click is
            // dropped while a purchase runs.
            if (tag instanceof Purchase2 && activity.isPreparingPurchase()) {
                return;
            }

            if (activity.isPurchasingInProgress) {
                return;
            }

            // Turns the sku into the analytics "btn_text". A null sku is labelled "video", a sku
            // not listed is "unknown", and all three unlimited-hint skus share "unlimitedHints".
            // For example, "4.99usd.week" logs "week".
            String btnText;
            if (skuId != null) {
                switch (skuId) {
                    case "12.99usd.month":
                        btnText = "month";
                        break;
                    case "3.99usd.unlimitedhints":
                        btnText = "unlimitedHints";
                        break;
                    case "4.99usd.week":
                        btnText = "week";
                        break;
                    case "89.99usd.year":
                        btnText = "year";
                        break;
                    case "29.99usd.unlimitedhints":
                        btnText = "unlimitedHints";
                        break;
                    case "1.99usd.12hints":
                        btnText = "12hints";
                        break;
                    case "5.99usd.50hints":
                        btnText = "50hints";
                        break;
                    case "9.99usd.unlimitedhints":
                        btnText = "unlimitedHints";
                        break;
                    default:
                        btnText = "unknown";
                }
            } else {
                btnText = "video";
            }

            AnalyticsReporter.Companion.logEvent(activity.getScreenName() + "_onClick", EventHelper.bundleOf("btn_text", btnText));
            // A tag of any other type is only logged and triggers no action.
            if (tag instanceof Purchase2) {
                activity.notifySkuPurchased((Purchase2) tag);
            } else if (tag instanceof RewardInfo) {
                // When the frequency helper says no ad is due, this block is skipped and the hints
                // are granted at once below, without any video.
                if (AdShowFrequencyHelper.shouldShowAd("ad_hint", true, activity)) {
                    if (activity.mBillingViewModel.isUnlimitedHint()) {
                        ToastHelper.INSTANCE.makeText(activity, R.string.toast_already_has_unlimited_hint, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A ready ad goes straight to the flow for its source. Otherwise a loading
                    // dialog takes over and uses the same source choice.
                    if (isAdReady(activity)) {
                        if (AppBuildConfig.useHWIAP) {
                            activity.showSpecialCardReward((RewardInfo) tag);
                        } else {
                            if (AdHelper.INSTANCE.isMaxSource("hint")) {
                                startRewardHintTimer(activity, (RewardInfo) tag);
                            } else {
                                showRewardHintFlow(activity, (RewardInfo) tag);
                            }
                        }
                    } else {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        RewardAdLoadingDialogFragment newInstance = RewardAdLoadingDialogFragment.newInstance("hint_store");
                        // isAdLoaded and onLoadAd follow the same three-way source choice as
                        // isAdReady, and onVideoWatched runs the same flow as the ready branch
                        // above. The other callbacks are empty and shouldGrantReward returns
                        // false, so the dialog itself grants nothing.
                        newInstance.setRewardListener(new RewardAdLoadingDialogFragment.RewardListener() {
                            @Override
                            public boolean isAdLoaded() {
                                return isAdReady(activity);
                            }

                            @Override
                            public void onLoadAd() {
                                if (AppBuildConfig.useHWIAP) {
                                    AdHelper.INSTANCE.showAd(activity, "hint", AdLocationLoader.loadLocations("ad_location_hint"));
                                } else {
                                    if (AdHelper.INSTANCE.isMaxSource("hint")) {
                                        AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "hint", false, false, 12, null);
                                    } else {
                                        AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_get_hint"), false);
                                    }
                                }
                            }

                            @Override
                            public void onVideoWatched() {
                                if (AppBuildConfig.useHWIAP) {
                                    activity.showSpecialCardReward((RewardInfo) tag);
                                } else {
                                    if (AdHelper.INSTANCE.isMaxSource("hint")) {
                                        startRewardHintTimer(activity, (RewardInfo) tag);
                                    } else {
                                        showRewardHintFlow(activity, (RewardInfo) tag);
                                    }
                                }
                            }

                            @Override
                            public void onRewardEarned() {
                            }

                            @Override
                            public boolean shouldGrantReward() {
                                return false;
                            }

                            @Override
                            public void onAdsRemoved() {
                            }

                            @Override
                            public void onUnlockRewarded() {
                            }

                            @Override
                            public void onDiamondShortage() {
                            }
                        });
                        newInstance.show(fragmentManager, "hint");
                    }
                    // Returning here keeps the direct grant below for the case where no ad is due.
                    return;
                }

                // Grants MIN_HINT_COUNT hints, tells the subclass, and, if the caller asked for an
                // immediate result, finishes with RESULT_OK (-1), "make_reward" and the
                // merchandise.
                HintRewardViewModel viewModel = activity.getHintRewardViewModel();
                viewModel.updateHintCount(HintRewardManager.MIN_HINT_COUNT);
                activity.onHintCountChanged(HintRewardManager.MIN_HINT_COUNT);

                if (activity.isImmediateResult()) {
                    Intent intent = new Intent();
                    intent.putExtra("make_reward", true);
                    intent.putExtra("merchandise_info", merchandise);
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            }
        }
    }

    /**
     * The listener is attached before showing or loading so that the reward reaches
     * HintRewardAdListener in both branches. A loaded video is shown right away; otherwise a load
     * is requested and hintTimer shows the video once it arrives, and the subclass hook can show
     * loading UI.
     */
    public static final void showRewardHintFlow(HintStoreBaseActivity activity, RewardInfo reward) {
        if (activity.mBillingViewModel.isUnlimitedHint()) {
            ToastHelper.INSTANCE.makeText(activity, R.string.toast_already_has_unlimited_hint, Toast.LENGTH_SHORT).show();
        } else {
            AdManager.getInstance().setRewardedVideoListener(activity, new HintRewardAdListener(activity, reward), true);
            if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                AdHelper.INSTANCE.showRewardVideo(activity, "hint", true);
                AdShowFrequencyHelper.resetSkipCount("ad_hint");
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_HintStore_show", null, 2);
            } else {
                AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_get_hint"), true);
                activity.hintTimer.start();
                activity.onHintTimerStarted();
            }
        }
    }

    /**
     * Formats in the default locale with the given currency code. For example, 1.99f with "USD" in
     * a US locale gives "$1.99". A null or unknown currency code throws, and the catch returns "".
     */
    public static final String formatPrice(float price, String currency) {
        String format = "";
        try {
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
            numberFormat.setCurrency(Currency.getInstance(currency));
            format = numberFormat.format(Float.valueOf(price));
        } catch (Exception e) {
            e.printStackTrace();
            format = "";
        }
        return format;
    }

    /**
     * An empty sku gets a locally built Merchandise; any other sku is looked up in the catalog,
     * and a null result leaves the view without a tag or listener. makePurchase chooses a
     * Purchase2 tag or a RewardInfo tag, which the click listener later branches on.
     */
    public final void bindMerchandise(View view, String skuId, String type) {
        Merchandise merchandise = (TextUtils.isEmpty(skuId) ? new Merchandise(1, GrantMode.ONE_SHOT, false)
                : MerchandiseCatalog.getMerchandise(skuId));
        if (merchandise != null) {
            if (merchandise.makePurchase) {
                view.setTag(new Purchase2(skuId, type, merchandise));
            } else {
                view.setTag(new RewardInfo(merchandise));
            }
            view.setOnClickListener(new MerchandiseClickListener(merchandise, this, view, skuId, type));
        }
    }

    /**
     * Checks readiness in the same order the click flows use: the ad locations when useHWIAP is
     * set, else the "hint" placement for the max source, else the AdManager rewarded video.
     */
    public static final boolean isAdReady(HintStoreBaseActivity activity) {
        Boolean useHWIAP = AppBuildConfig.useHWIAP;
        return useHWIAP.booleanValue() ? AdHelper.INSTANCE.hasAvailableAd(activity, AdLocationLoader.loadLocations("ad_location_hint"))
                : AdHelper.INSTANCE.isMaxSource("hint") ? AdPlacementManager.INSTANCE.isAdReady("hint") : AdManager.getInstance().isRewardVideoLoaded(activity);
    }

    /**
     * In both branches the listener is registered on the "hint" placement before any display. A
     * ready ad is shown now; otherwise a load starts and storeTimer shows the ad once it is ready.
     */
    public static final void startRewardHintTimer(HintStoreBaseActivity activity, RewardInfo reward) {
        if (activity.mBillingViewModel.isUnlimitedHint()) {
            ToastHelper.INSTANCE.makeText(activity, R.string.toast_already_has_unlimited_hint, Toast.LENGTH_SHORT).show();
        } else {
            HintRewardAdListener listener = new HintRewardAdListener(activity, reward);
            if (AdPlacementManager.INSTANCE.isAdReady("hint")) {
                AdPlacementManager.INSTANCE.setRewardedListener("hint", listener, false);
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_HintStore_show", null, 2);
            } else {
                AdPlacementManager.INSTANCE.loadAd(activity, "hint", false, true);
                AdPlacementManager.INSTANCE.setRewardedListener("hint", listener, false);
                activity.storeTimer.start();
                activity.onHintTimerStarted();
            }
        }
    }

    public abstract String getScreenName();

    /**
     * Opens the URL with ACTION_VIEW. If no app can handle it, a toast appears and the activity
     * keeps running.
     */
    public final void openUrl(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            ToastHelper.INSTANCE.makeText(this, R.string.toast_no_app_for_openning_url, Toast.LENGTH_SHORT).show();
        }
    }

    public final HintRewardViewModel getHintRewardViewModel() {
        return this.hintRewardViewModel;
    }

    /**
     * Empty hook that subclasses override to hide loading UI. Every ad timer calls it when it
     * ends, and onDestroy calls it too.
     */
    public void dismissAdLoading() {

    }

    /**
     * Empty hook called right after a wait timer starts, so a subclass can show loading UI.
     */
    public void onHintTimerStarted() {

    }

    /**
     * Logs the same "_onClick" event as merchandise clicks, with "cancel" as btn_text.
     */
    public final void logCancelClick() {
        AnalyticsReporter.Companion.logEvent(getScreenName() + "_onClick", EventHelper.bundleOf("btn_text", "cancel"));
    }

    /**
     * The callback is shared by the immediate show and by the timer path, so the reward and the
     * close handling are the same either way. If no ad is available yet, showAd is asked for one
     * and a fresh timer polls the same locations.
     */
    public final void showSpecialCardReward(RewardInfo reward) {
        List adLocations = AdLocationLoader.loadLocations("ad_location_hint");
        AdManager.AdCallback callback = new AdManager.AdCallback() {
            @Override
            public void onRewarded(int amount, String unit) {
                rewardPending = true;

                // The hint count changes when the reward arrives. Only the result to the caller
                // waits for the ad to close.
                getHintRewardViewModel().updateHintCount(HintRewardManager.MIN_HINT_COUNT);
                onHintCountChanged(HintRewardManager.MIN_HINT_COUNT);
            }

            @Override
            public void onAdShown() {
                AnalyticsReporter.Companion.logEvent("RV_Hint_Show", EventHelper.bundleOf("adType", "pangle_qq"));
            }

            @Override
            public void onAdClosed() {
                dismissAdLoading();
                if (rewardPending) {
                    // The flag is cleared before finishing, so a second close event cannot deliver
                    // the result twice.
                    rewardPending = false;
                    if (isImmediateResult()) {
                        Intent intent = new Intent();
                        intent.putExtra("make_reward", true);
                        intent.putExtra("merchandise_info", reward.merchandise);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

            @Override
            public void onAdLoaded(Object param) {
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_HintStore_show", null, 2);
            }

            @Override
            public void onError(String error) {
                AnalyticsReporter.Companion.logFirebaseEvent("RV_Hint_Request", EventHelper.bundleOf("result", "fail", "adType", "pangle_qq"));
            }
        };

        if (AdHelper.INSTANCE.hasAvailableAd(this, adLocations)) {
            AdHelper.INSTANCE.loadAndShowAd(this, "hint", adLocations, false, 0, callback);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
        } else {
            AdHelper.INSTANCE.showAd(this, "hint", adLocations);
            HintStoreBaseActivity activity = this;
            // Stops the previous wait so that only one timer polls for the special-card ad at a
            // time.
            if (specialCardTimer != null) {
                specialCardTimer.cancel();
            }
            specialCardTimer = new CountDownTimer(7000L, 700L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Unlike the other two timers, a paused screen only skips this tick; the timer
                    // keeps running until it finds an ad or reaches onFinish.
                    if (!isResumed) {
                        return;
                    }

                    if (AdHelper.INSTANCE.hasAvailableAd(activity, adLocations)) {
                        AdHelper.INSTANCE.loadAndShowAd(activity, "hint", adLocations, false, 0, callback);
                        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                        dismissAdLoading();
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // A paused screen ends the wait after dismissAdLoading alone.
                    dismissAdLoading();
                    if (!isResumed) {
                        return;
                    }

                    if (AdHelper.INSTANCE.hasAvailableAd(activity, adLocations)) {
                        AdHelper.INSTANCE.loadAndShowAd(activity, "hint", adLocations, false, 0, callback);
                        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                    } else {
                        ToastHelper.INSTANCE.makeText(activity, R.string.settings_error_ad_not_ready, Toast.LENGTH_SHORT).show();
                        AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
                    }
                    cancel();
                }
            };
            specialCardTimer.start();
            onHintTimerStarted();
        }
    }

    /**
     * Called with MIN_HINT_COUNT after a direct grant or a special-card reward, so the subclass
     * can refresh its hint display.
     */
    public abstract void onHintCountChanged(int count);
}
