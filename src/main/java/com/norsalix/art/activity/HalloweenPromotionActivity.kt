/*
 * Shows a promotional subscription page with weekly, monthly and yearly plan cards and a subscribe
 * button. initViews inflates the layout and gives the close icon, plan cards, subscribe button and
 * legal links each a ButtonClickListener with its own index. It then picks a starting plan from
 * the highlight_sku extra. Store prices arrive later through hintsCallback, which writes each
 * product's price into the matching card. showPlan is the one place that switches cards, plan
 * descriptions and button text, and it records selectedPlan, which the subscribe tap reads to
 * start a purchase; the companion decides whether the page opens at launch.
 */
package com.norsalix.art.activity

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.umeng.pro.PurchaseManager2
import com.umeng.pro.FontLoader
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.HintStoreBaseActivity
import com.umeng.pro.SubscriptionPlan
import com.umeng.pro.ProductDetail
import com.umeng.pro.Purchase2
import com.umeng.pro.p
import com.umeng.pro.MerchandiseCatalog
import com.umeng.pro.CloudSaveManager
import com.umeng.pro.AnalyticsReporter

class HalloweenPromotionActivity : HintStoreBaseActivity() {

    private lateinit var tvTopTitle: AppCompatTextView
    private lateinit var tvTopTitleShadow: AppCompatTextView
    private lateinit var tvDate: AppCompatTextView

    /**
     * Set only by showPlan. initViews always calls showPlan through its when, whose else branch
     * also calls it, so this is initialized before any click listener can read it through
     * getSelectedPlan.
     */
    private lateinit var selectedPlan: SubscriptionPlan

    /**
     * Each plan card is a container holding two overlapping layouts, Normal and Selected, and
     * showPlan makes at most one of each pair visible. The price text views exist twice, once
     * inside each layout, so every price update has to write both copies.
     */
    private lateinit var weeklyPlan: View
    private lateinit var weeklyPlanNormal: View
    private lateinit var weeklyPlanSelected: View
    private lateinit var tvWeeklyPlanPriceNormal: AppCompatTextView
    private lateinit var tvWeeklyPlanPriceSelected: AppCompatTextView

    private lateinit var monthlyPlan: View
    private lateinit var monthlyPlanNormal: View
    private lateinit var monthlyPlanSelected: View
    private lateinit var tvMonthlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanPriceSelected: AppCompatTextView
    private lateinit var tvMonthlyPlanOriginalPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanOriginalPriceSelected: AppCompatTextView
    /**
     * The two Xmas cards are found and wired like the others, but initViews makes their containers
     * INVISIBLE and every showPlan branch keeps their inner layouts INVISIBLE.
     */
    private lateinit var monthlyPlanXmas: View
    private lateinit var monthlyPlanXmasNormal: View
    private lateinit var monthlyPlanXmasSelected: View
    private lateinit var tvMonthlyPlanXmasPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanXmasPriceSelected: AppCompatTextView
    private lateinit var tvMonthlyPlanXmasOriginalPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanXmasOriginalPriceSelected: AppCompatTextView

    private lateinit var yearlyPlan: View
    private lateinit var yearlyPlanNormal: View
    private lateinit var yearlyPlanSelected: View
    private lateinit var tvYearlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanPriceSelected: AppCompatTextView
    private lateinit var tvYearlyPlanOriginalPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanOriginalPriceSelected: AppCompatTextView
    private lateinit var yearlyPlanXmas: View
    private lateinit var yearlyPlanXmasNormal: View
    private lateinit var yearlyPlanXmasSelected: View
    private lateinit var tvYearlyPlanXmasPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanXmasPriceSelected: AppCompatTextView
    private lateinit var tvYearlyPlanXmasOriginalPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanXmasOriginalPriceSelected: AppCompatTextView

    /**
     * Tapping this shimmer container goes to listener index 9, the purchase path.
     */
    private lateinit var subscribeButton: ShimmerFrameLayout
    private lateinit var tvSubscribeBtnText: AppCompatTextView
    private lateinit var tvSubscribeBtnDescription: AppCompatTextView
    private lateinit var tvSubscribeRenewalDescription: AppCompatTextView

