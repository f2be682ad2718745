package com.umeng.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The favourites page of my works (TabPagerAdapter's third tab): the pictures the user collected,
 * shown by a LocalTaskListFragment of tab 2 that it holds. standalone is true when the page is a
 * screen of its own rather than a tab of my works; scrollCallback is handed to the list so that
 * my works' scroll-to-top button follows it.
 */
class AdConfig : Fragment() {
    @JvmField
    var standalone = true

    @JvmField
    var scrollCallback: LocalTaskListFragment.ScrollCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = childFragmentManager.fragments.firstOrNull() as? LocalTaskListFragment
            ?: LocalTaskListFragment().apply {
                arguments = Bundle().apply { putInt("extra_show_in_progress", 2) }
            }
        list.scrollCallback = scrollCallback
        childFragmentManager.beginTransaction().replace(view.id, list).commitNow()
    }
}
