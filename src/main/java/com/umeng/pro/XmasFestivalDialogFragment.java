/*
 * Full-screen dialog for a holiday token exchange that shows a countdown, two task buttons, the
 * user's token balance and six exchange tiers. onCreate obtains four ViewModels scoped to this
 * fragment, three of them built by factories given the application. onViewCreated binds each view,
 * wires each clickable one to a FestivalClickListener with its action code, launches a countdown
 * coroutine, and observes the token count and the unlimited-hint flag. A change to that flag
 * re-runs updateDescription and updateExchangeViews so the description and every tier follow it.
 * Tapping a tier goes through handleExchangeClick, which compares the balance with the tier's cost
 * and shows either a confirmation dialog or a toast. onDestroyView cancels the coroutine and
 * animations.
 */
package com.umeng.pro;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.R;
import com.norsalix.art.view.XmasFestivalExchangeView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

/**
 * Description: 活动界面
 */
public final class XmasFestivalDialogFragment extends BaseDialogFragment {

    /**
     * View fields stay null until onViewCreated assigns them; each read goes through a guard that
     * throws Kotlin's uninitialized-property exception while a field is still null.
     */
    public AppCompatImageView ivClose;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvCountdownDayCount;
    public AppCompatTextView tvCountdownDay;
    public AppCompatTextView tvCountdownTime;
    public AppCompatTextView tvDescriptionDiamondCount;
    public AppCompatTextView tvDescriptionHintCount;
    public AppCompatImageView ivDescriptionHint;
    public AppCompatTextView tvTask1Go;
    public AppCompatTextView tvTaskGoShare;
    public AppCompatTextView tvRewardCurrentCount;
    public AppCompatImageView ivExchangeAnimation;

    /**
     * The six exchange tiers; in the order listed they receive FestivalClickListener codes 5, 6,
     * 7, 8, 0 and 1.
     */
    public XmasFestivalExchangeView exchangeView5;
    public XmasFestivalExchangeView exchangeView50;
    public XmasFestivalExchangeView exchangeView100;
    public XmasFestivalExchangeView exchangeView150;
    public XmasFestivalExchangeView exchangeView200;
    public XmasFestivalExchangeView exchangeView250;

    /**
     * Assigned in onCreate only when an activity is attached; otherwise every later guarded read
     * of it throws.
     */
    public XmasTokenViewModel xmasTokenViewModel;
    public BillingViewModel billingViewModel;
    /**
     * Cancelled in onDestroyView so running animations stop together with the view.
     */
    public final AnimatorSet animatorSet = new AnimatorSet();
    public DiamondViewModel secondViewModel;
    public HintRewardViewModel cardViewModel;

    /**
     * Countdown coroutine launched in GlobalScope, which is not tied to this fragment, so
     * onDestroyView has to cancel it explicitly.
     */
    public kotlinx.coroutines.Job loadJob;
    /**
     * Latest value from the billing LiveData; it starts false, so the first render before any
     * emission uses the limited-hint rules.
     */
    public boolean isUnlimitedHints;

    public static final XmasFestivalDialogFragment NO_INSTANCE = null;

    /**
     * Zero means unset; onViewCreated fills it at most once per instance, so recreating the view
     * keeps the same target moment.
     */
    public long startTimeMillis;

    /**
     * Optional callback for the colour and share tasks; FestivalClickListener checks it for null
     * before calling it.
     */
    public FestivalActionListener listener;

    @Override
    public void onDismiss() {
    }

    public interface FestivalActionListener {

        void onColorClick();

        void onShareClick();
    }

    /**
     * Static accessors let anonymous classes read the bound views; each throws if its view has not
     * been assigned yet.
     */
    public static final AppCompatImageView getIvExchangeAnimation(XmasFestivalDialogFragment festivalDialog) {
        AppCompatImageView exchangeAnimation = festivalDialog.ivExchangeAnimation;
        if (exchangeAnimation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivExchangeAnimation");
            throw null;
        }
        return exchangeAnimation;
    }

    public static final AppCompatTextView getTvCountdownDay(XmasFestivalDialogFragment festivalDialog) {
        AppCompatTextView countdownDay = festivalDialog.tvCountdownDay;
        if (countdownDay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCountdownDay");
            throw null;
        }
        return countdownDay;
    }

    public static final AppCompatTextView getTvCountdownDayCount(XmasFestivalDialogFragment festivalDialog) {
        AppCompatTextView countdownDayCount = festivalDialog.tvCountdownDayCount;
        if (countdownDayCount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCountdownDayCount");
            throw null;
        }
        return countdownDayCount;
    }

