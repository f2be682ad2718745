/*
 * Plain holder for one list row's views plus the item and position shown; it has no behavior.
 */
package com.umeng.pro;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder {
    public ImageView iconImage;
    public ListItem item;
    public TextView titleText;
    public TextView subtitleText;
    public int position;
    public ImageView coverImage;
}
