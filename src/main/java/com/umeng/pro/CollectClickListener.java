/*
 * Handles a tap on a painting's collect icon by flipping the brief's collect flag and writing the
 * new value on an I/O thread. Once that write completes, it asks the cloud save manager, on the
 * main thread, to sync the "type_my_work" type. Without waiting for the write, it swaps the icon,
 * notifies the holder's listener and logs an analytics event.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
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

public final class CollectClickListener implements View.OnClickListener {
    public final PaintingListAdapter.PaintingHolder holder;
    public final PaintingTaskBrief brief;

    public CollectClickListener(PaintingListAdapter.PaintingHolder holder, PaintingTaskBrief brief) {
        this.holder = holder;
        this.brief = brief;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // getLocationInWindow fills index 0 with the icon's x and index 1 with its y in the
        // window; these are later handed to onItemClick.
        final int[] onclick = {0, 0};
        this.holder.collectIcon.getLocationInWindow(onclick);
        // Toggles the collect state between 0 and 1
        int collect = ((this.brief.isCollect() + 1) % 2);
        // Stores the new state off the main thread, then syncs "my work" on the main thread
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it2) {
                Intrinsics.checkParameterIsNotNull(it2, "it");
                // The toggled value captured before subscribing is passed in, rather than read
                // from the brief, so the stored value does not depend on when setCollect below
                // runs.
                AppExecutors.INSTANCE.insertTaskBrief(CollectClickListener.this.brief, collect);
                ((CompletableEmitter) it2).onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                CloudSaveManager cloudSaveManager = CloudSaveManager.instance;
                View view = CollectClickListener.this.holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "itemView.context.applicationContext");
                // Runs only after a successful insert, because onComplete follows the emitter's
                // completion.
                cloudSaveManager.syncType(applicationContext, "type_my_work");
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                String tag = PaintingListAdapter.TAG;
                e.getMessage();
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkParameterIsNotNull(d, "d");
            }
        });
        // Runs right after subscribing, so the brief and icon change before the background write
        // finishes; collect is (old + 1) % 2, so 0 gives 1 and 1 gives 0.
        this.brief.setCollect(collect);
        // Only a change to collected reports the icon position through onItemClick; un-collecting
        // just swaps the image.
        if (this.brief.isCollect() == 0) {
            this.holder.collectIcon.setImageResource(R.drawable.ic_collect_inactivated);
        } else {
            this.holder.collectIcon.setImageResource(R.drawable.ic_collect_activated);
            PaintingListAdapter.ItemListener collectListener = this.holder.listener;
            if (collectListener != null) {
                collectListener.onItemClick(onclick[0], onclick[1]);
            }
        }
        PaintingListAdapter.ItemListener collectListener2 = this.holder.listener;
        if (collectListener2 != null) {
            // Fires in both directions when a listener is set; the boolean is true when this tap
            // collected the painting.
            collectListener2.onItemCollectChanged(this.brief, collect == 1);
        }
        // Any non-zero state is logged as "collect", and zero as "cancel".
        String page = this.brief.isCollect() != 0 ? "collect" : "cancel";
        AnalyticsReporter.Companion.logEvent("Collect_Button_onClick", EventHelper.bundleOf("page", "module", "type", page));
    }
}