    public static final AppCompatTextView getTvTitle(XmasFestivalDialogFragment festivalDialog) {
        AppCompatTextView title = festivalDialog.tvTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
        }
        return title;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity's window is made full-screen in addition to the dialog's own
        // full-screen theme.
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            }
        }

        // setStyle has to be called before the dialog is created, which is why it happens in
        // onCreate.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_FullScreenDialog);


        FragmentActivity parentActivity = this.getActivity();
        // Without an activity no ViewModel is created, so any later access to one throws an
        // uninitialized-property exception.
        if (parentActivity == null) {
            return;
        }

        AppViewModelFactory factory = new AppViewModelFactory(parentActivity.getApplication());
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        ViewModel viewModel = provider.get(XmasTokenViewModel.class);
        // Asserts the provider returned non-null; the message text is only used if the check
        // fails.
        Intrinsics.checkNotNullExpressionValue((Object) viewModel, "ViewModelProvider(this, …kenViewModel::class.java)");
        this.xmasTokenViewModel = (XmasTokenViewModel) viewModel;

        // BillingViewModel uses the provider's default factory, unlike the other three ViewModels.
        ViewModel billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        Intrinsics.checkNotNullExpressionValue((Object) billingViewModel, "ViewModelProvider(this).…ingViewModel::class.java)");
        this.billingViewModel = (BillingViewModel) billingViewModel;

        DiamondViewModelFactory secondFactory = new DiamondViewModelFactory(parentActivity.getApplication());
        ViewModelProvider secondProvider = new ViewModelProvider(this, secondFactory);
        ViewModel secondViewModel = secondProvider.get(DiamondViewModel.class);
        Intrinsics.checkNotNullExpressionValue((Object) secondViewModel, "ViewModelProvider(this, …ondViewModel::class.java)");
        this.secondViewModel = (DiamondViewModel) secondViewModel;

        CardViewModelFactory cardFactory = new CardViewModelFactory(parentActivity.getApplication());
        ViewModelProvider cardProvider = new ViewModelProvider(this, cardFactory);
        ViewModel cardViewModel = cardProvider.get(HintRewardViewModel.class);
        Intrinsics.checkNotNullExpressionValue((Object) cardViewModel, "ViewModelProvider(this, …ardViewModel::class.java)");
        this.cardViewModel = (HintRewardViewModel) cardViewModel;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.dialog_xmas_festival, container, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // Transparent window background lets the inflated layout's own drawing show in
                // place of the default dialog background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // loadJob stays null when onViewCreated returned early for lack of an activity.
        if (this.loadJob != null) {
            this.loadJob.cancel((CancellationException) null);
        }
        // Stops the exchange animations together with the view.
        animatorSet.cancel();
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        FragmentActivity activity = this.getActivity();
        // Returning here leaves every view field unbound and no listeners set.
        if (activity == null) {
            return;
        }

        View findViewById2 = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_close)");
        this.ivClose = (AppCompatImageView) findViewById2;
        // Action 2 closes the dialog.
        ivClose.setOnClickListener(new FestivalClickListener(2, this));

        View findViewById3 = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_title)");
        this.tvTitle = (AppCompatTextView) findViewById3;
        // 标题文字使用竖直方向的渐变色
        this.tvTitle.post(new Runnable() {
                              @Override
                              public final void run() {

                                  // Posted so it runs after layout, when getHeight() returns the
                                  // real height; before layout the height is 0 and the gradient
                                  // would have no extent.
                                  int[] colorArray = new int[2];
                                  colorArray[0] = ContextCompat.getColor(activity, R.color.festival_progress_start);
                                  colorArray[1] = ContextCompat.getColor(activity, R.color.festival_progress_end);

                                  // For a 60-pixel title, y runs from 0 to 60 with the start
                                  // colour at the top and the end colour at the bottom; null
                                  // positions spread the two colours evenly and CLAMP extends the
                                  // edge colours.
                                  LinearGradient linearGradient = new LinearGradient(
                                          0.0F, 0.0F, 0.0F,
                                          XmasFestivalDialogFragment.getTvTitle(XmasFestivalDialogFragment.this).getHeight(),
                                          colorArray,
                                          null,
                                          Shader.TileMode.CLAMP
                                  );
                                  TextPaint paint = XmasFestivalDialogFragment.getTvTitle(XmasFestivalDialogFragment.this).getPaint();
                                  Intrinsics.checkNotNullExpressionValue((Object) paint, "tvTitle.paint");
                                  paint.setShader(linearGradient);
                                  // Setting a shader on the paint does not redraw the view by
                                  // itself, so invalidate forces a redraw.
                                  XmasFestivalDialogFragment.getTvTitle(XmasFestivalDialogFragment.this).invalidate();
                              }
                          });
        View findViewById4 = view.findViewById(R.id.tv_countdown_day_count);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_countdown_day_count)");
        this.tvCountdownDayCount = (AppCompatTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_countdown_day);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tv_countdown_day)");
        this.tvCountdownDay = (AppCompatTextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tv_countdown_time);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.tv_countdown_time)");
        this.tvCountdownTime = (AppCompatTextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tv_description_2_1);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tv_description_2_1)");
        this.tvDescriptionDiamondCount = (AppCompatTextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.tv_description_2_2);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.tv_description_2_2)");
        this.tvDescriptionHintCount = (AppCompatTextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.iv_description_2_2);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.iv_description_2_2)");
        this.ivDescriptionHint = (AppCompatImageView) findViewById9;
        View findViewById10 = view.findViewById(R.id.tv_task_1_go);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.tv_task_1_go)");
        this.tvTask1Go = (AppCompatTextView) findViewById10;
        // Action 3 is the colour task; action 4 below is the share task.
        this.tvTask1Go.setOnClickListener(new FestivalClickListener(3, this));

        View findViewById11 = view.findViewById(R.id.tv_task_2_share);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.tv_task_2_share)");
        this.tvTaskGoShare = (AppCompatTextView) findViewById11;
        this.tvTaskGoShare.setOnClickListener(new FestivalClickListener(4, this));

        // 今天已经分享过则禁用分享任务
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Formatted as year-month-day in the default locale and time zone, so one string stands
        // for every share made on the same local day.
        Date date = new Date();
        String strFormat = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(strFormat, "simpleDateFormat.format(Date())");
        MiscPrefs prefs = MiscPrefs.INSTANCE;

        // Precondition: getStringSet2 must return a HashSet, or this cast throws
        // ClassCastException.
        HashSet mSet2 = (HashSet) prefs.getStringSet2(activity, "pref2020XmasFestivalShareDateSet");
        if (mSet2.contains(strFormat)) {
            TextView goShare = this.tvTaskGoShare;
            if (goShare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTaskGoShare");
                throw null;
            }
            goShare.setEnabled(false);
            TextView goShare1 = this.tvTaskGoShare;
            if (goShare1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTaskGoShare");
                throw null;
            }
            goShare1.setText(getString(R.string.festival_shared_today));
        }

        View findViewById12 = view.findViewById(R.id.tv_reward_current_count);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.tv_reward_current_count)");
        this.tvRewardCurrentCount = (AppCompatTextView) findViewById12;
        View findViewById13 = view.findViewById(R.id.iv_exchange_animation);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.iv_exchange_animation)");
        this.ivExchangeAnimation = (AppCompatImageView) findViewById13;
        View findViewById14 = view.findViewById(R.id.exchange_view_5);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.exchange_view_5)");
        this.exchangeView5 = (XmasFestivalExchangeView) findViewById14;
        View findViewById15 = view.findViewById(R.id.exchange_view_50);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.exchange_view_50)");
        this.exchangeView50 = (XmasFestivalExchangeView) findViewById15;
        View findViewById16 = view.findViewById(R.id.exchange_view_100);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.exchange_view_100)");
        this.exchangeView100 = (XmasFestivalExchangeView) findViewById16;
        View findViewById17 = view.findViewById(R.id.exchange_view_150);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "view.findViewById(R.id.exchange_view_150)");
        this.exchangeView150 = (XmasFestivalExchangeView) findViewById17;
        View findViewById18 = view.findViewById(R.id.exchange_view_200);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "view.findViewById(R.id.exchange_view_200)");
        this.exchangeView200 = (XmasFestivalExchangeView) findViewById18;
        View findViewById19 = view.findViewById(R.id.exchange_view_250);
        Intrinsics.checkNotNullExpressionValue(findViewById19, "view.findViewById(R.id.exchange_view_250)");
        this.exchangeView250 = (XmasFestivalExchangeView) findViewById19;
        ViewGroup viewGroup = this.exchangeView5;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView5");
            throw null;
        }
        viewGroup.setOnClickListener(new FestivalClickListener(5, this));
        ViewGroup viewGroup5 = this.exchangeView50;
        if (viewGroup5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView50");
            throw null;
        }
        viewGroup5.setOnClickListener(new FestivalClickListener(6, this));
        ViewGroup viewGroup100 = this.exchangeView100;
        if (viewGroup100 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView100");
            throw null;
        }
        viewGroup100.setOnClickListener(new FestivalClickListener(7, this));
        ViewGroup viewGroup150 = this.exchangeView150;
        if (viewGroup150 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView150");
            throw null;
        }
        viewGroup150.setOnClickListener(new FestivalClickListener(8, this));
        ViewGroup viewGroup200 = this.exchangeView200;
        if (viewGroup200 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView200");
            throw null;
        }
        viewGroup200.setOnClickListener(new FestivalClickListener(0, this));
        ViewGroup viewGroup250 = this.exchangeView250;
        if (viewGroup250 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView250");
            throw null;
        }
        viewGroup250.setOnClickListener(new FestivalClickListener(1, this));

        // First render uses the current isUnlimitedHints; the billing observer below repeats both
        // calls on each change.
        this.updateDescription();
        this.updateExchangeViews();

        FragmentActivity currentActivity = this.getActivity();
        if (currentActivity != null) {
            // Filled only while still zero, so a recreated view reuses the value already stored in
            // this instance.
            if (startTimeMillis == 0L) {
                Calendar calendar = Calendar.getInstance();
                // Calendar.set does not reset MILLISECOND, so the stored value carries the
                // millisecond component of the current time.
                calendar.set(2021, 0, 6, 0, 0, 0);
                Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
                startTimeMillis = calendar.getTimeInMillis();
            }

            // Runs on the main dispatcher with this fragment and the activity; the returned Job is
            // kept so onDestroyView can cancel it.
            this.loadJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CountdownLoader(this, currentActivity, null));
        }

        XmasTokenViewModel xmasTokenViewModel = this.xmasTokenViewModel;
        if (xmasTokenViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("xmasTokenViewModel");
            throw null;
        }
        // Observed with the fragment as lifecycle owner rather than the view's owner, so
        // deliveries follow the fragment's lifecycle.
        xmasTokenViewModel.getTokenCount().observe(this, new Observer() {

            @Override
            public void onChanged(Object obj) {
                // The LiveData must not hold null here, since intValue is called without a check.
                Integer num = (Integer) obj;
                TextView rewardCount = XmasFestivalDialogFragment.this.tvRewardCurrentCount;
                if (rewardCount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRewardCurrentCount");
                    throw null;
                }
                rewardCount.setText(String.valueOf(num.intValue()));
            }
        });

        BillingViewModel billingViewModel = this.billingViewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
            throw null;
        }
        billingViewModel.unlimitedHintLiveData.observe(this, new Observer() {

            @Override
            public void onChanged(Object obj) {
                // A null Boolean would throw when unboxed into isUnlimitedHints.
                Boolean isUnlimited = (Boolean) obj;
                XmasFestivalDialogFragment.this.isUnlimitedHints = isUnlimited;
                XmasFestivalDialogFragment.this.updateDescription();
                XmasFestivalDialogFragment.this.updateExchangeViews();
            }
        });

        AnalyticsReporter.Companion analytics = AnalyticsReporter.Companion;
        // Under Kotlin's default-argument convention the mask 2 marks the second parameter as
        // defaulted, so the null passed for it is replaced by that default.
        analytics.logEvent$default(AnalyticsReporter.Companion, "ChristmasBonus_Window_onCreate", null, 2);
    }


    /**
     * Fills the description line from the first exchange rule for the current hint mode.
     */
    public final void updateDescription() {
        XmasTokenViewModel xmasTokenViewModel = this.xmasTokenViewModel;
        if (xmasTokenViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("xmasTokenViewModel");
            throw null;
        }

        // first() throws NoSuchElementException if getExchangeDescriptions returns an empty list.
        ExchangeDescription exchangeDescription = CollectionsKt.first(XmasRewardRules.Companion.getExchangeDescriptions(this.isUnlimitedHints));

        TextView descriptionDiamondCount = this.tvDescriptionDiamondCount;
        if (descriptionDiamondCount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDescriptionDiamondCount");
            throw null;
        }

        String my4Imgs = getString(
                R.string.festival_exchange_diamonds,
                exchangeDescription.diamondCount
        );

        descriptionDiamondCount.setText(my4Imgs);
        int hintNumber = exchangeDescription.hintCount;
        // A rule with hintCount 0 hides both the hint text and its icon and returns; with 3, the
        // hints string is formatted with 3 and both are shown again.
        if (hintNumber == 0) {
            TextView hintCount = this.tvDescriptionHintCount;
            if (hintCount == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDescriptionHintCount");
                throw null;
            }
            hintCount.setVisibility(View.GONE);
            ImageView hint = this.ivDescriptionHint;
            if (hint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivDescriptionHint");
                throw null;
            }
            hint.setVisibility(View.GONE);
            return;
        }
        TextView hintCount2 = this.tvDescriptionHintCount;
        if (hintCount2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDescriptionHintCount");
            throw null;
        }
        String my3Imgs = getString(R.string.festival_exchange_hints, hintNumber);
        hintCount2.setText(my3Imgs);
        TextView hintCount3 = this.tvDescriptionHintCount;
        if (hintCount3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDescriptionHintCount");
            throw null;
        }
        hintCount3.setVisibility(View.VISIBLE);
        ImageView hint2 = this.ivDescriptionHint;
        if (hint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivDescriptionHint");
            throw null;
        }
        hint2.setVisibility(View.VISIBLE);
    }


    /**
     * Pushes the current isUnlimitedHints to all six tiers; each guard throws if onViewCreated has
     * not bound that tier yet.
     */
    public final void updateExchangeViews() {
        XmasFestivalExchangeView[] views = new XmasFestivalExchangeView[6];
        XmasFestivalExchangeView view5 = this.exchangeView5;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView5");
            throw null;
        }
        views[0] = view5;
        XmasFestivalExchangeView view50 = this.exchangeView50;
        if (view50 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView50");
            throw null;
        }
        views[1] = view50;
        XmasFestivalExchangeView view100 = this.exchangeView100;
        if (view100 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView100");
            throw null;
        }
        views[2] = view100;
        XmasFestivalExchangeView view150 = this.exchangeView150;
        if (view150 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView150");
            throw null;
        }
        views[3] = view150;
        XmasFestivalExchangeView view200 = this.exchangeView200;
        if (view200 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView200");
            throw null;
        }
        views[4] = view200;
        XmasFestivalExchangeView view250 = this.exchangeView250;
        if (view250 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exchangeView250");
            throw null;
        }
        views[5] = view250;

        // Order in the list does not matter, since every tier receives the same flag.
        Iterator iterator = CollectionsKt.listOf(views).iterator();
        while (iterator.hasNext()) {
            ((XmasFestivalExchangeView) iterator.next()).setIsUnlimitedHints(this.isUnlimitedHints);
        }
    }

    /**
     * Static so FestivalClickListener can call it with the dialog it holds.
     */
    public static final void handleExchangeClick(XmasFestivalDialogFragment festivalDialog, XmasFestivalExchangeView exchangeView) {

        FragmentActivity activity = festivalDialog.getActivity();

        FragmentActivity parentActivity = activity;
        // For a detached fragment nothing is logged or shown.
        if (activity == null) {
            return;
        }
        int consumptionCount = exchangeView.getConsumeCount();
        AnalyticsReporter.Companion analytics = AnalyticsReporter.Companion;
        Bundle bundleEvent = new Bundle();
        // The tier's cost is logged as the btn value; a cost of 50 logs btn "50".
        bundleEvent.putString("btn", String.valueOf(consumptionCount));
        analytics.logFirebaseEvent("ChristmasBonus_Window_onClick", bundleEvent);


        XmasTokenViewModel xmasTokenViewModel = festivalDialog.xmasTokenViewModel;
        if (xmasTokenViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("xmasTokenViewModel");
            throw null;
        }
        // A balance not yet loaded counts as 0, so any positive cost leads to the not-enough
        // toast.
        Integer totalTokens = (Integer) xmasTokenViewModel.getTokenCount().getValue();
        if (totalTokens == null) {
            totalTokens = 0;
        }

        // An equal balance is enough: 50 tokens against a cost of 50 compares to 0 and opens the
        // confirmation, while 49 compares below 0 and shows the toast.
        int i2 = Intrinsics.compare(totalTokens.intValue(), consumptionCount);

        // 代币足够时弹出兑换确认框，否则提示代币不足
        if (i2 >= 0) {

            ExchangeConfirmDialog confirmDialog = ExchangeConfirmDialog.NO_INSTANCE;
            ExchangeConfirmDialog newInstance = new ExchangeConfirmDialog();
            // Back presses and outside touches do not close the confirmation dialog.
            newInstance.setCancelable(false);
            Bundle arguments = new Bundle();
            // The cost travels in the fragment arguments, which are kept when the fragment is
            // recreated.
            arguments.putInt("extra_consume_count", consumptionCount);
            newInstance.setArguments(arguments);
            // The confirm callback receives this dialog, the cost and the tapped tier view.
            newInstance.onConfirmListener = new ExchangeAnimationTask(festivalDialog, consumptionCount, exchangeView);
            FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue((Object) fragmentManager, "parentActivity.supportFragmentManager");
            newInstance.show(fragmentManager, "festival");
            return;
        }
        ToastHelper.INSTANCE.makeText(parentActivity, R.string.festival_tokens_not_enough, Toast.LENGTH_LONG).show();
    }
}