    /**
     * Exactly one of these three description panels is VISIBLE after any showPlan branch: week for
     * WEEKLY, month for both monthly plans, year for both yearly plans.
     */
    private lateinit var planContentWeek: View
    private lateinit var planContentMonth: View
    private lateinit var planContentYear: View

    /**
     * Shown only for the two Xmas discount plans, each with its own background drawable; every
     * other branch sets it GONE.
     */
    private lateinit var clRemainDaysContainer: ConstraintLayout
    private lateinit var tvRemainDays: AppCompatTextView

    private lateinit var ivCloseBtn: AppCompatImageView
    private lateinit var tvTermsOfService: AppCompatTextView
    private lateinit var tvPrivacyPolicy: AppCompatTextView

    /**
     * The base activity obtains this object through getHintsCallback. Because it writes to
     * lateinit views, onItemsLoaded must not run before initViews has assigned them, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private val hintsCallback = object : HintStoreBaseActivity.HintsCallback {
        override fun onItemsLoaded(items: HashMap<String, ProductDetail>) {
            // Matches on the product id key. Ids not listed here are ignored, and ids missing from
            // the map leave their text views at the layout's default text.
            for ((key, detail) in items) {
                when (key) {
                    "4.99usd.week" -> {
                        tvWeeklyPlanPriceNormal.text = detail.price
                        tvWeeklyPlanPriceSelected.text = detail.price
                    }
                    "5.99usd_month_discount" -> {
                        tvMonthlyPlanXmasPriceNormal.text = detail.price
                        tvMonthlyPlanXmasPriceSelected.text = detail.price
                    }
                    "89.99usd.year" -> {
                        // The regular yearly price is written into both yearly cards with the
                        // short per-year suffix appended. These views got the strike-through flag
                        // in initViews, so they appear as the crossed-out reference price beside
                        // the discounted one.
                        tvYearlyPlanOriginalPriceNormal.text = detail.price + getString(R.string.per_year_short)
                        tvYearlyPlanOriginalPriceSelected.text = detail.price + getString(R.string.per_year_short)
                        tvYearlyPlanXmasOriginalPriceNormal.text = detail.price + getString(R.string.per_year_short)
                        tvYearlyPlanXmasOriginalPriceSelected.text = detail.price + getString(R.string.per_year_short)
                    }
                    "9.99usd_year_discount" -> {
                        tvYearlyPlanXmasPriceNormal.text = detail.price
                        tvYearlyPlanXmasPriceSelected.text = detail.price
                    }
                    "12.99usd.month" -> {
                        // Same pattern for the regular monthly price: it fills the struck-through
                        // original-price slot of both monthly cards and gets the per-month suffix.
                        tvMonthlyPlanOriginalPriceNormal.text = detail.price + getString(R.string.per_month_short)
                        tvMonthlyPlanOriginalPriceSelected.text = detail.price + getString(R.string.per_month_short)
                        tvMonthlyPlanXmasOriginalPriceNormal.text = detail.price + getString(R.string.per_month_short)
                        tvMonthlyPlanXmasOriginalPriceSelected.text = detail.price + getString(R.string.per_month_short)
                    }
                    "9.99usd.month.discount" -> {
                        tvMonthlyPlanPriceNormal.text = detail.price
                        tvMonthlyPlanPriceSelected.text = detail.price
                    }
                    "59.99usd.year.discount" -> {
                        tvYearlyPlanPriceNormal.text = detail.price
                        tvYearlyPlanPriceSelected.text = detail.price
                    }
                }
            }
        }
    }

    /**
     * Returns the single field instance, so every call hands the base class the same callback
     * object.
     */
    override fun getHintsCallback(): HintStoreBaseActivity.HintsCallback? {
        return hintsCallback
    }

    /**
     * Null when the launching intent has no "from" extra. That null then reaches the analytics
     * bundles and the launch-source check in initViews unchanged.
     */
    override fun getFromSource(): String? {
        return intent?.getStringExtra("from")
    }

    /**
     * Order matters. The application flag is set before the activity finishes, and the follow-up
     * activity is started only after super.finish().
     */
    override fun finish() {
        PaintingApplication.onFlagChanged(true)

        super.finish()

        // The new intent carries all of this intent's extras, including launch_task_list_activity
        // and from, so the task list activity sees the same keys this page received.
        if (intent.getBooleanExtra("launch_task_list_activity", false)) {
            startActivity(PaintingTaskListActivity.createIntent(this).putExtras(intent))
        }
    }

