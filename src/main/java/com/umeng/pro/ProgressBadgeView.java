/*
 * A circle view with the invisible style whose scale follows progress divided by 30, computed in
 * float: 15 gives 0.5, 30 gives 1.0 and 45 gives 1.5.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("ViewConstructor")
public final class ProgressBadgeView extends BaseCircleView {
    public ProgressBadgeView(Context context) {
        super(context);
    }

    @Override
    public void updateScale(int progress) {
        float scale = (float)progress / 30.0f;
        this.setViewScale(scale);
    }

    @Override
    public BaseCircleView.Style getStyle() {
        return BaseCircleView.Style.INVISIBLE;
    }
}
