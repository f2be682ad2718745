/*
 * Click listener that calls onSignInClick on its adapter's listener.
 */
package com.umeng.pro;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final BannerListAdapter owner;

    public ClickDelegate(BannerListAdapter bannerListAdapter) {
        this.owner = bannerListAdapter;
    }

    @Override
    public final void onClick(View view) {
        BannerListAdapter.OnItemActionListener listener;
        // The listener is read on each click, so one set later is used and a null one makes the
        // click do nothing.
        listener = this.owner.listener;
        if (listener != null) {
            listener.onSignInClick();
        }
    }
}