    /**
     * When disable_back is true the back key is swallowed entirely. The close icon, index 3, is
     * then the only exit, and initViews gives it a different drawable in that mode.
     */
    override fun onBackPressed() {
        if (!intent.getBooleanExtra("disable_back", false)) {
            super.onBackPressed()
        }
    }

    /**
     * Intentionally a no-op; the page does not react to hint count updates.
     */
    override fun onHintCountChanged(i: Int) {}

    /**
     * Matches the prefix of the ChristmasPage_onClick analytics events logged by
     * ButtonClickListener.
     */
    override fun getScreenName(): String {
        return "ChristmasPage"
    }

    /**
     * Sets the content view and binds every lateinit view field. It then applies the starting plan
     * and handles the privacy dialog or timestamp. Every view must be bound before showPlan is
     * called near the end, because showPlan touches all of them.
     */
    override fun initViews() {
        setContentView(R.layout.activity_halloween_promotion)

        ivCloseBtn = findViewById(R.id.iv_close_btn)
        // Indices 0 to 9 passed to ButtonClickListener are the only link between a view and its
        // action; changing an index here means changing the matching when branch in onClick.
        ivCloseBtn.setOnClickListener(ButtonClickListener(3, this))
        ivCloseBtn.setImageResource(if (intent.getBooleanExtra("disable_back", false)) R.drawable.ic_close else R.drawable.ic_close_white)

        tvTopTitle = findViewById(R.id.tv_top_title)
        tvTopTitle.typeface = FontLoader.getTypeface(this, "Exo2-Black.ttf")
        // The gradient needs the measured height. Inside post the view has been laid out, while at
        // this point height would still be 0, giving a zero-length gradient. The vertical gradient
        // spans from top (color 1) to bottom (color 2), and invalidate forces a redraw with the
        // new shader.
        tvTopTitle.post {
            val oneShader = LinearGradient(0f, 0f, 0f, tvTopTitle.height.toFloat(), intArrayOf(ContextCompat.getColor(this, R.color.color_main_title_gradient_1), ContextCompat.getColor(this, R.color.color_main_title_gradient_2)), null, Shader.TileMode.CLAMP
            )
            tvTopTitle.paint.shader = oneShader
            tvTopTitle.invalidate()
        }

        tvTopTitleShadow = findViewById(R.id.tv_top_title_shadow)
        tvTopTitleShadow.typeface = FontLoader.getTypeface(this, "Exo2-Black.ttf")

        tvDate = findViewById(R.id.tv_date)
        // The string is split on dashes, with month taken from part 1 and day from part 2, so a
        // year-month-day layout is expected.
        val dateString = PurchaseManager2.getInstance(this).getPromotionEndDate()
        // Defaults used when parsing fails. If the string has only two parts, month is assigned
        // and then this[2] throws, so the catch resets month to "11" while date was never changed.
        // Fewer parts throw before any assignment, so any failure leaves both defaults.
        var month: String = "11"
        var date: String = "02"
        try {
            // Month and day are the second and third dash-separated parts
            dateString.split("-").apply {
                month = this[1]
                date = this[2]
            }
        } catch (ex: Exception) {
            month = "11"
        }
        // The month and day are passed as strings into the format resource, so leading zeros from
        // the source string are kept as written.
        tvDate.text = getString(R.string.christmas_promotion_date_format, month, date)

        planContentWeek = findViewById(R.id.cl_plan_content_week)
        planContentMonth = findViewById(R.id.cl_plan_content_month)
        planContentYear = findViewById(R.id.cl_plan_content_year)

        // Only in this build configuration is the optional tv_title view given the halloween page
        // title; the safe call skips it when the layout has no such view.
        if (AppBuildConfig.useSSIAP) {
            findViewById<TextView>(R.id.tv_title)?.setText(R.string.halloween_promotion_page_title)
        }

        weeklyPlan = findViewById(R.id.layout_plan_week)
        weeklyPlanNormal = weeklyPlan.findViewById(R.id.cl_normal)
        weeklyPlanSelected = weeklyPlan.findViewById(R.id.cl_selected)
        tvWeeklyPlanPriceNormal = weeklyPlan.findViewById(R.id.tv_price_normal)
        tvWeeklyPlanPriceSelected = weeklyPlan.findViewById(R.id.tv_price_selected)
        weeklyPlan.setOnClickListener(ButtonClickListener(4, this))

        yearlyPlan = findViewById(R.id.layout_plan_year)
        yearlyPlanNormal = yearlyPlan.findViewById(R.id.cl_normal)
        yearlyPlanSelected = yearlyPlan.findViewById(R.id.cl_selected)
        tvYearlyPlanPriceNormal = yearlyPlan.findViewById(R.id.tv_price_normal)
        tvYearlyPlanPriceSelected = yearlyPlan.findViewById(R.id.tv_price_selected)
        tvYearlyPlanOriginalPriceNormal = yearlyPlan.findViewById(R.id.tv_original_price_normal)
        tvYearlyPlanOriginalPriceSelected = yearlyPlan.findViewById(R.id.tv_original_price_selected)
        yearlyPlan.setOnClickListener(ButtonClickListener(5, this))
        // ORing the flag keeps whatever paint flags were already set and adds strike-through to
        // the original-price views of this card.
        tvYearlyPlanOriginalPriceSelected.paint.flags = tvYearlyPlanOriginalPriceSelected.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvYearlyPlanOriginalPriceNormal.paint.flags = tvYearlyPlanOriginalPriceNormal.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        yearlyPlanXmas = findViewById(R.id.layout_plan_year_xmas)
        yearlyPlanXmasNormal = yearlyPlanXmas.findViewById(R.id.cl_normal)
        yearlyPlanXmasSelected = yearlyPlanXmas.findViewById(R.id.cl_selected)
        tvYearlyPlanXmasPriceNormal = yearlyPlanXmas.findViewById(R.id.tv_price_normal)
        tvYearlyPlanXmasPriceSelected = yearlyPlanXmas.findViewById(R.id.tv_price_selected)
        tvYearlyPlanXmasOriginalPriceNormal = yearlyPlanXmas.findViewById(R.id.tv_original_price_normal)
        tvYearlyPlanXmasOriginalPriceSelected = yearlyPlanXmas.findViewById(R.id.tv_original_price_selected)
        yearlyPlanXmas.setOnClickListener(ButtonClickListener(6, this))
        tvYearlyPlanXmasOriginalPriceSelected.paint.flags = tvYearlyPlanXmasOriginalPriceSelected.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvYearlyPlanXmasOriginalPriceNormal.paint.flags = tvYearlyPlanXmasOriginalPriceNormal.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        monthlyPlan = findViewById(R.id.layout_plan_month)
        monthlyPlanNormal = monthlyPlan.findViewById(R.id.cl_normal)
        monthlyPlanSelected = monthlyPlan.findViewById(R.id.cl_selected)
        tvMonthlyPlanPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)
        tvMonthlyPlanPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
        tvMonthlyPlanOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_original_price_normal)
        tvMonthlyPlanOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_original_price_selected)
        tvMonthlyPlanOriginalPriceNormal.paint.flags = tvMonthlyPlanOriginalPriceNormal.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvMonthlyPlanOriginalPriceSelected.paint.flags = tvMonthlyPlanOriginalPriceSelected.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        monthlyPlan.setOnClickListener(ButtonClickListener(7, this))

        monthlyPlanXmas = findViewById(R.id.layout_plan_month_xmas)
        monthlyPlanXmasNormal = monthlyPlanXmas.findViewById(R.id.cl_normal)
        monthlyPlanXmasSelected = monthlyPlanXmas.findViewById(R.id.cl_selected)
        tvMonthlyPlanXmasPriceNormal = monthlyPlanXmas.findViewById(R.id.tv_price_normal)
        tvMonthlyPlanXmasPriceSelected = monthlyPlanXmas.findViewById(R.id.tv_price_selected)
        tvMonthlyPlanXmasOriginalPriceNormal = monthlyPlanXmas.findViewById(R.id.tv_original_price_normal)
        tvMonthlyPlanXmasOriginalPriceSelected = monthlyPlanXmas.findViewById(R.id.tv_original_price_selected)
        tvMonthlyPlanXmasOriginalPriceNormal.paint.flags = tvMonthlyPlanXmasOriginalPriceNormal.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvMonthlyPlanXmasOriginalPriceSelected.paint.flags = tvMonthlyPlanXmasOriginalPriceSelected.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        monthlyPlanXmas.setOnClickListener(ButtonClickListener(8, this))

        // Initial card visibility: the two regular cards are shown and the two Xmas cards stay
        // INVISIBLE, so they keep their space in the layout.
        monthlyPlan.visibility = View.VISIBLE
        yearlyPlan.visibility = View.VISIBLE
        monthlyPlanXmas.visibility = View.INVISIBLE
        yearlyPlanXmas.visibility = View.INVISIBLE

        subscribeButton = findViewById(R.id.cl_subscribe_button)
        subscribeButton.setOnClickListener(ButtonClickListener(9, this))

        tvSubscribeBtnText = findViewById(R.id.iv_subscribe_button_text)
        tvSubscribeBtnDescription = findViewById(R.id.iv_subscribe_description)

        tvSubscribeRenewalDescription = findViewById(R.id.iv_subscribe_renewal_description)

        clRemainDaysContainer = findViewById(R.id.cl_remain_days_container)
        tvRemainDays = findViewById(R.id.tv_remain_days)

        // The cancel-policy link exists only in this build configuration. Its listener gets the
        // activity through this@HalloweenPromotionActivity, because inside run, this is the text
        // view.
        if (AppBuildConfig.chinaVersion) {
            findViewById<AppCompatTextView>(R.id.tv_cancel_policy)?.run {
                this.visibility = View.VISIBLE
                setOnClickListener(ButtonClickListener(0, this@HalloweenPromotionActivity))
            }
        }

        tvTermsOfService = findViewById(R.id.tv_terms_of_service)
        tvTermsOfService.setOnClickListener(ButtonClickListener(1, this))

        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy)
        tvPrivacyPolicy.setOnClickListener(ButtonClickListener(2, this))

        // Unknown, missing or null extras fall to the else branch, so YEARLY_DISCOUNT is the
        // default highlighted plan.
        when (intent.getStringExtra("highlight_sku")) {
            "4.99usd.week" -> showPlan(SubscriptionPlan.WEEKLY)
            "9.99usd.month.discount" -> showPlan(SubscriptionPlan.MONTHLY_DISCOUNT)
            "59.99usd.year.discount" -> showPlan(SubscriptionPlan.YEARLY_DISCOUNT)
            "5.99usd_month_discount" -> showPlan(SubscriptionPlan.MONTHLY_XMAS_DISCOUNT)
            "9.99usd_year_discount" -> showPlan(SubscriptionPlan.YEARLY_XMAS_DISCOUNT)
            else -> showPlan(SubscriptionPlan.YEARLY_DISCOUNT)
        }

        // In both branches the promotion timestamp is stored and then synced with
        // type_shared_preference. In the first branch this happens only when the callback's b()
        // runs, so if that callback never fires, neither the timestamp nor the agreement flag is
        // written.
        if (p.a(this)) {
            val dialog = p.b()
            // The anonymous object implements p.b. Its a() opens the privacy policy URL, and its
            // b() records the agreement, the timestamp and the sync.
            dialog.a_4 = object : p.b {
                override fun a() {
                    this@HalloweenPromotionActivity.openUrl(SettingsActivity.privacyPolicyUrl)
                }

                override fun b() {
                    // The agreement flag is written before the timestamp, and the cloud sync comes
                    // last, so the sync runs after both values are stored.
                    MiscPrefs.putBoolean(this@HalloweenPromotionActivity, "prefPrivacyPolicyDialogAgreed", true)
                    MiscPrefs.putLong(this@HalloweenPromotionActivity, "prefLastChristmasPromotionTimestamp", System.currentTimeMillis())
                    CloudSaveManager.syncFromActivityType(this@HalloweenPromotionActivity, "type_shared_preference")
                }
            }
            dialog.show(supportFragmentManager, "privacy_policy_dialog")
        } else {
            // Without the dialog path the timestamp and sync happen immediately during initViews.
            MiscPrefs.putLong(this@HalloweenPromotionActivity, "prefLastChristmasPromotionTimestamp", System.currentTimeMillis())
            CloudSaveManager.syncFromActivityType(this@HalloweenPromotionActivity, "type_shared_preference")
        }

        // Only these two launch sources mark the page as already shown. That stored flag makes
        // shouldShowOnLaunch return false from then on, while opening the page from other sources
        // leaves it unset.
        if (getFromSource() == "first_open" || getFromSource() == "openscreen") {
            MiscPrefs.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true)
        }
    }

    /**
     * Each branch sets all ten normal and selected layouts, the three content panels, the button
     * texts and the remaining-days badge, so no visibility from the previous plan can leak into
     * the new one.
     */
    private fun showPlan(plan: SubscriptionPlan) {
        // Any SubscriptionPlan value outside these five reaches the empty else branch. It changes
        // no views but is still stored in selectedPlan below.
        when (plan) {
            SubscriptionPlan.WEEKLY -> {
                weeklyPlanNormal.visibility = View.INVISIBLE
                weeklyPlanSelected.visibility = View.VISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                // In every branch the inner layouts of both Xmas cards stay INVISIBLE, matching
                // their INVISIBLE containers from initViews.
                yearlyPlanXmasNormal.visibility = View.INVISIBLE
                yearlyPlanXmasSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanXmasNormal.visibility = View.INVISIBLE
                monthlyPlanXmasSelected.visibility = View.INVISIBLE
                tvSubscribeBtnDescription.visibility = View.GONE
                planContentWeek.visibility = View.VISIBLE
                planContentMonth.visibility = View.INVISIBLE
                planContentYear.visibility = View.INVISIBLE
                tvSubscribeBtnText.text = getString(R.string.subscribe_btn_text_week)
                tvSubscribeRenewalDescription.setText(R.string.subscribe_renewal_description_week)
                // GONE rather than INVISIBLE, so the badge takes no space for the weekly plan.
                clRemainDaysContainer.visibility = View.GONE
            }
            SubscriptionPlan.YEARLY_DISCOUNT -> {
                weeklyPlanNormal.visibility = View.VISIBLE
                weeklyPlanSelected.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.INVISIBLE
                yearlyPlanSelected.visibility = View.VISIBLE
                yearlyPlanXmasNormal.visibility = View.INVISIBLE
                yearlyPlanXmasSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanXmasNormal.visibility = View.INVISIBLE
                monthlyPlanXmasSelected.visibility = View.INVISIBLE
                tvSubscribeBtnDescription.visibility = View.VISIBLE
                planContentWeek.visibility = View.INVISIBLE
                planContentMonth.visibility = View.INVISIBLE
                planContentYear.visibility = View.VISIBLE
                tvSubscribeBtnText.text = getString(R.string.subscribe_btn_text_year)
                tvSubscribeRenewalDescription.setText(R.string.subscribe_renewal_description_year)
                clRemainDaysContainer.visibility = View.GONE
            }
            SubscriptionPlan.MONTHLY_DISCOUNT -> {
                weeklyPlanNormal.visibility = View.VISIBLE
                weeklyPlanSelected.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                yearlyPlanXmasNormal.visibility = View.INVISIBLE
                yearlyPlanXmasSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE
                monthlyPlanXmasNormal.visibility = View.INVISIBLE
                monthlyPlanXmasSelected.visibility = View.INVISIBLE
                tvSubscribeBtnDescription.visibility = View.GONE
                planContentWeek.visibility = View.INVISIBLE
                planContentMonth.visibility = View.VISIBLE
                planContentYear.visibility = View.INVISIBLE
                tvSubscribeBtnText.text = getString(R.string.subscribe_btn_text_week)
                tvSubscribeRenewalDescription.setText(R.string.subscribe_renewal_description_month)
                clRemainDaysContainer.visibility = View.GONE
            }
            SubscriptionPlan.YEARLY_XMAS_DISCOUNT -> {
                weeklyPlanNormal.visibility = View.VISIBLE
                weeklyPlanSelected.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.INVISIBLE
                yearlyPlanSelected.visibility = View.VISIBLE
                yearlyPlanXmasNormal.visibility = View.INVISIBLE
                yearlyPlanXmasSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanXmasNormal.visibility = View.INVISIBLE
                monthlyPlanXmasSelected.visibility = View.INVISIBLE
                tvSubscribeBtnDescription.visibility = View.VISIBLE
                planContentWeek.visibility = View.INVISIBLE
                planContentMonth.visibility = View.INVISIBLE
                planContentYear.visibility = View.VISIBLE
                tvSubscribeBtnText.text = getString(R.string.subscribe_btn_text_year)
                tvSubscribeRenewalDescription.setText(R.string.subscribe_renewal_description_year)
                // This branch selects the regular yearly card's Selected layout, and it shows the
                // badge with the ellipse background, bg_red_ellips_1.
                clRemainDaysContainer.visibility = View.VISIBLE
                clRemainDaysContainer.setBackgroundResource(R.drawable.bg_red_ellips_1)
            }
            SubscriptionPlan.MONTHLY_XMAS_DISCOUNT -> {
                weeklyPlanNormal.visibility = View.VISIBLE
                weeklyPlanSelected.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                yearlyPlanXmasNormal.visibility = View.INVISIBLE
                yearlyPlanXmasSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE
                monthlyPlanXmasNormal.visibility = View.INVISIBLE
                monthlyPlanXmasSelected.visibility = View.INVISIBLE
                tvSubscribeBtnDescription.visibility = View.GONE
                planContentWeek.visibility = View.INVISIBLE
                planContentMonth.visibility = View.VISIBLE
                planContentYear.visibility = View.INVISIBLE
                tvSubscribeBtnText.text = getString(R.string.subscribe_btn_text_week)
                tvSubscribeRenewalDescription.setText(R.string.subscribe_renewal_description_month)
                clRemainDaysContainer.visibility = View.VISIBLE
                clRemainDaysContainer.setBackgroundResource(R.drawable.bg_red_1)
            }
            else -> {}
        }

        // Requesting layout on all five cards remeasures them after their inner layouts changed
        // visibility.
        weeklyPlan.requestLayout()
        yearlyPlan.requestLayout()
        monthlyPlan.requestLayout()
        yearlyPlanXmas.requestLayout()
        monthlyPlanXmas.requestLayout()

        // Assigned last, after the UI matches the plan, so the subscribe tap reads exactly what is
        // on screen.
        selectedPlan = plan
    }

    /**
     * One class serves every clickable view; the index picks the action and target is cast to the
     * activity in each branch. A target of any other type throws ClassCastException on click.
     */
    class ButtonClickListener internal constructor(private val index: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            // Index map: 0 cancel policy link, 1 terms, 2 privacy policy, 3 close, 4 to 8 plan
            // cards, 9 subscribe. Indices not listed do nothing.
            when (index) {
                0 -> (target as HalloweenPromotionActivity).openUrl("http://paintstudio.example/auto_renew_policy.html")
                1 -> (target as HalloweenPromotionActivity).openUrl(SettingsActivity.termsOfServiceUrl)
                2 -> (target as HalloweenPromotionActivity).openUrl(SettingsActivity.privacyPolicyUrl)
                // The cancel click is logged before finish, so the logging runs while the activity
                // is still active.
                3 -> {
                    (target as HalloweenPromotionActivity).logCancelClick()
                    (target as HalloweenPromotionActivity).finish()
                }
                // Each plan card tap selects the plan and then logs ChristmasPage_onClick with a
                // coarse btn_text (week, month or year) and the launch source. Both yearly cards
                // log "year" and both monthly cards log "month".
                4 -> {
                    selectPlan(target as HalloweenPromotionActivity, SubscriptionPlan.WEEKLY)
                    AnalyticsReporter.logEvent("ChristmasPage_onClick", Bundle().apply {
                        putString("btn_text", "week")
                        putString("from", (target as HalloweenPromotionActivity).getFromSource())
                    })
                }
                5 -> {
                    selectPlan(target as HalloweenPromotionActivity, SubscriptionPlan.YEARLY_DISCOUNT)
                    AnalyticsReporter.logEvent("ChristmasPage_onClick", Bundle().apply {
                        putString("btn_text", "year")
                        putString("from", (target as HalloweenPromotionActivity).getFromSource())
                    })
                }
                6 -> {
                    selectPlan(target as HalloweenPromotionActivity, SubscriptionPlan.YEARLY_XMAS_DISCOUNT)
                    AnalyticsReporter.logEvent("ChristmasPage_onClick", Bundle().apply {
                        putString("btn_text", "year")
                        putString("from", (target as HalloweenPromotionActivity).getFromSource())
                    })
                }
                7 -> {
                    selectPlan(target as HalloweenPromotionActivity, SubscriptionPlan.MONTHLY_DISCOUNT)
                    AnalyticsReporter.logEvent("ChristmasPage_onClick", Bundle().apply {
                        putString("btn_text", "month")
                        putString("from", (target as HalloweenPromotionActivity).getFromSource())
                    })
                }
                8 -> {
                    selectPlan(target as HalloweenPromotionActivity, SubscriptionPlan.MONTHLY_XMAS_DISCOUNT)
                    AnalyticsReporter.logEvent("ChristmasPage_onClick", Bundle().apply {
                        putString("btn_text", "month")
                        putString("from", (target as HalloweenPromotionActivity).getFromSource())
                    })
                }
                // Nothing, not even analytics, happens while a purchase is being prepared.
                9 -> {
                    if (!(target as HalloweenPromotionActivity).isPreparingPurchase()) {
                        // The purchase starts only if none is already in progress and the catalog
                        // has merchandise for the selected plan's a value. A null lookup skips the
                        // purchase silently.
                        if (!(target as HalloweenPromotionActivity).isPurchasingInProgress) {
                            // The Purchase2 is built from the selected plan's a and b values plus
                            // the catalog entry. notifySkuPurchased is called on target, which the
                            // earlier cast has already narrowed to the activity.
                            MerchandiseCatalog.getMerchandise(getSelectedPlan(target).a)?.let {
                                target.notifySkuPurchased(Purchase2(getSelectedPlan(target).a, getSelectedPlan(target).b, it))
                            }
                        }
                        // Logged whenever the page is not preparing a purchase, even if a purchase
                        // was already in progress or the catalog lookup returned null.
                        AnalyticsReporter.logEvent("ChristmasPage_onClick", Bundle().apply {
                            putString("btn_text",
                                when (getSelectedPlan(target).ordinal) {
                                    0, 3, 5 -> "sub_year"
                                    1, 4, 6 -> "sub_month"
                                    2 -> "sub_week"
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            )
                            putString("from", (target as HalloweenPromotionActivity).getFromSource())
                        })
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A mutable process-wide flag shared by all instances. It is reset only when the process
         * restarts, unlike the stored pref checked alongside it.
         */
        var promotionShown = false

        /**
         * True only when AppBuildConfig.halloweenStore is set, the page has not been shown in this process, the
         * launch-shown pref is unset, and the config value for the key is "on" in any case.
         */
        @JvmStatic
        fun shouldShowOnLaunch(context: Context): Boolean {
            if (AppBuildConfig.halloweenStore) {
                if (!promotionShown) {
                    if (!MiscPrefs.getBoolean(context, "prefHalloweenPromotionShownWhenLaunchApp", false)) {
                        val keyName = "show_openapp_subscription_page"
                        val config = PurchaseManager2.getInstance(context)
                        // The cast requires defaultValues to hold a String for this key; a missing
                        // or non-String entry makes the cast throw instead of returning false.
                        val defaultValue = config.defaultValues[keyName] as String
                        val dynamicValue = config.getString(keyName, defaultValue)
                        // A non-empty remote value wins over the default. For example, "ON"
                        // returns true because case is ignored, "off" returns false even if the
                        // default is "on", and an empty value falls back to comparing the default.
                        if (!TextUtils.isEmpty(dynamicValue)) {
                            return "on".equals(dynamicValue, ignoreCase = true)
                        }
                        return "on".equals(defaultValue, ignoreCase = true)
                    }
                }
            }

            return false
        }

        /**
         * The companion helpers let ButtonClickListener reach showPlan and selectedPlan, which are
         * private to the activity.
         */
        private fun selectPlan(activity: HalloweenPromotionActivity, plan: SubscriptionPlan) {
            activity.showPlan(plan)
        }

        /**
         * Reads the lateinit field, which is always set because initViews calls showPlan before
         * any click can arrive.
         */
        private fun getSelectedPlan(activity: HalloweenPromotionActivity): SubscriptionPlan {
            return activity.selectedPlan
        }
    }
}
