/*
 * Observer that replaces the SearchActivity's handledTaskIds with each emitted set.
 */
package com.umeng.pro;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.SearchActivity;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultObserver implements Observer<Set<String>> {
    public final SearchActivity activity;

    public SearchResultObserver(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Set<String> t) {
        SearchActivity searchActivity = this.activity;
        Set set = (Set) t;
        // Clear then addAll copies the elements, so later changes to the emitted set do not reach
        // handledTaskIds; a null set fails its check only after the clear.
        searchActivity.handledTaskIds.clear();
        Set set2 = searchActivity.handledTaskIds;
        Intrinsics.checkNotNullExpressionValue(set, "set");
        set2.addAll(set);
    }
}
