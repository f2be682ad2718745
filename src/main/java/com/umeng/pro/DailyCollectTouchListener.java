/*
 * Touch handler for a daily-list collect icon. On a finger-up event it flips the task brief's
 * collect flag, stores the change off the main thread and updates the screen at once. A
 * Completable writes the brief and the task info on the io scheduler. Meanwhile the touch thread
 * updates the in-memory flag, the icon, the listener callbacks and the analytics event without
 * waiting. After both writes complete, a cloud sync of "type_my_work" starts on the main thread.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DailyCollectTouchListener implements View.OnTouchListener {

    public final AppCompatImageView ivCollect;

    public final PaintingTaskBrief taskBrief;

    public final int position;

    public final DailyListAdapter.DailyItemListener listener;

    public DailyCollectTouchListener(AppCompatImageView appCompatImageView,
            PaintingTaskBrief paintingTaskBrief , int position ,
            DailyListAdapter.DailyItemListener dailyItemListener) {
        this.ivCollect = appCompatImageView;
        this.taskBrief = paintingTaskBrief;
        this.position = position;
        this.listener = dailyItemListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        // Action 1 is MotionEvent.ACTION_UP, so the toggle runs once per tap and not on down or
        // move events.
        if (motionEvent.getAction() == 1) {
            int[] location = {0, 0};
            // The icon's window position is captured before any change. It is passed to
            // onPointerMove only when the item becomes collected.
            this.ivCollect.getLocationInWindow(location);
            // Toggles the collect state between 0 and 1
            final int collect = (this.taskBrief.isCollect() + 1) % 2;
            // Both writes run in one Completable. Completion is observed through
            // AndroidSchedulers.mainThread().
            Completable.create(new CompletableOnSubscribe() {
                @Override
                public final void subscribe(CompletableEmitter emitter) {
                    Intrinsics.checkNotNullParameter(emitter, "it");
                    // Runs on an io thread with the final local collect, so the stored value
                    // matches the one applied on screen whichever finishes first.
                    AppExecutors.INSTANCE.insertTaskBrief(taskBrief, collect);
                    AppExecutors.INSTANCE.saveTaskInfo(taskBrief.getId(), "", position, false);
                    ((CompletableEmitter) emitter).onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                @Override
                public void onComplete() {
                    // Runs on the main thread only after both writes have completed. The sync is
                    // given the application context rather than the view's own context.
                    CloudSaveManager cloudSaveManager = CloudSaveManager.instance;
                    Context context = ivCollect.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "ivCollect.context");
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "ivCollect.context.applicationContext");
                    cloudSaveManager.syncType(applicationContext, "type_my_work");
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    String tag = DailyListAdapter.TAG;
                    e.getMessage();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    Intrinsics.checkNotNullParameter(d, "d");
                }
            });
            // The brief is updated right away without waiting for the writes, so the icon,
            // callbacks and analytics below already see the new value.
            this.taskBrief.setCollect(collect);
            if (this.taskBrief.isCollect() == 0) {
                this.ivCollect.setImageResource(R.drawable.ic_collect_inactivated);
            } else {
                this.ivCollect.setImageResource(R.drawable.ic_collect_activated);
                // Only a change to collected reports the position captured above. Un-collecting
                // skips it.
                DailyListAdapter.DailyItemListener dailyItemListener = this.listener;
                if (dailyItemListener != null) {
                    dailyItemListener.onPointerMove(location[0], location[1]);
                }
            }
            DailyListAdapter.DailyItemListener dailyItemListener2 = this.listener;
            if (dailyItemListener2 != null) {
                // Called for both directions, with true only when the new value is 1.
                dailyItemListener2.onCollectToggle(this.taskBrief, collect == 1);
            }
            // The flag is read after setCollect, so a tap that turns collect on logs "collect" and
            // one that turns it off logs "cancel".
            AnalyticsReporter.Companion.logEvent("Collect_Button_onClick", EventHelper.bundleOf("page", "daily", "type", this.taskBrief.isCollect() == 0 ? "cancel" :
                            "collect"));
        }
        // Returning true consumes every event, including down and move, so the view's own touch
        // and click handling never runs.
        return true;
    }
}
