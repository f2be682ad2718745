/*
 * Makes grid item 0 span the full row and every other item one column; with span 2, item 0 takes
 * both.
 */
package com.umeng.pro;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FirstRowSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public FirstRowSpanLookup(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? this.spanCount : 1;
    }
}
