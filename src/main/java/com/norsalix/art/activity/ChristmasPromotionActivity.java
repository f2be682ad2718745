/*
 * Shows a promotion paywall with three subscription cards, fills their prices from product details
 * that the base class passes to the price callback, and highlights one card at a time. initViews()
 * binds every view. It attaches PlanClickHandler instances with action codes 0 to 6 to the close
 * button, the three cards, the subscribe button and the two legal links, then picks the first card
 * from the highlight_sku extra. applyPlan() swaps each card's normal and selected layers, rewrites
 * the subscribe texts and records the choice in mSelectedPlan, which the click handler reads on
 * subscribe. The nested Companion builds launch intents, choosing this screen or another promotion
 * screen from a build flag, and reports whether the promotion applies.
 */
package com.norsalix.art.activity;

import android.widget.Toast;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.R;
import com.umeng.pro.SplashStoreCountries;
import com.umeng.pro.ToastHelper;
import com.umeng.pro.FontLoader;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.AppBuildConfig;
import com.umeng.pro.HintStoreBaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.umeng.pro.SubscriptionPlan;
import com.umeng.pro.ProductDetail;
import com.umeng.pro.p;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.CloudSaveManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Paywall screen with three plan cards: weekly, yearly and monthly. Prices arrive through
 * priceListener, which getHintsCallback() returns. The chosen plan is held in mSelectedPlan, and PlanClickHandler
 * reads it when the subscribe button is pressed.
 */
public final class ChristmasPromotionActivity extends HintStoreBaseActivity {
    /**
     * Single instance passed as the first argument to createIntent$default, which never reads it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Title whose text is painted with a top-to-bottom colour gradient once it has a height; the
     * shadow view below gets the same font but keeps its plain paint.
     */
    public AppCompatTextView tvTopTitle;
    public AppCompatTextView tvTopTitleShadow;
    /**
     * Each plan card holds two stacked layers, cl_normal and cl_selected, found inside the card.
     * The card view itself takes the click, and for ordinals 0 to 2 applyPlan() shows exactly one
     * layer per card.
     */
    public View weeklyPlan;
    public View weeklyPlanNormal;
    public View weeklyPlanSelected;
    /**
     * Each layer has its own price view, so the callback writes the same price into both and the
     * price stays correct whichever layer is visible.
     */
    public AppCompatTextView tvWeeklyPlanPriceNormal;
    public AppCompatTextView tvWeeklyPlanPriceSelected;
    public View yearlyPlanNormal;
    public View yearlyPlanSelected;
    /**
     * Alternative content blocks: applyPlan() shows planContentSvip for ordinal 0 and
     * planContentVip for ordinals 1 and 2, hiding the other one with INVISIBLE.
     */
    public View planContentSvip;
    public View planContentVip;
    public View yearlyPlan;
    public AppCompatTextView tvYearlyPlanPriceNormal;
    public AppCompatTextView tvYearlyPlanPriceSelected;
    /**
     * Bound with null assertions in initViews(), so the yearly branch of the callback requires
     * them and throws when they are unset.
     */
    public AppCompatTextView tvYearlyPlanOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanOriginalPriceSelected;
    public View monthlyPlan;
    public View monthlyPlanNormal;
    public View monthlyPlanSelected;
    public AppCompatTextView tvMonthlyPlanPriceNormal;
    public AppCompatTextView tvMonthlyPlanPriceSelected;
    /**
     * Looked up without checkNotNullExpressionValue, unlike the yearly pair, so a month layout
     * without these ids leaves them null.
     */
    public AppCompatTextView tvMonthlyPlanOriginalPriceNormal;
    public AppCompatTextView tvMonthlyPlanOriginalPriceSelected;
    /**
     * Subscribe button wrapped in a shimmer layout; its click runs action 4, which purchases
     * whatever mSelectedPlan holds at that moment.
     */
    public ShimmerFrameLayout clSubscribeButton;
    public AppCompatTextView tvSubscribeBtnText;
    /**
     * VISIBLE for ordinal 0; for ordinals 1 and 2 it becomes GONE, so it gives up its space
     * instead of leaving a gap.
     */
    public AppCompatTextView tvSubscribeBtnDescription;
    /**
     * Gets one of three renewal strings from applyPlan(): the year text for ordinal 0, month for 1
     * and week for 2.
     */
    public AppCompatTextView tvSubscribeRenewalDescription;
    /**
     * Close button: runs action 0 on click, and its icon depends on the disable_back extra.
     */
    public AppCompatImageView ivCloseBtn;
    public AppCompatTextView tvTermsOfService;
    public AppCompatTextView tvPrivacyPolicy;
    /**
     * Written only at the end of applyPlan() and null until the first call, after which
     * getSelectedPlan() and action 4 can read it. initViews() calls applyPlan() on every path, so
     * a completed initViews() always leaves it set.
     */
    public SubscriptionPlan mSelectedPlan;

