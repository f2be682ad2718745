/*
 * View model that exposes one of three task lists, chosen by type, each created lazily on first
 * read.
 */
package com.umeng.pro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.PaintingTaskBriefList;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaintingTaskListViewModel extends ViewModel {
    public final Lazy mainList;
    public final Lazy secondList;
    public final Lazy thirdList;
    public final int type;

    public PaintingTaskListViewModel(int i) {
        this.type = i;
        // Only the list matching type is ever resolved, because Lazy defers the AppState access
        // until getValue.
        this.mainList = LazyKt.lazy(ListProvider.thirdProvider);
        this.secondList = LazyKt.lazy(ListProvider.secondProvider);
        this.thirdList = LazyKt.lazy(ListProvider.firstProvider);
    }

    public final LiveData<Resource<PaintingTaskBriefList>> getLiveData() {
        int i = this.type;
        if (i != 0) {
            // Type 1 reads secondList (secondary tasks), type 2 reads thirdList (primary tasks),
            // and type 0 or any other value reads mainList (tertiary tasks).
            return i != 1 ? i != 2 ? (MutableLiveData) this.mainList.getValue() : (MutableLiveData) this.thirdList.getValue() : (MutableLiveData) this.secondList.getValue();
        }
        return (MutableLiveData) this.mainList.getValue();
    }
}
