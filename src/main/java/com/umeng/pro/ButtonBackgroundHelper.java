/*
 * Keeps a MaterialButton's background settings and reaches into its layered background to find the
 * main shape, the surface stroke shape and the ripple. getShapeDrawable unwraps layer 0 as an
 * InsetDrawable around an inner LayerDrawable, while getRippleDrawable reads a later layer.
 * updateStroke and updateShapeAppearance push the stored stroke and shape values into whichever of
 * those layers exist, so backgroundLayers must be assigned before either call changes anything
 * drawn.
 */
package com.umeng.pro;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.material.R$attr;
import com.google.android.material.button.MaterialButton;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class ButtonBackgroundHelper {
    @Nullable
    public PorterDuff.Mode backgroundTintMode;
    @Nullable
    public ColorStateList backgroundTint;
    public final MaterialButton button;
    public int cornerRadius;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    // Set from outside this class; while it is null or has no layers, every getter returns null
    // and no drawable is updated.
    public LayerDrawable backgroundLayers;
    @Nullable
    public Drawable rippleDrawable;
    @Nullable
    public ColorStateList rippleColor;
    public int strokeWidth;
    @Nullable
    public ColorStateList strokeColor;
    @NonNull
    public ShapeAppearance shapeAppearance;
    public boolean useMaterialThemeColors = false;
    public boolean checkable = false;
    public boolean pressed = false;
    public boolean toggled;

    public ButtonBackgroundHelper(MaterialButton materialButton, @NonNull ShapeAppearance shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    // Layer 0 wraps the shape drawables: index 1 is the main one, index 0 the surface stroke
    @Nullable
    public final SlideOffsetCallback getShapeDrawable(boolean z) {
        LayerDrawable layerDrawable = this.backgroundLayers;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // The casts rely on that exact nesting; any other drawable type at these positions throws
        // ClassCastException.
        return (SlideOffsetCallback) ((LayerDrawable) ((InsetDrawable) this.backgroundLayers.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }

    @Nullable
    public SlideOffsetCallback getMaterialShapeDrawable() {
        return getShapeDrawable(false);
    }

    @Nullable
    public final SlideOffsetCallback getStrokeShapeDrawable() {
        return getShapeDrawable(true);
    }

    public final void updateStroke() {
        SlideOffsetCallback materialShapeDrawable = getMaterialShapeDrawable();
        SlideOffsetCallback strokeShapeDrawable = getStrokeShapeDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
            // The surface stroke is touched only when the main shape exists as well.
            if (strokeShapeDrawable != null) {
                int i = 0;
                // Its color is 0 unless theme colors are on, in which case colorSurface is
                // resolved from the button's theme; the width always matches the main stroke.
                if (this.useMaterialThemeColors) {
                    i = ThemeColorResolver.resolveColor(this.button, R$attr.colorSurface);
                }
                strokeShapeDrawable.setStroke(this.strokeWidth, i);
            }
        }
    }

    @Nullable
    public ShapeRippleDrawable getRippleDrawable() {
        LayerDrawable layerDrawable = this.backgroundLayers;
        // Position depends on layer count: three or more layers give index 2, exactly two give
        // index 1, fewer give null.
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return this.backgroundLayers.getNumberOfLayers() > 2 ? (ShapeRippleDrawable) this.backgroundLayers.getDrawable(2) : (ShapeRippleDrawable) this.backgroundLayers.getDrawable(1);
    }

    public void updateShapeAppearance(@NonNull ShapeAppearance shapeAppearanceModel) {
        // The model is stored first, even when no layer exists to receive it.
        this.shapeAppearance = shapeAppearanceModel;
        if (getMaterialShapeDrawable() != null) {
            SlideOffsetCallback materialShapeDrawable = getMaterialShapeDrawable();
            materialShapeDrawable.drawableState.shapeAppearanceModel = shapeAppearanceModel;
            // Writing drawableState directly schedules no redraw, so invalidateSelf is called for
            // each changed layer.
            materialShapeDrawable.invalidateSelf();
        }
        if (getStrokeShapeDrawable() != null) {
            SlideOffsetCallback strokeShapeDrawable = getStrokeShapeDrawable();
            strokeShapeDrawable.drawableState.shapeAppearanceModel = shapeAppearanceModel;
            strokeShapeDrawable.invalidateSelf();
        }
        if (getRippleDrawable() != null) {
            getRippleDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }
}
