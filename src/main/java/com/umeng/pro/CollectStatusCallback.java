/*
 * Refreshes the "collect" flag of each painting task brief from a set of collected ids, then hands
 * the list to the activity's painting task adapter and shows the content state. On error the flags
 * are left as they were, but the list is still handed over and the content state shown. Both
 * callbacks do nothing once the activity is destroyed.
 */
package com.umeng.pro;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CollectStatusCallback implements AppExecutors.LoadCallback {

    public final ModuleDetailActivity owner;

    /**
     * The briefs are updated in place, so the adapter receives the same objects the caller passed
     * in.
     */
    public final List $taskBriefs;

    public CollectStatusCallback(ModuleDetailActivity owner,
                                 List $taskBriefs) {
        this.owner = owner;
        this.$taskBriefs = $taskBriefs;
    }

    @Override
    public void onError(Throwable error) {
        // A destroyed activity must not have its adapter or views touched, so the callback stops
        // here.
        if (this.owner.isDestroyed()) {
            return;
        }
        ModuleDetailActivity.getPaintingTaskAdapter(this.owner).compactItems(this.$taskBriefs);
        ModuleDetailActivity.showContentState(this.owner);
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is taken to be a set of task ids; a value of another type throws
        // ClassCastException.
        Set set = (Set) obj;
        if (this.owner.isDestroyed()) {
            return;
        }
        Iterator iterator = this.$taskBriefs.iterator();
        while (iterator.hasNext()) {
            PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) iterator.next();
            // Every brief is overwritten, not only the matches: with ids {7} and briefs 7 and 9,
            // brief 7 gets 1 and brief 9 gets 0.
            if (set.contains(paintingTaskBrief.getId())) {
                paintingTaskBrief.setCollect(1);
            } else {
                paintingTaskBrief.setCollect(0);
            }
        }
        ModuleDetailActivity.getPaintingTaskAdapter(this.owner).compactItems(this.$taskBriefs);
        ModuleDetailActivity.showContentState(this.owner);
    }

}
