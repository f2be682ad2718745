/*
 * Lottie stroke content that paints its path with a linear or radial gradient whose colors, start
 * point and end point are keyframe-animated. The constructor subscribes to the three animations
 * and registers them with the layer. On each draw the current progress values are quantized into a
 * hash that picks a cached shader, or a new shader is built from the current animated values and
 * cached. A color value callback set through addValueCallback replaces the gradient's colors via
 * resolveColors before a shader is built.
 */
package com.umeng.pro;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

public class GradientStrokeContent extends BaseStroke {

    /**
     * Shaders are cached by animation progress so they aren't rebuilt on every draw.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    /**
     * Only one of the two caches is ever filled per instance, since gradientType is final and draw
     * picks the cache from it.
     */
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    /**
     * Reused as the output of getBounds on every draw to avoid allocating.
     */
    public final RectF boundsRect = new RectF();

    public final String name;
    public final GradientType gradientType;
    public final boolean hidden;
    public final int cacheSteps;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;

    @Nullable
    public ValueCallbackKeyframeAnimation callbackAnimation;

    public GradientStrokeContent(final LottieContext lottieContext, BaseLayer layer, GradientStroke stroke) {
        super(lottieContext, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(),
                stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(),
                stroke.getDashOffset());
        this.name = stroke.getName();
        this.gradientType = stroke.getGradientType();
        this.hidden = stroke.isHidden();

        // Quantization steps per animation: a 96-frame composition gives 3, so each progress in
        // 0..1 rounds to 0 to 3; below 32 frames this is 0, every progress rounds to 0 and one
        // shader is reused throughout.
        cacheSteps = (int) (lottieContext.composition.getDurationFrames() / 32);
        colorAnimation = stroke.getGradientColor().createAnimation();
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);
        startPointAnimation = stroke.getStartPoint().createAnimation();
        startPointAnimation.listeners.add(this);
        layer.addAnimation(startPointAnimation);
        endPointAnimation = stroke.getEndPoint().createAnimation();
        endPointAnimation.listeners.add(this);
        layer.addAnimation(endPointAnimation);
    }

    /**
     * Folds the non-zero quantized progresses into a product hash. With cacheSteps 3, start 0.5
     * rounds to 2, end 1.0 to 3 and color 0 to 0, giving 17 * 31 * 2 = 1054, then 1054 * 31 * 3 =
     * 98022.
     */
    public final int getGradientHash() {
        int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
        int colorProgress = Math.round(colorAnimation.progress * cacheSteps);

        // Zero progress values leave the hash unchanged.
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }

        return hash;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Only the property identical by reference to DrawingConstants.EMPTY_INTEGERS is handled;
        // any earlier callback animation is detached first so at most one drives the colors, and a
        // null callback just clears the override.
        if (property == DrawingConstants.EMPTY_INTEGERS) {
            if (callbackAnimation != null) {
                layer.removeAnimation(callbackAnimation);
            }

            if (callback == null) {
                callbackAnimation = null;
            } else {
                callbackAnimation = new ValueCallbackKeyframeAnimation<>(callback, null);
                callbackAnimation.listeners.add(this);
                layer.addAnimation(callbackAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        Shader shader;
        getBounds(boundsRect, parentMatrix, false);
        if (gradientType == GradientType.LINEAR) {
            shader = getLinearGradient();
        } else {
            shader = getRadialGradient();
        }
        // Cached shaders are shared across draws, so their local matrix is reset to the current
        // parentMatrix every time.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }

    private RadialGradient getRadialGradient() {
        int hash = getGradientHash();
        RadialGradient gradient = radialGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        // The radius is the distance from the start to the end point, e.g. start (0,0) and end
        // (3,4) give 5.
        gradient = new RadialGradient(startPoint.x, startPoint.y,
                (float) Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y), colors, positions,
                Shader.TileMode.CLAMP);
        // Later draws whose progress quantizes to the same hash reuse this shader instead of
        // allocating one.
        radialGradientCache.put(hash, gradient);
        return gradient;
    }

    private LinearGradient getLinearGradient() {
        int hash = getGradientHash();
        LinearGradient gradient = linearGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        gradient =
                new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions,
                        Shader.TileMode.CLAMP);
        linearGradientCache.put(hash, gradient);
        return gradient;
    }

    /**
     * Without a callback the gradient's colors pass through unchanged. With one, the callback's
     * values win: if counts match they are written into the given array, otherwise a new array of
     * the callback's length is built, so 3 stops replaced by 4 callback colors yield 4 elements.
     */
    public final int[] resolveColors(int[] colors) {
        if (callbackAnimation != null) {
            Integer[] callbackValue = (Integer[]) callbackAnimation.getValue();
            if (colors.length == callbackValue.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackValue[i];
                }
            } else {
                // The color stop count has changed.
                colors = new int[callbackValue.length];
                for (int i = 0; i < callbackValue.length; i++) {
                    colors[i] = callbackValue[i];
                }
            }
        }
        return colors;
    }
}
