package com.umeng.pro;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** Contains details that describe a path. */
public class ShapePath2 {

    public final List<PathOperation> operations = new ArrayList<>();
    /** The shadow operations for this edge. */
    public final List<ShadowOperation> shadowOperations = new ArrayList<>();
    /** The end angle of the path in degrees. */
    @Deprecated()
    public float endAngle;

    public boolean closed;
    /** The start x position of the arc shape in pixel. */
    @Deprecated()
    public float startX;

    /** The start y position of the arc shape in pixel. */
    @Deprecated()
    public float startY;

    /** The current x position of the arc shape in pixel. */
    @Deprecated()
    public float currentX;

    /** The current y position of the arc shape in pixel. */
    @Deprecated()
    public float currentY;

    /** The current shadow angle in degrees. */
    @Deprecated()
    public float currentAngle;

    /** Creates a new ShapePath with start point at (0,0), and a 270-degree angle. */
    public ShapePath2() {
        reset(0, 0, 270, 0);
    }


    /** Sets this ShapePath by a line's end point. */
    public void lineTo(float x, float y) {
        LineOperation operation = new LineOperation();
        operation.endX = x;
        operation.endY = y;
        operations.add(operation);
        LineShadowOperation shadowOperation = new LineShadowOperation(operation, currentX, currentY);
        float startShadowAngle = shadowOperation.getAngle() + 270.0F;
        float endShadowAngle = shadowOperation.getAngle() + 270.0F;
        addConnectingShadowCompatOperation(startShadowAngle);
        shadowOperations.add(shadowOperation);
        currentAngle = endShadowAngle;
        currentX = x;
        currentY = y;
    }

    /**
     * Sets this ShapePath by an arc's end point.
     *
     * @param left Left coordinate of the oval defining the shape and size of the arc
     * @param top Top coordinate of the oval defining the shape and size of the arc
     * @param right Right coordinate of the oval defining the shape and size of the arc
     * @param bottom Bottom coordinate of the oval defining the shape and size of the arc
     * @param startAngle Starting angle (in degrees) where the arc begins
     * @param sweepAngle Sweep angle (in degrees) measured clockwise
     */
    public void addArc(
            float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ArcOperation arcOperation = new ArcOperation(left, top, right, bottom);
        arcOperation.startAngle = startAngle;
        arcOperation.sweepAngle = sweepAngle;
        operations.add(arcOperation);
        ArcShadowOperation arcShadowOperation = new ArcShadowOperation(arcOperation);

        float endAngle = startAngle + sweepAngle;

        boolean drawShadow = sweepAngle < 0;
        float startShadowAngle = drawShadow ? (startAngle + 180f) % 360f : startAngle;
        float endShadowAngle = drawShadow ? (endAngle + 180f) % 360f : endAngle;

        addConnectingShadowCompatOperation(startShadowAngle);
        shadowOperations.add(arcShadowOperation);

        currentAngle = endShadowAngle;
        float xCenter = (left + right) * 0.5f;
        float yCenter = (top + bottom) * 0.5f;
        float radiusX = (right - left) / 2;
        float radiusY = (bottom - top) / 2;
        currentX = xCenter + radiusX * (float) Math.cos(Math.toRadians(endAngle));
        currentY = yCenter + radiusY * (float) Math.sin(Math.toRadians(endAngle));
    }

    public void applyToPath(Matrix transform, Path path) {
        int count = operations.size();
        for (int i = 0; i < count; i++) {
            operations.get(i).applyToPath(transform, path);
        }
    }


    /** Adds a shadow arc that connects the current shadow angle to the given one. */
    public final void addConnectingShadowCompatOperation(float endShadowAngle) {
        if (currentAngle == endShadowAngle) {
            return;
        }

        float connectingArcSweep = (endShadowAngle - currentAngle + 360f) % 360f;

        // Connecting arcs wider than 180 degrees are skipped.
        if (connectingArcSweep > 180) {
            return;
        }

        ArcOperation arcOperation = new ArcOperation(currentX, currentY, currentX, currentY);
        arcOperation.startAngle = currentAngle;
        arcOperation.sweepAngle = connectingArcSweep;

        shadowOperations.add(new ArcShadowOperation(arcOperation));
        currentAngle = endShadowAngle;
    }

    /**
     * Resets operations, placing the start point at (x, y), and with a default angle of angle, and
     * sweep of sweepAngle.
     */
    public void reset(float x, float y, float angle, float sweepAngle) {
        startX = x;
        startY = y;
        currentX = x;
        currentY = y;
        currentAngle = angle;
        endAngle = (angle + sweepAngle) % 360f;

        operations.clear();
        shadowOperations.clear();
        closed = false;
    }


    /** A single operation that is applied to a path. */
    public abstract static class PathOperation {
        public final Matrix matrix = new Matrix();

        public abstract void applyToPath(Matrix transform, Path path);
    }


    public static class ArcOperation extends PathOperation {
        public static final RectF rectF = new RectF();
        /** The left of the oval defining the shape and size of the arc. */
        @Deprecated
        public float left;

        /** The top of the oval defining the shape and size of the arc. */
        @Deprecated
        public float top;

        /** The right of the oval defining the shape and size of the arc. */
        @Deprecated
        public float right;

        /** The bottom of the oval defining the shape and size of the arc. */
        @Deprecated
        public float bottom;

        /** Starting angle (in degrees) where the arc begins. */
        @Deprecated
        public float startAngle;

        /** Sweep angle (in degrees) measured clockwise. */
        @Deprecated
        public float sweepAngle;

        public ArcOperation(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void applyToPath(@NonNull Matrix transform, @NonNull Path path) {
            // Add the arc in untransformed coordinates, then transform the path back.
            transform.invert(matrix);

            path.transform(matrix);

            rectF.set(left, top, right, bottom);
            path.arcTo(rectF, startAngle, sweepAngle, false);
            path.transform(transform);
        }
    }


