/*
 * Click listener that forwards any click to the wrapped TaskActionListener's onMoreClick, ignoring
 * which view was clicked; with a null listener, clicks do nothing.
 */
package com.umeng.pro;

import android.view.View;

public final    class ItemClickListener implements View.OnClickListener {

    public final ModuleEventGroupAdapter.TaskActionListener listener;

    @Override
    public final void onClick(View view) {
        ModuleEventGroupAdapter.TaskActionListener taskActionListener = this.listener;
        if (taskActionListener != null) {
            taskActionListener.onMoreClick();
        }
    }

    public ItemClickListener(ModuleEventGroupAdapter.TaskActionListener taskActionListener) {
        this.listener = taskActionListener;
    }
}
