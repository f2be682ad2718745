package com.umeng.pro;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.model.SearchResult;

/**
 * Observes the search results for the search page: loading shows the loading view, an error
 * shows the network error view, and a success reads the collected ids before the lists are
 * handed to the adapter (SearchResultCallback).
 */
public final class SearchActivityHolder implements Observer<Resource<SearchResult>> {
    public final SearchActivity activity;

    public SearchActivityHolder(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<SearchResult> resource) {
        if (resource == null || resource.isLoading()) {
            return;
        }
        if (resource.isError()) {
            activity.setLoadingState(true);
            return;
        }
        SearchResult result = resource.data;
        AppExecutors.INSTANCE.loadCollectAndTagsAsync(1, true, new SearchResultCallback(this,
                result != null ? result.getSearchList() : null, result != null ? result.getRecList() : null, result));
    }
}
