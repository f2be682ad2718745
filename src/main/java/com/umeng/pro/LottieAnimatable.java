/*
 * Base for animated drawing pieces tied to a host View: size queries and redraw requests go
 * through that view, and play sends one start, end or cancel command to every animator in the
 * list.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class LottieAnimatable {
    public enum AnimationState {
        START, END, CANCEL
    }
    public List<Animator> animators;
    /**
     * The reference is weak so this object does not keep the view alive; once the view is gone,
     * sizes read 0 and invalidation does nothing.
     */
    public WeakReference<View> viewRef;


    public View getView() {
        if (viewRef != null) {
            return viewRef.get();
        }
        return null;
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public int getHeight2() {
        return getView() != null ? getView().getHeight() : 0;
    }

    public int getWidth2() {
        return getView() != null ? getView().getWidth() : 0;
    }

    public void invalidateView() {
        if (getView() != null) {
            // postInvalidate can be called from any thread, unlike invalidate.
            getView().postInvalidate();
        }
    }

    public void play(AnimationState state) {
        // When no animator list is set, every command is ignored.
        if (animators == null) {
            return;
        }
        int count = animators.size();
        for (int i = 0; i < count; i++) {
            Animator animator = animators.get(i);
            // Checking isRunning first stops start from restarting a running animator and stops
            // end or cancel from acting on one that has stopped.
            boolean isRunning = animator.isRunning();
            switch (state) {
                case START:
                    if (!isRunning) {
                        animator.start();
                    }
                    break;
                case END:
                    if (isRunning) {
                        animator.end();
                    }
                    break;
                case CANCEL:
                    if (isRunning) {
                        animator.cancel();
                    }
                    break;
            }
        }
    }

    public abstract List<Animator> getAnimators();

}
