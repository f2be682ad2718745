/*
 * Shows a holiday store screen where the user picks one of three subscription plans (weekly,
 * yearly, monthly) or a hint pack, with prices filled in once product details arrive. initViews
 * binds every view, gives each clickable view its own PlanClickListener keyed by a small id, and
 * ends by selecting the yearly plan. Plan taps go to updatePlanView, which swaps each card between
 * its normal and selected layers and records selectedPlan; the subscribe tap reads selectedPlan,
 * logs an analytics event and hands a Purchase2 to notifySkuPurchased. priceListener, returned
 * from getHintsCallback, writes prices from a map keyed by product id. Both back press and the
 * close button leave through finish, which calls PaintingApplication.onFlagChanged(true).
 */
package com.norsalix.art.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.norsalix.art.view.ChristmasPromotionStoreHintsPlanView
import com.umeng.pro.ToastHelper
import com.umeng.pro.ScreenOnKeeper
import com.umeng.pro.FontLoader
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.HintStoreBaseActivity
import com.umeng.pro.SubscriptionPlan
import com.umeng.pro.ProductDetail
import com.umeng.pro.Purchase2
import com.umeng.pro.MerchandiseCatalog
import com.umeng.pro.AnalyticsReporter

import java.util.HashMap

class ChristmasPromotionStoreActivity : HintStoreBaseActivity() {

    /**
     * Inner-class instance, so its callbacks write straight into this activity's view fields;
     * those are lateinit, so items must not reach it before initViews has bound them, or the first
     * access throws.
     */
    private val priceListener = PriceUpdateListener()

    private lateinit var topTitle: AppCompatTextView
    /**
     * Nullable and used through ?., so the screen still works if the layout has no view with this
     * id.
     */
    private var subtitle: AppCompatTextView? = null

    private lateinit var closeButton: AppCompatImageView

    /**
     * Each plan card holds two overlapping layers, normal and selected, and each layer has its own
     * price text, which is why every price below is written twice.
     */
    private lateinit var weeklyPlan: View
    private lateinit var weeklyPlanNormal: View
    private lateinit var weeklyPlanSelected: View
    private lateinit var weeklyPlanPriceNormal: AppCompatTextView
    private lateinit var weeklyPlanPriceSelected: AppCompatTextView

    private lateinit var yearlyPlan: View
    private lateinit var yearlyPlanNormal: View
    private lateinit var yearlyPlanSelected: View
    private lateinit var yearlyPlanPriceNormal: AppCompatTextView
    private lateinit var yearlyPlanPriceSelected: AppCompatTextView
    private lateinit var yearlyPlanOriginalPriceNormal: AppCompatTextView
    private lateinit var yearlyPlanOriginalPriceSelected: AppCompatTextView

    private lateinit var monthlyPlan: View
    private lateinit var monthlyPlanNormal: View
    private lateinit var monthlyPlanSelected: View
    private lateinit var monthlyPlanPriceNormal: AppCompatTextView
    private lateinit var monthlyPlanPriceSelected: AppCompatTextView
    /**
     * Nullable, unlike the yearly pair, and written with ?. in onItemsLoaded, so a monthly card
     * without these labels still works.
     */
    private var monthlyPlanOriginalPriceNormal: AppCompatTextView? = null
    private var monthlyPlanOriginalPriceSelected: AppCompatTextView? = null

    private lateinit var subscribeButton: ShimmerFrameLayout
    private lateinit var subscribeButtonText: AppCompatTextView
    private lateinit var subscribeRenewalDescription: AppCompatTextView

    private lateinit var planContentVip: View
    private lateinit var planContentSvip: View

    private lateinit var hintPlan12: ChristmasPromotionStoreHintsPlanView
    private lateinit var hintPlan50: ChristmasPromotionStoreHintsPlanView
    private lateinit var hintPlanUnlimited: ChristmasPromotionStoreHintsPlanView
    private lateinit var hintPlanAd: ChristmasPromotionStoreHintsPlanView
    /**
     * Each price label is the tv_action child of its hint pack view; the ad pack gets no price
     * label.
     */
    private lateinit var hintPlan12Price: AppCompatTextView

    private lateinit var hintPlan50Price: AppCompatTextView
    private lateinit var hintPlanUnlimitedPrice: AppCompatTextView
    private lateinit var hintPlanUnlimitedOriginalPrice: AppCompatTextView
    private lateinit var hintPlanUnlimitedSaleIcon: AppCompatImageView

    private lateinit var loadingView: View

