/*
 * Ignores the center and fraction arguments and adds a straight line to (length, 0) on the given
 * path.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

public class PathPointHelper {
    public void applyOffset(float length, float center, float fraction, @NonNull ShapePath2 shapePath) {
        shapePath.lineTo(length, 0.0f);
    }
}