    /** An edge that draws shadow using an arc. */
    public static class ArcShadowOperation extends ShadowOperation {
        public final ArcOperation arc;

        public ArcShadowOperation(ArcOperation arc) {
            this.arc = arc;
        }

        @Override
        public void drawShadow(
                Matrix matrix, @NonNull ShadowPainter shadowRenderer, int shadowRadius, @NonNull Canvas canvas) {
            float startAngle = arc.startAngle;
            float sweepAngle = arc.sweepAngle;
            RectF bounds = new RectF(arc.left, arc.top, arc.right, arc.bottom);

            boolean drawingInverseArc = sweepAngle < 0;
            Path shadowPath = shadowRenderer.scratchPath;

            if (drawingInverseArc) {
                ShadowPainter.cornerColors[0] = 0;
                ShadowPainter.cornerColors[1] = shadowRenderer.shadowEndColor;
                ShadowPainter.cornerColors[2] = shadowRenderer.shadowMiddleColor;
                ShadowPainter.cornerColors[3] = shadowRenderer.shadowStartColor;

            } else {
                shadowPath.rewind();
                shadowPath.moveTo(bounds.centerX(), bounds.centerY());
                shadowPath.arcTo(bounds, startAngle, sweepAngle);
                shadowPath.close();

                float opaqueOffset = -shadowRadius;
                bounds.inset(opaqueOffset, opaqueOffset);

                ShadowPainter.cornerColors[0] = 0;
                ShadowPainter.cornerColors[1] = shadowRenderer.shadowStartColor;
                ShadowPainter.cornerColors[2] = shadowRenderer.shadowMiddleColor;
                ShadowPainter.cornerColors[3] = shadowRenderer.shadowEndColor;
            }

            float radius = bounds.width() / 2f;
            if (radius <= 0f) {
                return;
            }
            float stopFraction = 1f - ((float) shadowRadius / radius);
            ShadowPainter.cornerPositions[1] = stopFraction;
            ShadowPainter.cornerPositions[2] = stopFraction + (1f - stopFraction) / 2f;
            shadowRenderer.cornerShadowPaint.setShader(
                    new RadialGradient(
                            bounds.centerX(),
                            bounds.centerY(),
                            radius,
                            ShadowPainter.cornerColors,
                            ShadowPainter.cornerPositions,
                            Shader.TileMode.CLAMP));

            canvas.save();
            canvas.concat(matrix);
            if (!drawingInverseArc) {
                canvas.clipPath(shadowPath, Region.Op.DIFFERENCE);
                canvas.drawPath(shadowPath, shadowRenderer.transparentPaint);
            }
            canvas.drawArc(bounds, startAngle, sweepAngle, true, shadowRenderer.cornerShadowPaint);
            canvas.restore();
        }
    }






    /** An edge that draws shadow using a line. */
    public static class LineShadowOperation extends ShadowOperation {
        public final LineOperation line;
        public final float x;
        public final float y;

        public LineShadowOperation(LineOperation line, float startX, float startY) {
            this.line = line;
            this.x = startX;
            this.y = startY;
        }

        @Override
        public void drawShadow(
                Matrix matrix, @NonNull ShadowPainter shadowRenderer, int shadowRadius, @NonNull Canvas canvas) {
            float length = (float) Math.hypot((line.endY - y), (line.endX - x));
            RectF shadowRect = new RectF(0, 0, length, 0);

            Matrix inShadowMatrix = new Matrix(matrix);
            inShadowMatrix.preTranslate(x, y);
            inShadowMatrix.preRotate(getAngle());

            shadowRect.bottom += (float) shadowRadius;
            shadowRect.offset(0, -shadowRadius);

            ShadowPainter.edgeColors[0] = shadowRenderer.shadowEndColor;
            ShadowPainter.edgeColors[1] = shadowRenderer.shadowMiddleColor;
            ShadowPainter.edgeColors[2] = shadowRenderer.shadowStartColor;

            shadowRenderer.edgeShadowPaint.setShader(
                    new LinearGradient(
                            shadowRect.left,
                            shadowRect.top,
                            shadowRect.left,
                            shadowRect.bottom,
                            ShadowPainter.edgeColors,
                            ShadowPainter.edgePositions,
                            Shader.TileMode.CLAMP));

            canvas.save();
            canvas.concat(inShadowMatrix);
            canvas.drawRect(shadowRect, shadowRenderer.edgeShadowPaint);
            canvas.restore();
        }

        public float getAngle() {
            return (float) Math.toDegrees(Math.atan((line.endY - y) / (line.endX - x)));
        }
    }

    /** A path operation that records a straight line between two points. */
    public static class LineOperation extends PathOperation {
        public float endX;
        public float endY;

        @Override
        public void applyToPath(@NonNull Matrix transform, @NonNull Path path) {
            // Add the line in untransformed coordinates, then transform the path back.
            transform.invert(matrix);

            path.transform(matrix);
            path.lineTo(endX, endY);
            path.transform(transform);
        }
    }

    /** An operation on the target shadow. */
    public abstract static class ShadowOperation {
        public static final Matrix shadowMatrix = new Matrix();
        /**
         * Draws the shadow of this operation.
         *
         * @param splitPathMatrix this operation is applied on.
         * @param ns the shadow renderer that holds resources for drawing the shadow.
         * @param shadowRadius radius of the shadows.
         * @param canvas the canvas is to be applied shadow on.
         */
        public abstract void drawShadow(Matrix splitPathMatrix, ShadowPainter ns,
            int shadowRadius, Canvas canvas);
    }

}
