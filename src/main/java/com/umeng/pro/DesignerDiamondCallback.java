/*
 * Totals the diamond price of one designer row's colors that are not yet unlocked and shows it on
 * that row's DesignerHolder. The id list from AppExecutors.loadUnlockTaskIds arrives in onSuccess.
 * Each ColorPrice whose id is absent from it adds its price to the shared counter, which the
 * adapter creates at 0. An error sets 0, which hides the badge.
 */
package com.umeng.pro;

import com.norsalix.art.model.ColorPrice;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import kotlin.jvm.internal.Ref.IntRef;

public final class DesignerDiamondCallback implements AppExecutors.LoadCallback {

    public final PaintingListAdapter.DesignerHolder holder;

    public final IntRef diamondCount;

    public final PaintingListAdapter adapter;

    public final PaintingTaskBrief brief;

    public DesignerDiamondCallback(
            PaintingListAdapter.DesignerHolder holder,
            IntRef diamondCount,
            PaintingListAdapter adapter,
            PaintingTaskBrief brief) {
        this.holder = holder;
        this.diamondCount = diamondCount;
        this.adapter = adapter;
        this.brief = brief;
    }

    @Override
    public void onSuccess(Object result) {
        List<String> colors = (List<String>) result;
        Iterable<ColorPrice> colorPriceList = this.brief.getColorPriceList();
        if (colorPriceList != null) {
            for (ColorPrice colorPrice : colorPriceList) {
                if (!colors.contains(colorPrice.getId())) {
                    IntRef intHolder = this.diamondCount;
                    intHolder.element += colorPrice.getDiamondPrice();
                }
            }
        }
        // isHalfPrice is read when the result arrives, not when the row was bound. Integer halving
        // rounds down, so unpaid prices 5 and 10 give 15, shown as 7.
        this.holder.setDiamondCount(adapter.isHalfPrice ? this.diamondCount.element / 2 : this.diamondCount.element);
    }

    @Override
    public void onError(Throwable error) {
        this.holder.setDiamondCount(0);
    }
}
