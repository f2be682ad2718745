/*
 * A text view that switches to a typeface loaded by FontLoader when its tag is "vip", and
 * otherwise keeps AppCompatTextView's default font.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.umeng.pro.FontLoader;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionPlanContentTextView extends AppCompatTextView {
    public PromotionPlanContentTextView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PromotionPlanContentTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PromotionPlanContentTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The tag is checked only once, after the superclass constructor has applied the layout
        // attributes, so only a tag given in XML counts. areEqual handles a null tag, and an
        // untagged view simply keeps its default font.
        if (Intrinsics.areEqual(getTag(), (Object) "vip")) {
            setTypeface(FontLoader.getTypeface(context, "Exo2-Regular.ttf"));
        }
    }

    public /* synthetic */ PromotionPlanContentTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bits 2 and 4 replace attributeSet and defStyleAttr with null and 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
