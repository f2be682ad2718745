/*
 * Lists the painting tasks of one daily card in a two-column grid and opens a chosen task in
 * PaintingTaskActivity. onCreate reads the card key, tag, title and description from the intent
 * and builds the views. It also wires a TaskListViewModel whose Resource updates switch between
 * loading, list and empty views through refreshListState. Taps go to taskListener, whose ad flows
 * read isResumed, use countDownTimer and loadingAdView, and finally call openTask. Unlocks that
 * pass through another screen park the task id in pendingTaskId until onActivityResult picks it
 * up.
 */
package com.norsalix.art.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.R;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.LoadingView;
import com.umeng.pro.AdHelper;
import com.umeng.pro.AdsFlags;
import com.umeng.pro.AnalyticsReporter;
import com.umeng.pro.AppActivity;
import com.umeng.pro.AppState;
import com.umeng.pro.DailyFragment;
import com.umeng.pro.DailyPaintingTaskAdapter;
import com.umeng.pro.DisplayListTask;
import com.umeng.pro.GridSpacingItemDecoration;
import com.umeng.pro.PaintingTaskListAdapter;
import com.umeng.pro.DiamondViewModel;
import com.umeng.pro.Resource;
import com.umeng.pro.LoadStatus;
import com.umeng.pro.SelectionViewModel;
import com.umeng.pro.AppExecutors;
import com.umeng.pro.TaskListViewModel;
import com.umeng.pro.TaskListViewModelFactory;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DailyDetailActivity extends AppActivity {
    public static final DailyDetailActivity Companion = null;
    public static final String TAG;
    public AppCompatTextView titleView;
    public AppCompatTextView subtitleView;
    public RecyclerView taskListView;
    public LoadingView loadingView;
    public LoadingView loadingAdView;
    public View emptyView;
    public AppCompatImageView closeView;
    public PaintingTaskListAdapter taskAdapter;
    public TaskListViewModel model;
    public DiamondViewModel diamondViewModel;
    public SelectionViewModel shownTasksModel;
    public ItemClickCollectView collectAnimation;
    public SwipeRefreshLayout swipeLayout;
    /**
     * The single ad wait timer; taskListener cancels the old one before replacing it, and
     * onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set after the one automatic reload of an empty list and never cleared, so there is at most
     * one automatic reload.
     */
    public boolean autoRefreshDone;
    /**
     * True during a pull-to-refresh, so that LOADING does not also show the centre spinner;
     * refreshListState clears it.
     */
    public boolean isRefreshing;
    /**
     * Task waiting to be opened when a result screen returns RESULT_OK; cleared as soon as it is
     * used.
     */
    public String pendingTaskId;
    /**
     * Follows onResume and onPause; the ad timers show nothing while it is false.
     */
    public boolean isResumed;
    /**
     * Takes isError from the last non-loading result, and onResume reloads while it is true.
     */
    public boolean needsRefresh;
    /**
     * From "extra_daily_key"; passed to the view model factory and to analytics.
     */
    public String cardKey = "";
    /**
     * From "extra_daily_tag", default 1; selects the title colour, the analytics tag name and the
     * tag 3 promotion route.
     */
    public int taskTag = 1;
    public final DailyDetailActivity$TaskItemListener taskListener = new DailyDetailActivity$TaskItemListener(this);
    /**
     * Ids copied from SelectionViewModel's selectedTags; openTask and the finished-task dialog
     * skip them. Insertion order is kept.
     */
    public final Set<String> shownTaskIds = new LinkedHashSet();

    static {
        String name = DailyDetailActivity.class.getSimpleName();
        TAG = name;
    }

    /**
     * Static accessors and helpers like this one let the listener classes reach the activity's
     * fields.
     */
    public static final ItemClickCollectView getCollectAnimation(DailyDetailActivity dailyDetailActivity) {
        ItemClickCollectView view = dailyDetailActivity.collectAnimation;
        return view;
    }

    public static final TaskListViewModel getModel(DailyDetailActivity dailyDetailActivity) {
        TaskListViewModel viewModel = dailyDetailActivity.model;
        return viewModel;
    }

    public static final void refreshListState(DailyDetailActivity dailyDetailActivity) {
        // Skipped once the activity is finishing or destroyed, so late results do not touch its
        // views.
        if (!(dailyDetailActivity.isFinishing() || dailyDetailActivity.isDestroyed())) {
            PaintingTaskListAdapter paintingTaskListAdapter = dailyDetailActivity.taskAdapter;
            // An empty adapter shows the empty view and enables pull-to-refresh so the user can
            // retry; a filled one shows the list and disables pull-to-refresh.
            if (paintingTaskListAdapter.getItemCount() == 0) {
                RecyclerView recyclerView = dailyDetailActivity.taskListView;
                recyclerView.setVisibility(View.GONE);
                LoadingView loadingView2 = dailyDetailActivity.loadingView;
                loadingView2.setVisibility(View.GONE);
                View view = dailyDetailActivity.emptyView;
                view.setVisibility(View.VISIBLE);
                SwipeRefreshLayout swipeRefreshLayout = dailyDetailActivity.swipeLayout;
                swipeRefreshLayout.setRefreshing(false);
                SwipeRefreshLayout swipeRefreshLayout2 = dailyDetailActivity.swipeLayout;
                swipeRefreshLayout2.setEnabled(true);
                dailyDetailActivity.isRefreshing = false;
                // An empty list is reloaded once by itself.
                if (!dailyDetailActivity.autoRefreshDone) {
                    TaskListViewModel viewModel = dailyDetailActivity.model;
                    viewModel.refresh();
                    dailyDetailActivity.autoRefreshDone = true;
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "NoData_AutoRefresh_onCreate", null, 2);
                }
            } else {
                RecyclerView recyclerView2 = dailyDetailActivity.taskListView;
                recyclerView2.setVisibility(View.VISIBLE);
                LoadingView loadingView3 = dailyDetailActivity.loadingView;
                loadingView3.setVisibility(View.GONE);
                View view2 = dailyDetailActivity.emptyView;
                view2.setVisibility(View.GONE);
                SwipeRefreshLayout swipeRefreshLayout3 = dailyDetailActivity.swipeLayout;
                swipeRefreshLayout3.setRefreshing(false);
                SwipeRefreshLayout swipeRefreshLayout4 = dailyDetailActivity.swipeLayout;
                swipeRefreshLayout4.setEnabled(false);
                dailyDetailActivity.isRefreshing = false;
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only RESULT_OK (-1) results open a task, and request codes 2001 and 102 both open the
        // parked id.
        if (i2 == -1) {
            if (i == 2001) {
                String str = this.pendingTaskId;
                if (str != null) {
                    // The id is cleared before openTask, so a repeated result cannot open the same
                    // task twice.
                    this.pendingTaskId = null;
                    openTask(str);
                }
            } else if (i == 102) {
                String str2 = this.pendingTaskId;
                if (str2 == null) {
                    return;
                }
                this.pendingTaskId = null;
                openTask(str2);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra gives tag 1; the tag is read first because the title colour and the view
        // model factory depend on it.
        this.taskTag = getIntent().getIntExtra("extra_daily_tag", 1);
        String stringExtra = getIntent().getStringExtra("extra_daily_key");
        this.cardKey = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("extra_daily_title");
        String stringExtra3 = getIntent().getStringExtra("extra_daily_description");
        setContentView(R.layout.activity_daily_detail);
        View findViewById = findViewById(R.id.tv_daily_title);
        AppCompatTextView textView = (AppCompatTextView) findViewById;
        this.titleView = textView;
        textView.setText(stringExtra2);
        int i = this.taskTag;
        int colorRes;
        // Tags 1 to 4 each pick a title colour; any other tag leaves colorRes at 0 and keeps the
        // layout's colour.
        if (i == 1) {
            colorRes = R.color.daily_tag_bonus;
        } else if (i == 2) {
            colorRes = R.color.daily_tag_new;
        } else if (i == 3) {
            colorRes = R.color.daily_tag_vip;
        } else if (i == 4) {
            colorRes = R.color.daily_tag_popular;
        } else {
            colorRes = 0;
        }
        if (colorRes != 0) {
            AppCompatTextView textView2 = this.titleView;
            textView2.setTextColor(ContextCompat.getColor(this, colorRes));
        }
        View findViewById2 = findViewById(R.id.tv_daily_subtitle);
        AppCompatTextView textView3 = (AppCompatTextView) findViewById2;
        this.subtitleView = textView3;
        textView3.setText(stringExtra3);
        View findViewById3 = findViewById(R.id.task_list);
        this.taskListView = (RecyclerView) findViewById3;
        DailyDetailActivity$TaskItemListener taskItemListener = this.taskListener;
        DailyPaintingTaskAdapter dailyPaintingTaskAdapter = new DailyPaintingTaskAdapter(this);
        dailyPaintingTaskAdapter.setListener(taskItemListener);
        dailyPaintingTaskAdapter.setListener(this.taskListener);
        this.taskAdapter = dailyPaintingTaskAdapter;
        // Two columns laid out vertically; the spacing decoration is given the same column count
        // along with the vertical and horizontal spacing dimens.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        ((LinearLayoutManager) gridLayoutManager).setOrientation(1);
        RecyclerView recyclerView = this.taskListView;
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView2 = this.taskListView;
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.daily_detail_vertical_spacing);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.daily_detail_horizontal_spacing);
        recyclerView2.addItemDecoration(new GridSpacingItemDecoration(2, dimensionPixelSize, dimensionPixelSize2));
        RecyclerView recyclerView3 = this.taskListView;
        PaintingTaskListAdapter paintingTaskListAdapter = this.taskAdapter;
        recyclerView3.setAdapter(paintingTaskListAdapter);
        Application application = getApplication();
        // The factory receives the card key and tag, so the model loads this card's list;
        // ViewModelProviders keeps the model across configuration changes.
        ViewModel viewModel = ViewModelProviders.of(this, new TaskListViewModelFactory(application, this.cardKey, this.taskTag)).get(TaskListViewModel.class);
        TaskListViewModel taskListViewModel = (TaskListViewModel) viewModel;
        this.model = taskListViewModel;
        ((MutableLiveData) taskListViewModel.lazyTask.getValue()).observe(this, new DailyDetailActivity$TaskListCallback(this) {
            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                StringBuilder builder = new StringBuilder("onChange, status: ").append(resource != null ? resource.status : null)
                        .append(", message: ").append(resource != null ? resource.message : null).append(", data: ");
                PaintingTaskBriefList briefList;
                List<PaintingTaskBrief> fullList;
                if (resource != null && (briefList = (PaintingTaskBriefList) resource.data) != null) {
                    fullList = briefList.getFullList();
                } else {
                    fullList = null;
                }
                builder.append(fullList).toString();
                if (resource != null) {
                    LoadStatus status = resource.status;
                    if (status != null) {
                        BooleanRef handled = new BooleanRef();
                        handled.element = false;
                        // LOADING shows the list and hides the empty view; the centre spinner
                        // appears only when the load was not started by pull-to-refresh, which has
                        // its own indicator.
                        if (status == LoadStatus.LOADING) {
                            DailyDetailActivity activity = DailyDetailActivity.this;
                            RecyclerView taskList = activity.taskListView;
                            taskList.setVisibility(View.VISIBLE);
                            View empty = activity.emptyView;
                            empty.setVisibility(View.GONE);
                            if (!activity.isRefreshing) {
                                LoadingView loading = activity.loadingView;
                                loading.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A success with a display list is handed to DisplayListTask on the
                            // executor together with the handled flag, and refreshListState is
                            // then not called here.
                            if (status == LoadStatus.SUCCESS) {
                                PaintingTaskBriefList data = (PaintingTaskBriefList) resource.data;
                                if (data != null) {
                                    List<PaintingTaskBrief> displayList = data.getDisplayList();
                                    if (displayList != null) {
                                        handled.element = true;
                                        AppExecutors.INSTANCE.execute(1, new DisplayListTask(displayList, this, handled));
                                    }
                                }
                            }
                            // Any non-loading result sets needsRefresh from isError, so an error
                            // makes the next onResume reload.
                            DailyDetailActivity.this.needsRefresh = resource.isError();
                            // An error, or a success without data, updates the views at once; this
                            // can show the empty view and trigger the one automatic reload.
                            if (!handled.element) {
                                DailyDetailActivity.refreshListState(DailyDetailActivity.this);
                            }
                        }
                    }
                }
            }
        });
        ViewModel viewModel2 = ViewModelProviders.of(this).get(SelectionViewModel.class);
        SelectionViewModel selectionViewModel = (SelectionViewModel) viewModel2;
        this.shownTasksModel = selectionViewModel;
        selectionViewModel.selectedTags.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Set set = (Set) o;
                // Each change replaces the set instead of merging into it, so ids dropped from the
                // selection become openable again.
                DailyDetailActivity.this.shownTaskIds.clear();
                Set<String> ids = DailyDetailActivity.this.shownTaskIds;
                ids.addAll(set);
            }
        });
        ViewModel viewModel3 = new ViewModelProvider(this).get(DiamondViewModel.class);
        // Read by UnlockDialogListener.shouldGrantReward to pay for unlocks.
        this.diamondViewModel = (DiamondViewModel) viewModel3;
        View findViewById4 = findViewById(R.id.iv_close);
        AppCompatImageView imageView = (AppCompatImageView) findViewById4;
        this.closeView = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DailyDetailActivity.this.finish();
            }
        });
        View findViewById5 = findViewById(R.id.loading);
        this.loadingView = (LoadingView) findViewById5;
        View findViewById6 = findViewById(R.id.empty);
        this.emptyView = findViewById6;
        View findViewById7 = findViewById(R.id.loading_ad);
        this.loadingAdView = (LoadingView) findViewById7;
        // With ads enabled, an ad is shown for the "unlock_new" place when the screen opens.
        if (AdsFlags.enabled) {
            AdHelper adHelper = AdHelper.INSTANCE;
            adHelper.showAd(this, "unlock_new", DailyFragment.adLocations);
        }
        AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
        Bundle bundle2 = new Bundle();
        // The card's tag is logged by name, together with the card key.
        bundle2.putString("type", DailyItem.Companion.getTagName(this.taskTag));
        bundle2.putString("cardName", this.cardKey);
        companion.logFirebaseEvent("Daily_SubPage_onCreate", bundle2);
        View findViewById8 = findViewById(R.id.collect_view);
        this.collectAnimation = (ItemClickCollectView) findViewById8;
        View findViewById9 = findViewById(R.id.refresh_layout);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById9;
        this.swipeLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                DailyDetailActivity activity = DailyDetailActivity.this;
                // The refresh is marked as user-started before reloading, so the LOADING branch
                // leaves the centre spinner hidden.
                activity.isRefreshing = true;
                DailyDetailActivity.getModel(activity).refresh();
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "NoData_Refresh_onCreate", null, 2);
            }
        });
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeLayout;
        swipeRefreshLayout2.setColorSchemeColors(getResources().getColor(R.color.refresh_scheme));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer2 = this.countDownTimer;
        // Stops a pending ad wait so that no tick or onFinish runs after the activity is
        // destroyed.
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timers read this flag so that no ad is shown while the screen is in the background.
        this.isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
        // Retries a load that ended in error; needsRefresh stays set until a later result that is
        // not an error.
        if (this.needsRefresh) {
            TaskListViewModel taskListViewModel = this.model;
            taskListViewModel.refresh();
        }
    }

    public final void openTask(String str) {
        // Ids in shownTaskIds are ignored here. Otherwise the source list key and index are
        // recorded, then the painting screen starts with source "daily_detail".
        if (!this.shownTaskIds.contains(str)) {
            TaskListViewModel taskListViewModel = this.model;
            AppState.recordTaskSource(str, taskListViewModel.taskListKey, taskListViewModel.taskIndex, false);
            startActivity(PaintingTaskActivity.newIntent(this, str, "daily_detail"));
        }
    }

    public static final void setLoadingAdVisible(DailyDetailActivity dailyDetailActivity, boolean z) {
        LoadingView loadingView2 = dailyDetailActivity.loadingAdView;
        // false means GONE rather than INVISIBLE, so the overlay takes no space while hidden.
        loadingView2.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
