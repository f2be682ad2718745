package com.umeng.pro;

import androidx.paging.PagedList;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Set;

/**
 * Hands a theme's page list to the detail screen's grid once the collected ids are read, with
 * each task's collect flag set from them. A failed read hands the list on as it is.
 */
public final class ModuleDetailCollectCallback implements AppExecutors.LoadCallback<Set<String>> {
    public final PagedList<PaintingTaskBrief> pagedList;
    public final ModuleDetailActivity activity;

    public ModuleDetailCollectCallback(PagedList<PaintingTaskBrief> pagedList, ModuleDetailActivity activity) {
        this.pagedList = pagedList;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Set<String> collectedIds) {
        for (PaintingTaskBrief brief : pagedList) {
            if (brief != null) {
                brief.setCollect(collectedIds.contains(brief.getId()) ? 1 : 0);
            }
        }
        ModuleDetailActivity.getPaintingTaskAdapter(activity).submitList(pagedList);
        ModuleDetailActivity.showContentState(activity);
    }

    @Override
    public void onError(Throwable throwable) {
        ModuleDetailActivity.getPaintingTaskAdapter(activity).submitList(pagedList);
        ModuleDetailActivity.showContentState(activity);
    }
}
