/*
 * Completion callback for a search load. On success it marks each brief in prevItems and favItems
 * as collected (1) or not (0), depending on whether its id is in result.collectedIds. It then
 * loads those lists into the adapter as search and recommend tasks with the current keywords,
 * refreshes it, posts a SearchLaunchTask on the results recycler and ends the loading state. On
 * error it only ends the loading state.
 */
package com.umeng.pro;

import android.view.ViewGroup;

import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SearchResult;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultCallback implements AppExecutors.LoadCallback {

    public final SearchActivityHolder owner;
    public final List prevItems;
    public final List favItems;
    public final SearchResult searchResult;

    public SearchResultCallback(SearchActivityHolder holder, List prevItems, List favItems, SearchResult searchResult) {
        this.owner = holder;
        this.prevItems = prevItems;
        this.favItems = favItems;
        this.searchResult = searchResult;
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        owner.activity.setLoadingState(false);
    }

    @Override
    public void onSuccess(Object o) {
        SearchResultData result = (SearchResultData) o;
        Intrinsics.checkParameterIsNotNull(result, "result");
        Set<String> set = result.collectedIds;
        List prevItems = this.prevItems;
        boolean empty;
        // A null list and an empty list both skip the marking loop.
        if (prevItems != null && !prevItems.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }

        PaintingTaskBrief paintingTaskBrief;
        if (!empty) {
            Iterator prevIterator = prevItems.iterator();

            while(prevIterator.hasNext()) {
                paintingTaskBrief = (PaintingTaskBrief)prevIterator.next();
                // Briefs are changed in place, so the same objects later added to the adapter
                // carry the flag. With collectedIds {"a"} and ids "a" and "b", the flags become 1
                // and 0.
                if (set.contains(paintingTaskBrief.getId())) {
                    paintingTaskBrief.setCollect(1);
                } else {
                    paintingTaskBrief.setCollect(0);
                }
            }
        }

        List favItems = this.favItems;
        boolean favEmpty;
        if (favItems != null && !favItems.isEmpty()) {
            favEmpty = false;
        } else {
            favEmpty = true;
        }

        if (!favEmpty) {
            Iterator favIterator = favItems.iterator();

            while(favIterator.hasNext()) {
                paintingTaskBrief = (PaintingTaskBrief)favIterator.next();
                if (set.contains(paintingTaskBrief.getId())) {
                    paintingTaskBrief.setCollect(1);
                } else {
                    paintingTaskBrief.setCollect(0);
                }
            }
        }

        SearchListAdapter adapter = owner.activity.resultAdapter;
        // With no adapter the list refresh is skipped, but the post and the loading reset below
        // still run.
        if(adapter!=null) {
            SearchResult currentResult = this.searchResult;
            String keywords = currentResult != null ? currentResult.getKeywords() : null;
            adapter.getSearchTasks().clear();
            if (prevItems != null) {
                adapter.getSearchTasks().addAll(prevItems);
            }
            adapter.getRecommendTasks().clear();
            if (favItems != null) {
                adapter.getRecommendTasks().addAll(favItems);
            }
            // A null keyword becomes "" for setCurrentSearch, while updateState still receives
            // null.
            adapter.setCurrentSearch(keywords != null ? keywords : "");
            adapter.updateState(keywords);
            adapter.notifyDataSetChanged();
        }

        ViewGroup recycler = owner.activity.resultRecycler;
        // A missing recycler throws here, before setLoadingState(false) runs.
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRvSearch");
        }

        // post queues the task to run later on the view's UI thread.
        recycler.post(new SearchLaunchTask(this));
        owner.activity.setLoadingState(false);
    }
}
