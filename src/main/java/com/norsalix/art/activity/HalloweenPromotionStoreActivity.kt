/*
 * A promotion store screen that lists subscription plans and hint packs, fills in their prices,
 * and starts a purchase for the chosen plan. HintStoreBaseActivity runs initViews, which binds
 * every view, sets listeners and selects the yearly discount plan through updatePlanViews. Product
 * details arrive through getHintsCallback: priceListener copies each price into the normal and the
 * selected copy of its label, so a card reads the same in either state. Taps go to one
 * ClickListener class that dispatches on an index constant, either changing the selection or
 * starting a purchase. mSelectedPlan is the shared state: updatePlanViews writes it and the
 * subscribe branch reads it.
 */
package com.norsalix.art.activity

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.norsalix.art.view.HalloweenPromotionStoreHintsPlanView
import com.umeng.pro.ScreenOnKeeper
import com.umeng.pro.PurchaseManager2
import com.umeng.pro.FontLoader
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.HintStoreBaseActivity
import com.umeng.pro.SubscriptionPlan
import com.umeng.pro.ProductDetail
import com.umeng.pro.Purchase2
import com.umeng.pro.MerchandiseCatalog
import com.umeng.pro.AnalyticsReporter

/**
 * HintStoreBaseActivity calls the overridden hooks below. Every lateinit view field is assigned in
 * initViews, so reading one before initViews has run throws UninitializedPropertyAccessException.
 */
class HalloweenPromotionStoreActivity : HintStoreBaseActivity() {

    private lateinit var subscribeButton: ShimmerFrameLayout

    private lateinit var closeButton: AppCompatImageView

    /**
     * Only updatePlanViews assigns this. initViews calls it with YEARLY_DISCOUNT, so a value
     * exists before any subscribe tap reads it.
     */
    private lateinit var mSelectedPlan: SubscriptionPlan

    /**
     * Card containers. updatePlanViews toggles their cl_normal and cl_selected children to mark
     * the chosen card, but it never changes the containers' own visibility.
     */
    private lateinit var weeklyPlan: View
    private lateinit var yearlyPlan: View
    private lateinit var monthlyPlan: View
    private lateinit var yearlyPlanXmas: View
    private lateinit var monthlyPlanXmas: View

    /**
     * Period-specific content blocks. updatePlanViews shows the one that matches the chosen card
     * and hides the other two.
     */
    private lateinit var planContentWeek: View
    private lateinit var planContentMonth: View
    private lateinit var planContentYear: View

    private lateinit var weeklyPlanNormal: View
    private lateinit var weeklyPlanSelected: View

    private lateinit var yearlyPlanNormal: View
    private lateinit var monthlyPlanNormal: View

    private lateinit var yearlyPlanXmasNormal: View
    private lateinit var monthlyPlanXmasNormal: View

    private lateinit var yearlyPlanSelected: View
    private lateinit var monthlyPlanSelected: View

    private lateinit var yearlyPlanXmasSelected: View
    private lateinit var monthlyPlanXmasSelected: View

    /**
     * Each price label has a normal and a selected copy, and priceListener always writes both of a
     * pair together. That way the price stays the same when updatePlanViews swaps which child of
     * the card is visible.
     */
    private lateinit var tvWeeklyPlanPriceNormal: AppCompatTextView
    private lateinit var tvWeeklyPlanPriceSelected: AppCompatTextView

    private lateinit var tvMonthlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanPriceSelected: AppCompatTextView

    private lateinit var tvMonthlyPlanXmasPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanXmasPriceSelected: AppCompatTextView

    /**
     * initViews gives these original-price labels strike-through, and priceListener fills them
     * with the price followed by a period string.
     */
    private lateinit var tvMonthlyPlanOriginalPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanOriginalPriceSelected: AppCompatTextView

    private lateinit var tvMonthlyPlanXmasOriginalPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanXmasOriginalPriceSelected: AppCompatTextView

    private lateinit var tvYearlyPlanOriginalPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanOriginalPriceSelected: AppCompatTextView

