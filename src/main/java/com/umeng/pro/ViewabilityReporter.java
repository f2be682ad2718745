/*
 * Collects the distinct root views of every visible tracked view and passes each to the receiver's
 * walkView in ascending z order, along with the wrapped callback and the shared JSON object. A
 * tracked view counts as visible when it is attached and shown, and no view up its parent chain
 * has alpha exactly zero.
 */
package com.umeng.pro;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewabilityReporter implements ViewWalker {

    public final ViewWalker callback;

    public ViewabilityReporter(ViewWalker walker) {
        this.callback = walker;
    }

    @Override
    public JSONObject getEmptyReport(View view) {
        // The report ignores the view and is built from four zeros.
        return DisplayUtils.emptyRect(0, 0, 0, 0);
    }

    @Override
    public void reportVisibleRoots(View view, JSONObject jSONObject, ReportReceiver receiver, boolean z) {
        int i;
        ArrayList arrayList = new ArrayList();
        ViewTracker tracker = ViewTracker.instance;
        // With no tracker instance the list stays empty and the receiver is never called.
        if (tracker != null) {
            Collection<TrackedView> trackedViews = tracker.getTrackedViews();
            // Used as an identity set so that a root shared by several tracked views is added
            // once.
            IdentityHashMap identityHashMap = new IdentityHashMap(trackedViews.size() * 2 + 3);
            // Collect each distinct visible root view, kept sorted by ascending z.
            for (TrackedView trackedView : trackedViews) {
                View view2 = trackedView.getView();
                if (view2 != null) {
                    int i2 = 0;
                    if (view2.isAttachedToWindow() && view2.isShown()) {
                        View view3 = view2;
                        // i2 becomes 1 only if the walk leaves the top of the chain without
                        // meeting a fully transparent view.
                        while (true) {
                            if (view3 == null) {
                                i2 = 1;
                                break;
                            } else if (view3.getAlpha() == 0.0f) {
                                break;
                            } else {
                                ViewParent parent = view3.getParent();
                                view3 = parent instanceof View ? (View) parent : null;
                            }
                        }
                    }
                    if (i2 != 0) {
                        View rootView = view2.getRootView();
                        if (rootView != null && !identityHashMap.containsKey(rootView)) {
                            identityHashMap.put(rootView, rootView);
                            int size = arrayList.size();
                            float z2 = rootView.getZ();
                            // Scanning back only past larger z keeps equal z in arrival order: z 1
                            // inserted into roots with z 0, 2, 3 lands at index 1.
                            while (size > 0) {
                                i = size - 1;
                                if (!(((View) arrayList.get(i)).getZ() > z2)) {
                                    break;
                                }
                                size = i;
                            }
                            arrayList.add(size, rootView);
                        }
                    }
                }
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // receiver must be a TreeWalkerRegistry; otherwise the cast fails on the first root.
            TreeWalkerRegistry treeWalkerRegistry = (TreeWalkerRegistry) receiver;
            treeWalkerRegistry.walkView((View) it.next(), this.callback, jSONObject);
        }
    }
}
