/*
 * Hides and stops the collect animation that onScrolled placed at the touch point. onScrolled
 * posts it with a 500 ms delay, so the animation plays only briefly before this runs.
 */
package com.norsalix.art.activity;

import android.view.View;
import com.norsalix.art.view.ItemClickCollectView;

public final class DailyDetailActivity$TaskItemListener$HideCollectAnimationTask implements Runnable {
    public final DailyDetailActivity$TaskItemListener this$0;

    public DailyDetailActivity$TaskItemListener$HideCollectAnimationTask(DailyDetailActivity$TaskItemListener dailyDetailActivity$TaskItemListener) {
        this.this$0 = dailyDetailActivity$TaskItemListener;
    }

    @Override
    public final void run() {
        ItemClickCollectView collectAnimation = DailyDetailActivity.getCollectAnimation(this.this$0.detailActivity);
        if (collectAnimation != null) {
            collectAnimation.setVisibility(View.GONE);
        }
        DailyDetailActivity.getCollectAnimation(this.this$0.detailActivity).cancelAnimation();
    }
}