    private lateinit var tvYearlyPlanXmasOriginalPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanXmasOriginalPriceSelected: AppCompatTextView

    private lateinit var tvYearlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanPriceSelected: AppCompatTextView

    private lateinit var tvYearlyPlanXmasPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanXmasPriceSelected: AppCompatTextView

    private lateinit var tvSubscribeBtnText: AppCompatTextView
    private lateinit var tvSubscribeDescription: AppCompatTextView
    private lateinit var tvSubscribeRenewalDescription: AppCompatTextView
    private lateinit var clRemainDaysContainer: ConstraintLayout
    private lateinit var tvRemainDays: AppCompatTextView
    private lateinit var loadView: View
    private lateinit var tvTopTitle: AppCompatTextView
    /**
     * Nullable and set with ?. so that a layout without tv_title_secondary leaves it null and the
     * typeface call is skipped.
     */
    private var tvTitleSecondary: AppCompatTextView? = null
    private lateinit var tvTermsOfService: AppCompatTextView
    private lateinit var tvPrivacyPolicy: AppCompatTextView
    private lateinit var tvDate: AppCompatTextView

    /**
     * Called as a(this) and b(this) in onHintTimerStarted, and as a() in dismissAdLoading.
     */
    private val billingManager = ScreenOnKeeper()

    /**
     * Hint pack rows. initViews pairs each one with a product through bindMerchandise; the ad row
     * gets null for both product id and type.
     */
    private lateinit var mHintsPlan12: HalloweenPromotionStoreHintsPlanView
    private lateinit var mHintsPlan50: HalloweenPromotionStoreHintsPlanView
    private lateinit var mHintsPlanUnlimited: HalloweenPromotionStoreHintsPlanView
    private lateinit var mHintsPlanAd: HalloweenPromotionStoreHintsPlanView

    private lateinit var mHintsPlan12Price: AppCompatTextView
    private lateinit var mHintsPlan50Price: AppCompatTextView
    private lateinit var mHintsPlanUnlimitedPrice: AppCompatTextView
    private lateinit var mHintsPlanUnlimitedOriginalPrice: AppCompatTextView
    private lateinit var ivSale: AppCompatImageView

