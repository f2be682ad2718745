/*
 * Lays out children left to right in rows, wrapping to a new row when the next child would pass
 * the right edge. Items in a row are separated by itemSpacing, and rows by lineSpacing. onMeasure
 * walks the visible children with a wrap test to size the group, and onLayout walks them again to
 * place each child and to record rowCount and a row-index tag on every child. Right-to-left layout
 * direction swaps the horizontal paddings and mirrors positions. In single-line mode no child
 * wraps, so every visible child stays in the first row.
 */
package com.umeng.pro;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FlowLayout extends ViewGroup {

    /**
     * Vertical gap in pixels between rows; read from the theme attributes at construction and
     * changeable through its setter.
     */
    public int lineSpacing;
    /**
     * Horizontal gap in pixels added after each child in a row.
     */
    public int itemSpacing;
    /**
     * Number of rows used by the last onLayout pass; 0 when there are no children, otherwise at
     * least 1.
     */
    public int rowCount;
    /**
     * When true, children never wrap, even when they pass the right edge.
     */
    public boolean singleLine = false;

    public FlowLayout(@NonNull Context context) {
        this(context, null);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(21)
    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * Every constructor ends here; both spacings default to 0 px when the attribute is absent, and
     * the TypedArray is recycled once they are read.
     */
    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0);
        lineSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        itemSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0);
        typedArray.recycle();
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getRowCount() {
        return rowCount;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            rowCount = 0;
            return;
        }

        // At least one child exists, so counting starts at row 1, even if every child turns out to
        // be GONE.
        rowCount = 1;

        final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        // In RTL the start padding is the right padding, so x is tracked in a mirrored,
        // start-based frame.
        final int paddingLeft = isRtl ? getPaddingRight() : getPaddingLeft();
        final int paddingRight = isRtl ? getPaddingLeft() : getPaddingRight();
        // Measured from the left edge of this view, so it is the end edge of the content area in
        // start-based coordinates.
        final int width = r - l - paddingRight; // Width is maximum allowed.

        int x = paddingLeft;
        int y = getPaddingTop();

        int childLeft;
        int childRight;
        int childTop;
        // Bottom of the previously laid out child; a new row starts below it.
        int childBottom = y;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // A GONE child takes no space and gets row index -1.
                child.setTag(R.id.row_index_key, -1);
                continue;
            }

            int startMargin = 0;
            int endMargin = 0;
            final ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                startMargin = MarginLayoutParamsCompat.getMarginStart(mlp);
                endMargin = MarginLayoutParamsCompat.getMarginEnd(mlp);
            }

            childLeft = x + startMargin;
            childRight = childLeft + child.getMeasuredWidth();
            // Example: with content width 100, no padding or margins, itemSpacing 8 and three 40
            // px children, the first child sits at 0..40 and the second at 48..88, after which x
            // is 96; the third would end at 136 > 100, so it wraps to x = 0 on row 2.
            if (!singleLine && childRight > width) {
                x = paddingLeft;
                // The new row starts lineSpacing below the bottom of the child placed just before
                // it.
                y = childBottom + lineSpacing;
                rowCount += 1;
            }

            // Row index tags are 0-based.
            child.setTag(R.id.row_index_key, rowCount - 1);

            // Recomputed because the wrap may have reset x.
            childLeft = x + startMargin;
            childRight = childLeft + child.getMeasuredWidth();
            childTop = y;
            childBottom = childTop + child.getMeasuredHeight();
            if (isRtl) {
                // Mirrors the start-based span across width: a child spanning 0..40 in a width of
                // 100 is placed at 60..100.
                child.layout(width - childRight, childTop, width - x - startMargin,
                        childBottom);
            } else {
                child.layout(childLeft, childTop, childRight, childBottom);
            }

            // Advances past the child, both of its margins and itemSpacing.
            x += startMargin + endMargin + child.getMeasuredWidth() + itemSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // EXACTLY and AT_MOST both cap each row at the given width; UNSPECIFIED allows an
        // unbounded row, so nothing wraps.
        int maxWidth = widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST
                ? widthSize
                : Integer.MAX_VALUE;

        int childWidth = 0;
        // Bottom of the last measured child.
        int childHeight = getPaddingTop();

        int maxChildWidth = 0;

        int x = getPaddingLeft();
        int y = getPaddingTop();
        // maxWidth becomes the right edge of the content area and is compared with x positions
        // that already include the left padding.
        maxWidth -= getPaddingRight();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // The child's measured size, produced here from this group's specs, drives the wrap
            // test below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int startMargin = 0;
            int endMargin = 0;
            final ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                startMargin += mlp.leftMargin;
                endMargin += mlp.rightMargin;
            }

            childWidth = x + startMargin + child.getMeasuredWidth();
            // Wraps when the child's right edge would pass maxWidth, unless single-line mode is
            // on.
            if (childWidth > maxWidth && !isSingleLine()) {
                x = getPaddingLeft();
                y = childHeight + lineSpacing;
            }

            childWidth = x + startMargin + child.getMeasuredWidth();
            // Tracks the bottom of the latest child; after the loop this is the bottom of the last
            // row.
            childHeight = y + child.getMeasuredHeight();
            // Keeps the farthest right edge reached by any child, left padding included.
            if (childWidth > maxChildWidth) {
                maxChildWidth = childWidth;
            }
            x += startMargin + endMargin + child.getMeasuredWidth() + itemSpacing;

            if (i == getChildCount() - 1) {
                // The end margin is counted only for the child at the last index, as the trailing
                // edge of the content.
                maxChildWidth += endMargin;
            }
        }

        // The trailing paddings complete the desired size.
        maxChildWidth += getPaddingRight();
        childHeight += getPaddingBottom();

        int measuredWidth = maxChildWidth;
        int measuredHeight = childHeight;

        // EXACTLY ignores the computed size, and UNSPECIFIED keeps it.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST takes the smaller of the limit and the desired size; a limit of 300 with
                // rows needing 220 yields 220.
                measuredWidth = widthSize < maxChildWidth ? widthSize : maxChildWidth;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                measuredHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                measuredHeight = heightSize < childHeight ? heightSize : childHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                break;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }


    public boolean isSingleLine() {
        return singleLine;
    }
}
