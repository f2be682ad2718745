/*
 * Finishes a paged load for PaintingTaskListFragment when the extra search data arrives. On error
 * it asks the owning fragment to refresh with true. On success it marks every brief in the paged
 * list as collected or not from the returned id set. Outside gallery mode it also copies daily
 * tags. Then it submits the list to the adapter, posts a ForwardingRunnable to the recycler view
 * and refreshes with false.
 */
package com.umeng.pro;

import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PagedListLoadCallback implements AppExecutors.LoadCallback {
    public final PaintingTaskListFragment.LoadStateListener owner;
    public final PagedList pagedList;

    public PagedListLoadCallback(PaintingTaskListFragment.LoadStateListener loadStateListener, PagedList pagedList) {
        this.owner = loadStateListener;
        this.pagedList = pagedList;
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PaintingTaskListFragment.refreshOf(owner.outer, true);
    }

    @Override
    public void onSuccess(Object o) {
        SearchResultData result = (SearchResultData) o;
        Intrinsics.checkNotNullParameter(result, "result");
        Set<String> set = result.collectedIds;
        Map<String, Integer> map = result.dailyTags;
        // Every brief's collect flag is rewritten: 1 if its id is in collectedIds, otherwise 0, so
        // stale flags from an earlier load are cleared.
        for (PaintingTaskBrief brief : (PagedList<PaintingTaskBrief>) pagedList) {
            if (set.contains(brief.getId())) {
                brief.setCollect(1);
            } else {
                brief.setCollect(0);
            }
            // In gallery mode, or when the map is null, daily tags are left as they were. An id
            // with no entry in the map also keeps its old tag.
            if (!owner.outer.isGalleryMode && map != null) {
                Integer dailyTag = map.get(brief.getId());
                if (dailyTag != null) {
                    brief.setDailyTag(dailyTag);
                }
            }
        }
        // The flags are set before the list is submitted, so the adapter binds the updated values.
        // The posted runnable runs on a later pass of the view's message queue, after the submit.
        PaintingTaskListFragment.getAdapter(owner.outer).submitList(pagedList);
        PaintingTaskListFragment.getRecyclerView(owner.outer).post(new ForwardingRunnable(this));
        PaintingTaskListFragment.refreshWithFlag(owner.outer, false, 1);
    }
}
