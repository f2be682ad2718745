/*
 * Shows one tab of local painting tasks as a grid; the tab is picked by the int argument
 * "extra_show_in_progress", where 0 means in progress. onCreate gets a fragment-scoped list view
 * model built for that tab and re-subscribes to its LiveData for each new view lifecycle. It also
 * mirrors the activity-scoped selected tags into displayedTaskIds. onViewCreated then builds the
 * list, adapter, grid, spacing, scroll forwarding and empty view that the LiveData observer later
 * toggles between loading, empty and filled states. Item taps open a detail dialog unless the
 * task's id is in displayedTaskIds.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.R;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.view.NoDataView;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class LocalTaskListFragment extends Fragment {

   /**
    * Activity-scoped, so it is the same instance for every fragment of the same activity; set in
    * onCreate.
    */
   public SelectionViewModel processingTaskSetViewModel;

   /**
    * Fragment-scoped list model, created through TaskListViewModelFactory with this tab's type.
    */
   public PaintingTaskListViewModel model;

    /**
     * Optional hook run on every scroll of the list; when it is null, scrolls are not forwarded.
     */
    public ScrollCallback scrollCallback;


    /**
     * Views and adapter below stay null until onViewCreated assigns them, and the list observer
     * throws if it reaches one while it is still null.
     */
    public ProgressBar loadingView;

    public View emptyView;

   public RecyclerView rvPaintingTaskList;

    public PaintingTaskListAdapter paintingTaskAdapter;

   public LinearLayoutManager layoutManager;

    /**
     * Never assigned; it stays null.
     */
    public static final LocalTaskListFragment Companion = null;

    public static final String TAG;

    static {
        // The log tag is the plain class name, "LocalTaskListFragment".
        String simpleName = LocalTaskListFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "LocalTaskListFragment::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Ids whose tap must not open the detail dialog. Each emission of selectedTags replaces the
     * whole content, and the LinkedHashSet keeps insertion order.
     */
    public final Set<String> displayedTaskIds = new LinkedHashSet<>();


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The factory is used only when no model exists yet for this fragment, so a recreated
        // fragment gets back the same model and its loaded data.
        ViewModel viewModel = ViewModelProviders.of(this, new TaskListViewModelFactory(getTabType())).get(PaintingTaskListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026istViewModel::class.java)");
        PaintingTaskListViewModel listViewModel = (PaintingTaskListViewModel) viewModel;
        this.model = listViewModel;
        // If the model is null, control skips to the uninitialized-property throw at the end of
        // onCreate.
        if (listViewModel != null) {
            // Each view's lifecycle is the owner, so updates arrive only once it is started, after
            // onViewCreated has set the views this callback touches.
            final Observer listObserver = new Observer() {
                @Override // androidx.lifecycle.Observer
                public final void onChanged(Object t) {
                    Resource resource = (Resource) t;
                    // A null emission leaves every view as it is.
                    if (resource == null) {
                        return;
                    }
                    LoadStatus rStatus = resource.status;
                    if (rStatus != null) {
                        // A null status does nothing. LOADING shows the list and the spinner.
                        // SUCCESS first pushes the new display list into the adapter. Every other
                        // status goes straight to the item-count check below, so it keeps whatever
                        // items the adapter already holds.
                        if (rStatus != LoadStatus.LOADING) {
                            if (rStatus == LoadStatus.SUCCESS) {
                                PaintingTaskBriefList briefList = (PaintingTaskBriefList) resource.data;
                                if (briefList != null) {
                                    // If there is no list or no display list, the adapter is not
                                    // touched, but the empty/filled decision below still runs.
                                    List<PaintingTaskBrief> list = briefList.getDisplayList();
                                    if (list != null) {
                                        PaintingTaskListAdapter paintingTaskAdapter = LocalTaskListFragment.this.paintingTaskAdapter;
                                        if (paintingTaskAdapter != null) {
                                            paintingTaskAdapter.updateItems(list);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
                                            throw null;
                                        }
                                    }
                                }
                            }
                            PaintingTaskListAdapter paintingTaskAdapter = LocalTaskListFragment.this.paintingTaskAdapter;
                            if (paintingTaskAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
                                throw null;
                            }
                            // After a success that yields no items, the list and the spinner are
                            // hidden and the empty view is shown. The "MyWorks_StartNow_onCreate"
                            // event is logged each time this state is reached, tagged "in
                            // progress" for tab 0 and "achieved" otherwise.
                            if (paintingTaskAdapter.getItemCount() == 0) {
                                ViewGroup viewGroup = LocalTaskListFragment.this.rvPaintingTaskList;
                                if (viewGroup != null) {
                                    viewGroup.setVisibility(View.GONE);
                                    ProgressBar progressBar = LocalTaskListFragment.this.loadingView;
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                        View view = LocalTaskListFragment.this.emptyView;
                                        if (view != null) {
                                            view.setVisibility(View.VISIBLE);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("from", LocalTaskListFragment.this.getTabType() == 0 ? "in progress" : "achieved");
                                            AnalyticsReporter.Companion.logFirebaseEvent("MyWorks_StartNow_onCreate", bundle);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mEmptyView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mLoadingView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                                throw null;
                            }
                            // There are items, so the list is shown and both the spinner and the
                            // empty view are hidden.
                            ViewGroup viewGroup2 = LocalTaskListFragment.this.rvPaintingTaskList;
                            if (viewGroup2 != null) {
                                viewGroup2.setVisibility(View.VISIBLE);
                                ProgressBar progressBar2 = LocalTaskListFragment.this.loadingView;
                                if (progressBar2 != null) {
                                    progressBar2.setVisibility(View.GONE);
                                    View view2 = LocalTaskListFragment.this.emptyView;
                                    if (view2 != null) {
                                        view2.setVisibility(View.GONE);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mEmptyView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mLoadingView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                            throw null;
                        }
                        // LOADING keeps the list visible under the spinner, so items already shown
                        // stay on screen while reloading.
                        ViewGroup viewGroup3 = LocalTaskListFragment.this.rvPaintingTaskList;
                        if (viewGroup3 != null) {
                            viewGroup3.setVisibility(View.VISIBLE);
                            ProgressBar progressBar3 = LocalTaskListFragment.this.loadingView;
                            if (progressBar3 != null) {
                                progressBar3.setVisibility(View.VISIBLE);
                                View view3 = LocalTaskListFragment.this.emptyView;
                                if (view3 != null) {
                                    view3.setVisibility(View.GONE);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mEmptyView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                        throw null;
                    }
                }
            };
            // Observed with the fragment as owner, so this runs once for each view the fragment
            // creates. Each view gets its own subscription, and LiveData drops it when that view's
            // lifecycle is destroyed, so a view rebuilt from the back stack is not observed twice.
            // A null owner, sent when the view goes away, is ignored.
            getViewLifecycleOwnerLiveData().observe(this, new Observer<LifecycleOwner>() {
                @Override // androidx.lifecycle.Observer
                public void onChanged(LifecycleOwner owner) {
                    if (owner != null) {
                        listViewModel.getLiveData().observe(owner, listObserver);
                    }
                }
            });
            // If there is no activity or no selection model, onCreate fails with "Invalid
            // Activity"; the analytics event is logged only after a successful setup.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                SelectionViewModel taskSetViewModel = ViewModelProviders.of(activity).get(SelectionViewModel.class);
                if (taskSetViewModel != null) {
                    this.processingTaskSetViewModel = taskSetViewModel;
                    // Tied to the fragment's own lifecycle, not the view's, so displayedTaskIds
                    // keeps updating while the view is torn down.
                    taskSetViewModel.selectedTags.observe(this, new Observer() {
                        @Override // androidx.lifecycle.Observer
                        public final void onChanged(Object t) {
                            Set set = (Set) t;
                            LocalTaskListFragment.this.displayedTaskIds.clear();
                            Set<String> set2 = LocalTaskListFragment.this.displayedTaskIds;
                            // A null emission throws here before the set is refilled, so after
                            // clear() the set stays empty.
                            Intrinsics.checkNotNullExpressionValue(set, "set");
                            set2.addAll(set);
                        }
                    });
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "MyWorks_onCreate", null, 2);
                    return;
                }
            }
            // sneakyThrow throws by itself; the throw keyword only tells the compiler this path
            // ends.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
        // Reached only when the model is null.
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_my_works_list, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Without an activity no view field is assigned.
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        View findViewById = view.findViewById(R.id.rv_painting_task_list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rv_painting_task_list)");
        this.rvPaintingTaskList = (RecyclerView) findViewById;
        Intrinsics.checkNotNullParameter(activity, "context");
        PaintingTaskListAdapter paintingTaskAdapter = new PaintingTaskListAdapter(activity, true, false, false, false, 2, false, 0, false, null, false);
        // The listener is set before the adapter is stored and attached, so items are clickable
        // from the first layout.
        paintingTaskAdapter.setListener(this.taskListener);
        this.paintingTaskAdapter = paintingTaskAdapter;
        RecyclerView viewGroup = this.rvPaintingTaskList;
        if (viewGroup != null) {
            PaintingTaskListAdapter paintingTaskAdapter2 = this.paintingTaskAdapter;
            if (paintingTaskAdapter2 != null) {
                viewGroup.setAdapter(paintingTaskAdapter2);
                // Tablets get 4 columns and phones get 2. The same count goes to the spacing
                // decoration, so gaps line up with the columns.
                int column_number = DeviceUtils.isTablet(activity) ? 4 : 2;
                LinearLayoutManager paintTaskLayoutManager = new GridLayoutManager(activity, column_number);
                // 1 is RecyclerView.VERTICAL, so the grid scrolls top to bottom.
                paintTaskLayoutManager.setOrientation(1);
                this.layoutManager = paintTaskLayoutManager;
                RecyclerView viewGroup2 = this.rvPaintingTaskList;
                if (viewGroup2 != null) {
                    if (paintTaskLayoutManager != null) {
                        viewGroup2.setLayoutManager(paintTaskLayoutManager);
                        RecyclerView viewGroup3 = this.rvPaintingTaskList;
                        if (viewGroup3 != null) {
                            // The decoration gets the column count plus the vertical and
                            // horizontal spacing, both in pixels from dimension resources.
                            viewGroup3.addItemDecoration(new GridSpacingItemDecoration(column_number, getResources().getDimensionPixelSize(R.dimen.task_list_vertical_spacing), getResources().getDimensionPixelSize(R.dimen.task_list_horizontal_spacing)));
                            RecyclerView viewGroup4 = this.rvPaintingTaskList;
                            if (viewGroup4 != null) {
                                // The scroll deltas are dropped; scrollCallback is told only that
                                // a scroll happened.
                                viewGroup4.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                                        super.onScrolled(recyclerView, dx, dy);
                                        LocalTaskListFragment.ScrollCallback it = LocalTaskListFragment.this.scrollCallback;
                                        if (it != null) {
                                            it.onScrolled2();
                                        }
                                    }
                                });
                                View findViewById2 = view.findViewById(R.id.loading);
                                Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.loading)");
                                this.loadingView = (ProgressBar) findViewById2;
                                View findViewById3 = view.findViewById(R.id.empty);
                                Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.empty)");
                                this.emptyView = findViewById3;
                                View view2 = this.emptyView;
                                if (view2 != null) {
                                    // Only a NoDataView gets titles and a start button; any other
                                    // empty view is left as inflated.
                                    NoDataView noDataView = view2 instanceof NoDataView ? (NoDataView) view2 : null;
                                    if (noDataView == null) {
                                        return;
                                    }
                                    NoDataView it = noDataView;
                                    // Tab 0 uses the in-progress title and subtitle, and every
                                    // other tab uses the done pair.
                                    it.setTitleAndSubtitle(getTabType() == 0 ? R.string.empty_in_progress_title : R.string.empty_done_title, getTabType() == 0 ? R.string.empty_in_progress_subtitle : R.string.empty_done_subtitle);
                                    it.setButtonOnClickListener(new View.OnClickListener() {
                                        @Override // android.view.View.OnClickListener
                                        public final void onClick(View view3) {
                                            // The static flag on the container fragment is set
                                            // before the task-list activity starts. The intent is
                                            // built from the activity captured when the view was
                                            // created.
                                            PaintingTaskListContainerFragment.pendingMyWorkSource = true;
                                            TabListHelper.getFallbackTabKey();
                                            LocalTaskListFragment.this.startActivity(PaintingTaskListActivity.factory.createTaskIntent(activity, "RnxNO5VAGj"));
                                            Bundle bundle = new Bundle();
                                            // The tab is read again when the button is clicked, so
                                            // the logged "from" follows the current arguments.
                                            bundle.putString("from", getTabType() == 0 ? "in progress" : "achieved");
                                            AnalyticsReporter.Companion.logFirebaseEvent("MyWorks_StartNow_onClick", bundle);
                                        }
                                    });
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mEmptyView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mPaintTaskLayoutManager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
        throw null;
    }

    /**
     * Returns 0 when there are no arguments or the key is missing, since Bundle.getInt defaults to
     * 0. Callers treat 0 as in progress and anything else as done.
     */
    public final int getTabType() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getInt("extra_show_in_progress") : 0;
    }

    /**
     * If the task's id is in displayedTaskIds, nothing is shown. Otherwise a non-cancelable dialog
     * is created and shown on the child fragment manager under the tag "task_detail_dialog". That
     * happens only while the fragment is added, so a detached fragment builds the dialog but never
     * shows it.
     */
    public static final void showTaskDetailDialog(LocalTaskListFragment fragment, PaintingTaskBrief task) {
        if (fragment.displayedTaskIds.contains(task.getId())) {
            task.getId();
            return;
        }
        TaskDetailDialog dialog = TaskDetailDialog.newInstance(task.getId());
        dialog.setCancelable(false);
        if (fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            dialog.show(childFragmentManager, "task_detail_dialog");
        }
    }

    /**
     * Single and double taps behave the same: each shows the dialog if allowed and logs
     * "MyWorks_onClick" with the task id plus "Image_onClick" with the tab label. The events are
     * logged even when the dialog is suppressed.
     */
    public final PaintingTaskListAdapter.ItemActionListener taskListener = new PaintingTaskListAdapter.ItemActionListener() {
        @Override
        public void onItemClicked(PaintingTaskBrief task) {
            Intrinsics.checkNotNullParameter(task, "task");
            LocalTaskListFragment.showTaskDetailDialog(LocalTaskListFragment.this, task);
            Bundle bundle = new Bundle();
            bundle.putString("cardName", task.getId());
            AnalyticsReporter.Companion.logFirebaseEvent("MyWorks_onClick", bundle);
            Bundle bundle2 = new Bundle();
            bundle2.putString("from", LocalTaskListFragment.this.getTabType() == 0 ? "in progress" : "achieved");
            AnalyticsReporter.Companion.logFirebaseEvent("Image_onClick", bundle2);
        }

        @Override
        public void onItemDoubleClicked(PaintingTaskBrief task) {
            Intrinsics.checkNotNullParameter(task, "task");
            LocalTaskListFragment.showTaskDetailDialog(LocalTaskListFragment.this, task);
            Bundle bundle = new Bundle();
            bundle.putString("cardName", task.getId());
            AnalyticsReporter.Companion.logFirebaseEvent("MyWorks_onClick", bundle);
            Bundle bundle2 = new Bundle();
            bundle2.putString("from", LocalTaskListFragment.this.getTabType() == 0 ? "in progress" : "achieved");
            AnalyticsReporter.Companion.logFirebaseEvent("Image_onClick", bundle2);
        }

        @Override
        public void onItemSelected(PaintingTaskBrief task, boolean selected) {
            Intrinsics.checkNotNullParameter(task, "task");
            FragmentActivity activity = LocalTaskListFragment.this.getActivity();
            if (!(activity instanceof PaintingTaskListActivity)) {
                activity = null;
            }
            PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) activity;
            if (paintingTaskListActivity != null) {
                paintingTaskListActivity.showCollectDialogIfNeeded();
            }
            PaintingTaskListViewModel paintingTaskListViewModel = LocalTaskListFragment.this.model;
            if (paintingTaskListViewModel != null) {
                AppState.notifyCollectChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        }

        @Override
        public void onScrolled(float dx, float dy) {
            FragmentActivity activity = LocalTaskListFragment.this.getActivity();
            if (!(activity instanceof PaintingTaskListActivity)) {
                activity = null;
            }
            PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) activity;
            if (paintingTaskListActivity != null) {
                paintingTaskListActivity.playCollectAnimation(dx, dy);
            }
        }

        @Override
        public void onRefreshRequested() {
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // treats the branch as ended.
        throw (T) thrown;
    }

    /**
     * Callback with no arguments, fired by the list's scroll listener on every onScrolled.
     */
    public interface ScrollCallback {
        void onScrolled2();
    }
}
