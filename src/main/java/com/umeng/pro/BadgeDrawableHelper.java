/*
 * Binds a Material badge drawable to an anchor view and a frame layout: the badge takes the view's
 * drawing rectangle as its bounds, keeps weak references to both views, and is then invalidated so
 * it redraws.
 */
package com.umeng.pro;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.badge.BadgeDrawable;

import java.lang.ref.WeakReference;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BadgeDrawableHelper {
    public static void attachTo(@NonNull BadgeDrawable badgeDrawable, @NonNull View view, @NonNull FrameLayout frameLayout) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        badgeDrawable.setBounds(rect);
        // Weak references let the badge point at the view and layout without keeping them alive.
        badgeDrawable.o = new WeakReference(view);
        badgeDrawable.p = new WeakReference(frameLayout);
        badgeDrawable.e();
        badgeDrawable.invalidateSelf();
    }
}
