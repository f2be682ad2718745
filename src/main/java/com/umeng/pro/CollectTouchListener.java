/*
 * Touch handler for a task item's collect icon. When the finger lifts, it flips the brief's
 * collect flag, updates the icon at once and saves the change in the background. The save runs on
 * an io thread, and its completion starts the "type_my_work" cloud sync on the main thread. The
 * listener callbacks and an analytics event follow synchronously in the same touch call.
 */
package com.umeng.pro;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.R;
import com.norsalix.art.model.PaintingTaskBrief;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CollectTouchListener implements View.OnTouchListener {
  public CollectTouchListener(ModuleEventGroupAdapter.TaskViewHolder holder, AppCompatImageView collectIcon,
      PaintingTaskBrief brief) {
    this.holder = holder;
    this.collectIcon = collectIcon;
    this.brief = brief;
  }

  public final ModuleEventGroupAdapter.TaskViewHolder holder;
  public final AppCompatImageView collectIcon;
  public final PaintingTaskBrief brief;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Only ACTION_UP does any work, but down and move events are still consumed by the final
    // return true.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      String action;
      int[] location = new int[]{0, 0};
      // The icon's window position is read before anything changes, and it is the value later
      // passed to onDragPosition.
      collectIcon.getLocationInWindow(location);
      // Toggles between 0 and 1: a current value of 0 gives (0+1)%2 = 1, and 1 gives 2%2 = 0.
      int newCollect = (brief.isCollect() + 1) % 2;
      Completable.create(new CompletableOnSubscribe() {
        @Override
        public final void subscribe(final CompletableEmitter it) {
          AppExecutors instance = AppExecutors.INSTANCE;
          // This runs on the io scheduler, and completion is signalled only after this call
          // returns.
          instance.insertTaskBrief(brief, newCollect);
          ((CompletableEmitter) it).onComplete();
        }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CompletableObserver() {

            @Override
            public void onComplete() {
              CloudSaveManager cloudSaveManager = CloudSaveManager.INSTANCE;
              View itemView = holder.itemView;
              Context context = itemView.getContext();
              Context applicationContext = context.getApplicationContext();
              // Passes the application context rather than the row view's own context.
              cloudSaveManager.syncType(applicationContext, "type_my_work");
            }

            @Override
            public void onError(Throwable e) {
              String tag = ModuleEventGroupAdapter.TAG;
              e.getMessage();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
          });
      // The brief and the icon change immediately, without waiting for the background write, and
      // nothing here reverts them if that write reports an error.
      brief.setCollect(newCollect);
      if (brief.isCollect() == 0) {
        collectIcon.setImageResource(R.drawable.ic_task_collect_n);
      } else {
        collectIcon.setImageResource(R.drawable.ic_task_collect_h);
        // Only the change from uncollected to collected reports the icon position captured above.
        ModuleEventGroupAdapter.TaskActionListener listener = holder.taskListener;
        if (!(listener == null)) {
          listener.onDragPosition(location[0], location[1]);
        }
      }
      // Both directions notify the listener, with true meaning the item is now collected.
      ModuleEventGroupAdapter.TaskActionListener taskListener = holder.taskListener;
      if (!(taskListener == null)) {
        taskListener.onTaskCollectToggled(brief, newCollect == 1);
      }
      if (brief.isCollect() != 0) {
        action = "collect";
      } else {
        action = "cancel";
      }
      // The action comes from the already updated flag, so "collect" is logged when the item has
      // just become collected.
      AnalyticsReporter.Companion.logEvent("Collect_Button_onClick", EventHelper.bundleOf("page", "module", "type", action));
    }
    return true;
  }
}
