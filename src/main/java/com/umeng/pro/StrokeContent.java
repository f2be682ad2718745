/*
 * Draws a Lottie layer's shape outline in a single animated colour. The constructor passes the
 * stroke's cap, join, miter limit, opacity, width, dash pattern and dash offset to the base class,
 * then creates the colour animation, listens to it and registers it with the layer.
 * addValueCallback can swap the colour for a callback, or add, replace or remove a colour-filter
 * animation. draw applies the current colour and any filter to the paint before the base class
 * draws.
 */
package com.umeng.pro;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

public class StrokeContent extends BaseStroke {
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;

    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent(LottieContext lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(),
                stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
        this.layer = layer;
        name = stroke.getName();
        hidden = stroke.isHidden();

        colorAnimation = stroke.getColor().createAnimation();
        // The animation is both listened to and registered on the layer, the same pairing that
        // addValueCallback uses for a colour-filter animation.
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Property keys are compared by reference, against DrawingConstants.TWO_INTEGER for the
        // colour and EMPTY_COLOR_FILTER for the filter.
        if (property == DrawingConstants.TWO_INTEGER) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == DrawingConstants.EMPTY_COLOR_FILTER) {
            // The old filter animation is removed from the layer first so that a replaced one does
            // not stay registered; a null callback then clears the filter.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback, null);
                colorFilterAnimation.listeners.add(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke returns before the paint is touched, so nothing is drawn.
        if (hidden) {
            return;
        }

        // The colour comes from the current keyframe and its interpolated progress; the casts
        // require the colour animation to be an IntegerKeyframeAnimation.
        paint.setColor(((IntegerKeyframeAnimation)colorAnimation).interpolateValue(((IntegerKeyframeAnimation)colorAnimation).getCurrentKeyframe(), ((IntegerKeyframeAnimation)colorAnimation).getInterpolatedCurrentKeyframeProgress()));
        // Without a filter animation, the paint keeps whatever filter it already had.
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }
}
