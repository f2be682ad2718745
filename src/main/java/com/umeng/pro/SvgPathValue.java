/*
 * Holds an android Path with its current scale and translation, plus anti-aliased fill and stroke
 * paints. setScale and setTranslation change the path in place, so it stays the base shape scaled
 * by scale and then offset by translateX and translateY.
 */
package com.umeng.pro;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class SvgPathValue {

    public float originX = 0f;
    public float originY = 0f;
    public float translateX = 0f;
    public float translateY = 0f;
    public float scale = 1.0f;

    public float strokeWidth = 0f;
    public boolean dirty = false;

    public Matrix matrix = new Matrix();
    public RectF bounds = null;
    public Paint paintFill = new Paint();
    public Paint paintStroke = new Paint();

    public Path path;

    public SvgPathValue() {
        paintFill.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paintStroke.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        path = new Path();
    }

    public void setScale(float scale) {
        if (this.scale == scale) {
            return;
        }

        // The translation is removed first so scaling happens about 0,0. The path and the
        // translation are then both multiplied by newScale/oldScale and the offset is reapplied.
        // For example, going from scale 1 to 2 with translation (10,5) doubles the path and moves
        // it to (20,10).
        path.offset(-translateX, -translateY);

        matrix.setScale(scale / this.scale, scale / this.scale, 0, 0);
        path.transform(matrix);
        translateX = translateX * (scale / this.scale);
        translateY = translateY * (scale / this.scale);
        path.offset(translateX, translateY);

        // Stroke width comes from the unscaled strokeWidth times the new scale, so 0.5 at scale 2
        // gives 1.0; a zero strokeWidth leaves the paints unchanged.
        if (strokeWidth != 0) {
            paintFill.setStrokeWidth(strokeWidth * scale);
            paintStroke.setStrokeWidth(strokeWidth * scale);
        }
        this.scale = scale;
    }

    public void setTranslation(float translateX, float translateY) {
        // The old offset is undone before the new one is applied, so the path moves by the
        // difference between the two translations.
        path.offset(-this.translateX, -this.translateY);
        path.offset(translateX, translateY);
        this.translateX = translateX;
        this.translateY = translateY;
    }
}
