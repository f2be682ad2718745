/*
 * Keeps a set of selected ids in insertion order and posts the set to LiveData only when an add or
 * remove actually changes it.
 */
package com.umeng.pro;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionStore {
   public final Set<String> selectedIds = new LinkedHashSet<>();
   public final MutableLiveData<Set<String>> selectedIdsData = new MutableLiveData<>();
   public final void add(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      // Adding an id already present changes nothing and posts nothing; the value posted is the
      // store's own set.
      if (this.selectedIds.add(id)) {
         this.selectedIdsData.postValue(selectedIds);
      }
   }

   public final boolean contains(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      return this.selectedIds.contains(id);
   }

   public final void remove(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      if (this.selectedIds.remove(id)) {
         this.selectedIdsData.postValue(selectedIds);
      }
   }
}
