/*
 * Totals the diamond price of one paid-diamond row's colors that are not yet unlocked and shows it
 * on that row's DiamondHolder. onSuccess takes the id list from AppExecutors.loadUnlockTaskIds. It
 * adds each ColorPrice's price to the counter, which starts at 0, when that id is absent from the
 * list. onError shows 0, which hides the diamond container.
 */
package com.umeng.pro;

import com.norsalix.art.model.ColorPrice;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import kotlin.jvm.internal.Ref.IntRef;

public final class DiamondCountCallback implements AppExecutors.LoadCallback {

    public final PaintingListAdapter.DiamondHolder holder;

    public final IntRef diamondCount;

    public final PaintingListAdapter adapter;

    public final PaintingTaskBrief brief;

    public DiamondCountCallback(
            PaintingListAdapter.DiamondHolder holder,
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
        // Integer halving rounds down, so a total of 15 is shown as 7 when isHalfPrice is set. The
        // flag is read at callback time rather than at bind time.
        this.holder.setDiamondCount(adapter.isHalfPrice ? this.diamondCount.element / 2 : this.diamondCount.element);
    }

    @Override
    public void onError(Throwable error) {
        this.holder.setDiamondCount(0);
    }
}
