/*
 * View model exposing the shared tag store's selected-tag set as LiveData, so observers see the
 * app-wide selection.
 */
package com.umeng.pro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.Set;

public final class SelectionViewModel extends ViewModel {
    public final LiveData<Set<String>> selectedTags = AppState.tagStore.selectedTags;
}
