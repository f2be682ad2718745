package com.umeng.pro;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * The state of the rating dialog: the row of star choices (container), the hand that shows how to
 * swipe over it (image) and its animation, the choice made (type, selectedValue) and why the
 * dialog was shown. HoverTouchListener picks the star under the finger, RatingDialogShowListener
 * plays the hand when the dialog shows, and RatingDialogClickListener submits the choice.
 */
public final class HoverController {
    /** Why the dialog was shown, as its "extra_show_reason_..." value. */
    public static final class Reason {
        public final String value;

        public Reason(String value) {
            this.value = value;
        }
    }

    /** How the dialog was asked for. */
    public static final class ShowParams {
        public final String reason;

        public ShowParams(String reason) {
            this.reason = reason;
        }
    }

    public final Reason reason;
    public final ShowParams showParams;
    public Dialog dialog;
    /** The stars chosen, 1 to 5; 5 leads to the store page, fewer to the feedback screen. */
    public int type = 5;
    public int selectedValue = 5;
    public boolean shown;
    public WeakReference<ViewGroup> containerRef;
    public WeakReference<ImageView> imageRef;
    public WeakReference<ImageView> iconRef;
    public WeakReference<AnimatorSet> animatorSetRef;

    public HoverController(String reason) {
        this.reason = new Reason(reason);
        this.showParams = new ShowParams(reason);
    }

    /** The user touched the stars: the hand stops and goes away. */
    public final void onTouchStarted() {
        stopAnimation();
        ImageView image = imageRef != null ? imageRef.get() : null;
        if (image != null) {
            image.setVisibility(View.GONE);
        }
    }

    public final void stopAnimation() {
        AnimatorSet set = animatorSetRef != null ? animatorSetRef.get() : null;
        if (set != null) {
            set.cancel();
        }
        animatorSetRef = null;
    }

    /** Puts the hand back at the start of the row. */
    public final void resetAnimation() {
        ImageView image = imageRef != null ? imageRef.get() : null;
        if (image != null) {
            image.setTranslationX(0f);
        }
    }

    /** The dialog was cancelled: nothing is submitted. */
    public final void cancel() {
        stopAnimation();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        AnalyticsReporter.logEvent("RatingDialog_Cancel_onClick");
    }

    /** The choice that a star of the row stands for: its position, counted from 1. */
    public static HoverInfo findInfo(HoverController controller, View star) {
        ViewGroup parent = (ViewGroup) star.getParent();
        int index = parent != null ? parent.indexOfChild(star) : -1;
        if (index < 0) {
            return null;
        }
        return new HoverInfo(star.getContentDescription(), index + 1, null);
    }

    /** Lights the stars up to the chosen one and keeps the choice. */
    public static void showInfo(HoverController controller, HoverInfo info, ViewGroup row) {
        int value = info != null ? info.value : 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(i < value);
        }
        if (info != null) {
            controller.type = info.value;
        }
    }

    /** The child of row whose horizontal span holds x, or null. */
    public static View findChildAt(HoverController controller, int x, ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()) {
                return child;
            }
        }
        return null;
    }
}
