/*
 * Builds the path of a Lottie ellipse or circle from an animated size and an animated position,
 * and keeps the path until either animation changes. The constructor adds both animations to the
 * layer and registers this content as their listener, so onValueChanged marks the path stale and
 * invalidates the drawable. getPath rebuilds the path lazily from four cubic Béziers centred on
 * the origin, moves it to the current position, and then applies the simultaneous trim paths
 * collected in setContents.
 */
package com.umeng.pro;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/**
 * Can also be used to create a circle.
 */
public class EllipseContent implements PathProvider, n5.b, e5 {
    public final String name;
    public final LottieContext lottieDrawable;
    public final n5<?, PointF> sizeAnimation;
    public final n5<?, PointF> positionAnimation;
    public final CircleShape shape;

    /**
     * Stays false until getPath builds the path; onValueChanged sets it back to false so the next
     * getPath rebuilds.
     */
    public boolean pathValid;
    public final Path path = new Path();

    public TrimPathList pathContents = new TrimPathList();

    public EllipseContent(LottieContext lottieDrawable, BaseLayer layer, CircleShape circleShape) {
        this.name = circleShape.getName();
        this.lottieDrawable = lottieDrawable;
        this.sizeAnimation = circleShape.getSize().createAnimation();
        this.positionAnimation = circleShape.getPosition().createAnimation();
        this.shape = circleShape;
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(positionAnimation);
        // These registrations are what trigger onValueChanged; without them the cached path would
        // never be rebuilt when size or position animate.
        sizeAnimation.a.add(this);
        positionAnimation.a.add(this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable c8<T> callback) {
        // CONTROL_POINT_ONE sends the callback to the size animation and ORIGIN_POINT to the
        // position animation; any other property is ignored.
        if (property == DrawingConstants.CONTROL_POINT_ONE) {
            sizeAnimation.a((c8<PointF>) callback);
        } else if (property == DrawingConstants.ORIGIN_POINT) {
            positionAnimation.a((c8<PointF>) callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape gives an empty path, which is still marked valid so it is not reset again
        // on every call.
        if (shape.isHidden()) {
            pathValid = true;
            return path;
        }

        PointF size = sizeAnimation.e();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // 0.55228 is the usual control-point ratio for drawing a quarter ellipse with one cubic
        // Bézier. For a size of 100x60, halfWidth is 50 and halfHeight is 30, which gives cpw ≈
        // 27.6 and cph ≈ 16.6.
        float cpw = halfWidth * 0.55228f;
        float cph = 0.55228f * halfHeight;

        path.reset();
        // Both branches start at the top point (0, -halfHeight). The reversed branch goes through
        // the left side first and the normal branch through the right, so the two give opposite
        // winding orders.
        if (shape.isReversed()) {
            path.moveTo(0, -halfHeight);
            path.cubicTo(-cpw, -halfHeight, -halfWidth, -cph, -halfWidth, 0);
            path.cubicTo(-halfWidth, cph, -cpw, halfHeight, 0, halfHeight);
            path.cubicTo(cpw, halfHeight, halfWidth, cph, halfWidth, 0);
            path.cubicTo(halfWidth, -cph, cpw, -halfHeight, 0, -halfHeight);
        } else {
            path.moveTo(0, -halfHeight);
            path.cubicTo(cpw, -halfHeight, halfWidth, -cph, halfWidth, 0);
            path.cubicTo(halfWidth, cph, cpw, halfHeight, 0, halfHeight);
            path.cubicTo(-cpw, halfHeight, -halfWidth, cph, -halfWidth, 0);
            path.cubicTo(-halfWidth, -cph, -cpw, -halfHeight, 0, -halfHeight);
        }
        // The ellipse is built around the origin and only then moved by the current position, so a
        // position change does not alter the control-point maths.
        PointF position = positionAnimation.e();
        path.offset(position.x, position.y);
        path.close();

        // Trim paths are applied after the path is placed, so they cut the final outline.
        pathContents.apply(path);
        pathValid = true;
        return path;
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Key-path matching is handled by ValueInterpolator.resolve, with this content passed in
        // as the target.
        ValueInterpolator.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(List<ShapeContent> contentsBefore, List<ShapeContent> contentsAfter) {
        // Only SIMULTANEOUSLY trim paths that come earlier in the list are kept, and this content
        // is added to each one's listeners; contentsAfter is not read.
        for (int i = 0; i < contentsBefore.size(); i++) {
            ShapeContent content = contentsBefore.get(i);
            if (content instanceof ShapeTrimPathContent) {
                ShapeTrimPathContent trimPath = (ShapeTrimPathContent) content;
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    pathContents.contents.add(trimPath);
                    trimPath.listeners.add(this);
                }
            }
        }
    }
}
