/*
 * Dispatches clicks on the module detail screen by an integer action code fixed at construction,
 * casting target to ModuleDetailActivity in each branch. Actions 1 and 3 compare the diamond
 * balance with a price. They either open the diamond confirmation or fall back to the promotion
 * store and a not-enough-diamond toast. Action 0 closes the screen, 2 opens the Christmas
 * promotion screen and 4 opens only the store.
 */
package com.norsalix.art.activity

import android.view.View
import android.widget.Toast
import com.norsalix.art.R
import com.umeng.pro.ToastHelper
import com.umeng.pro.PromotionStoreDialog

class ModuleDetailClickListener(
    private val action: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // action selects which control of the detail screen was clicked
        when (action) {
            0 -> (target as ModuleDetailActivity).finish()
            1 -> {
                // The price is read back from the displayed subscribe price text, and toInt throws
                // NumberFormatException if that text is not a plain integer. A null balance counts
                // as 0, so with price 20 a balance of 30 opens the confirmation, while a balance
                // of null or 10 goes to the else branch.
                val price = (target as ModuleDetailActivity).tvSubscribePrice.text.toString().toInt()
                val vm = (target as ModuleDetailActivity).diamondViewModel
                if (vm != null && (vm.diamondCount.value ?: 0) >= price) {
                    ModuleDetailActivity.run { (target as ModuleDetailActivity).showDiamondConfirm(price) }
                } else {
                    if (PromotionStoreDialog.isIabDiamondEnabled(target as ModuleDetailActivity)) {
                        PromotionStoreDialog.newInstance("theme").show(
                            (target as ModuleDetailActivity).supportFragmentManager,
                            "promotion_store_dialog",
                        )
                    }
                    // The toast appears whether or not the store dialog was opened above.
                    ToastHelper.makeText(target as ModuleDetailActivity, R.string.no_enough_diamond, Toast.LENGTH_LONG).show()
                }
            }
            2 -> {
                val intent = ChristmasPromotionActivity.Companion.createIntent(target as ModuleDetailActivity, true, false, null, false, null, "themepage")
                (target as ModuleDetailActivity).startActivity(intent)
            }
            3 -> {
                val activity = target as ModuleDetailActivity
                val diamondVm = activity.diamondViewModel
                // Same check as action 1, but against totalDiamondPrice instead of the displayed
                // price.
                if (diamondVm != null && (diamondVm.diamondCount.value ?: 0) >= activity.totalDiamondPrice) {
                    ModuleDetailActivity.run { (target as ModuleDetailActivity).showDiamondConfirm(target.totalDiamondPrice) }
                } else {
                    if (PromotionStoreDialog.isIabDiamondEnabled(target as ModuleDetailActivity)) {
                        PromotionStoreDialog.newInstance("theme").show(
                            (target as ModuleDetailActivity).supportFragmentManager,
                            "promotion_store_dialog",
                        )
                    }
                    ToastHelper.makeText(target as ModuleDetailActivity, R.string.no_enough_diamond, Toast.LENGTH_LONG).show()
                }
            }
            4 -> {
                val activity = target as ModuleDetailActivity
                if (PromotionStoreDialog.isIabDiamondEnabled(activity)) {
                    PromotionStoreDialog.newInstance("theme").show(
                        activity.supportFragmentManager,
                        "promotion_store_dialog",
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
