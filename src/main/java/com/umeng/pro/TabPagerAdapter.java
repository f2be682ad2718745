/*
 * Pager adapter for three tabs (in progress, completed, favorites) that builds each page's
 * fragment on demand and caches it by position until the pager destroys it. Positions 0 and 1 get
 * a LocalTaskListFragment told which list to show, position 2 gets a PaintingTaskListFragment with
 * standalone off, and every new fragment receives the adapter's current scroll callback. Titles
 * come from TAB_TITLES through getTabInfo, which never fails on a bad position.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.Pair;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Each pair holds the value passed to list fragments as extra_show_in_progress and the string
     * resource for the tab title; list order is tab order.
     */
    public static final List<Pair<Integer, Integer>> TAB_TITLES = ArraysKt.asList(new Pair[]{new Pair(0, R.string.tab_my_works_in_progress), new Pair(1, R.string.tab_my_works_completed), new Pair(2, R.string.tab_my_works_favorites)});
    /**
     * Read only when a fragment is created, so it must be set before pages are built; a later
     * change does not reach fragments already cached.
     */
    public LocalTaskListFragment.ScrollCallback callback;
    public final Context context;
    public Map<Integer, Fragment> fragments;

    public TabPagerAdapter(Context context2, FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.context = context2;
        this.fragments = new LinkedHashMap();
    }

    public final Pair<Integer, Integer> getTabInfo(int i) {
        // Out-of-range positions fall back to the first tab, so getPageTitle(5) or
        // getPageTitle(-1) returns the in-progress title instead of throwing.
        return (i < 0 || i >= TAB_TITLES.size()) ? TAB_TITLES.get(0) : TAB_TITLES.get(i);
    }

    @Override // androidx.viewpager.widget.PagerAdapter, androidx.fragment.app.FragmentStatePagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        // Dropping the cache entry before the superclass destroys the fragment makes a later
        // getItem for this position build a fresh one.
        this.fragments.remove(Integer.valueOf(i));
        super.destroyItem(viewGroup, i, obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return TAB_TITLES.size();
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Fragment getItem(int i) {
        Fragment fragment;
        // A fragment still cached for this position is returned unchanged, keeping its arguments
        // and callback.
        Fragment fragment2 = this.fragments.get(Integer.valueOf(i));
        if (fragment2 != null) {
            return fragment2;
        }
        Pair<Integer, Integer> tabInfo = getTabInfo(i);
        if (i == 0 || i == 1) {
            int intValue = ((Number) tabInfo.getFirst()).intValue();
            LocalTaskListFragment localTaskListFragment = new LocalTaskListFragment();
            Bundle bundle = new Bundle();
            // Position 0 stores 0 and position 1 stores 1, the first values of their TAB_TITLES
            // pairs.
            bundle.putInt("extra_show_in_progress", intValue);
            localTaskListFragment.setArguments(bundle);
            localTaskListFragment.scrollCallback = this.callback;
            this.fragments.put(Integer.valueOf(i), localTaskListFragment);
            fragment = localTaskListFragment;
        } else {
            // Any position other than 0 or 1 lands here; with getCount fixed at 3 that is position
            // 2.
            PaintingTaskListFragment adConfig = new PaintingTaskListFragment();
            adConfig.standalone = false;
            adConfig.scrollCallback = this.callback;
            this.fragments.put(Integer.valueOf(i), adConfig);
            fragment = adConfig;
        }
        return fragment;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int i) {
        return this.context.getString(((Number) getTabInfo(i).getSecond()).intValue());
    }
}
