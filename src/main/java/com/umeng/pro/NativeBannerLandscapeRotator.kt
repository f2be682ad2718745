package com.umeng.pro

import android.widget.LinearLayout
import com.norsalix.art.ad.AdmobNativeBannerView

/**
 * In landscape, turns a native banner's row to run down the 50 dp strip, as the banner branch of
 * showAdView turns a banner: once laid out, the row takes the strip's length and is rotated back
 * into place.
 */
class NativeBannerLandscapeRotator(private val view: AdmobNativeBannerView, private val adLayout: LinearLayout) : Runnable {
    override fun run() {
        val params = adLayout.layoutParams
        params.width = view.height
        params.height = DensityUtils.dpToPx(view.context, 50)
        adLayout.layoutParams = params
        adLayout.rotation = 270F
        val distance = (params.width - params.height) / 2
        adLayout.translationX = -distance.toFloat()
        adLayout.translationY = distance.toFloat()
    }
}
