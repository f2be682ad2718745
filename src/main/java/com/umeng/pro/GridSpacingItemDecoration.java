/*
 * Gives each grid cell horizontal spacing on both sides and vertical spacing below, adding top
 * spacing only to cells in the first row.
 */
package com.umeng.pro;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int verticalSpacing;
    public final int horizontalSpacing;

    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // spanCount must be nonzero, since the position is taken modulo it.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int span = this.spanCount;
        int column = childAdapterPosition % span;
        // Both neighbours add this inset, so columns end up twice horizontalSpacing apart.
        rect.left = this.horizontalSpacing;
        rect.right = this.horizontalSpacing;
        // only the first row gets spacing above it
        if (childAdapterPosition < span) {
            // With spanCount 3, positions 0 to 2 get this top inset and position 4 does not; a
            // view reporting -1 for no position also gets it.
            rect.top = this.verticalSpacing;
        }
        rect.bottom = this.verticalSpacing;
    }
}
