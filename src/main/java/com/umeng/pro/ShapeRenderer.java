/*
 * Base type exposing a render method for a shape path and three float values.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

public class ShapeRenderer {
    public void render(@NonNull ShapePath shapePath, float f, float f2, float f3) {
        throw null;
    }
}
