/*
 * Exposes a paged LiveData list of EventItem records along with a Resource-wrapped load state. The
 * first refresh builds the list from a data source factory shared by every instance and observes
 * it forever. Later refreshes only mark the load state LOADING and invalidate the current data
 * source, so paging reloads from scratch. Callers must be on the main thread, since resourceState
 * is written with setValue.
 */
package com.umeng.pro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.model.EventItem;
import kotlin.jvm.internal.Intrinsics;

public final class EventListResource {
    public static final String TAG;
    /**
     * Static, so every EventListResource builds its lists from this one factory.
     */
    public static final EventDataSourceFactory dataSourceFactory;
    public static final PagedList.Config pagedListConfig;
    public LiveData<PagedList<EventItem>> pagedList;
    public MutableLiveData<Resource<PagedList<EventItem>>> resourceState = new MutableLiveData<>();

    static {
        String simpleName = EventListResource.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "EventListResource::class.java.simpleName");
        TAG = simpleName;
        dataSourceFactory = new EventDataSourceFactory();
        // Pages of 50 items with an initial load of 50 and no placeholders, so the list only ever
        // holds rows that have actually been loaded.
        pagedListConfig = new PagedList.Config.Builder().setPageSize(50).setInitialLoadSizeHint(50).setEnablePlaceholders(false).build();
    }

    public EventListResource() {
        // Mask 1 defaults z to true, but pagedList is still null here, so this call always takes
        // the build branch.
        refresh$default(this, false, 1);
    }

    // Builds the paged list on first use, otherwise invalidates its data source when z is set
    public static void refresh$default(EventListResource eventListResource, boolean z, int i) {
        // Bit 0 of i marks z as omitted, in which case it becomes true; refresh$default(r, false,
        // 0) on an already built list therefore skips both branches.
        if ((i & 1) != 0) {
            z = true;
        }
        if (eventListResource == null) {
            throw null;
        }
        EventPagedListObserver pagedListObserver = new EventPagedListObserver(eventListResource);
        if (eventListResource.pagedList == null) {
            eventListResource.resourceState.setValue(new Resource<>(LoadStatus.LOADING, null, null));
            // Loading starts at key 1; the builder's LiveData makes a new PagedList from the
            // factory whenever the current data source is invalidated.
            LiveData<PagedList<EventItem>> build = new LivePagedListBuilder(dataSourceFactory, pagedListConfig).setInitialLoadKey(1).build();
            eventListResource.pagedList = build;
            if (build != null) {
                build.observeForever(new PagedListResultObserver<>(eventListResource, pagedListObserver));
            }
        } else if (z) {
            eventListResource.resourceState.setValue(new Resource<>(LoadStatus.LOADING, null, null));
            LiveData<PagedList<EventItem>> liveData = eventListResource.pagedList;
            if (liveData != null) {
                PagedList<EventItem> value = liveData.getValue();
                if (value != null) {
                    DataSource<?, ?> dataSource = value.getDataSource();
                    if (dataSource != null) {
                        // Invalidation is the only reload trigger here; the existing LiveData and
                        // its observer stay in place.
                        dataSource.invalidate();
                    }
                }
            }
        }
    }
}