    /**
     * Maps each product key to the labels that show it. A key with no case here is ignored, and a
     * label whose key is absent from the map keeps the text from the layout.
     */
    private val priceListener = object : HintStoreBaseActivity.HintsCallback {
        override fun onItemsLoaded(map: HashMap<String, ProductDetail>) {
            // Three keys write mHintsPlanUnlimitedPrice. If the map holds more than one of them,
            // the key iterated last sets the text, and HashMap iteration has no fixed order.
            for ((key, value) in map) {
                when (key) {
                    "4.99usd.week" -> {
                        tvWeeklyPlanPriceNormal.text = value.price
                        tvWeeklyPlanPriceSelected.text = value.price
                    }
                    "5.99usd.50hints" -> mHintsPlan50Price.text = value.price
                    "5.99usd_month_discount" -> {
                        tvMonthlyPlanXmasPriceNormal.text = value.price
                        tvMonthlyPlanXmasPriceSelected.text = value.price
                    }
                    "29.99usd.unlimitedhints" -> mHintsPlanUnlimitedPrice.text = value.price
                    "89.99usd.year" -> {
                        // "%s%s" joins the price text and the yearly_plan_period string directly,
                        // with no separator added here.
                        val originalPrice = String.format("%s%s", value.price, getString(R.string.yearly_plan_period))
                        tvYearlyPlanOriginalPriceNormal.text = originalPrice
                        tvYearlyPlanOriginalPriceSelected.text = originalPrice
                        // The Xmas card's struck-through labels get the same text as the regular
                        // yearly card.
                        tvYearlyPlanXmasOriginalPriceNormal.text = originalPrice
                        tvYearlyPlanXmasOriginalPriceSelected.text = originalPrice
                    }
                    "9.99usd_year_discount" -> {
                        tvYearlyPlanXmasPriceNormal.text = value.price
                        tvYearlyPlanXmasPriceSelected.text = value.price
                    }
                    "12.99usd.month" -> {
                        // Same joining as the yearly case, using monthly_plan_period. All four
                        // monthly original-price labels receive the one string.
                        val originalPrice = String.format("%s%s", value.price, getString(R.string.monthly_plan_period))
                        tvMonthlyPlanOriginalPriceNormal.text = originalPrice
                        tvMonthlyPlanOriginalPriceSelected.text = originalPrice
                        tvMonthlyPlanXmasOriginalPriceNormal.text = originalPrice
                        tvMonthlyPlanXmasOriginalPriceSelected.text = originalPrice
                    }
                    "9.99usd.month.discount" -> {
                        tvMonthlyPlanPriceNormal.text = value.price
                        tvMonthlyPlanPriceSelected.text = value.price
                    }
                    "3.99usd.unlimitedhints", "9.99usd.unlimitedhints" -> {
                        mHintsPlanUnlimitedPrice.text = value.price

                        // Outside USD the original price is shown as three times the current price
                        val originalPriceString = if (value.currency == "USD") {
                            getString(R.string.default_hints_plan_unlimited_price_original)
                        } else {
                            // value.priceMicros is tripled, then divided by 1,000,000. For a value.priceMicros of
                            // 3,990,000 that is 11,970,000 / 1,000,000, which whole-number
                            // arithmetic cuts to 11. formatPrice then formats that with the currency
                            // code in value.currency.
                            HintStoreBaseActivity.formatPrice((3 * value.priceMicros / 1000000L).toFloat(), value.currency)
                        }
                        mHintsPlanUnlimitedOriginalPrice.text = originalPriceString
                        // Only the non-USD branch can reach this fallback, when formatPrice
                        // returns null or an empty string; the label then shows the default
                        // resource text.
                        if (TextUtils.isEmpty(originalPriceString)) {
                            mHintsPlanUnlimitedOriginalPrice.text =
                                getString(R.string.default_hints_plan_unlimited_price_original)
                        }
                    }
                    "59.99usd.year.discount" -> {
                        tvYearlyPlanPriceNormal.text = value.price
                        tvYearlyPlanPriceSelected.text = value.price
                    }
                    "1.99usd.12hints" -> mHintsPlan12Price.text = value.price
                }
            }
        }
    }

    /**
     * Hands HintStoreBaseActivity the listener that fills prices from the product map.
     */
    override fun getHintsCallback(): HintStoreBaseActivity.HintsCallback = priceListener

    private lateinit var hintImage: ImageView
    private lateinit var hintAnimation: RelativeLayout

    private lateinit var tvHintCount: androidx.appcompat.widget.AppCompatTextView

    /**
     * Returns true for every event, so while the loading overlay is visible, touches on it never
     * reach the views underneath.
     */
    private class ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    /**
     * The close button and back press both end here, so onFlagChanged(true) runs before the
     * activity finishes on those paths.
     */
    override fun finish() {
        PaintingApplication.onFlagChanged(true)
        super.finish()
    }

    /**
     * Reverses onHintTimerStarted: it hides the overlay and calls a() on billingManager.
     */
    override fun dismissAdLoading() {
        loadView.visibility = View.GONE
        billingManager.a()
    }

