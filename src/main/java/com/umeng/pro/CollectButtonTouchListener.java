/*
 * Toggles a painting's favourite state when the collect button is released. The new flag is
 * written on an IO thread, while the item's flag, icon, listener callbacks and an analytics event
 * are updated at once on the calling thread. When the background write completes, the main thread
 * announces the change and asks for a cloud sync of the user's work. The listener returns true for
 * every event, but only ACTION_UP (value 1) does any work.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CollectButtonTouchListener implements View.OnTouchListener {
    public final int pageType;
    public final PaintingTaskBrief taskBrief;
    public final PaintingTaskListAdapter.PaintingViewHolder viewHolder;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        if (motionEvent.getAction() == 1) {
            // The icon's window position is captured now and passed to onScrolled only when the
            // item becomes collected.
            final int[] location = {0, 0};
            this.viewHolder.getCollectImage().getLocationInWindow(location);
            // Flips the flag between 0 and 1: 0 gives (0+1)%2 = 1, and 1 gives 2%2 = 0.
            final int isCollect = (this.taskBrief.isCollect() + 1) % 2;
            // The write runs on the IO scheduler and its completion is observed on the main
            // thread; the disposable from onSubscribe is not kept, so the work cannot be cancelled
            // from here.
            Completable.create(new CompletableOnSubscribe() {
                @Override
                public final void subscribe(CompletableEmitter emitter) {
                    Intrinsics.checkNotNullParameter(emitter, "it");
                    AppExecutors.INSTANCE.updateCollect(CollectButtonTouchListener.this.taskBrief, isCollect);
                    ((CompletableEmitter) emitter).onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                @Override
                public void onComplete() {
                    // The favourites list is read again once the flag is written.
                    AppState.notifyCollectChanged();
                    CloudSaveManager cloudSaveManager = CloudSaveManager.INSTANCE;
                    View itemView = CollectButtonTouchListener.this.viewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "itemView.context.applicationContext");
                    // The sync is given the application context taken from the item view.
                    cloudSaveManager.syncType(applicationContext, "type_my_work");
                }

                @Override
                public void onError(Throwable th) {
                    Intrinsics.checkNotNullParameter(th, "e");
                    String str = PaintingTaskListAdapter.Companion.getTAG();
                    th.getMessage();
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    Intrinsics.checkNotNullParameter(disposable, "d");
                }
            });
            // The local flag is set right after subscribing, without waiting for the IO write, so
            // the icon and callbacks below already reflect the new state.
            this.taskBrief.setCollect(isCollect);
            if (this.taskBrief.isCollect() == 0) {
                this.viewHolder.getCollectImage().setImageResource(R.drawable.ic_collect_inactivated);
            } else {
                this.viewHolder.getCollectImage().setImageResource(R.drawable.ic_collect_activated);
                PaintingTaskListAdapter.Listener itemListener = this.viewHolder.getListener();
                if (itemListener != null) {
                    itemListener.onScrolled(location[0], location[1]);
                }
            }
            PaintingTaskListAdapter.Listener itemListener2 = this.viewHolder.getListener();
            if (itemListener2 != null) {
                // The second argument is true only when the item has just become collected.
                itemListener2.onItemSelected(this.taskBrief, isCollect == 1);
            }
            int i = this.pageType;
            // Page type 0 maps to gallery, 1 to daily, and any other value to mywork.
            String page = i != 0 ? i != 1 ? "mywork" : "daily" : "gallery";
            // Reports collect when the new flag is non-zero and cancel when it is zero.
            String type = this.taskBrief.isCollect() != 0 ? "collect" : "cancel";
            AnalyticsReporter.Companion.logEvent("Collect_Button_onClick", EventHelper.bundleOf("page", page, "type", type));
        }
        return true;
    }

    public CollectButtonTouchListener(PaintingTaskListAdapter.PaintingViewHolder paintingViewHolder, PaintingTaskBrief paintingTaskBrief, int i) {
        this.viewHolder = paintingViewHolder;
        this.taskBrief = paintingTaskBrief;
        this.pageType = i;
    }
}
