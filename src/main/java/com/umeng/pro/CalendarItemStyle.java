/*
 * Holds the look of one calendar item, meaning its fill, text and stroke colours, stroke width,
 * shape and insets. The static a(Context, int) reads these from a MaterialCalendarItem style
 * resource, and the instance a(TextView) applies them as a text colour plus a ripple-backed, inset
 * background. All fields are final and set once in the constructor.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

public final class CalendarItemStyle {
    /**
     * Fill colour painted on the background shape.
     */
    public final ColorStateList c;
    /**
     * Insets between the view edges and the drawn background; the constructor rejects any negative
     * side.
     */
    @NonNull
    public final Rect a;
    /**
     * Shape outline shared by the painted drawable and the ripple mask.
     */
    public final ShapeAppearanceModel f;
    /**
     * Stroke colour, used together with the stroke width in e.
     */
    public final ColorStateList d;
    /**
     * Stroke width in whole pixels.
     */
    public final int e;
    /**
     * Text colour, also the base of the ripple colour.
     */
    public final ColorStateList b;

    public CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearanceModel shapeAppearance, @NonNull Rect insets) {
        // Each side must be zero or more, or Preconditions throws IllegalArgumentException; a left
        // inset of -2, for example, fails here before any field is set.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.a = insets;
        this.b = textColor;
        this.c = fillColor;
        this.d = strokeColor;
        this.e = strokeWidth;
        this.f = shapeAppearance;
    }

    @NonNull
    public static CalendarItemStyle a(@NonNull Context context, @StyleRes int itemStyle) {
        // A style id of 0 names no style and is rejected before any attribute is read.
        Preconditions.checkArgument(itemStyle != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray calendarItemStyle = context.obtainStyledAttributes(itemStyle, R.styleable.MaterialCalendarItem);
        // Missing insets default to 0; getDimensionPixelOffset truncates to whole pixels, so 4.7
        // px becomes 4.
        int insetLeft = calendarItemStyle.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop = calendarItemStyle.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight = calendarItemStyle.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom = calendarItemStyle.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList itemFillColor = StyleResolver.getColorStateList(context, calendarItemStyle, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList itemTextColor = StyleResolver.getColorStateList(context, calendarItemStyle, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList itemStrokeColor = StyleResolver.getColorStateList(context, calendarItemStyle, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // getDimensionPixelSize rounds instead and makes any non-zero size at least 1 px, so a 0.3
        // px stroke still draws 1 px wide.
        int itemStrokeWidth = calendarItemStyle.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.a(context, calendarItemStyle.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), calendarItemStyle.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).a();
        // Recycling comes only after the last attribute read, because the TypedArray must not be
        // used afterwards.
        calendarItemStyle.recycle();
        return new CalendarItemStyle(itemFillColor, itemTextColor, itemStrokeColor, itemStrokeWidth, shapeAppearanceModel, insets);
    }

    public void a(@NonNull TextView textView) {
        // Two shape drawables are built: the first gets fill and stroke, the second only the
        // shape, and serves as the ripple mask so the ripple stays inside the same outline.
        SlideOffsetCallback rippleDrawable = new SlideOffsetCallback();
        SlideOffsetCallback maskDrawable = new SlideOffsetCallback();
        rippleDrawable.setShapeAppearanceModel(this.f);
        maskDrawable.setShapeAppearanceModel(this.f);
        rippleDrawable.setFillColor(this.c);
        rippleDrawable.setStroke(this.e, this.d);
        textView.setTextColor(this.b);
        RippleDrawable ripple;

        // The ripple uses the text colours at alpha 30 of 255, about 12 percent opacity, and is
        // wrapped in an InsetDrawable so the background stops short of the view edges by the
        // stored insets.
        ripple = new RippleDrawable(this.b.withAlpha(30), rippleDrawable, maskDrawable);
        ViewCompat.setBackground(textView, new InsetDrawable(ripple, this.a.left, this.a.top, this.a.right, this.a.bottom));
    }
}
