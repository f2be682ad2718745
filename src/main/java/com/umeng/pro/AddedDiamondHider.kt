package com.umeng.pro

import android.view.View
import com.norsalix.art.R

/** Hides the diamond store's "+N" diamond count once it has been shown for a moment. */
class AddedDiamondHider(private val dialog: PromotionStoreDialog) : Runnable {
    override fun run() {
        dialog.view?.findViewById<View>(R.id.tv_consume_diamond_count)?.visibility = View.GONE
    }
}
