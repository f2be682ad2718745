/*
 * A View that holds an icon drawable, its size and a text label as public fields.
 */
package com.umeng.pro;

import android.graphics.drawable.Drawable;
import android.view.View;

public class LabeledIconView extends View {
    public Drawable icon;
    public int iconSize;
    public CharSequence text;
}
