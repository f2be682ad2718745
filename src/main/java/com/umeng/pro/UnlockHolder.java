package com.umeng.pro;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The search result whose watch-ad dialog is open: the click listener of the search page that
 * opened it (this$0) and the picture it is for.
 */
public final class UnlockHolder {
    public final SearchTaskClickListener this$0;
    public final PaintingTaskBrief task;

    public UnlockHolder(SearchTaskClickListener listener, PaintingTaskBrief task) {
        this.this$0 = listener;
        this.task = task;
    }
}