    private lateinit var termsOfService: AppCompatTextView
    private lateinit var privacyPolicy: AppCompatTextView

    private lateinit var hintImage: ImageView
    private lateinit var hintAnimation: RelativeLayout
    private lateinit var hintCountText: AppCompatTextView

    /**
     * lateinit; first set by the updatePlanView(YEARLY) call at the end of initViews, so the
     * subscribe click can read it, while reading it before that call would throw.
     */
    private lateinit var selectedPlan: SubscriptionPlan

    /**
     * Fixed name for this screen; the subscribe click logs under the matching "HintStore_onClick"
     * event name.
     */
    override fun getScreenName(): String {
        return "HintStore"
    }

    override fun getFromSource(): String? {
        return null
    }

    /**
     * Must run before any method that touches views, because every view field except subtitle and
     * the two monthly original-price labels is lateinit.
     */
    override fun initViews() {
        setContentView(R.layout.activity_christmas_promotion_store)

        closeButton = findViewById(R.id.iv_close_btn)
        // Listener id 0 closes the screen; ids 1 to 6 below stand for week, year, month,
        // subscribe, terms and privacy, matched in PlanClickListener.onClick.
        closeButton.setOnClickListener(PlanClickListener(0, this))

        topTitle = findViewById(R.id.tv_top_title)
        topTitle.typeface = FontLoader.getTypeface(this@ChristmasPromotionStoreActivity, "Exo2-Black.ttf")

        subtitle = findViewById(R.id.subtitle)
        subtitle?.typeface = FontLoader.getTypeface(this@ChristmasPromotionStoreActivity, "Exo2-Black.ttf")

        planContentVip = findViewById(R.id.cl_plan_content_vip)
        planContentSvip = findViewById(R.id.cl_plan_content_svip)

        // When the flag is set the description text is replaced; the ?. skips this if the layout
        // has no description view.
        if (AppBuildConfig.useSSIAP) {
            findViewById<TextView>(R.id.description)?.setText(R.string.pdd_feed_description)
        }

        weeklyPlan = findViewById(R.id.layout_plan_week)
        // The child ids cl_normal, tv_price_normal and so on repeat inside each plan card, so they
        // are looked up on the card rather than the activity to reach the right instance.
        weeklyPlanNormal = weeklyPlan.findViewById(R.id.cl_normal)
        weeklyPlanSelected = weeklyPlan.findViewById(R.id.cl_selected)
        weeklyPlanPriceNormal = weeklyPlan.findViewById(R.id.tv_price_normal)
        weeklyPlanPriceSelected = weeklyPlan.findViewById(R.id.tv_price_selected)
        weeklyPlan.setOnClickListener(PlanClickListener(1, this))

        yearlyPlan = findViewById(R.id.layout_plan_year)
        yearlyPlanNormal = yearlyPlan.findViewById(R.id.cl_normal)
        yearlyPlanSelected = yearlyPlan.findViewById(R.id.cl_selected)
        yearlyPlanPriceNormal = yearlyPlan.findViewById(R.id.tv_price_normal)
        yearlyPlanPriceSelected = yearlyPlan.findViewById(R.id.tv_price_selected)
        yearlyPlanOriginalPriceNormal = yearlyPlan.findViewById(R.id.tv_original_price_normal)
        yearlyPlanOriginalPriceSelected = yearlyPlan.findViewById(R.id.tv_original_price_selected)
        yearlyPlan.setOnClickListener(PlanClickListener(2, this))

        monthlyPlan = findViewById(R.id.layout_plan_month)
        monthlyPlanNormal = monthlyPlan.findViewById(R.id.cl_normal)
        monthlyPlanSelected = monthlyPlan.findViewById(R.id.cl_selected)
        monthlyPlanPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)
        monthlyPlanPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
        monthlyPlanOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_original_price_normal)
        monthlyPlanOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_original_price_selected)
        monthlyPlan.setOnClickListener(PlanClickListener(3, this))

        subscribeButton = findViewById(R.id.cl_subscribe_button)
        subscribeButton.setOnClickListener(PlanClickListener(4, this))
        subscribeButtonText = findViewById(R.id.iv_subscribe_button_text)
        subscribeRenewalDescription = findViewById(R.id.iv_subscribe_renewal_description)

        hintPlan12 = findViewById(R.id.hint_plan12)
        hintPlan50 = findViewById(R.id.hint_plan50)
        hintPlanUnlimited = findViewById(R.id.hint_plan_unlimited)
        hintPlanAd = findViewById(R.id.hint_plan_ad)

        hintPlan12Price = hintPlan12.findViewById(R.id.tv_action)
        hintPlan50Price = hintPlan50.findViewById(R.id.tv_action)
        hintPlanUnlimitedPrice = hintPlanUnlimited.findViewById(R.id.tv_action)

        hintPlanUnlimitedSaleIcon = hintPlanUnlimited.findViewById(R.id.iv_sale)
        // The sale badge and struck original price are made visible only on the unlimited pack.
        hintPlanUnlimitedSaleIcon.visibility = View.VISIBLE
        hintPlanUnlimitedOriginalPrice = hintPlanUnlimited.findViewById(R.id.tv_uh_original_price)
        hintPlanUnlimitedOriginalPrice.visibility = View.VISIBLE
        // The original price is drawn with a strike-through.
        hintPlanUnlimitedOriginalPrice.paint.flags = hintPlanUnlimitedOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // The three hint packs are bound with a product id and the "inapp" type, while the ad pack
        // gets null for both; the unlimited id here is one of the three that onItemsLoaded and the
        // subscribe mapping treat as unlimited hints.
        bindMerchandise(hintPlanUnlimited, "9.99usd.unlimitedhints", "inapp")
        bindMerchandise(hintPlan50, "5.99usd.50hints", "inapp")
        bindMerchandise(hintPlan12, "1.99usd.12hints", "inapp")
        bindMerchandise(hintPlanAd, null, null)

        loadingView = findViewById(R.id.loading)
        // The overlay only swallows touches while visible; onHintTimerStarted shows it and
        // dismissAdLoading hides it again.
        loadingView.setOnTouchListener(TouchBlocker)
        termsOfService = findViewById(R.id.tv_terms_of_service)
        termsOfService.setOnClickListener(PlanClickListener(5, this))
        privacyPolicy = findViewById(R.id.tv_privacy_policy)
        privacyPolicy.setOnClickListener(PlanClickListener(6, this))

        hintImage = findViewById(R.id.light)
        hintAnimation = findViewById(R.id.hint_animation)
        hintCountText = findViewById(R.id.tv_hint_count)

        // Yearly is the default selection, and this call is also what first sets selectedPlan.
        updatePlanView(SubscriptionPlan.YEARLY)
    }

    /**
     * Always returns the same priceListener, so repeated calls share one listener.
     */
    override fun getHintsCallback(): HintStoreBaseActivity.HintsCallback {
        return priceListener
    }

    /**
     * Shows the touch-blocking overlay, then passes this activity to purchaseHelper.a and
     * purchaseHelper.b; dismissAdLoading is the counterpart that hides it and calls
     * purchaseHelper.a with no argument.
     */
    override fun onHintTimerStarted() {
        loadingView.visibility = View.VISIBLE
        purchaseHelper.a(this)
        purchaseHelper.b(this)
    }

    override fun dismissAdLoading() {
        loadingView.visibility = View.GONE
        purchaseHelper.a()
    }

    /**
     * Logs the cancel the same way the close button does, then leaves through finish.
     */
    override fun onBackPressed() {
        logCancelClick()
        finish()
    }

    override fun finish() {
        // Runs before super.finish on every exit routed through finish, including back press and
        // the close button.
        PaintingApplication.onFlagChanged(true)
        super.finish()
    }

    /**
     * Each branch shows the chosen card's selected layer and the other two cards' normal layers,
     * shows the SVIP content only for yearly and the VIP content for weekly and monthly, and sets
     * the button text and renewal note. For example, tapping the month card makes
     * monthlyPlanSelected visible, weekly and yearly show their normal layers, and the monthly
     * renewal text appears. INVISIBLE rather than GONE keeps the hidden layer's space in the
     * layout.
     */
    private fun updatePlanView(plan: SubscriptionPlan) {
        when (plan) {
            SubscriptionPlan.WEEKLY -> {
                weeklyPlanNormal.visibility = View.INVISIBLE
                weeklyPlanSelected.visibility = View.VISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                planContentVip.visibility = View.VISIBLE
                planContentSvip.visibility = View.INVISIBLE
                subscribeButtonText.text = getString(R.string.hints_store_subscribe_button)
                subscribeRenewalDescription.setText(R.string.hintstore_v2_renewal_description_weekly)
            }

            SubscriptionPlan.YEARLY -> {
                weeklyPlanNormal.visibility = View.VISIBLE
                weeklyPlanSelected.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.INVISIBLE
                yearlyPlanSelected.visibility = View.VISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                planContentVip.visibility = View.INVISIBLE
                planContentSvip.visibility = View.VISIBLE
                subscribeButtonText.text = getString(R.string.hints_store_subscribe_button_yearly)
                subscribeRenewalDescription.setText(R.string.hintstore_v2_renewal_description_yearly)
            }

            SubscriptionPlan.MONTHLY -> {
                weeklyPlanNormal.visibility = View.VISIBLE
                weeklyPlanSelected.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE
                planContentVip.visibility = View.VISIBLE
                planContentSvip.visibility = View.INVISIBLE
                subscribeButtonText.text = getString(R.string.hints_store_subscribe_button)
                subscribeRenewalDescription.setText(R.string.hintstore_v2_renewal_description_monthly)
            }
            else -> {}
        }

        // Asks each card to lay out again after its layers changed visibility.
        weeklyPlan.requestLayout()
        yearlyPlan.requestLayout()
        monthlyPlan.requestLayout()

        // Stored even when no branch matched, so selectedPlan always holds the last plan passed
        // in.
        selectedPlan = plan
    }

    /**
     * Plays a hint-count effect: updates the count text, starts the frame animation on hintImage,
     * then runs a view animation on the container and hides it when that ends. The cast needs
     * R.drawable.animation_count_plus to be a frame-animation drawable, or it throws
     * ClassCastException.
     */
    override fun onHintCountChanged(count: Int) {
        hintCountText.text = getString(R.string.christmas_promotion_give_1_hint, count)
        hintImage.setImageResource(R.drawable.animation_count_plus)
        (hintImage.drawable as AnimationDrawable).start()
        hintAnimation.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.hints_give_1_animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Returning the container to GONE keeps it from covering the store after each
                // play; the next count change shows it again.
                hintAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hintAnimation.startAnimation(animation)
    }

    // Consumes every touch so the loading overlay blocks the views below it
    private object TouchBlocker : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return true
        }
    }

    private inner class PriceUpdateListener : HintStoreBaseActivity.HintsCallback {
        /**
         * Each entry writes only the labels for its own product id, and ids not listed fall to the
         * empty else. Three ids ("29.99usd.unlimitedhints", "9.99usd.unlimitedhints",
         * "3.99usd.unlimitedhints") all write hintPlanUnlimitedPrice, so if more than one is in
         * the map, whichever the HashMap yields last sets the text, and HashMap order is not
         * defined.
         */
        override fun onItemsLoaded(priceList: HashMap<String, ProductDetail>) {
            for ((sku, productDetails) in priceList) {
                when (sku) {
                    "4.99usd.week" -> {
                        weeklyPlanPriceNormal.text = productDetails.price
                        weeklyPlanPriceSelected.text = productDetails.price
                    }
                    "89.99usd.year" -> {
                        yearlyPlanPriceNormal.text = productDetails.price
                        // The weekly figure divides micros by 1,000,000 and then by 52:
                        // priceMicros 52,000,000 gives 52 / 52 = 1.00, shown as the currency,
                        // "1.00" and the weekly suffix. String.format without a locale uses the
                        // default locale for the decimal separator.
                        yearlyPlanPriceSelected.text = productDetails.price
                        // Price per week
                        val price = String.format(
                            "%s%.2f%s",
                            productDetails.currency,
                            productDetails.priceMicros / 1000000 / 52.toFloat(),
                            getString(R.string.purchase_vip_hints_weekly)
                        )
                        yearlyPlanOriginalPriceNormal.text = price
                        yearlyPlanOriginalPriceSelected.text = price
                    }
                    "12.99usd.month" -> {
                        monthlyPlanPriceNormal.text = productDetails.price
                        // Same format with a divisor of 4: priceMicros 8,000,000 gives 8 / 4 =
                        // 2.00.
                        monthlyPlanPriceSelected.text = productDetails.price
                        // Price per week
                        val price = String.format(
                            "%s%.2f%s",
                            productDetails.currency,
                            productDetails.priceMicros / 1000000 / 4.toFloat(),
                            getString(R.string.purchase_vip_hints_weekly)
                        )
                        monthlyPlanOriginalPriceNormal?.text = price
                        monthlyPlanOriginalPriceSelected?.text = price
                    }
                    "1.99usd.12hints" -> hintPlan12Price.text = productDetails.price
                    "5.99usd.50hints" -> hintPlan50Price.text = productDetails.price
                    "29.99usd.unlimitedhints" -> hintPlanUnlimitedPrice.text = productDetails.price
                    "9.99usd.unlimitedhints", "3.99usd.unlimitedhints" -> {
                        // Non-USD example: priceMicros 2,000,000 gives 3 * 2,000,000 / 1,000,000 =
                        // 6, passed to formatPrice as 6.0 together with the currency code.
                        hintPlanUnlimitedPrice.text = productDetails.price
                        // For USD the old price is a fixed string; for any other currency it is
                        // three times the current price, formatted by formatPrice with the currency d.
                        val oldPrice = if (productDetails.currency == "USD") {
                            getString(R.string.hintstore_v2_old_price_usd_text)
                        } else {
                            HintStoreBaseActivity.formatPrice(
                                (3 * productDetails.priceMicros / 1000000).toFloat(),
                                productDetails.currency
                            )
                        }

                        hintPlanUnlimitedOriginalPrice.text = oldPrice
                        // If formatPrice gives an empty string, the USD text is shown instead, so the
                        // struck-through field is never left blank.
                        if (TextUtils.isEmpty(oldPrice)) {
                            hintPlanUnlimitedOriginalPrice
                                .text = getString(R.string.hintstore_v2_old_price_usd_text)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * One class serves every clickable view: id picks the action, and owner, typed Any, is cast to
     * this activity or to Activity as each branch needs. The cast throws ClassCastException for
     * any other owner, and this file always passes the activity itself.
     */
    private class PlanClickListener(private val id: Int, private val owner: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (id) {
                0 -> {
                    (owner as ChristmasPromotionStoreActivity).logCancelClick()
                    (owner as ChristmasPromotionStoreActivity).finish()
                }

                1 -> (owner as ChristmasPromotionStoreActivity).updatePlanView(SubscriptionPlan.WEEKLY)

                2 -> (owner as ChristmasPromotionStoreActivity).updatePlanView(SubscriptionPlan.YEARLY)

                3 -> (owner as ChristmasPromotionStoreActivity).updatePlanView(SubscriptionPlan.MONTHLY)

                4 -> {
                    val owner = owner as ChristmasPromotionStoreActivity
                    // Returns early while a purchase is being prepared or already running, so
                    // repeated taps neither start a second purchase nor log extra events.
                    if (owner.isPreparingPurchase() || owner.isPurchasingInProgress) {
                        return
                    }
                    val plan = owner.selectedPlan
                    // Maps plan.a to a short analytics label; any value not listed is logged as
                    // "unknown".
                    val produce: String = when (plan.a) {
                        "4.99usd.week" -> "week"
                        "89.99usd.year" -> "year"
                        "12.99usd.month" -> "month"
                        "1.99usd.12hints" -> "12hints"
                        "5.99usd.50hints" -> "50hints"
                        "3.99usd.unlimitedhints",
                        "29.99usd.unlimitedhints",
                        "9.99usd.unlimitedhints" -> "unlimitedHints"
                        else -> "unknown"
                    }
                    val bundle = Bundle()
                    bundle.putString("btn_text", produce)
                    // Logged before the catalog lookup, so the event is sent even when no
                    // merchandise is found.
                    AnalyticsReporter.logEvent("HintStore_onClick", bundle)

                    // With a null result the tap ends after logging; otherwise plan.a, plan.b and
                    // the merchandise are wrapped in a Purchase2 for notifySkuPurchased.
                    val merchandise = MerchandiseCatalog.getMerchandise(plan.a)
                    if (merchandise != null) {
                        val purchaseData = Purchase2(plan.a, plan.b, merchandise)
                        owner.notifySkuPurchased(purchaseData)
                    }
                }

                // Opens the terms URL with ACTION_VIEW; when no app can handle it, startActivity
                // throws ActivityNotFoundException and a short toast says no browser is installed.
                5 -> try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(SettingsActivity.termsOfServiceUrl)
                    (owner as Activity).startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                    ToastHelper.makeText(owner as Activity, R.string.no_browser_installed, Toast.LENGTH_SHORT)
                        .show()
                }

                // Same as the terms branch, but with the privacy policy URL.
                6 -> try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(SettingsActivity.privacyPolicyUrl)
                    (owner as Activity).startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                    ToastHelper.makeText(owner as Activity, R.string.no_browser_installed, Toast.LENGTH_SHORT)
                        .show()
                }

                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Created during construction along with priceListener, so it exists before onHintTimerStarted
     * or dismissAdLoading can use it.
     */
    private val purchaseHelper = ScreenOnKeeper()
}
