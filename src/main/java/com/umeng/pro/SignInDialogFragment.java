/*
 * Shows a full-screen daily sign-in dialog of nine day views and grants the reward of the next day
 * in line. Progress lives in MiscPrefs as the count of the last signed day and the date string of
 * the last sign-in. refreshDialogState derives from these which day is claimable and which buttons
 * show. claimReward advances them and notifies the host through RewardListener. Every click
 * listener set here is a DayClickListener; its doubled claim may start one of the three timers,
 * which share loadingAdView through showLoading and hideLoading.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.SignInDayView;

import java.util.List;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SignInDialogFragment extends BaseDialogFragment {

    public static final SignInDialogFragment Companion = null;
    /**
     * Argument key whose value is logged as the dialog's origin.
     */
    public static String extraFromKey = "extra_from";

    /**
     * Set by the host. Every call on it is null-checked, so with no listener a claim still saves
     * progress but grants nothing.
     */
    public RewardListener listener;
    public AppCompatTextView titleText;
    public AppCompatTextView durationText;
    public AppCompatImageView closeButton;
    public AppCompatTextView getItButton;
    public ConstraintLayout doubleRewardLayout;
    public AppCompatTextView claimedButton;
    public LoadingView loadingAdView;
    public ShimmerFrameLayout day5Container;
    public SignInDayView dayViewDay1;
    public SignInDayView dayViewDay2;
    public SignInDayView dayViewDay3;
    public SignInDayView dayViewDay4;
    public SignInDayView dayViewDay5;
    public SignInDayView dayViewDay6;
    public SignInDayView dayViewDay7;
    public SignInDayView dayViewDay8;
    public SignInDayView dayViewDay9;
    public boolean adShown;
    public boolean rewardEarned;
    /** Reward flags of the other ad paths: rewarded until the ad closes, then the reward is pending. */
    public boolean rewarded;
    public boolean doubleRewarded;
    public boolean rewardPending;
    /**
     * One timer per ad source used by the doubled claim, each checking about every 700 ms for
     * seven seconds. All three are created with the fragment, so they exist before any click.
     */
    public final AdReadyTimer adReadyTimer = new AdReadyTimer(this, 7000L, 700L);
    public final ClaimRetryTimer claimRetryTimer = new ClaimRetryTimer(this, 7000L, 700L);
    public final SecondAdReadyTimer secondAdReadyTimer = new SecondAdReadyTimer(this, 7000L, 700L);

    /**
     * Static entry used by the listener of the get button.
     */
    public static final void claimRewardWith(SignInDialogFragment fragment, boolean doubled, String button) {
        fragment.claimReward(doubled, button);
    }

    /**
     * Starts loading the hint ad once the view is set up. The source is picked in the same order
     * as the doubled claim: HintRewardedAdManager, then AdPlacementManager, then AdManager.
     * Without an activity nothing is requested.
     */
    public final void requestHintAd() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (AdHelper.INSTANCE.isObHintAd("hint")) {
                AdLoadHelper.loadPlacementAd(HintRewardedAdManager.instance, activity, "hint", false, false, 12, null);
            } else if (AdHelper.INSTANCE.isMaxSource("hint")) {
                AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "hint", false, false, 12, null);
            } else {
                AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_get_hint"), false);
            }
        }
    }

    /**
     * Made visible by the doubled claim right after it starts a timer.
     */
    public final void showLoading() {
        loadingAdView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the dialog from stored progress. Today counts as signed only when today's string
     * exists and equals the stored one, so a null today leaves the buttons shown. With 3 days
     * stored and no sign-in today, day 4 becomes visible with the today text, the get and double
     * buttons show, and days 1 to 3 are drawn as signed.
     */
    public final void refreshDialogState() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String today = SignInHelper.getTodayString();
            String lastSignInDay = MiscPrefs.INSTANCE.getString2(activity, "pref2020HalloweenLastSignInDayString");
            boolean signedToday = today != null && Intrinsics.areEqual((Object) today, (Object) lastSignInDay);
            int lastDayCount = SignInHelper.getLastSignInDayCount(activity);
            if (!signedToday) {
                int nextDay = lastDayCount + 1;
                SignInDayView dayView = getDayView(nextDay);
                if (dayView != null) {
                    dayView.visible = true;
                    TextView dayText = dayView.dayText;
                    if (dayText != null) {
                        dayText.setText(dayView.getContext().getString(R.string.sign_in_today));
                    }
                    if (dayView.shouldAnimate()) {
                        dayView.shakeAnimator.start();
                    }
                }
                getItButton.setVisibility(View.VISIBLE);
                doubleRewardLayout.setVisibility(View.VISIBLE);
                SignInDayView nextDayView = getDayView(nextDay);
                // The double button is disabled only when the next day's reward type is 2, the
                // type whose claim passes no reward count. A missing view leaves the button
                // enabled.
                doubleRewardLayout.setEnabled(nextDayView == null || nextDayView.getRewardType() != 2);
                claimedButton.setVisibility(View.INVISIBLE);
            } else {
                getItButton.setVisibility(View.INVISIBLE);
                doubleRewardLayout.setVisibility(View.INVISIBLE);
                claimedButton.setVisibility(View.VISIBLE);
            }

            // Marks days 1 up to the stored count as signed, whether or not today is signed; with
            // a count of 0 the loop is empty.
            int signedDays = lastDayCount + 1;
            for (int day = 1; day < signedDays; day++) {
                SignInDayView dayView = getDayView(day);
                if (dayView != null) {
                    dayView.showSigned();
                }
            }

            // Shimmer runs while fewer than 5 days are stored and day 5 is not the shaking
            // claimable view. From 5 stored days on, it stops.
            boolean beforeDay5 = false;
            FragmentActivity currentActivity = getActivity();
            if (currentActivity != null) {
                if (SignInHelper.getLastSignInDayCount(currentActivity) < 5) {
                    beforeDay5 = true;
                }
            }
            // Day 5 shimmers until it has been claimed.
            if (beforeDay5 && !dayViewDay5.shakeAnimator.isRunning()) {
                day5Container.startShimmer();
                // The return keeps stopShimmer() from running after startShimmer().
                return;
            }
            day5Container.stopShimmer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host window gets its flags only when the fragment is attached. The dialog style is
        // set regardless, before any dialog is created.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setFlags(1024, 1024);
            }
        }
        setStyle(1, R.style.Theme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sign_in, container, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The no-title feature has to be requested before the window gets content, which
                // DialogFragment sets after this method returns. The transparent background leaves
                // only the inflated layout visible.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.tv_title);

        // The event end date is formatted with "-" separators; month and day fill the duration text.
        String endDate = PurchaseManager2.Companion.getInstance(getContext()).getPromotionEndDate();
        // Any failure in the split falls back to both defaults, even after the month part was
        // read, because the catch overwrites the month and the day keeps its initial value.
        String endDay = "02";
        String endMonth;
        try {
            List list = StringsKt.split(endDate, new String[]{"-"}, false, 0);
            endMonth = (String) list.get(1);
            endDay = (String) list.get(2);
        } catch (Exception e) {
            endMonth = "11";
        }

        durationText = view.findViewById(R.id.tv_duration);
        durationText.setText(getString(R.string.sign_in_duration, endMonth, endDay));
        closeButton = view.findViewById(R.id.iv_close);
        // The three buttons use kinds 4 to 6; the day views below use 7 to 11 for days 1 to 5 and
        // 0 to 3 for days 6 to 9.
        closeButton.setOnClickListener(new DayClickListener(4, this));
        getItButton = view.findViewById(R.id.tv_get_it);
        getItButton.setOnClickListener(new DayClickListener(5, this));
        doubleRewardLayout = view.findViewById(R.id.cl_double_reward_container);
        doubleRewardLayout.setOnClickListener(new DayClickListener(6, this));
        claimedButton = view.findViewById(R.id.tv_claimed);
        loadingAdView = view.findViewById(R.id.loading_ad);
        day5Container = view.findViewById(R.id.day_5_container);
        dayViewDay1 = view.findViewById(R.id.day_1);
        dayViewDay2 = view.findViewById(R.id.day_2);
        dayViewDay3 = view.findViewById(R.id.day_3);
        dayViewDay4 = view.findViewById(R.id.day_4);
        dayViewDay5 = view.findViewById(R.id.day_5);
        dayViewDay6 = view.findViewById(R.id.day_6);
        dayViewDay7 = view.findViewById(R.id.day_7);
        dayViewDay8 = view.findViewById(R.id.day_8);
        dayViewDay9 = view.findViewById(R.id.day_9);

        dayViewDay1.setOnClickListener(new DayClickListener(7, this));
        dayViewDay2.setOnClickListener(new DayClickListener(8, this));
        dayViewDay3.setOnClickListener(new DayClickListener(9, this));
        dayViewDay4.setOnClickListener(new DayClickListener(10, this));
        dayViewDay5.setOnClickListener(new DayClickListener(11, this));
        dayViewDay6.setOnClickListener(new DayClickListener(0, this));
        dayViewDay7.setOnClickListener(new DayClickListener(1, this));
        dayViewDay8.setOnClickListener(new DayClickListener(2, this));
        dayViewDay9.setOnClickListener(new DayClickListener(3, this));

        // Runs only after every view is bound, since it dereferences them. The preload follows so
        // the double button may find an ad already ready.
        refreshDialogState();
        requestHintAd();

        AnalyticsReporter.Companion reporter = AnalyticsReporter.Companion;
        Bundle params = new Bundle();
        Bundle arguments = getArguments();
        String from;
        // A missing arguments bundle and a missing key both log an empty origin.
        if (arguments == null || (from = arguments.getString(extraFromKey)) == null) {
            from = "";
        }
        params.putString("from", from);
        reporter.logFirebaseEvent("Halloween_CheckInWindow_onCreate", params);
    }

    public static final SignInDayView findDayView(SignInDialogFragment fragment, int day) {
        return fragment.getDayView(day);
    }

    /**
     * Handles a day tap. A shaking view is the claimable day: type 2 starts the host claim with
     * true, and other types ask the user to claim first. A visible day with a known date is
     * claimed plainly as a tab tap. Otherwise type 2 starts the host claim with false, and any
     * other day shows a locked message with its day count.
     */
    public static final void onDayClicked(SignInDialogFragment fragment, SignInDayView dayView) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            String today = SignInHelper.getTodayString();
            if (dayView.shakeAnimator.isRunning()) {
                if (dayView.getRewardType() == 2) {
                    RewardListener listener = fragment.listener;
                    if (listener != null) {
                        listener.onClaimStarted(true);
                    }
                } else {
                    ToastHelper.INSTANCE.makeText(activity, R.string.sign_in_claim_first, Toast.LENGTH_LONG).show();
                }
            } else if (dayView.visible && today != null) {
                fragment.claimReward(false, "tab");
            } else if (dayView.getRewardType() == 2) {
                RewardListener listener = fragment.listener;
                if (listener != null) {
                    listener.onClaimStarted(false);
                }
            } else {
                String message = fragment.getString(R.string.sign_in_day_locked, Integer.valueOf(dayView.getDayCount()));
                ToastHelper.INSTANCE.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Claims the day after the last stored one, doubling the count when asked: with 2 days stored,
     * a day 3 reward of 5 grants 10 when doubled. Nothing happens, and nothing is logged, without
     * an activity, without today's string, past day 9 or for an unknown reward type.
     */
    public final void claimReward(boolean doubled, String button) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int lastDayCount = SignInHelper.getLastSignInDayCount(activity);
            String today = SignInHelper.getTodayString();
            if (today != null) {
                int day = lastDayCount + 1;
                SignInDayView dayView = getDayView(day);
                if (dayView != null) {
                    int rewardCount = dayView.getRewardCount();
                    if (doubled) {
                        rewardCount *= 2;
                    }
                    switch (dayView.getRewardType()) {
                        case 0: {
                            RewardListener rewardListener = this.listener;
                            if (rewardListener != null) {
                                rewardListener.onRewardGranted(rewardCount);
                            }
                            // Progress is stored before refreshDialogState so the refresh sees
                            // today as signed and hides the claim buttons.
                            dayView.showSigned();
                            MiscPrefs.INSTANCE.putInt3(activity, "pref2020HalloweenLastSignInDayCount", day);
                            MiscPrefs.INSTANCE.putString3(activity, "pref2020HalloweenLastSignInDayString", today);
                            refreshDialogState();
                            // Only a plain claim calls the pending callback, passing the undoubled
                            // count.
                            if (!doubled) {
                                RewardListener pendingListener = this.listener;
                                if (pendingListener != null) {
                                    pendingListener.onPendingDoubleReward(rewardCount);
                                }
                            }
                            dismissAllowingStateLoss();
                            break;
                        }
                        case 1: {
                            RewardListener rewardListener = this.listener;
                            if (rewardListener != null) {
                                rewardListener.onDoubleRewardGranted(rewardCount);
                            }
                            dayView.showSigned();
                            MiscPrefs.INSTANCE.putInt3(activity, "pref2020HalloweenLastSignInDayCount", day);
                            MiscPrefs.INSTANCE.putString3(activity, "pref2020HalloweenLastSignInDayString", today);
                            refreshDialogState();
                            if (!doubled) {
                                RewardListener pendingListener = this.listener;
                                if (pendingListener != null) {
                                    pendingListener.onPendingReward(rewardCount);
                                }
                            }
                            dismissAllowingStateLoss();
                            break;
                        }
                        // Type 2 saves progress and the obtain flag but neither marks the view
                        // signed nor dismisses, so the dialog stays open and is refreshed.
                        case 2: {
                            RewardListener rewardListener = this.listener;
                            if (rewardListener != null) {
                                rewardListener.onClaimStarted(true);
                            }
                            MiscPrefs.INSTANCE.putInt3(activity, "pref2020HalloweenLastSignInDayCount", day);
                            MiscPrefs.INSTANCE.putString3(activity, "pref2020HalloweenLastSignInDayString", today);
                            MiscPrefs.INSTANCE.putBoolean2(activity, "pref2020HalloweenObtain", true);
                            refreshDialogState();
                            break;
                        }
                        default:
                            return;
                    }

                    AnalyticsReporter.Companion reporter = AnalyticsReporter.Companion;
                    Bundle params = new Bundle();
                    // The day is logged as "day" plus its number, for example day3, together with
                    // the caller's button name.
                    params.putString("date", "day" + day);
                    params.putString("button", button);
                    reporter.logFirebaseEvent("Halloween_CheckInSuccess_onCreate", params);
                }
            }
        }
    }

    /**
     * Maps 1 to 9 onto the bound views and anything else to null. Every caller treats null as
     * nothing to do.
     */
    public final SignInDayView getDayView(int day) {
        SignInDayView dayView = null;
        switch (day) {
            case 1:
                dayView = dayViewDay1;
                break;
            case 2:
                dayView = dayViewDay2;
                break;
            case 3:
                dayView = dayViewDay3;
                break;
            case 4:
                dayView = dayViewDay4;
                break;
            case 5:
                dayView = dayViewDay5;
                break;
            case 6:
                dayView = dayViewDay6;
                break;
            case 7:
                dayView = dayViewDay7;
                break;
            case 8:
                dayView = dayViewDay8;
                break;
            case 9:
                dayView = dayViewDay9;
                break;
            default:
                break;
        }
        return dayView;
    }

    /**
     * The parameters arrive as count then type, but the callback takes type then count.
     */
    public static final RewardedAdCallback createRewardCallback(SignInDialogFragment fragment, int rewardCount, int rewardType) {
        return new SignInRewardedAdCallback(fragment, rewardType, rewardCount);
    }

    public static final void hideLoading(SignInDialogFragment fragment) {
        // Each timer calls this when it stops.
        fragment.loadingAdView.setVisibility(View.GONE);
    }

    @Override
    public void clearFindViewByIdCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * claimReward calls onRewardGranted for type 0 and onDoubleRewardGranted for type 1. On a
     * plain claim these are followed by onPendingDoubleReward or onPendingReward respectively.
     * onClaimStarted receives true from claimReward and from a tap on the shaking day, and false
     * from a tap on a locked type 2 day.
     */
    public interface RewardListener {
        void onRewardGranted(int rewardCount);

        void onClaimStarted(boolean claimed);

        void onDoubleRewardGranted(int rewardCount);

        void onPendingReward(int rewardCount);

        void onPendingDoubleReward(int rewardCount);
    }
}
