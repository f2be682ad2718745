package com.umeng.pro;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A tap on a row of PaintingListAdapter (a picture row or an app row) hands the row's brief to the
 * row's listener; a row without a listener ignores it.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final PaintingListAdapter.ItemListener listener;
    public final PaintingTaskBrief brief;

    public HolderClickListener(PaintingListAdapter.PaintingHolder holder, PaintingTaskBrief brief) {
        this.listener = holder.listener;
        this.brief = brief;
    }

    public HolderClickListener(PaintingListAdapter.ApkHolder holder, PaintingTaskBrief brief) {
        this.listener = holder.listener;
        this.brief = brief;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(brief);
        }
    }
}
