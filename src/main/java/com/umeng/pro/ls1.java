package com.umeng.pro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Set;

/**
 * The ids of the tasks whose progress is being saved (AppState.tagSet, which saveTask fills and
 * ShutdownCallback empties), shared by the screens of one activity. Lists open none of these ids
 * while they are in the set.
 */
public final class ls1 extends ViewModel {
    public final MutableLiveData<Set<String>> c = new MutableLiveData<>(AppState.tagSet);
}