    /**
     * Returned to the base class by getHintsCallback(). Its map keys are matched against the same
     * three SKU strings that initViews() accepts in highlight_sku, and the normal and selected
     * price views of a card always receive identical text.
     */
    public final HintStoreBaseActivity.HintsCallback priceListener = new HintStoreBaseActivity.HintsCallback() {

        @Override
        public void onItemsLoaded(HashMap<String, ProductDetail> map) {
            // A null map fails here, before any view changes.
            Intrinsics.checkNotNullParameter(map, "map");

            // Entries are handled one by one and independently, so a map holding only some SKUs
            // updates just those cards, and a repeated call simply overwrites the texts. Apart
            // from the two monthly per-week views, every price view must already be bound by
            // initViews(), or its branch throws.
            for (Map.Entry<String, ProductDetail> entry : map.entrySet()) {
                String key = entry.getKey();
                // The product detail for this SKU; its price, priceMicros and currency fields feed
                // the views below.
                ProductDetail item = entry.getValue();
                switch (key) {
                    case "89.99usd.year":
                        // Throws UninitializedPropertyAccessException when the callback fires
                        // before initViews() has bound the card.
                        if (tvYearlyPlanPriceNormal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanPriceNormal");
                            throw null;
                        }
                        // item.price goes in unchanged, so its formatting comes entirely from the
                        // product detail; only the per-week line is computed here.
                        tvYearlyPlanPriceNormal.setText(item.price);
                        if (tvYearlyPlanPriceSelected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanPriceSelected");
                            throw null;
                        }
                        tvYearlyPlanPriceSelected.setText(item.price);
                        // Yearly price shown per week
                        String format = String.format("%s%.2f%s", Arrays.copyOf(new Object[]{
                            item.currency,
                            Float.valueOf(item.priceMicros / 1000000.0F / 52.0f),
                            getString(R.string.per_week)}, 3));
                        // Worked example: priceMicros 78000000 becomes 78.0 after dividing by one
                        // million, then 78.0 / 52 = 1.5, which %.2f prints as 1.50 directly after
                        // item.currency with no space, followed by the per_week string. The float
                        // divisors keep fractions, and String.format uses the default locale, so
                        // the decimal separator can be a comma.
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                        // The per-week figure goes into the original-price views of both layers,
                        // next to the full yearly price in item.price.
                        if (tvYearlyPlanOriginalPriceNormal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceNormal");
                            throw null;
                        }
                        tvYearlyPlanOriginalPriceNormal.setText(format);
                        if (tvYearlyPlanOriginalPriceSelected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceSelected");
                            throw null;
                        }
                        tvYearlyPlanOriginalPriceSelected.setText(format);
                        break;
                    case "12.99usd.month":
                        // Same pattern as the yearly branch, except that the price views here are
                        // required while the per-week views are optional.
                        if (tvMonthlyPlanPriceNormal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceNormal");
                            throw null;
                        }
                        tvMonthlyPlanPriceNormal.setText(item.price);
                        if (tvMonthlyPlanPriceSelected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceSelected");
                            throw null;
                        }
                        tvMonthlyPlanPriceSelected.setText(item.price);
                        // Monthly price shown per week
                        String format2 = String.format("%s%.2f%s", Arrays.copyOf(new Object[]{
                            item.currency,
                            Float.valueOf(item.priceMicros / 1000000.0F / 4.0f),
                            getString(R.string.per_week)}, 3));
                        // Worked example: priceMicros 10000000 gives 10.0, and dividing by 4 gives
                        // 2.5, printed as 2.50. This branch counts a month as four weeks, where
                        // the yearly branch counts a year as 52.
                        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                        // These two views are not checked when bound in initViews(), so they may be null;
                        // in that case the per-week text is skipped instead of failing.
                        TextView textView = tvMonthlyPlanOriginalPriceNormal;
                        // Each optional view is checked on its own, so one can be filled while the
                        // other is absent.
                        if (textView != null) {
                            textView.setText(format2);
                        }
                        TextView textView2 = tvMonthlyPlanOriginalPriceSelected;
                        if (textView2 != null) {
                            textView2.setText(format2);
                        }
                        break;
                    // The weekly card shows only item.price and gets no per-week line.
                    case "4.99usd.week":
                        if (tvWeeklyPlanPriceNormal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPriceNormal");
                            throw null;
                        }
                        tvWeeklyPlanPriceNormal.setText(item.price);
                        if (tvWeeklyPlanPriceSelected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPriceSelected");
                            throw null;
                        }
                        tvWeeklyPlanPriceSelected.setText(item.price);
                        break;
                    // Keys other than the three SKUs leave every view unchanged.
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Static accessor PlanClickHandler uses on subscribe; it never returns null, throwing
     * UninitializedPropertyAccessException when applyPlan() has not yet run.
     */
    public static final SubscriptionPlan getSelectedPlan(ChristmasPromotionActivity activity) {
        SubscriptionPlan plan = activity.mSelectedPlan;
        if (plan == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
            throw null;
        }
        return plan;
    }

    /**
     * Used by the gradient Runnable posted in initViews(). Like getSelectedPlan, it never returns null and
     * throws when the title is unset.
     */
    public static final AppCompatTextView getTopTitle(ChristmasPromotionActivity activity) {
        AppCompatTextView title = activity.tvTopTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
            throw null;
        }
        return title;
    }

    /**
     * Hands the price callback to HintStoreBaseActivity; every call returns the same instance, so
     * all price updates reach the views this activity bound.
     */
    @Override
    public HintStoreBaseActivity.HintsCallback getHintsCallback() {
        return priceListener;
    }

    /**
     * Reads the from extra, or returns null when the extra or the intent is missing. Intents built
     * by Companion.createIntent always carry a non-null from, because createIntent$default asserts
     * it after applying defaults.
     */
    @Override
    public String getFromSource() {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getStringExtra("from");
        }
        return null;
    }

    /**
     * Hint count updates have no effect on this screen.
     */
    @Override
    public void onHintCountChanged(int count) {}

    /**
     * Sets the application flag to true before finishing. Only when launch_task_list_activity is
     * true does it start the task list screen, copying every extra of this intent into the new
     * one, so keys such as from and highlight_sku travel along.
     */
    @Override
    public void finish() {
        // Runs on every finish, however the screen closes: close button, default back handling or
        // any other finish() call.
        PaintingApplication.onFlagChanged(true);
        super.finish();
        if (getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            Intent intent = PaintingTaskListActivity.factory.createIntent(this);
            intent.putExtras(getIntent());
            startActivity(intent);
        }
    }

    /**
     * With disable_back true, the system back press is swallowed. The close button still finishes
     * through action 0, and initViews() gives it a different icon in that mode.
     */
    @Override
    public void onBackPressed() {
        if (!getIntent().getBooleanExtra("disable_back", false)) {
            super.onBackPressed();
        }
    }

    /**
     * Binds every view in a fixed order, wires a PlanClickHandler to each clickable one, then
     * selects the first card and finally records the visit. applyPlan() must come after all card,
     * content and subscribe views are bound, since it touches each of them. A required id missing
     * from the layout throws at its checkNotNullExpressionValue, leaving later fields unbound.
     */
    @Override
    public void initViews() {
        // The layout must be set before any lookup below, or every findViewById returns null.
        setContentView(R.layout.activity_christmas_promotion);

        // Lookups asserted with checkNotNullExpressionValue throw when their id is missing, so the
        // layout must contain each of those ids.
        View findViewById = findViewById(R.id.iv_close_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_close_btn)");
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById;
        ivCloseBtn = appCompatImageView;
        // Action 0 logs a cancel click and finishes.
        appCompatImageView.setOnClickListener(new PlanClickHandler(0, this));
        AppCompatImageView appCompatImageView2 = ivCloseBtn;
        if (appCompatImageView2 != null) {
            // With disable_back set, the close button gets ic_promotion_back_with_alpha instead of
            // ic_back.
            appCompatImageView2.setImageResource(getIntent().getBooleanExtra("disable_back", false) ? R.drawable.ic_promotion_back_with_alpha : R.drawable.ic_back);

            View findViewById2 = findViewById(R.id.tv_top_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_top_title)");
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById2;
            tvTopTitle = appCompatTextView;
            // Both title views use the Exo2-Black font loaded through FontLoader.
            appCompatTextView.setTypeface(FontLoader.getTypeface(this, "Exo2-Black.ttf"));
            TextView textView = tvTopTitle;
            if (textView != null) {
                // The gradient needs the laid-out height of the title
                textView.post(new Runnable() {
                    public final void run() {
                        int height = getTopTitle(ChristmasPromotionActivity.this).getHeight();
                        // Vertical gradient from promotion_title_start at the top to
                        // promotion_title_end at the bottom edge of the title. The positions array
                        // is null, so the two colours spread evenly, and CLAMP repeats the edge
                        // colours outside that span.
                        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float) height, new int[]{ContextCompat.getColor(ChristmasPromotionActivity.this, R.color.promotion_title_start), ContextCompat.getColor(ChristmasPromotionActivity.this, R.color.promotion_title_end)}, null, Shader.TileMode.CLAMP);
                        TextPaint paint = getTopTitle(ChristmasPromotionActivity.this).getPaint();
                        Intrinsics.checkNotNullExpressionValue(paint, "tvTopTitle.paint");
                        // Setting the shader on the title's own paint colours its glyphs; the
                        // shadow view keeps its plain paint.
                        paint.setShader(linearGradient);
                        // invalidate() is needed because a new shader on the paint does not redraw
                        // the view by itself.
                        getTopTitle(ChristmasPromotionActivity.this).invalidate();
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                throw null;
            }
            // Shadow title: same font, no gradient and no click listener.
            View findViewById3 = findViewById(R.id.tv_top_title_shadow);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_top_title_shadow)");
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewById3;
            tvTopTitleShadow = appCompatTextView2;
            appCompatTextView2.setTypeface(FontLoader.getTypeface(this, "Exo2-Black.ttf"));
            // Content blocks that applyPlan() toggles; both lookups are asserted, so both ids must
            // exist.
            View findViewById4 = findViewById(R.id.cl_plan_content_vip);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.cl_plan_content_vip)");
            planContentVip = findViewById4;
            View findViewById5 = findViewById(R.id.cl_plan_content_svip);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.cl_plan_content_svip)");
            planContentSvip = findViewById5;
            // When the useSSIAP build flag is true, tv_restore gets the restore_purchase text, if
            // the layout has that view.
            Boolean bool = AppBuildConfig.useSSIAP;
            Intrinsics.checkNotNullExpressionValue(bool, "BuildConfig.useSSIAP");
            if (bool.booleanValue()) {
                // Unlike most lookups here, this one is null-checked rather than asserted, so a
                // layout without tv_restore still opens.
                TextView textView2 = findViewById(R.id.tv_restore);
                if (textView2 != null) {
                    textView2.setText(R.string.restore_purchase);
                }
            }
            // Each card includes the same child ids, so every lookup runs on the card view. A
            // lookup on the activity would return the first match in the whole tree, which belongs
            // to whichever card comes first.
            View findViewById6 = findViewById(R.id.layout_plan_week);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.layout_plan_week)");
            weeklyPlan = findViewById6;
            View findViewById7 = findViewById6.findViewById(R.id.cl_normal);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "weeklyPlan.findViewById(R.id.cl_normal)");
            weeklyPlanNormal = findViewById7;
            View view = weeklyPlan;
            if (view != null) {
                View findViewById8 = view.findViewById(R.id.cl_selected);
                Intrinsics.checkNotNullExpressionValue(findViewById8, "weeklyPlan.findViewById(R.id.cl_selected)");
                weeklyPlanSelected = findViewById8;
                View view2 = weeklyPlan;
                if (view2 != null) {
                    // Price views of the weekly card; this card has no per-week views.
                    View findViewById9 = view2.findViewById(R.id.tv_price_normal);
                    Intrinsics.checkNotNullExpressionValue(findViewById9, "weeklyPlan.findViewById(R.id.tv_price_normal)");
                    tvWeeklyPlanPriceNormal = (AppCompatTextView) findViewById9;
                    View view3 = weeklyPlan;
                    if (view3 != null) {
                        View findViewById10 = view3.findViewById(R.id.tv_price_selected);
                        Intrinsics.checkNotNullExpressionValue(findViewById10, "weeklyPlan.findViewById(R.id.tv_price_selected)");
                        tvWeeklyPlanPriceSelected = (AppCompatTextView) findViewById10;
                        View view4 = weeklyPlan;
                        if (view4 != null) {
                            // Action 1 selects WEEKLY and logs a week click.
                            view4.setOnClickListener(new PlanClickHandler(1, this));
                            View findViewById11 = findViewById(R.id.layout_plan_year);
                            Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.layout_plan_year)");
                            yearlyPlan = findViewById11;
                            // Yearly card: the same layer and price lookups, plus two per-week
                            // views that are asserted present.
                            View findViewById12 = findViewById11.findViewById(R.id.cl_normal);
                            Intrinsics.checkNotNullExpressionValue(findViewById12, "yearlyPlan.findViewById(R.id.cl_normal)");
                            yearlyPlanNormal = findViewById12;
                            View view5 = yearlyPlan;
                            if (view5 != null) {
                                View findViewById13 = view5.findViewById(R.id.cl_selected);
                                Intrinsics.checkNotNullExpressionValue(findViewById13, "yearlyPlan.findViewById(R.id.cl_selected)");
                                yearlyPlanSelected = findViewById13;
                                View view6 = yearlyPlan;
                                if (view6 != null) {
                                    View findViewById14 = view6.findViewById(R.id.tv_price_normal);
                                    Intrinsics.checkNotNullExpressionValue(findViewById14, "yearlyPlan.findViewById(R.id.tv_price_normal)");
                                    tvYearlyPlanPriceNormal = (AppCompatTextView) findViewById14;
                                    View view7 = yearlyPlan;
                                    if (view7 != null) {
                                        View findViewById15 = view7.findViewById(R.id.tv_price_selected);
                                        Intrinsics.checkNotNullExpressionValue(findViewById15, "yearlyPlan.findViewById(R.id.tv_price_selected)");
                                        tvYearlyPlanPriceSelected = (AppCompatTextView) findViewById15;
                                        View view8 = yearlyPlan;
                                        if (view8 != null) {
                                            View findViewById16 = view8.findViewById(R.id.tv_original_price_normal);
                                            Intrinsics.checkNotNullExpressionValue(findViewById16, "yearlyPlan.findViewById(…tv_original_price_normal)");
                                            tvYearlyPlanOriginalPriceNormal = (AppCompatTextView) findViewById16;
                                            View view9 = yearlyPlan;
                                            if (view9 != null) {
                                                View findViewById17 = view9.findViewById(R.id.tv_original_price_selected);
                                                Intrinsics.checkNotNullExpressionValue(findViewById17, "yearlyPlan.findViewById(…_original_price_selected)");
                                                tvYearlyPlanOriginalPriceSelected = (AppCompatTextView) findViewById17;
                                                View view10 = yearlyPlan;
                                                if (view10 != null) {
                                                    // Action 2 selects YEARLY and logs a year click.
                                                    view10.setOnClickListener(new PlanClickHandler(2, this));
                                                    View findViewById18 = findViewById(R.id.layout_plan_month);
                                                    Intrinsics.checkNotNullExpressionValue(findViewById18, "findViewById(R.id.layout_plan_month)");
                                                    monthlyPlan = findViewById18;
                                                    // Monthly card: the layers and price views are
                                                    // asserted, but the two per-week views are not.
                                                    View findViewById19 = findViewById18.findViewById(R.id.cl_normal);
                                                    Intrinsics.checkNotNullExpressionValue(findViewById19, "monthlyPlan.findViewById(R.id.cl_normal)");
                                                    monthlyPlanNormal = findViewById19;
                                                    View view11 = monthlyPlan;
                                                    if (view11 != null) {
                                                        View findViewById20 = view11.findViewById(R.id.cl_selected);
                                                        Intrinsics.checkNotNullExpressionValue(findViewById20, "monthlyPlan.findViewById(R.id.cl_selected)");
                                                        monthlyPlanSelected = findViewById20;
                                                        View view12 = monthlyPlan;
                                                        if (view12 != null) {
                                                            View findViewById21 = view12.findViewById(R.id.tv_price_normal);
                                                            Intrinsics.checkNotNullExpressionValue(findViewById21, "monthlyPlan.findViewById(R.id.tv_price_normal)");
                                                            tvMonthlyPlanPriceNormal = (AppCompatTextView) findViewById21;
                                                            View view13 = monthlyPlan;
                                                            if (view13 != null) {
                                                                View findViewById22 = view13.findViewById(R.id.tv_price_selected);
                                                                Intrinsics.checkNotNullExpressionValue(findViewById22, "monthlyPlan.findViewById(R.id.tv_price_selected)");
                                                                tvMonthlyPlanPriceSelected = (AppCompatTextView) findViewById22;
                                                                View view14 = monthlyPlan;
                                                                if (view14 != null) {
                                                                    tvMonthlyPlanOriginalPriceNormal = view14.findViewById(R.id.tv_original_price_normal);
                                                                    View view15 = monthlyPlan;
                                                                    if (view15 != null) {
                                                                        tvMonthlyPlanOriginalPriceSelected = view15.findViewById(R.id.tv_original_price_selected);
                                                                        View view16 = monthlyPlan;
                                                                        if (view16 != null) {
                                                                            // Action 3 selects MONTHLY and logs a month click.
                                                                            view16.setOnClickListener(new PlanClickHandler(3, this));
                                                                            View findViewById23 = findViewById(R.id.cl_subscribe_button);
                                                                            Intrinsics.checkNotNullExpressionValue(findViewById23, "findViewById(R.id.cl_subscribe_button)");
                                                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewById23;
                                                                            clSubscribeButton = shimmerFrameLayout;
                                                                            // Action 4 starts the purchase of the selected plan
                                                                            // and logs it.
                                                                            shimmerFrameLayout.setOnClickListener(new PlanClickHandler(4, this));
                                                                            View findViewById24 = findViewById(R.id.iv_subscribe_button_text);
                                                                            Intrinsics.checkNotNullExpressionValue(findViewById24, "findViewById(R.id.iv_subscribe_button_text)");
                                                                            tvSubscribeBtnText = (AppCompatTextView) findViewById24;
                                                                            // Description and renewal views are asserted present
                                                                            // because applyPlan() writes to them for every
                                                                            // ordinal from 0 to 2.
                                                                            View findViewById25 = findViewById(R.id.iv_subscribe_description);
                                                                            Intrinsics.checkNotNullExpressionValue(findViewById25, "findViewById(R.id.iv_subscribe_description)");
                                                                            tvSubscribeBtnDescription = (AppCompatTextView) findViewById25;
                                                                            View findViewById26 = findViewById(R.id.iv_subscribe_renewal_description);
                                                                            Intrinsics.checkNotNullExpressionValue(findViewById26, "findViewById(R.id.iv_sub…ribe_renewal_description)");
                                                                            tvSubscribeRenewalDescription = (AppCompatTextView) findViewById26;
                                                                            View findViewById27 = findViewById(R.id.tv_terms_of_service);
                                                                            Intrinsics.checkNotNullExpressionValue(findViewById27, "findViewById(R.id.tv_terms_of_service)");
                                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewById27;
                                                                            tvTermsOfService = appCompatTextView3;
                                                                            // Actions 5 and 6 open the terms of service and
                                                                            // privacy policy URLs.
                                                                            appCompatTextView3.setOnClickListener(new PlanClickHandler(5, this));
                                                                            View findViewById28 = findViewById(R.id.tv_privacy_policy);
                                                                            Intrinsics.checkNotNullExpressionValue(findViewById28, "findViewById(R.id.tv_privacy_policy)");
                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) findViewById28;
                                                                            tvPrivacyPolicy = appCompatTextView4;
                                                                            appCompatTextView4.setOnClickListener(new PlanClickHandler(6, this));
                                                                            // Chooses the first highlighted card from the
                                                                            // highlight_sku extra. Only an exact match with one
                                                                            // of the three SKU strings selects that card. For
                                                                            // example, an extra of 12.99usd.month selects
                                                                            // MONTHLY.
                                                                            String stringExtra = getIntent().getStringExtra("highlight_sku");
                                                                            if (stringExtra != null) {
                                                                                switch (stringExtra) {
                                                                                    case "89.99usd.year":
                                                                                        applyPlan(SubscriptionPlan.YEARLY);
                                                                                        break;
                                                                                    case "4.99usd.week":
                                                                                        applyPlan(SubscriptionPlan.WEEKLY);
                                                                                        break;
                                                                                    case "12.99usd.month":
                                                                                        applyPlan(SubscriptionPlan.MONTHLY);
                                                                                        break;
                                                                                    default:
                                                                                        // Any other value falls back to YEARLY, just like a
                                                                                        // missing extra.
                                                                                        applyPlan(SubscriptionPlan.YEARLY);
                                                                                        break;
                                                                                }
                                                                            } else {
                                                                                applyPlan(SubscriptionPlan.YEARLY);
                                                                            }
                                                                            // When p.a(this) holds, a dialog is shown. The
                                                                            // timestamp and the cloud-save sync then move into its b()
                                                                            // callback, and the early return keeps them from
                                                                            // running now, so they are recorded only once the
                                                                            // user agrees.
                                                                            if (p.a(this)) {
                                                                                p create = p.b();
                                                                                create.a_4 = new p.b() {

                                                                                    // Opens privacyPolicyUrl with an ACTION_VIEW intent.
                                                                                    // If no installed app can handle it,
                                                                                    // ActivityNotFoundException is caught and a short
                                                                                    // toast is shown, so the screen stays open.
                                                                                    @Override
                                                                                    public void a() {
                                                                                        try {
                                                                                            Intent intent = new Intent("android.intent.action.VIEW");
                                                                                            intent.setData(Uri.parse(SettingsActivity.privacyPolicyUrl));
                                                                                            startActivity(intent);
                                                                                        } catch (ActivityNotFoundException e) {
                                                                                            // Uses the same toast_no_app_for_openning_url text
                                                                                            // as actions 5 and 6 in PlanClickHandler.
                                                                                            ToastHelper.INSTANCE.makeText(ChristmasPromotionActivity.this, R.string.toast_no_app_for_openning_url, Toast.LENGTH_SHORT).show();
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void b() {
                                                                                        // The agreement flag is stored first, then the same
                                                                                        // timestamp and cloud-save sync as on the path without the
                                                                                        // dialog.
                                                                                        MiscPrefs.INSTANCE.putBoolean(ChristmasPromotionActivity.this, "prefPrivacyPolicyDialogAgreed", true);

                                                                                        MiscPrefs.INSTANCE.putLong(ChristmasPromotionActivity.this, "prefLastChristmasPromotionTimestamp", System.currentTimeMillis());
                                                                                        // Same sync call as on the path without the dialog,
                                                                                        // run after both preference writes.
                                                                                        CloudSaveManager.INSTANCE.syncFromActivityType(ChristmasPromotionActivity.this, "type_shared_preference");
                                                                                    }
                                                                                };
                                                                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                                                                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                                                                create.show(supportFragmentManager, "privacy_policy_dialog");
                                                                                return;
                                                                            }

                                                                            // Path without the dialog: the visit time is stored
                                                                            // under prefLastChristmasPromotionTimestamp first,
                                                                            // and only then is a shared-preference sync
                                                                            // requested. The dialog's b() runs the same pair of
                                                                            // steps.
                                                                            MiscPrefs.INSTANCE.putLong(this, "prefLastChristmasPromotionTimestamp", System.currentTimeMillis());
                                                                            CloudSaveManager.INSTANCE.syncFromActivityType(this, "type_shared_preference");
                                                                            return;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivCloseBtn");
        throw null;
    }

    public static final void selectPlan(ChristmasPromotionActivity activity, SubscriptionPlan plan) {
        activity.applyPlan(plan);
    }

    /**
     * Switches the cards by ordinal. Ordinal 0 shows the yearly card's selected layer, 1 the
     * monthly one and 2 the weekly one, each time with the other two cards on their normal layers.
     * INVISIBLE rather than GONE keeps each card's size stable as layers swap. Other ordinals
     * change no visibility but still request layout and store the plan. Every view referenced must
     * be bound, or the call throws.
     */
    public final void applyPlan(SubscriptionPlan plan) {
        int ordinal = plan.ordinal();
        // Yearly selected: the subscribe description is visible, the svip content is shown, and
        // the button and renewal texts use the free-trial label and the year text.
        if (ordinal == 0) {
            View view = weeklyPlanNormal;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                View view2 = weeklyPlanSelected;
                if (view2 != null) {
                    view2.setVisibility(View.INVISIBLE);
                    View view3 = yearlyPlanNormal;
                    if (view3 != null) {
                        view3.setVisibility(View.INVISIBLE);
                        View view4 = yearlyPlanSelected;
                        if (view4 != null) {
                            view4.setVisibility(View.VISIBLE);
                            View view5 = monthlyPlanNormal;
                            if (view5 != null) {
                                view5.setVisibility(View.VISIBLE);
                                View view6 = monthlyPlanSelected;
                                if (view6 != null) {
                                    view6.setVisibility(View.INVISIBLE);
                                    TextView textView = tvSubscribeBtnDescription;
                                    if (textView != null) {
                                        textView.setVisibility(View.VISIBLE);
                                        View view7 = planContentVip;
                                        if (view7 != null) {
                                            view7.setVisibility(View.INVISIBLE);
                                            View view8 = planContentSvip;
                                            if (view8 != null) {
                                                view8.setVisibility(View.VISIBLE);
                                                TextView tvSubscribeBtnText = this.tvSubscribeBtnText;
                                                if (tvSubscribeBtnText != null) {
                                                    // Only ordinal 0 uses christmas_start_free_trial;
                                                    // ordinals 1 and 2 use christmas_subscribe_button.
                                                    tvSubscribeBtnText.setText(getString(R.string.christmas_start_free_trial));

                                                    TextView textView2 = tvSubscribeRenewalDescription;
                                                    if (textView2 != null) {
                                                        textView2.setText(R.string.subscribe_renewal_description_year);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("planContentSvip");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("planContentVip");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
                throw null;
            }
        } else if (ordinal == 1) {
            View view9 = weeklyPlanNormal;
            if (view9 != null) {
                view9.setVisibility(View.VISIBLE);
                View view10 = weeklyPlanSelected;
                if (view10 != null) {
                    view10.setVisibility(View.INVISIBLE);
                    View view11 = yearlyPlanNormal;
                    if (view11 != null) {
                        view11.setVisibility(View.VISIBLE);
                        View view12 = yearlyPlanSelected;
                        if (view12 != null) {
                            view12.setVisibility(View.INVISIBLE);
                            View view13 = monthlyPlanNormal;
                            if (view13 != null) {
                                view13.setVisibility(View.INVISIBLE);
                                View view14 = monthlyPlanSelected;
                                if (view14 != null) {
                                    view14.setVisibility(View.VISIBLE);
                                    TextView textView3 = tvSubscribeBtnDescription;
                                    if (textView3 != null) {
                                        textView3.setVisibility(View.GONE);
                                        View view15 = planContentVip;
                                        if (view15 != null) {
                                            view15.setVisibility(View.VISIBLE);
                                            View view16 = planContentSvip;
                                            if (view16 != null) {
                                                view16.setVisibility(View.INVISIBLE);
                                                TextView textView4 = tvSubscribeBtnText;
                                                if (textView4 != null) {
                                                    textView4.setText(getString(R.string.christmas_subscribe_button));
                                                    TextView textView5 = tvSubscribeRenewalDescription;
                                                    if (textView5 != null) {
                                                        textView5.setText(R.string.subscribe_renewal_description_month);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("planContentSvip");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("planContentVip");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
                throw null;
            }
        } else if (ordinal == 2) {
            View view18 = weeklyPlanNormal;
            if (view18 != null) {
                view18.setVisibility(View.INVISIBLE);
                View view19 = weeklyPlanSelected;
                if (view19 != null) {
                    view19.setVisibility(View.VISIBLE);
                    View view20 = yearlyPlanNormal;
                    if (view20 != null) {
                        view20.setVisibility(View.VISIBLE);
                        View view21 = yearlyPlanSelected;
                        if (view21 != null) {
                            view21.setVisibility(View.INVISIBLE);
                            View view22 = monthlyPlanNormal;
                            if (view22 != null) {
                                view22.setVisibility(View.VISIBLE);
                                View view23 = monthlyPlanSelected;
                                if (view23 != null) {
                                    view23.setVisibility(View.INVISIBLE);
                                    TextView textView6 = tvSubscribeBtnDescription;
                                    if (textView6 != null) {
                                        textView6.setVisibility(View.GONE);
                                        View view24 = planContentVip;
                                        if (view24 != null) {
                                            view24.setVisibility(View.VISIBLE);
                                            View view25 = planContentSvip;
                                            if (view25 != null) {
                                                view25.setVisibility(View.INVISIBLE);
                                                TextView textView7 = tvSubscribeBtnText;
                                                if (textView7 != null) {
                                                    textView7.setText(getString(R.string.christmas_subscribe_button));
                                                    TextView textView8 = tvSubscribeRenewalDescription;
                                                    if (textView8 != null) {
                                                        textView8.setText(R.string.subscribe_renewal_description_week);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("planContentSvip");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("planContentVip");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
                throw null;
            }
        }

        // Each card is asked to lay out again after its layers swap. mSelectedPlan is assigned
        // only after all three calls succeed, so a throw anywhere above leaves the previous plan
        // in place, and action 4 always buys the plan whose card was last shown as selected.
        View view17 = weeklyPlan;
        if (view17 != null) {
            view17.requestLayout();
            View view7 = yearlyPlan;
            if (view7 != null) {
                view7.requestLayout();
                View view9 = monthlyPlan;
                if (view9 != null) {
                    view9.requestLayout();
                    mSelectedPlan = plan;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
            throw null;
        }
    }

    /**
     * Screen name for this activity; the click events PlanClickHandler logs share the same
     * ChristmasPage prefix.
     */
    @Override 
    public String getScreenName() {
        return "ChristmasPage";
    }

    /**
     * Static launch helpers; neither one reads any instance state.
     */
    public static final class Companion {
        /**
         * The argument is ignored, and Companion passes null.
         */
        public Companion(DefaultConstructorMarker marker) { }

        /**
         * Passes mask 0, so every argument is used as given: highlightSku and extras may be null,
         * but a null from throws.
         */
        public static Intent createIntent(Context context, boolean immediateResult, boolean disableBack, String highlightSku,
                boolean launchTaskListActivity, Intent extras, String from) {
            return createIntent$default(ChristmasPromotionActivity.Companion, context, immediateResult, disableBack, highlightSku, launchTaskListActivity, extras, from, 0);
        }

        // Arguments whose bit is set in mask take their default values
        public static Intent createIntent$default(Companion companion, Context context, boolean immediateResult, boolean disableBack, String highlightSku,
                boolean launchTaskListActivity, Intent extras, String from, int mask) {
            // Only bits 8, 0x10, 0x20 and 0x40 are tested, so context, immediateResult and
            // disableBack are always taken as passed. Example: mask 0x48 sets bits 8 and 0x40,
            // giving a null highlightSku and a from of vip while the other arguments stay as
            // passed.
            if ((mask & 8) != 0) {
                highlightSku = null;
            }
            if ((mask & 0x10) != 0) {
                launchTaskListActivity = false;
            }
            if ((mask & 0x20) != 0) {
                extras = null;
            }
            if ((mask & 0x40) != 0) {
                // With this bit set, getFromSource() on the opened screen reports vip.
                from = "vip";
            }
            // Assertions run after the defaults are applied, so a null from is accepted whenever
            // bit 0x40 replaces it. A null context always throws.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(from, "from");
            Boolean bool = AppBuildConfig.halloweenStore;
            Intrinsics.checkNotNullExpressionValue(bool, "BuildConfig.halloweenStore");
            // The halloweenStore build flag sends the intent to HalloweenPromotionActivity
            // instead; the extras put below are the same for both targets.
            Class<?> activityClass = bool.booleanValue() ? HalloweenPromotionActivity.class : ChristmasPromotionActivity.class;
            Intent intent = new Intent(context, activityClass);
            // These four extras are always put. This activity reads disable_back in initViews()
            // and onBackPressed(), from in getFromSource() and launch_task_list_activity in
            // finish().
            intent.putExtra("immediate_result", immediateResult);
            intent.putExtra("disable_back", disableBack);
            intent.putExtra("from", from);
            intent.putExtra("launch_task_list_activity", launchTaskListActivity);
            // When highlightSku is null, the key is left out entirely, and initViews() then
            // selects YEARLY.
            if (highlightSku != null) {
                intent.putExtra("highlight_sku", highlightSku);
            }
            // Extras are merged last, so any key in extras overrides the value put above, such as
            // a from or disable_back supplied by the caller.
            if (extras != null) {
                intent.putExtras(extras);
            }
            return intent;
        }

        /**
         * Both the showSplashStore flag and SplashStoreCountries.deviceCountryIncluded must hold; either one alone gives false.
         */
        public static boolean isPromotionActive() {
            Boolean bool = AppBuildConfig.showSplashStore;
            Intrinsics.checkNotNullExpressionValue(bool, "BuildConfig.showSplashStore");
            if (bool.booleanValue()) {
                if (SplashStoreCountries.deviceCountryIncluded) {
                    return true;
                }
            }
            return false;
        }
    }
}
