/*
 * Handles the confirm step of a diamond purchase that unlocks a painting task. onConfirm gets the
 * DiamondViewModel of the presenter's outer fragment and tries to deduct the price. On success it
 * builds a Completable from UnlockTaskSubscriber and subscribes an UnlockTaskObserver, both given
 * the same listener and task. The unlock work then runs on the IO scheduler, and its outcome
 * arrives on the Android main thread.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.model.PaintingTaskBrief;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PaintingUnlockCallback implements DiamondPurchaseConfirmDialog. ConfirmListener {
    public final PaintingTaskListFragment. TaskItemListener presenter;
    public final int price;
    public final PaintingTaskBrief task;
    public final FragmentActivity activity;

    public PaintingUnlockCallback(PaintingTaskListFragment. TaskItemListener presenter, int i, PaintingTaskBrief taskBrief, FragmentActivity fragmentActivity) {
        this.presenter = presenter;
        this.price = i;
        this.task = taskBrief;
        this.activity = fragmentActivity;
    }

    @Override
    public void onConfirm() {
        DiamondViewModel unLockViewModel = PaintingTaskListFragment.getDiamondViewModel(this.presenter.outer);
        // Unlocking runs only if the view model can spend the price. Otherwise a long toast is
        // shown and nothing is subscribed.
        if (unLockViewModel.tryDeduct(this.price)) {
            PaintingTaskListFragment. TaskItemListener taskListener = this.presenter;
            PaintingTaskBrief taskBrief = this.task;
            Completable create = Completable.create(new UnlockTaskSubscriber(taskListener, taskBrief));
            // The price is deducted before this subscription is made; the observer's callbacks are
            // delivered on the main thread, so they can update views.
            create.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UnlockTaskObserver(taskListener, taskBrief));
            return;
        }
        ToastHelper.INSTANCE.makeText(this.activity, R.string.diamond_unlock_not_allowed, Toast.LENGTH_LONG).show();
    }
}
