/*
 * Holds a start and end value with an optional interpolator, plus the frame range where they
 * apply. It maps that frame range onto a progress range through the e4 composition. Both progress
 * ends are computed lazily on first request and cached, with Float.MIN_VALUE meaning not yet
 * computed. containsProgress uses that cached range to test a progress value.
 */
package com.umeng.pro;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class Keyframe<T> {

    @Nullable
    public final e4 composition;
    public final float startFrame;
    @Nullable
    public Float endFrame;

    /**
     * Float.MIN_VALUE marks these as uncomputed, so a computed value exactly equal to it would be
     * recomputed on each call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;
    @Nullable
    public final Interpolator interpolator;

    public float startValueFloat = -3987645.8f;
    /**
     * Field initializers run in order, so each end field starts as a copy of its start field.
     */
    public float endValueFloat = startValueFloat;

    public int startValueInt = 784923401;
    public int endValueInt = startValueInt;

    public PointF pathStartPoint;
    public PointF pathEndPoint;

    public Keyframe(e4 composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * With no composition, getStartProgress returns 0 and getEndProgress returns 1. The keyframe
     * therefore covers the whole progress range with one constant value.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Adds the frame span, scaled by composition.b(), to the start progress. For
                // example, with k = 0, b() = 60, startFrame 30 and endFrame 60, start is 0.5 and
                // end is 0.5 + 30/60 = 1.0.
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.b();
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.k) / composition.b();
        }
        return startProgress;
    }

    public boolean hasNoInterpolator() {
        return interpolator == null;
    }

    /**
     * The range is half-open: progress equal to the end value falls outside this keyframe.
     */
    public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        return new StringBuilder("Keyframe{startValue=").append(startValue)
                .append(", endValue=").append(endValue)
                .append(", startFrame=").append(startFrame)
                .append(", endFrame=").append(endFrame)
                .append(", interpolator=").append(interpolator)
                .append('}').toString();
    }
}
