/*
 * Draws the inherited shape, then erases a rectangle from it so that whatever is beneath shows
 * through the hole. The white DST_OUT paint removes destination pixels wherever the rectangle is
 * drawn. The drawing happens in an offscreen layer, so the erase affects only this drawable and
 * not the rest of the window. That layer is a hardware layer on the host View, or a saveLayer on
 * the canvas when there is no View callback.
 */
package com.umeng.pro;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link Drawable} that cuts a rectangular hole out of its shape by drawing the
 * rectangle with the {@code DST_OUT} {@link PorterDuff.Mode}.
 */
public class HoleDrawable extends SlideOffsetCallback {

    @NonNull
    public final RectF bounds;
    @NonNull
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the save count from saveLayer in draw and is used to restore the canvas afterwards; it
     * is only set when the callback is not a View.
     */
    public int layerId;
    public HoleDrawable() {
        this(null);
    }

    public HoleDrawable( @Nullable ShapeModel shapeAppearanceModel) {
        // A null model is replaced by a default ShapeModel.
        super(shapeAppearanceModel != null ? shapeAppearanceModel : new ShapeModel());

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bounds = new RectF();
    }

    public void setRectBounds(float left, float top, float right, float bottom) {

        // Invalidates only when at least one edge actually changes, so setting identical bounds
        // triggers no redraw.
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }else{
            layerId = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null);
        }
        super.draw(canvas);
        canvas.drawRect(bounds, paint);
        // Repeats the callback check so the restore pairs with the saveLayer branch above.
        if(!(getCallback() instanceof View)){
            canvas.restoreToCount(layerId);
        }
    }
}
