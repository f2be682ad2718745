/*
 * Combines two float animations into one PointF animation. Setting the progress passes it to both
 * animations, copies their current values into one shared point and notifies the listeners. e()
 * and the keyframe lookup both return that same mutable point, so any holder of it sees later
 * updates.
 */
package com.umeng.pro;

import android.graphics.PointF;

import java.util.Collections;

/**
 * Used for simultaneously animating x and y.
 */
public class SplitPointAnimation extends n5<PointF, PointF> {
    public final PointF point = new PointF();

    public final n5<Float, Float> xAnimation;
    public final n5<Float, Float> yAnimation;


    public SplitPointAnimation(n5<Float, Float> xAnimation, n5<Float, Float> yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        a(d);
    }

    @Override
    public void a(float progress) {
        xAnimation.a(progress);
        yAnimation.a(progress);
        // The point is filled only after both animations have moved, so listeners notified below
        // read x and y from the same progress.
        point.set(xAnimation.e().floatValue(), yAnimation.e().floatValue());
        for (int i = 0; i < a.size(); i++) {
            a.get(i).onValueChanged();
        }
    }

    @Override
    public PointF e() {
        return point;
    }

    @Override
    public PointF a(a8 keyframe, float keyframeProgress) {
        return point;
    }
}
