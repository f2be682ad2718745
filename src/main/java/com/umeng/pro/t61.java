package com.umeng.pro;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import java.util.Set;

/**
 * Hands a module's items to the detail screen's grid once the collected ids are read, with each
 * task's collect flag set from them. A failed read hands the items on as they are.
 */
public final class t61 implements AppExecutors.LoadCallback<Set<String>> {
    public final ModuleDetailActivity activity;
    public final List<PaintingTaskBrief> items;

    public t61(ModuleDetailActivity activity, List<PaintingTaskBrief> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onSuccess(Set<String> collectedIds) {
        for (PaintingTaskBrief brief : items) {
            brief.setCollect(collectedIds.contains(brief.getId()) ? 1 : 0);
        }
        ModuleDetailActivity.getPaintingTaskAdapter(activity).compactItems(items);
    }

    @Override
    public void onError(Throwable throwable) {
        ModuleDetailActivity.getPaintingTaskAdapter(activity).compactItems(items);
    }
}
