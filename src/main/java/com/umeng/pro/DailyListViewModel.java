package com.umeng.pro;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The daily tab's (DailyFragment) view of the daily cards: the paged list that AppState shares,
 * made on first use.
 */
public final class DailyListViewModel extends AndroidViewModel {
    /**
     * The cards' result, a MutableLiveData of Resource (LOADING, then SUCCESS with the
     * PagedList of DailyItem, or ERROR).
     */
    public final Lazy dailyList =
            LazyKt.lazy(() -> AppState.getDailyListResource().resultLiveData);

    public DailyListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the cards again from the first page when refresh is true (the pull, the empty view's
     * button); otherwise only builds the list if it was never built.
     */
    public final void loadDailyList(boolean refresh) {
        DailyListResource.load(AppState.getDailyListResource(), refresh, false, 2);
    }
}
