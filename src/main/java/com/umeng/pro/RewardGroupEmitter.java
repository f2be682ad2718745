/*
 * Records which reward groups of a module are finished. It starts from the indexes already stored
 * for the module, adds the position of every group in the current module event whose isFinished is
 * true, writes the merged set back as one joined string and then completes the emitter.
 */
package com.umeng.pro;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.database.PaintingDataBase;

import com.norsalix.art.activity.ModuleEventFinishActivity;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class RewardGroupEmitter implements CompletableOnSubscribe {
  public final ModuleEventFinishActivity activity;

  @Override
  public final void subscribe(CompletableEmitter it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    ModuleViewModel moduleViewModel = this.activity.moduleViewModel;
    // The model property is late-initialised. Reading it before it is set raises the
    // uninitialized-property exception, so the throw that follows is never reached.
    if (moduleViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("model");
      throw null;
    }
    // A mutable set keeps the indexes stored earlier and drops duplicates, so a group that
    // finishes again is not listed twice.
    Set<Integer> claimedRewardList = CollectionsKt.toMutableSet(AppExecutors.INSTANCE.parseTaskIds(moduleViewModel.moduleKey));
    // The live data may hold no resource yet, or a resource without data. In either case only the
    // previously stored indexes are written back.
    Resource value2 = (Resource) ((MutableLiveData) moduleViewModel.moduleEvents.getValue()).getValue();
    if (value2 != null) {
      ModuleEvent value = (ModuleEvent) value2.data;
      if (value != null) {
        Iterable groupList = value.getGroupList();
        if (groupList != null) {
          int i = 0;
          for (Object t : groupList) {
            int index = i + 1;
            // Guards against the counter overflowing past Integer.MAX_VALUE into negative values.
            if (i < 0) {
              CollectionsKt.throwIndexOverflow();
              throw null;
            }
            if (((Group) t).isFinished()) {
              // The stored value is the zero-based position in the group list. For example,
              // finished groups at positions 0 and 2 add 0 and 2.
              claimedRewardList.add(Integer.valueOf(i));
            }
            i = index;
          }
        }
      }
    }
    String moduleId = moduleViewModel.moduleKey;
    Intrinsics.checkParameterIsNotNull(moduleId, "id");
    Intrinsics.checkParameterIsNotNull(claimedRewardList, "claimedRewardList");
    // The indexes are stored as one string built with the default join options, in the module's
    // module_theme_info row, which parseTaskIds reads back.
    String rewardGroupIndexes = CollectionsKt.joinToString(claimedRewardList, ", ", "", "", -1, "...", null);
    // INSERT OR REPLACE replaces a row that conflicts on a unique key, so the full merged list has
    // to be written each time.
    PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
        "INSERT OR REPLACE INTO module_theme_info (id, task_id_list) VALUES (?, ?)", new Object[]{moduleId, rewardGroupIndexes});
    ((CompletableEmitter) it).onComplete();
  }

  public RewardGroupEmitter(ModuleEventFinishActivity moduleEventFinishActivity) {
    this.activity = moduleEventFinishActivity;
  }
}