    override fun initViews() {
        // Must run before any findViewById below, because the lookups search the view tree that
        // this call inflates.
        setContentView(R.layout.activity_store_halloween_promotion)

        closeButton = findViewById(R.id.iv_close_btn)
        // Every tappable view shares the ClickListener class; the index constant passed here
        // selects which branch of onClick runs.
        closeButton.setOnClickListener(ClickListener(CLICK_STORE_CLOSE, this))

        tvTopTitle = findViewById(R.id.tv_top_title)
        tvTopTitle.typeface = FontLoader.getTypeface(this, "Exo2-Black.ttf")
        // The height is read inside post rather than right away, because before the first layout
        // pass it is 0 and the gradient would cover no height. The gradient runs vertically,
        // colorTitleBlue at the top to colorTitleYellow at the bottom, and CLAMP extends the end
        // colours beyond it.
        tvTopTitle.post {
            val shader = LinearGradient(0F, 0F, 0F, tvTopTitle.height.toFloat(), intArrayOf(
                ContextCompat.getColor(this, R.color.colorTitleBlue), ContextCompat.getColor(this, R.color.colorTitleYellow)
            ), null, Shader.TileMode.CLAMP)
            tvTopTitle.paint.shader = shader
            tvTopTitle.invalidate()
        }

        tvTitleSecondary = findViewById(R.id.tv_title_secondary)
        tvTitleSecondary?.typeface = FontLoader.getTypeface(this, "Exo2-Black.ttf")

        tvDate = findViewById(R.id.tv_date)
        // The promotion end date is expected as dash-separated parts, with the month at index 1
        // and the day at index 2.
        val date = PurchaseManager2.getInstance(this).getPromotionEndDate()
        var month: String
        var day = "02"
        // If the string has fewer than three parts, indexing throws and the catch sets month to
        // "11". If only splits[2] is missing, the month read just before is overwritten and day
        // keeps its initial "02".
        try {
            val splits = date.split("-")
            month = splits[1]
            day = splits[2]
        } catch (e: Exception) {
            month = "11"
        }
        // Month and day are passed as the two format arguments of year_promotion_date.
        tvDate.text = getString(R.string.year_promotion_date, month, day)

        planContentWeek = findViewById(R.id.cl_plan_content_week)
        planContentMonth = findViewById(R.id.cl_plan_content_month)
        planContentYear = findViewById(R.id.cl_plan_content_year)

        // When AppBuildConfig.useSSIAP is set, tv_restore shows restore_purchase. The ?. leaves a
        // layout without that view untouched.
        if (AppBuildConfig.useSSIAP) {
            findViewById<TextView>(R.id.tv_restore)?.setText(R.string.restore_purchase)
        }

        weeklyPlan = findViewById(R.id.layout_plan_week)
        // Each card reuses the same child ids (cl_normal, tv_price_normal and so on), so the
        // lookup is scoped to the card; calling findViewById on the activity would return the
        // first match in the whole layout.
        weeklyPlanNormal = weeklyPlan.findViewById(R.id.cl_normal)
        weeklyPlanSelected = weeklyPlan.findViewById(R.id.cl_selected)

        tvWeeklyPlanPriceNormal = weeklyPlan.findViewById(R.id.tv_price_normal)
        tvWeeklyPlanPriceSelected = weeklyPlan.findViewById(R.id.tv_price_selected)

        weeklyPlan.setOnClickListener(ClickListener(CLICK_WEEKLY_PLAN, this))

        yearlyPlan = findViewById(R.id.layout_plan_year)
        yearlyPlanNormal = yearlyPlan.findViewById(R.id.cl_normal)
        yearlyPlanSelected = yearlyPlan.findViewById(R.id.cl_selected)

        tvYearlyPlanPriceNormal = yearlyPlan.findViewById(R.id.tv_price_normal)
        tvYearlyPlanPriceSelected = yearlyPlan.findViewById(R.id.tv_price_selected)

        tvYearlyPlanOriginalPriceNormal = yearlyPlan.findViewById(R.id.tv_original_price_normal)
        tvYearlyPlanOriginalPriceSelected = yearlyPlan.findViewById(R.id.tv_original_price_selected)

        yearlyPlan.setOnClickListener(ClickListener(CLICK_YEARLY_PLAN, this))

        // ORing the flag keeps the paint's existing flags and adds strike-through, rather than
        // replacing them.
        tvYearlyPlanOriginalPriceNormal.paint.flags = tvYearlyPlanOriginalPriceNormal.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvYearlyPlanOriginalPriceSelected.paint.flags = tvYearlyPlanOriginalPriceSelected.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        yearlyPlanXmas = findViewById(R.id.layout_plan_year_xmas)
        yearlyPlanXmasNormal = yearlyPlanXmas.findViewById(R.id.cl_normal)
        yearlyPlanXmasSelected = yearlyPlanXmas.findViewById(R.id.cl_selected)

        tvYearlyPlanXmasPriceNormal = yearlyPlanXmas.findViewById(R.id.tv_price_normal)
        tvYearlyPlanXmasPriceSelected = yearlyPlanXmas.findViewById(R.id.tv_price_selected)

        tvYearlyPlanXmasOriginalPriceNormal = yearlyPlanXmas.findViewById(R.id.tv_original_price_normal)
        tvYearlyPlanXmasOriginalPriceSelected = yearlyPlanXmas.findViewById(R.id.tv_original_price_selected)

        yearlyPlanXmas.setOnClickListener(ClickListener(CLICK_YEARLY_PLAN_XMAS, this))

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

        monthlyPlan.setOnClickListener(ClickListener(CLICK_MONTHLY_PLAN, this))

        monthlyPlanXmas = findViewById(R.id.layout_plan_month_xmas)
        monthlyPlanXmasNormal = monthlyPlanXmas.findViewById(R.id.cl_normal)
        monthlyPlanXmasSelected = monthlyPlanXmas.findViewById(R.id.cl_selected)

        tvMonthlyPlanXmasPriceNormal = monthlyPlanXmas.findViewById(R.id.tv_price_normal)
        tvMonthlyPlanXmasPriceSelected = monthlyPlanXmas.findViewById(R.id.tv_price_selected)

        tvMonthlyPlanXmasOriginalPriceNormal = monthlyPlanXmas.findViewById(R.id.tv_original_price_normal)
        tvMonthlyPlanXmasOriginalPriceSelected = monthlyPlanXmas.findViewById(R.id.tv_original_price_selected)

        tvMonthlyPlanXmasOriginalPriceNormal.paint.flags = tvMonthlyPlanXmasOriginalPriceNormal.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvMonthlyPlanXmasOriginalPriceSelected.paint.flags = tvMonthlyPlanXmasOriginalPriceSelected.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        monthlyPlanXmas.setOnClickListener(ClickListener(CLICK_MONTHLY_PLAN_XMAS, this))

        // These visibilities last for the life of the screen, because updatePlanViews changes only
        // the cards' children. The regular cards are shown and the Xmas cards stay hidden.
        monthlyPlan.visibility = View.VISIBLE
        yearlyPlan.visibility = View.VISIBLE

        monthlyPlanXmas.visibility = View.INVISIBLE
        yearlyPlanXmas.visibility = View.INVISIBLE

        subscribeButton = findViewById(R.id.cl_subscribe_button)
        subscribeButton.setOnClickListener(ClickListener(CLICK_SUBSCRIBE_BUTTON, this))

        tvSubscribeBtnText = findViewById(R.id.iv_subscribe_button_text)
        tvSubscribeDescription = findViewById(R.id.tv_subscribe_description)
        tvSubscribeRenewalDescription = findViewById(R.id.iv_subscribe_renewal_description)
        clRemainDaysContainer = findViewById(R.id.cl_remain_days_container)
        tvRemainDays = findViewById(R.id.tv_remain_days)

        mHintsPlan12 = findViewById(R.id.hint_plan12)
        mHintsPlan50 = findViewById(R.id.hint_plan50)
        mHintsPlanUnlimited = findViewById(R.id.hint_plan_unlimited)
        mHintsPlanAd = findViewById(R.id.hint_plan_ad)

        mHintsPlan12Price = mHintsPlan12.findViewById(R.id.tv_action)
        mHintsPlan50Price = mHintsPlan50.findViewById(R.id.tv_action)
        mHintsPlanUnlimitedPrice = mHintsPlanUnlimited.findViewById(R.id.tv_action)

        // The sale badge and the struck-through original price are shown on the unlimited row
        // whatever the prices turn out to be.
        ivSale = mHintsPlanUnlimited.findViewById(R.id.iv_sale)
        ivSale.visibility = View.VISIBLE

        mHintsPlanUnlimitedOriginalPrice = mHintsPlanUnlimited.findViewById(R.id.tv_uh_original_price)
        mHintsPlanUnlimitedOriginalPrice.visibility = View.VISIBLE
        mHintsPlanUnlimitedOriginalPrice.paint.flags = mHintsPlanUnlimitedOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // Binds the unlimited row to "9.99usd.unlimitedhints", while priceListener also accepts
        // "29.99usd.unlimitedhints" and "3.99usd.unlimitedhints" for that row's price.
        bindMerchandise(mHintsPlanUnlimited, "9.99usd.unlimitedhints", "inapp")
        bindMerchandise(mHintsPlan50, "5.99usd.50hints", "inapp")
        bindMerchandise(mHintsPlan12, "1.99usd.12hints", "inapp")
        bindMerchandise(mHintsPlanAd, null, null)

        loadView = findViewById(R.id.loading)
        // The overlay swallows touches through ConsumeTouchListener; onHintTimerStarted shows it
        // and dismissAdLoading hides it.
        loadView.setOnTouchListener(ConsumeTouchListener())

        if (AppBuildConfig.chinaVersion) {
            // Shown and made clickable only when AppBuildConfig.chinaVersion is set. A layout without this view is
            // tolerated.
            findViewById<AppCompatTextView>(R.id.tv_auto_renew_policy)?.let { tvRestorePurchase ->
                tvRestorePurchase.visibility = View.VISIBLE
                tvRestorePurchase.setOnClickListener(ClickListener(CLICK_RESTORE_PURCHASE, this))
            }
        }

        tvTermsOfService = findViewById(R.id.tv_terms_of_service)
        tvTermsOfService.setOnClickListener(ClickListener(CLICK_TERMS_OF_SERVICE, this))

        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy)
        tvPrivacyPolicy.setOnClickListener(ClickListener(CLICK_PRIVACY_POLICY, this))

