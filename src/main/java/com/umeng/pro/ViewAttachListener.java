/*
 * On every global layout pass, adds the view to the container when it has no parent, so a detached
 * view is attached again. The TaskState argument is not kept.
 */
package com.umeng.pro;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ViewAttachListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final FrameLayout container;
    @Override
    public void onGlobalLayout() {
        if (view.getParent() == null) {
            container.addView(view);
        }
    }
    public ViewAttachListener(TaskState taskState, View view, FrameLayout frameLayout) {
        this.view = view;
        this.container = frameLayout;
    }
}
