/*
 * Runs a repeating viewability pass on the main looper. start() posts processTask at once and
 * pollTask 200 ms later, and pollTask re-posts both every 200 ms for as long as pollingHandler is
 * non-null. Each pass sorts the tracked views into trackingState, enqueues JSON payload tasks on
 * eventDispatcher's queue, clears trackingState, and reports the traversal count and elapsed time
 * to every TickListener. During the pass the reporter's walkChildren receives this manager as
 * receiver, and traverseView passes itself on when it recurses, reading and consuming the maps
 * that processTask filled.
 */
package com.umeng.pro;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewTrackerManager implements ViewWalker.ReportReceiver {
    public static ViewTrackerManager instance = new ViewTrackerManager();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public List<TickListener> listeners = new ArrayList<>();
    public double startTime;
    /**
     * Reset to 0 at the start of each pass and incremented once for each view that traverseView
     * reports, so listeners receive the count for a single pass.
     */
    public int traversalCount;

    public ContextProvider2 contextProvider = new ContextProvider2();
    public JsonPayloadHolder eventDispatcher = new JsonPayloadHolder(new TaskQueue());

    /**
     * Null until start(). The null check there makes repeated calls no-ops, and pollTask stops
     * rescheduling whenever it finds this null.
     */
    public static Handler pollingHandler = null;
    /**
     * Filled by processTask, read and emptied by traverseView, and cleared at the end of every
     * pass.
     */
    public ViewTextTracker trackingState = new ViewTextTracker();

    public static final Runnable processTask = new Runnable() {
        @Override
        public final void run() {
            ViewTrackerManager manager = ViewTrackerManager.instance;
            manager.traversalCount = 0;
            manager.startTime = AdDisplayHelper.now();
            ViewTextTracker state = manager.trackingState;
            ViewTracker viewTracker = ViewTracker.instance;
            if (viewTracker != null) {
                for (TrackedView trackedView : viewTracker.getTrackedViews()) {
                    View c = trackedView.getView();
                    // Inactive views are skipped entirely and land in neither key set.
                    if (trackedView.isActive()) {
                        boolean added = false;
                        // A view only counts when it has window focus and it and all its parents are visible
                        if (c != null && c.hasWindowFocus()) {
                            HashSet<View> ancestors = new HashSet<>();
                            boolean visible = true;
                            View current = c;
                            // Climbs the parent chain until a parent is not a View, as with the
                            // root view's parent on Android. Ancestors are held in a temporary
                            // set, so a chain with any hidden member adds nothing to parentViews.
                            while (current != null) {
                                if (!AdDisplayHelper.isVisible(current)) {
                                    visible = false;
                                    break;
                                }
                                ancestors.add(current);
                                ViewParent parent = current.getParent();
                                current = parent instanceof View ? (View) parent : null;
                            }
                            if (visible) {
                                state.parentViews.addAll(ancestors);
                                added = true;
                            }
                        }
                        if (!added) {
                            // An active view that is hidden or unfocused reports its session id as
                            // disabled.
                            state.disabledKeys.add(trackedView.adSessionId);
                        } else {
                            state.enabledKeys.add(trackedView.adSessionId);
                            // Maps the view to its session id so that traverseView can tag that
                            // node.
                            state.viewTitles.put(c, trackedView.adSessionId);
                            // Each obstruction view collects the ids of the sessions it covers; a
                            // view covering two sessions gets both ids in its list.
                            for (ViewReference viewReference : trackedView.obstructions) {
                                View view = viewReference.get();
                                if (view != null) {
                                    ArrayList<String> arrayList = state.viewTagLists.get(view);
                                    if (arrayList == null) {
                                        arrayList = new ArrayList<>();
                                        state.viewTagLists.put(view, arrayList);
                                    }
                                    arrayList.add(trackedView.adSessionId);
                                }
                            }
                        }
                    }
                }
            }
            // A single timestamp, taken after collection, is shared by the disabled and enabled
            // payload tasks.
            double a2 = AdDisplayHelper.now();
            ViewabilityReporter reporter = manager.contextProvider.reporter;
            if (manager.trackingState.disabledKeys.size() > 0) {
                JSONObject a3 = reporter.getState(null);
                JsonPayloadHolder dispatcher = manager.eventDispatcher;
                HashSet<String> set = manager.trackingState.disabledKeys;
                dispatcher.taskQueue.enqueue(new ViewHierarchyTask(dispatcher, set, a3, a2));
            }
            if (manager.trackingState.enabledKeys.size() > 0) {
                JSONObject a4 = reporter.getState(null);
                // The walk starts from a null view and passes the manager as receiver, filling a4
                // before the screen size is added to it.
                reporter.walkChildren(null, a4, manager, true);
                float f = 0.0f;
                WindowManager windowManager = DisplayUtils.windowManager;
                float f2 = 0.0f;
                // Without a window manager, width and height stay 0.
                if (windowManager != null) {
                    Point point = new Point(0, 0);
                    DisplayUtils.windowManager.getDefaultDisplay().getRealSize(point);
                    f2 = DisplayUtils.toDp(point.x);
                    f = DisplayUtils.toDp(point.y);
                }
                try {
                    a4.put("width", (double) f2);
                    a4.put("height", (double) f);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonPayloadHolder dispatcher2 = manager.eventDispatcher;
                HashSet<String> set2 = manager.trackingState.enabledKeys;
                dispatcher2.taskQueue.enqueue(new ViewCompletionTask(dispatcher2, set2, a4, a2));
            } else {
                JsonPayloadHolder dispatcher3 = manager.eventDispatcher;
                dispatcher3.taskQueue.enqueue(new NoViewTask(dispatcher3));
            }
            // Clearing here keeps the next pass from seeing this pass's views. Resetting dirty
            // makes the next walk treat unrelated views as underlying again until it meets a
            // tracked view.
            ViewTextTracker tracker = manager.trackingState;
            tracker.viewTitles.clear();
            tracker.viewTagLists.clear();
            tracker.parentViews.clear();
            tracker.enabledKeys.clear();
            tracker.disabledKeys.clear();
            tracker.dirty = false;
            double a5 = AdDisplayHelper.now() - manager.startTime;
            // The cast truncates the elapsed value toward zero before it is passed to listeners.
            long j = (long) a5;
            if (manager.listeners.size() > 0) {
                for (TickListener tick : manager.listeners) {
                    tick.onTick(manager.traversalCount, j);
                }
            }
        }
    };
    public static final Runnable pollTask = new Runnable() {
        @Override
        public final void run() {
            if (ViewTrackerManager.pollingHandler != null) {
                ViewTrackerManager.pollingHandler.post(ViewTrackerManager.processTask);
                ViewTrackerManager.pollingHandler.postDelayed(ViewTrackerManager.pollTask, 200);
            }
        }
    };

    public void start() {
        if (pollingHandler == null) {
            pollingHandler = new Handler(Looper.getMainLooper());
            pollingHandler.post(processTask);
            pollingHandler.postDelayed(pollTask, 200);
        }
    }

    public interface TickListener {
        void onTick(int i, long j);
    }

    public void traverseView(View view, ViewWalker viewWalker, JSONObject jSONObject) {
        String str;
        if (AdDisplayHelper.isVisible(view)) {
            // A view on a tracked view's ancestor chain is a parent. Otherwise, once a tracked
            // view has been met in this walk (dirty), later visible views count as obstructions;
            // before that they are underlying and are skipped along with their subtree.
            ViewType viewType = this.trackingState.parentViews.contains(view) ? ViewType.PARENT_VIEW : this.trackingState.dirty ? ViewType.OBSTRUCTION_VIEW : ViewType.UNDERLYING_VIEW;
            if (viewType != ViewType.UNDERLYING_VIEW) {
                JSONObject a = viewWalker.getState(view);
                DisplayUtils.appendChild(jSONObject, a);
                View view2 = view;
                ViewTextTracker viewTextTracker = this.trackingState;
                // The session id is removed when used, so each tracked view is tagged once per
                // pass.
                if (viewTextTracker.viewTitles.size() == 0) {
                    str = null;
                } else {
                    str = viewTextTracker.viewTitles.get(view2);
                    if (str != null) {
                        viewTextTracker.viewTitles.remove(view2);
                    }
                }
                boolean z = false;
                // A tracked view gets its session id and its children are not walked. Setting
                // dirty makes views met after it count as obstructions.
                if (str != null) {
                    try {
                        a.put("adSessionId", str);
                    } catch (JSONException unused) {
                    }
                    this.trackingState.dirty = true;
                    z = true;
                }
                if (!z) {
                    ArrayList<String> arrayList = null;
                    if (this.trackingState.viewTagLists.size() != 0) {
                        arrayList = this.trackingState.viewTagLists.get(view);
                        if (arrayList != null) {
                            this.trackingState.viewTagLists.remove(view);
                            // Sorting gives a stable order: ids collected as [b, a] are written as
                            // [a, b].
                            Collections.sort(arrayList);
                        }
                    }
                    if (arrayList != null) {
                        DisplayUtils.putSessionIds(a, arrayList);
                    }
                    // Only parent views pass true on to the walker.
                    viewWalker.walkChildren(view, a, this, viewType == ViewType.PARENT_VIEW);
                }
                // Counts every visible parent or obstruction view, tracked ones included.
                this.traversalCount++;
            }
        }
    }
}