        hintImage = findViewById(R.id.light)

        hintAnimation = findViewById(R.id.hint_animation)
        tvHintCount = findViewById(R.id.tv_hint_count)
        // Sets the starting selection, and with it the first value of mSelectedPlan.
        updatePlanViews(SubscriptionPlan.YEARLY_DISCOUNT)
    }

    /**
     * The subscribe tap also logs its event under this same prefix, as "HintStore_onClick".
     */
    override fun getScreenName(): String {
        return "HintStore"
    }

    override fun getFromSource(): String? {
        return null
    }

    /**
     * Shows the loading overlay, which blocks taps on the screen until dismissAdLoading hides it
     * again.
     */
    override fun onHintTimerStarted() {
        loadView.visibility = View.VISIBLE
        billingManager.a(this)
        billingManager.b(this)
    }

    /**
     * Holds the activity it was built with and reads its private state, including mSelectedPlan
     * and the plan views, so it works only for this activity type.
     */
    class ClickListener(private val index: Int, private val activity: HalloweenPromotionStoreActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                CLICK_SUBSCRIBE_BUTTON -> {
                    // Returns early while a purchase is being prepared or is under way, so
                    // repeated taps cannot start a second one.
                    if (activity.isPreparingPurchase()) return
                    if (activity.isPurchasingInProgress) return

                    val skuId = activity.mSelectedPlan.a
                    // Maps the value of mSelectedPlan.a to an analytics category. For example,
                    // "59.99usd.year.discount" gives "year", and any value not listed gives
                    // "unknown".
                    val skuTypeStr = when (skuId) {
                        "4.99usd.week" -> "week"
                        "29.99usd.unlimitedhints", "3.99usd.unlimitedhints", "9.99usd.unlimitedhints" -> "unlimitedHints"
                        "5.99usd.50hints" -> "50hints"
                        "1.99usd.12hints" -> "12hints"
                        "5.99usd_month_discount", "12.99usd.month", "9.99usd.month.discount" -> "month"
                        "89.99usd.year", "9.99usd_year_discount", "59.99usd.year.discount" -> "year"
                        else -> "unknown"
                    }

                    val bundle = Bundle()
                    bundle.putString("btn_text", skuTypeStr)
                    AnalyticsReporter.logEvent("HintStore_onClick", bundle)

                    // The click event is logged before this lookup, so it is recorded even when
                    // getMerchandise returns null and no purchase is started.
                    MerchandiseCatalog.getMerchandise(activity.mSelectedPlan.a)
                        ?.let { activity.notifySkuPurchased(Purchase2(activity.mSelectedPlan.a, activity.mSelectedPlan.b, it)) }
                }
                // Plan taps only change the selection; a purchase starts only when the subscribe
                // button is tapped afterwards.
                CLICK_MONTHLY_PLAN -> activity.updatePlanViews(SubscriptionPlan.MONTHLY_DISCOUNT)
                CLICK_MONTHLY_PLAN_XMAS -> activity.updatePlanViews(SubscriptionPlan.MONTHLY_XMAS_DISCOUNT)
                CLICK_YEARLY_PLAN -> activity.updatePlanViews(SubscriptionPlan.YEARLY_DISCOUNT)
                CLICK_YEARLY_PLAN_XMAS -> activity.updatePlanViews(SubscriptionPlan.YEARLY_XMAS_DISCOUNT)
                CLICK_WEEKLY_PLAN -> activity.updatePlanViews(SubscriptionPlan.WEEKLY)
                CLICK_STORE_CLOSE -> {
                    // The cancel click is logged before finish, matching onBackPressed.
                    activity.logCancelClick()
                    activity.finish()
                }
                CLICK_TERMS_OF_SERVICE -> activity.openUrl(SettingsActivity.termsOfServiceUrl)
                CLICK_PRIVACY_POLICY -> activity.openUrl(SettingsActivity.privacyPolicyUrl)
                // This branch is reachable only from the auto-renew policy view, which gets its
                // listener only when AppBuildConfig.chinaVersion is set.
                CLICK_RESTORE_PURCHASE -> activity.openUrl("http://store.example/auto_renew_policy.html")
            }
        }
    }

    /**
     * Each value must stay distinct, because onClick dispatches on the first constant that equals
     * the index.
     */
    companion object {
        private const val CLICK_RESTORE_PURCHASE = 0
        private const val CLICK_TERMS_OF_SERVICE = 1
        private const val CLICK_PRIVACY_POLICY = 2
        private const val CLICK_STORE_CLOSE = 3
        private const val CLICK_WEEKLY_PLAN = 4
        private const val CLICK_YEARLY_PLAN = 5
        private const val CLICK_YEARLY_PLAN_XMAS = 6
        private const val CLICK_MONTHLY_PLAN = 7
        private const val CLICK_MONTHLY_PLAN_XMAS = 8
        private const val CLICK_SUBSCRIBE_BUTTON = 9
    }

    /**
     * Ordinals other than 2 to 6 change no view but still become the selected plan. Reordering the
     * entries of SubscriptionPlan changes which branch runs.
     */
    private fun updatePlanViews(plan: SubscriptionPlan) {
        // Branches follow the plan's position in SubscriptionPlan: 2 weekly, 3 and 5 yearly, 4 and 6 monthly
        when (plan.ordinal) {
            // Weekly: only the weekly card shows its selected child. The subscribe description is
            // hidden and the remaining-days badge is set to GONE, so it takes no space.
            2 -> {
                weeklyPlanNormal.visibility = View.INVISIBLE
                weeklyPlanSelected.visibility = View.VISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                // Every branch hides both children of each Xmas card, so those cards show nothing
                // even if their containers were made visible.
                yearlyPlanXmasNormal.visibility = View.INVISIBLE
                yearlyPlanXmasSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanXmasNormal.visibility = View.INVISIBLE
                monthlyPlanXmasSelected.visibility = View.INVISIBLE
                planContentWeek.visibility = View.VISIBLE
                planContentMonth.visibility = View.INVISIBLE
                planContentYear.visibility = View.INVISIBLE

                tvSubscribeBtnText.text = getString(R.string.start_my_plan)
                tvSubscribeRenewalDescription.setText(R.string.weekly_plan_info)
                tvSubscribeDescription.visibility = View.INVISIBLE
                clRemainDaysContainer.visibility = View.GONE
            }
            // Yearly without the badge. The only difference from ordinal 5 is that
            // clRemainDaysContainer stays GONE.
            3 -> {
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
                planContentWeek.visibility = View.INVISIBLE
                planContentMonth.visibility = View.INVISIBLE
                planContentYear.visibility = View.VISIBLE

                tvSubscribeBtnText.text = getString(R.string.purchase)
                tvSubscribeRenewalDescription.setText(R.string.yearly_plan_info_with_xbit)
                tvSubscribeDescription.visibility = View.VISIBLE
                clRemainDaysContainer.visibility = View.GONE
            }
            // Monthly: selects the regular monthly card, shows the monthly content block and uses
            // the same button and renewal text as ordinal 6.
            4 -> {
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
                planContentWeek.visibility = View.INVISIBLE
                planContentMonth.visibility = View.VISIBLE
                planContentYear.visibility = View.INVISIBLE

                tvSubscribeBtnText.text = getString(R.string.start_my_plan)
                tvSubscribeRenewalDescription.setText(R.string.monthly_plan_info)
                tvSubscribeDescription.visibility = View.INVISIBLE
                clRemainDaysContainer.visibility = View.GONE
            }
            // Same views as ordinal 3, but the remaining-days badge is shown with the
            // img_sale_89off background.
            5 -> {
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
                planContentWeek.visibility = View.INVISIBLE
                planContentMonth.visibility = View.INVISIBLE
                planContentYear.visibility = View.VISIBLE

                tvSubscribeBtnText.text = getString(R.string.purchase)
                tvSubscribeRenewalDescription.setText(R.string.yearly_plan_info_with_xbit)
                tvSubscribeDescription.visibility = View.VISIBLE
                clRemainDaysContainer.visibility = View.VISIBLE
                clRemainDaysContainer.setBackgroundResource(R.drawable.img_sale_89off)
            }
            // Same views as ordinal 4, but the badge is shown with the img_sale_54off background.
            6 -> {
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
                planContentWeek.visibility = View.INVISIBLE
                planContentMonth.visibility = View.VISIBLE
                planContentYear.visibility = View.INVISIBLE

                tvSubscribeBtnText.text = getString(R.string.start_my_plan)
                tvSubscribeRenewalDescription.setText(R.string.monthly_plan_info)
                tvSubscribeDescription.visibility = View.INVISIBLE
                clRemainDaysContainer.visibility = View.VISIBLE
                clRemainDaysContainer.setBackgroundResource(R.drawable.img_sale_54off)
            }
        }
        // Asks each card to be measured and laid out again after its children's visibility
        // changed.
        yearlyPlan.requestLayout()
        monthlyPlan.requestLayout()
        yearlyPlanXmas.requestLayout()
        monthlyPlanXmas.requestLayout()
        weeklyPlan.requestLayout()

        // Runs for every plan, so an ordinal with no matching branch still becomes the selected
        // plan while the views keep their previous state.
        mSelectedPlan = plan
    }

    /**
     * Logs the cancel and finishes directly, so finish and its onFlagChanged call run the same way
     * as for the close button.
     */
    override fun onBackPressed() {
        logCancelClick()
        finish()
    }

    /**
     * count fills the format argument of hurry_up_promotion_count.
     */
    override fun onHintCountChanged(count: Int) {
        tvHintCount.text = getString(R.string.hurry_up_promotion_count, count)

        // setImageResource loads hint_list again on each call, so the frame animation starts from
        // its first frame every time.
        hintImage.setImageResource(R.drawable.hint_list)
        (hintImage.drawable as AnimationDrawable).apply {
            start()
        }
        hintAnimation.visibility = View.VISIBLE
        // The bubble becomes visible just before the animation and is set to GONE when it ends, so
        // each count change shows it once.
        val scale = AnimationUtils.loadAnimation(this, R.anim.hint_bubble_animation).apply {
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        hintAnimation.visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }
                }
            )
        }
        hintAnimation.startAnimation(scale)
    }
}
