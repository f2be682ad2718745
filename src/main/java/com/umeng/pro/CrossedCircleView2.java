/*
 * Draws a white disk, then a black disk inset by 2 density units, then a white X whose ends sit 10
 * units in from each edge, stroked 3 units wide. All sizes scale with density, so with getSize()
 * 60 and density 2 the center is 30, the inner radius 26, the X runs from 20 to 40 and the stroke
 * is 6.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

@SuppressLint("ViewConstructor")
public final class CrossedCircleView2 extends BaseCircleView {

    /**
     * These paints are static and shared by every instance, so each constructor call sets the same
     * colors again.
     */
    public static final Paint whitePaint;

    public static final Paint blackPaint;

    public static final Paint crossPaint;

    public final float getCenter() {
        return (float) this.getSize() / 2.0F;
    }

    public final float getInnerCircleOffset() {
        return (float) 2 * density;
    }

    public final float getInnerCircleRadius() {
        return this.getCenter() - this.getInnerCircleOffset();
    }

    public final float getCrossOffset() {
        return (float) 10 * density;
    }

    public final float getStrokeWidth() {
        return (float) 3 * density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = this.getCenter();
        canvas.drawCircle(center, center, center, whitePaint);
        canvas.drawCircle(center, center, this.getInnerCircleRadius(), blackPaint);
        float crossOffset = this.getCrossOffset();
        float crossEnd = (float) this.getSize() - crossOffset;
        // The width is set on every draw because crossPaint is shared across instances.
        crossPaint.setStrokeWidth(this.getStrokeWidth());
        canvas.drawLine(crossOffset, crossOffset, crossEnd, crossEnd, crossPaint);
        canvas.drawLine(crossOffset, crossEnd, crossEnd, crossOffset, crossPaint);
    }

    @Override
    public BaseCircleView.Style getStyle() {
        return BaseCircleView.Style.WHITE_ON_BLACK;
    }

    public CrossedCircleView2(Context context) {
        super(context);
        // As ARGB ints, -1 is opaque white and -16777216 (0xFF000000) is opaque black.
        whitePaint.setColor(-1);
        blackPaint.setColor(-16777216);
        crossPaint.setColor(-1);
        crossPaint.setStyle(Paint.Style.STROKE);
    }

    static {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle and line edges.
        Paint white = new Paint(1);
        whitePaint = white;

        Paint black = new Paint(1);
        blackPaint = black;

        Paint cross = new Paint(1);
        crossPaint = cross;
    }
}
