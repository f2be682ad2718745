/*
 * LiveData observer bound to a PaintingTaskActivity, in which kind chooses what an Integer update
 * means: kind 0 treats it as loading progress and kind 1 as the hint reward count. Progress
 * updates drive the progress bar and percentage label of the loading animation, then dismiss the
 * dialog and schedule networkErrorRunnable 15 seconds later. A reward update stores the count and
 * refreshes the display unless a reward notice is on screen.
 */
package com.umeng.pro;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.PaintingTaskActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public PaintingTaskObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Integer num = (Integer) t;
                // A null reward count is ignored, and the stored count stays as it was.
                if (num == null) {
                    return;
                }
                num.intValue();
                ((PaintingTaskActivity) this.target).hintRewardCount = num;
                // While the reward notice is showing, the count is stored but the display is not
                // refreshed.
                if (((PaintingTaskActivity) this.target).rewardNotifyShowing) {
                    return;
                }
                ((PaintingTaskActivity) this.target).updateHintRewardCount();
                return;
            }
            // Kinds other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        Integer it = (Integer) t;
        PurchaseManager purchaseManager = ((PaintingTaskActivity) this.target).loadingAnimation;
        // Unlike kind 1, a null progress value fails this check instead of being skipped.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        int progress = it.intValue();
        ProgressBar progressBar = purchaseManager.progressBar;
        // Both views are optional, and each is touched only if present.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        TextView textView = purchaseManager.progressText;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        ProgressBar progressBar2 = purchaseManager.progressBar;
        if (progressBar2 != null) {
            progressBar2.setProgress(progress);
        }
        TextView textView2 = purchaseManager.progressText;
        if (textView2 != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(progress);
            // For example, a progress of 42 is shown as 42%.
            sb.append('%');
            textView2.setText(sb.toString());
        }
        ((PaintingTaskActivity) this.target).dismissDialog();
        ((PaintingTaskActivity) this.target).handler.postDelayed(((PaintingTaskActivity) this.target).networkErrorRunnable, 15000L);
    }
}
