package com.umeng.pro

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The gallery's category pager: one PaintingTaskListFragment per (key, title) pair of pageList,
 * the titles shown as the tabs.
 */
class TaskListPagerAdapter(context: Context, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var pageList: List<Pair<String, String>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val pages = HashMap<Int, Fragment>()

    override fun getCount(): Int = pageList.size

    /** The page's fragment: the one on screen where the pager holds it, else a new one. */
    override fun getItem(position: Int): Fragment =
        pages[position] ?: PaintingTaskListFragment.newInstance(pageList[position].first)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as Fragment).also { pages[position] = it }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        pages.remove(position)
        super.destroyItem(container, position, item)
    }

    override fun getPageTitle(position: Int): CharSequence = pageList[position].second
}
