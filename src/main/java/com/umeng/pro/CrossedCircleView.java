/*
 * Draws a round translucent dark disc with a white X over it, sized from the view's total size.
 * updateScale turns that size into a scale factor, and onDraw reads the scale for the stroke width
 * and the cross inset.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

@SuppressLint("ViewConstructor")
public final class CrossedCircleView extends BaseCircleView {
    /**
     * Shared by every instance through the static block, so each constructor sets the same shared
     * objects to the same values.
     */
    public static final Paint backgroundPaint;
    public static final Paint crossPaint;

    public CrossedCircleView(Context context) {
        super(context);
        backgroundPaint.setARGB(80, 0, 0, 0);
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public Style getStyle() {
        return BaseCircleView.Style.WHITE_ON_TRANSPARENT;
    }

    @Override
    public void updateScale(int totalSize) {
        // A totalSize of 60 gives 2.0, so strokes are 4 wide and the cross is inset by 16.
        setViewScale(((float) totalSize) / 30.0F);
    }

    public float getCenter() {
        return getSize() / 2.0f;
    }

    public float getStrokeWidth() {
        return 2.0F * scale;
    }

    public float getCrossOffset() {
        return 8.0f * scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getCenter();
        // Radius equals the center, so the disc fills the square view.
        canvas.drawCircle(center, center, center, backgroundPaint);
        float offsetStart = getCrossOffset();
        float offsetEnd = ((float) getSize()) - offsetStart;
        crossPaint.setStrokeWidth(getStrokeWidth());
        canvas.drawLine(offsetStart, offsetStart, offsetEnd, offsetEnd, crossPaint);
        canvas.drawLine(offsetStart, offsetEnd, offsetEnd, offsetStart, crossPaint);
    }

    static {
        backgroundPaint = new Paint(1);
        crossPaint = new Paint(1);
    }
}
