/*
 * Wraps one call on an app bar behavior as an accessibility command, storing the coordinator
 * layout, app bar layout, target view and int type so the call can run later with those values.
 */
package com.umeng.pro;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarAccessibilityCommand implements AccessibilityViewCommand {
    public final AppBarLayout.BaseBehavior behavior;
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;
    public final View view;
    public final int type;

    public AppBarAccessibilityCommand(AppBarLayout.BaseBehavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int type) {
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.view = view;
        this.type = type;
    }

    @Override
    public boolean perform(@NonNull View view, @Nullable CommandArguments arguments) {
        // The view and arguments from the accessibility framework are ignored in favour of the
        // stored ones; a fresh two-slot array of zeros is passed on each call, and true means the
        // action is always reported as handled.
        this.behavior.a(this.coordinatorLayout, this.appBarLayout, this.view, this.type, new int[]{0, 0});
        return true;
    }
}
