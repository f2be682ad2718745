/*
 * Builds a debug screen whose buttons and spinner hand this activity to separate listener objects,
 * and which renders a native ad of one of three Google Mobile Ads formats into a single container.
 * onCreate first compares a value reached through RemoteConfigValues.j with the app's version code
 * and returns before any layout is set when that value is larger, leaving every view field
 * uninitialised. Otherwise it binds all view fields, fills the spinner from an array resource and
 * attaches the listeners. wrapAdView and the static clearAdContainer both work on clAdContainer,
 * so they may only run after onCreate finished binding; each call to wrapAdView replaces whatever
 * the container held.
 */
package com.norsalix.art.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAppInstallAd
import com.google.android.gms.ads.formats.NativeAppInstallAdView
import com.google.android.gms.ads.formats.NativeContentAd
import com.google.android.gms.ads.formats.NativeContentAdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.norsalix.art.R
import com.umeng.pro.AppActivity
import com.umeng.pro.ToastHelper
import com.umeng.pro.RemoteConfigValues
import com.umeng.pro.TestAdAClickListener
import com.umeng.pro.TestAdBClickListener
import com.umeng.pro.TestChannelSelectedListener
import com.umeng.pro.w
import com.umeng.pro.MiscUtils
import com.umeng.pro.AdDisplayHelper
import com.umeng.pro.CopyPushIdClickListener

/**
 * All view fields are lateinit and are assigned only in onCreate past the version check, so
 * reading any of them earlier, or after an early return, throws
 * UninitializedPropertyAccessException.
 */
class DeveloperActivity : AppActivity() {
    lateinit var spinnerTestChannel: Spinner
    lateinit var tvShowAdId: AppCompatTextView
    lateinit var tvShowFirebase: AppCompatTextView
    lateinit var tvTestPush: AppCompatTextView
    lateinit var tvTestLocalPush: AppCompatTextView
    lateinit var tvTestGetHint: AppCompatTextView
    lateinit var tvTestGetDiamond: AppCompatTextView
    lateinit var tvCopyFcmId: AppCompatTextView
    lateinit var tvReportEvent: AppCompatTextView
    lateinit var tvShowVuid: AppCompatTextView
    lateinit var tvTestAdA: AppCompatTextView
    lateinit var tvTestAdB: AppCompatTextView
    lateinit var tvTestAdC: AppCompatTextView
    lateinit var clAdContainer: ConstraintLayout

