/*
 * A frame layout that inflates a fixed icon-and-text layout into itself and fills both parts from
 * two resource ids read from its XML attributes. All the work happens in the constructor, and
 * nothing in the class changes the icon or the text afterwards.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalix.art.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PurchaseHintButtonView extends FrameLayout {
    public PurchaseHintButtonView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PurchaseHintButtonView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public /* synthetic */ PurchaseHintButtonView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PurchaseHintButtonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Only the context and attributes reach the superclass. defStyleAttr is used solely for
        // the attribute lookup on the next line.
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.norsalix.art.R.styleable.PurchaseHintButtonView, defStyleAttr, 0);
        // Index 0 holds the icon drawable and index 1 the text string. Both read as 0 when the
        // attribute is missing.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // Because this view is passed as the root, the layout is attached here and the returned
        // view is this view itself, so the lookups below search its new children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.purchase_hint_button_view, this);
        View findViewById = inflate.findViewById(R.id.icon);
        View findViewById2 = inflate.findViewById(R.id.text);
        ImageView imageView = (ImageView) findViewById;
        TextView textView = (TextView) findViewById2;
        imageView.setImageResource(resourceId);
        // A zero string id fails the resource lookup, so the text attribute must be set.
        textView.setText(resourceId2);
    }
}
