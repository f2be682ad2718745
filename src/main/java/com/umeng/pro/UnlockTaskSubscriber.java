/*
 * Completable source that unlocks one painting task. When subscribed, it asks the outer fragment's
 * unlockTaskViewModel to unlock the brief's id and then signals completion.
 */
package com.umeng.pro;

import com.norsalix.art.model.PaintingTaskBrief;
import com.umeng.pro.PaintingTaskListFragment.TaskItemListener;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;
import com.umeng.pro.PaintingTaskListFragment.TaskItemListener;

public final class UnlockTaskSubscriber implements CompletableOnSubscribe {

   public final TaskItemListener ownerRef;
   public final PaintingTaskBrief brief;

   public UnlockTaskSubscriber(TaskItemListener ownerRef, PaintingTaskBrief brief) {
      this.ownerRef = ownerRef;
      this.brief = brief;
   }

   @Override
   public final void subscribe(CompletableEmitter it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      UnlockTaskViewModel viewModel = this.ownerRef.outer.unlockTaskViewModel;
      // If the view model is still null, Intrinsics throws UninitializedPropertyAccessException,
      // so onComplete is never reached and the throw null after it never runs.
      if (viewModel != null) {
         viewModel.unlockTask(this.brief.getId());
         // Completion is signalled as soon as unlockTask returns.
         it.onComplete();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
         throw null;
      }
   }
}
