/*
 * Holds a LiveData paged list of daily items, fetched 50 per page from a shared data source
 * factory, plus a LiveData load status. load either builds a new paged list when none exists or
 * loading is forced, or invalidates the current list's data source to refresh it. Both paths first
 * post a LOADING resource, and the constructor runs the first load.
 */
package com.umeng.pro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.model.DailyItem;

/**
 * A paged list of daily items
 */
public final class DailyListResource {
    public static final String TAG = DailyListResource.class.getSimpleName();
    /**
     * Static, so every instance builds its lists from the same factory.
     */
    public static final DailyDataSourceFactory dataSourceFactory = new DailyDataSourceFactory();
    public static final PagedList.Config pagedListConfig =
            new PagedList.Config.Builder()
                    .setPageSize(50)
                    .setInitialLoadSizeHint(50)
                    .setEnablePlaceholders(false)
                    .build();

    public MutableLiveData<Resource<PagedList<DailyItem>>> resultLiveData =
            new MutableLiveData<>();
    public LiveData<PagedList<DailyItem>> pagedList;

    public DailyListResource() {
        // Mask 3 sets both defaults, refresh true and load false; since pagedList is still null,
        // the first branch builds the list.
        load(this, false, false, 3);
    }

    // Bit 1 of defaultsMask makes shouldForceRefresh default to true, bit 2 makes shouldForceLoad default to false
    public static void load(DailyListResource dailyListResource, boolean shouldForceRefresh,
                            boolean shouldForceLoad, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            shouldForceRefresh = true;
        }
        if ((defaultsMask & 2) != 0) {
            shouldForceLoad = false;
        }
        // Created on every call but only handed to an observer when a new list is built.
        DailyListSubscriber resultObserver = new DailyListSubscriber(dailyListResource);
        if (dailyListResource.pagedList == null || shouldForceLoad) {
            dailyListResource.resultLiveData.setValue(new Resource<>(LoadStatus.LOADING, null, null));

            dailyListResource.pagedList = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig)
                    .setInitialLoadKey(1)
                    .build();
            if (dailyListResource.pagedList != null) {
                // observeForever has no lifecycle owner, so this observer stays attached until it
                // is removed.
                dailyListResource.pagedList.observeForever(new PagedListObserver<>(dailyListResource, resultObserver));
            }
        } else if (shouldForceRefresh) {
            dailyListResource.resultLiveData.setValue(new Resource<>(LoadStatus.LOADING, null, null));
            if (dailyListResource.pagedList != null) {
                PagedList<DailyItem> pagedListValue = dailyListResource.pagedList.getValue();
                if (pagedListValue != null) {
                    DataSource<?, DailyItem> source = pagedListValue.getDataSource();
                    if (source != null) {
                        // Invalidating makes the LiveData from LivePagedListBuilder create a fresh
                        // data source and emit a new PagedList, and the existing observer receives
                        // it.
                        source.invalidate();
                    }
                }
            }
        }
    }
}