    companion object {
        @JvmField
        val TAG = DeveloperActivity::class.java.simpleName

        /**
         * Static entry point that takes the activity explicitly, so code outside the instance can
         * empty the ad container; it relies on clAdContainer having been bound.
         */
        @JvmStatic
        fun clearAdContainer(activity: DeveloperActivity) {
            activity.clAdContainer.removeAllViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val purchaseManager = RemoteConfigValues.j
        // When the compared value exceeds the version code, for example 12 against an installed
        // 10, onCreate returns here with no content view and no listeners attached.
        if (purchaseManager.a(this).c() > AdDisplayHelper.getVersionCode(this)) {
            return
        }
        setContentView(R.layout.activity_developer)

        this.spinnerTestChannel = findViewById(R.id.spinner_test_channel)
        this.tvShowAdId = findViewById<AppCompatTextView>(R.id.tv_show_ad_id)
        this.tvShowFirebase = findViewById<AppCompatTextView>(R.id.tv_show_firebase)
        this.tvTestPush = findViewById<AppCompatTextView>(R.id.tv_test_push)
        this.tvTestLocalPush = findViewById<AppCompatTextView>(R.id.tv_test_local_push)
        this.tvTestGetHint = findViewById<AppCompatTextView>(R.id.tv_test_get_hint)
        this.tvTestGetDiamond = findViewById<AppCompatTextView>(R.id.tv_test_get_diamond)
        this.tvCopyFcmId = findViewById<AppCompatTextView>(R.id.tv_copy_fcm_id)
        this.tvReportEvent = findViewById<AppCompatTextView>(R.id.tv_report_event)
        this.tvShowVuid = findViewById<AppCompatTextView>(R.id.tv_show_vuid)
        this.tvTestAdA = findViewById<AppCompatTextView>(R.id.tv_test_ad_a)
        this.tvTestAdB = findViewById<AppCompatTextView>(R.id.tv_test_ad_b)
        this.tvTestAdC = findViewById<AppCompatTextView>(R.id.tv_test_ad_c)
        this.clAdContainer = findViewById<ConstraintLayout>(R.id.cl_ad_container)

        // createFromResource yields an adapter over the string array with the platform's stock
        // spinner item layout; the adapter is assigned inside also so the created instance is used
        // directly.
        ArrayAdapter.createFromResource(
            this@DeveloperActivity,
            // 从数组资源得到一个数组适配器对象
            R.array.admod_channel,
            android.R.layout.simple_spinner_item
            // 这个不一定在xml布局中存在，所以android要加上前缀引用，表明这个资源在其它包
        ).also {
            // 为Spinner准备好适配器
            spinnerTestChannel.adapter = it
        }

        // The listener is given the activity so it can reach its members when a channel is chosen.
        spinnerTestChannel.onItemSelectedListener = TestChannelSelectedListener(this)


        // Most buttons share the listener type w and differ only in the integer passed first; the
        // codes 0x00 to 0x08 are each used exactly once across these lines.
        tvShowAdId.setOnClickListener(w(0x02, this))
        tvShowFirebase.setOnClickListener(w(0x03, this))
        tvTestPush.setOnClickListener(w(0x04, this))
        tvTestLocalPush.setOnClickListener(w(0x05, this))
        tvTestGetHint.setOnClickListener(w(0x06, this))
        tvTestGetDiamond.setOnClickListener(w(0x07, this))
        // Copying the push id uses its own listener type rather than a w code.
        tvCopyFcmId.setOnClickListener(CopyPushIdClickListener(this))
        tvShowVuid.setOnClickListener(w(0x08, this))
        tvReportEvent.setOnClickListener(w(0x00, this))
        tvTestAdA.setOnClickListener(TestAdAClickListener(this))
        tvTestAdB.setOnClickListener(TestAdBClickListener(this))
        tvTestAdC.setOnClickListener(w(0x01, this))
    }


    /**
     * Inflates a view for the given native ad, fills it with the ad's assets
     * and shows it in [clAdContainer].
     *
     * @param unifiedNativeAd the object containing the ad's assets
     */
    fun wrapAdView(unifiedNativeAd: Any?) {
        // Clearing first means that a failed or unrecognised ad leaves the container empty instead
        // of showing the previous ad.
        clAdContainer.removeAllViews()
        // Stays null unless one of the three format branches inflates a view, and the add at the
        // end is skipped on null.
        var adView: FrameLayout? = null
        try {
            // Dispatch is on the runtime type; each branch inflates its own layout and registers
            // asset views with the matching ad view class.
            when (unifiedNativeAd) {
                is NativeAppInstallAd -> {
                    // Inflated with no parent and attachToRoot false, so the view is only attached
                    // when it is added to clAdContainer at the end.
                    adView =
                        LayoutInflater.from(this).inflate(
                            R.layout.ad_app_install_medium,
                            null,
                            false
                        ) as NativeAppInstallAdView
                    // findViewById returns a platform type, so assigning it to a non-null TextView
                    // makes Kotlin throw NullPointerException if the id is missing from the
                    // layout, which the catch below turns into a toast.
                    val adHeadline: TextView = adView.findViewById<TextView>(R.id.ad_headline)
                    // Declared nullable, so a layout without an icon view is tolerated through the
                    // safe calls that follow.
                    val adAppIcon: ImageView? = adView.findViewById<ImageView>(R.id.ad_app_icon)
                    val adCallToAction: TextView =
                        (adView as NativeAppInstallAdView).findViewById<TextView>(R.id.ad_call_to_action)
                    val adBody: TextView = adView.findViewById<TextView>(R.id.ad_body)
                    val nativeAdMedia: MediaView = adView.findViewById<MediaView>(R.id.ad_media)
                    // The icon asset is optional; without it the image view keeps its layout
                    // default.
                    unifiedNativeAd.icon?.let { adAppIcon?.setImageDrawable(it.drawable) }
                    adHeadline.text = unifiedNativeAd.headline
                    adCallToAction.text = unifiedNativeAd.callToAction
                    adBody.text = unifiedNativeAd.body
                    MiscUtils.setVisible(adCallToAction, true)
                    adView.setHeadlineView(adHeadline)
                    adView.setIconView(adAppIcon)
                    adView.setCallToActionView(adCallToAction)
                    adView.setBodyView(adBody)
                    adView.setMediaView(nativeAdMedia)
                    // The ad object is attached last, after all asset views have been registered
                    // on the ad view.
                    adView.setNativeAd(unifiedNativeAd)
                }

                is NativeContentAd -> {
                    adView =
                        LayoutInflater.from(this).inflate(
                            R.layout.ad_content_medium,
                            null,
                            false
                        ) as NativeContentAdView
                    val adHeadline: TextView = adView.findViewById<TextView>(R.id.ad_headline)
                    val adAppIcon: ImageView? = adView.findViewById<ImageView>(R.id.ad_app_icon)
                    // Content ads expose a logo rather than an icon, and the image view is
                    // registered through setLogoView below.
                    val logo = unifiedNativeAd.logo
                    val adCallToAction: TextView =
                        adView.findViewById<TextView>(R.id.ad_call_to_action)
                    val adBody: TextView = adView.findViewById<TextView>(R.id.ad_body)
                    val nativeAdMedia: MediaView = adView.findViewById<MediaView>(R.id.ad_media)
                    if (logo != null) {
                        adAppIcon?.setImageDrawable(logo.drawable)
                    }
                    adHeadline.text = unifiedNativeAd.headline
                    adCallToAction.text = unifiedNativeAd.callToAction
                    adBody.text = unifiedNativeAd.body
                    MiscUtils.setVisible(adCallToAction, true)
                    adView.setHeadlineView(adHeadline)
                    adView.setLogoView(adAppIcon)
                    adView.setCallToActionView(adCallToAction)
                    adView.setBodyView(adBody)
                    adView.setMediaView(nativeAdMedia)
                    adView.setNativeAd(unifiedNativeAd)

                }
                is UnifiedNativeAd -> {
                    // Unified ads follow the same steps as app install ads, using the icon asset
                    // and setIconView.
                    adView =
                        LayoutInflater.from(this).inflate(
                            com.norsalix.art.R.layout.ad_unified_medium,
                            null,
                            false
                        ) as UnifiedNativeAdView
                    val adHeadline: TextView = adView.findViewById<TextView>(R.id.ad_headline)
                    val adAppIcon: ImageView? = adView.findViewById<ImageView>(R.id.ad_app_icon)
                    val icon = unifiedNativeAd.icon
                    val adCallToAction: TextView =
                        adView.findViewById<TextView>(com.norsalix.art.R.id.ad_call_to_action)
                    val adBody: TextView = adView.findViewById<TextView>(R.id.ad_body)
                    val nativeAdMedia: MediaView = adView.findViewById<MediaView>(R.id.ad_media)

                    if (icon != null) {
                        adAppIcon?.setImageDrawable(icon.drawable)
                    }

                    adHeadline.text = unifiedNativeAd.headline
                    adCallToAction.text = unifiedNativeAd.callToAction
                    adBody.text = unifiedNativeAd.body
                    MiscUtils.setVisible(adCallToAction, true)
                    adView.setHeadlineView(adHeadline)
                    adView.setIconView(adAppIcon)
                    adView.setCallToActionView(adCallToAction)
                    adView.setBodyView(adBody)
                    adView.setMediaView(nativeAdMedia)

                    adView.setNativeAd(unifiedNativeAd)
                }
                else -> {
                    // A null argument is turned into an exception so it reaches the catch;
                    // NullPointerException() has no message, so the toast reads "wrapAdView
                    // exception null".
                    if (null == unifiedNativeAd) {
                        throw NullPointerException()
                    }
                    // Any other type only reports its class name; adView stays null and nothing is
                    // added.
                    ToastHelper.makeText(
                        this,
                        "wrapAdView exception " + unifiedNativeAd.javaClass.name,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        } catch (e: Exception) {
            // Catches cast failures, missing views and the null case above, showing the message in
            // a long toast and printing the stack trace.
            ToastHelper.makeText(
                this,
                "wrapAdView exception " + e.message,
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        }

        // adView is set right after inflation, so an exception later inside a branch still leaves
        // it non-null and the partly filled view is added.
        if (null != adView) {
            clAdContainer.addView(adView)
        }

    }
}
