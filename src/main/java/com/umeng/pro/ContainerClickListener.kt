/*
 * Runs one of five click actions, chosen by the action code passed at construction. For each
 * action, target is cast to the type that action needs: a FragmentActivity for the diamond store,
 * settings and search, or the gallery container fragment for scroll-to-top and the festival
 * dialog. Most branches also log an analytics event, sometimes with a page bundle.
 */
package com.umeng.pro

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.activity.SettingsActivity

/**
 * target is cast without a check, so pairing an action with the wrong target type throws
 * ClassCastException on the click. An action code outside 0–4 matches no branch and the click does
 * nothing.
 */
class ContainerClickListener(val action: Int, val target: Any) : View.OnClickListener {

    companion object {
        const val DIAMOND_STORE_CLICK = 0
        const val SETTINGS_PAGE_CLICK = 1
        const val SEARCH_BUTTON_CLICK = 2
        const val SCROLL_TO_TOP_CLICK = 3
        const val FESTIVAL_ENTRY_CLICK = 4
    }

    override fun onClick(v: View) {
        when(action) {
            DIAMOND_STORE_CLICK -> {
                target as FragmentActivity
                // The store dialog opens only when the store check passes, but the click event is
                // logged either way.
                if (PromotionStoreDialog.isIabDiamondEnabled(target)) {
                    val fm = target.supportFragmentManager
                    val dialog = PromotionStoreDialog.newInstance("library")
                    dialog.show(fm, "promotion_store_dialog")
                }
                AnalyticsReporter.logEvent("Library_DiamondStore_onClick")
            }
            SETTINGS_PAGE_CLICK -> {
                target as FragmentActivity
                // 113 is the request code the host activity receives back in onActivityResult when
                // the settings screen finishes.
                target.startActivityForResult(SettingsActivity.createIntent(target),
                    113)
            }
            SEARCH_BUTTON_CLICK -> {
                AnalyticsReporter.logEvent("Library_SearchButton_onClick")
                target as FragmentActivity
                target.startActivity(Intent(target, SearchActivity::class.java))
            }
            SCROLL_TO_TOP_CLICK -> {
                target as PaintingTaskListContainerFragment
                target.scrollToTop()
                val bundle = Bundle()
                bundle.putString("page", "gallery")
                AnalyticsReporter.logEvent("ScrollToTop_Button_onClick", bundle)
            }
            FESTIVAL_ENTRY_CLICK -> {
                // The festival check comes before the cast, so an inactive festival never touches
                // target.
                if (XmasRewardRules.isActive()) {
                    target as PaintingTaskListContainerFragment
                    target.openFestivalDialog("gif")
                }
            }
        }
    }
}
