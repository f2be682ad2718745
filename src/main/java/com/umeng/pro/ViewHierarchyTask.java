/*
 * Converts the JSON given at construction to a string in doInBackground, and hands it to
 * hideViewsAndNotify from onPostExecute. Tracked views are selected by identity hash and depth,
 * and the owning TaskQueue is then moved on.
 */
package com.umeng.pro;

import java.util.HashSet;

import org.json.JSONObject;

public class ViewHierarchyTask extends SessionTask {

    public ViewHierarchyTask(BaseSessionTask.Callback callback, HashSet<String> hashSet, JSONObject jSONObject, double d2) {
        super(callback, hashSet, jSONObject, d2);
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        return json.toString();
    }

    @Override
    public void onPostExecute(Object obj) {
        hideViewsAndNotify((String) obj);
    }

    // Marks matching, older views as hidden and sends them the view hierarchy, then lets the queue continue.
    @Override
    public void hideViewsAndNotify(String str) {
        ViewTracker instance = ViewTracker.instance;
        if (instance != null) {
            for (TrackedView trackedView : instance.getTrackedViews()) {
                // A view qualifies only if its identity hash is in targetIds, its depth is below
                // minDepth and it is not already hidden, so a hidden view is not sent the string
                // again.
                if (this.targetIds.contains(trackedView.identityHashCode) && this.minDepth > trackedView.state.depth && trackedView.state.adState != TrackedViewState.AdState.AD_STATE_HIDDEN) {
                    trackedView.state.adState = TrackedViewState.AdState.AD_STATE_HIDDEN;
                    JsBridge.instance.invoke(trackedView.state.getView(), "setNativeViewHierarchy", str);
                }
            }
        }
        // The queue advances even when ViewTracker.instance is null, and the owner must be a
        // TaskQueue or the cast throws.
        BaseSessionTask.Owner owner = this.target;
        if (owner != null) {
            TaskQueue taskQueue = (TaskQueue) owner;
            taskQueue.currentTask = null;
            taskQueue.runNext();
        }
    }
}
