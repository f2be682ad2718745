/*
 * Shows a grid of daily painting tasks fed by a DailyViewModel resource, switching between
 * loading, list and empty states as the resource status changes. onCreate sets up the fragment's
 * own view model and three activity-scoped view models: selected tags are copied into
 * shownTaskIds, and any date-time emission triggers a refresh. onViewCreated finds the views,
 * builds the grid and attaches the scroll, swipe-refresh and retry listeners. Loaded items go to a
 * DailyListUpdateTask on an executor, together with today's yyyy-MM-dd date and whether the gift
 * was opened today or later. Task clicks pass through DailyTaskCallback, which calls back into
 * openTask and markTaskShown. The flags userRefreshing, needsRefresh and autoRefreshed carry state
 * between the observer, the refresh listeners and onStart.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.norsalix.art.R;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ListNoDataView;
import com.norsalix.art.view.LoadingView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class DailyLegacyFragment extends Fragment {
    public static final String TAG;
    /**
     * Loaded once at class initialisation; onCreate passes these to AdHelper.showAd when
     * AdsFlags.enabled is set.
     */
    public static final List<AdLocation> adLocations;

    public AppCompatTextView tvDate;
    public ProgressBar headerProgressBar;
    public RecyclerView rvDailyList;
    public AppCompatImageView ivScrollToTop;
    public DailyLegacyListAdapter dailyListAdapter;
    public LinearLayoutManager layoutManager;
    public DailyViewModel model;
    public SelectionViewModel processingTaskSetViewModel;
    public DiamondViewModel activityViewModel;
    public DateTimeViewModel dateTimeViewModel;
    public LoadingView loadingView;
    public ListNoDataView emptyView;
    public LoadingView loadingAdView;
    public String today;
    /**
     * Read by preloadPreview, which does nothing while this is null.
     */
    public PaintingTaskBrief previewTask;
    /**
     * Set to true only when a load fails; onStart then issues another refresh. Loaded and loading
     * states clear it.
     */
    public boolean needsRefresh;
    /**
     * Held until onActivityResult receives RESULT_OK for request 2001 or 102, then cleared and
     * launched.
     */
    public PaintingTaskBrief pendingTask;
    /**
     * Cancelled in onDestroy when set.
     */
    public CountDownTimer countDownTimer;
    /**
     * Limits the empty state to one automatic refresh for each fragment instance.
     */
    public boolean autoRefreshed;
    /**
     * True while a swipe or retry refresh is running, so the loading status keeps the full-screen
     * loadingView hidden. showEmptyState and showListState reset it.
     */
    public boolean userRefreshing;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Mirrors SelectionViewModel.selectedTags. launchTask refuses ids in this set, and
     * DailyTaskCallback shows no detail dialog for them.
     */
    public final Set<String> shownTaskIds = new LinkedHashSet<>();
    /**
     * Compared as a string against today's yyyy-MM-dd date to decide whether the gift was opened;
     * an empty value never counts as opened.
     */
    public String lastOpenedDate = "";
    /**
     * Set as the adapter's click listener in onViewCreated, so card events reach
     * DailyTaskCallback.
     */
    public final DailyTaskCallback taskCallback = new DailyTaskCallback(this);

    static {
        TAG = DailyLegacyFragment.class.getSimpleName();
        adLocations = AdLocationLoader.loadLocations("ad_location_enter_daily");
    }

    public static DailyLegacyListAdapter getDailyListAdapter(DailyLegacyFragment fragment) {
        return fragment.dailyListAdapter;
    }

    public static DailyViewModel getModel(DailyLegacyFragment fragment) {
        return fragment.model;
    }

    /**
     * Same value as formatTodayDate; DailyTaskCallback uses it to tell today's tasks from past
     * ones.
     */
    public static String getTodayDate(DailyLegacyFragment fragment) {
        return fragment.formatTodayDate();
    }

    /**
     * Preloads the preview image of the current preview task at its original size.
     */
    public static void preloadPreview(DailyLegacyFragment fragment) {
        // Glide needs a live activity, so nothing is preloaded while the fragment is detached.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            PaintingTaskBrief task = fragment.previewTask;
            if (task != null) {
                Glide.with(activity).load(task.getPreview(false)).preload();
            }
        }
    }

    /**
     * Hides the list and every spinner, and enables swipe refresh so the user can pull to retry
     * from the empty view.
     */
    public static void showEmptyState(DailyLegacyFragment fragment) {
        fragment.rvDailyList.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.headerProgressBar.setVisibility(View.GONE);
        SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        SwipeRefreshLayout refreshLayout1 = fragment.swipeRefreshLayout;
        if (refreshLayout1 != null) {
            refreshLayout1.setEnabled(true);
        }
        fragment.userRefreshing = false;
        // Retry loading automatically once when the list comes back empty
        if (!fragment.autoRefreshed) {
            fragment.model.refresh(false);
            fragment.autoRefreshed = true;
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "NoData_AutoRefresh_onCreate", null, 2);
        }
    }

    /**
     * Disables swipe refresh while the list shows, so pull-to-refresh is only available from the
     * empty state.
     */
    public static void showListState(DailyLegacyFragment fragment) {
        fragment.rvDailyList.setVisibility(View.VISIBLE);
        fragment.headerProgressBar.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.GONE);
        SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        SwipeRefreshLayout refreshLayout1 = fragment.swipeRefreshLayout;
        if (refreshLayout1 != null) {
            refreshLayout1.setEnabled(false);
        }
        fragment.userRefreshing = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes launch the pending task in the same way; nothing happens without
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2001) {
                PaintingTaskBrief task = pendingTask;
                if (task == null) {
                    return;
                }
                // Cleared before launching, so a later result cannot launch the same task again.
                pendingTask = null;
                launchTask(task, null, 0);
            } else if (requestCode == 102) {
                PaintingTaskBrief task = pendingTask;
                if (task != null) {
                    pendingTask = null;
                    launchTask(task, null, 0);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is needed for prefs, the application and the activity-scoped view models;
        // without it none of them is set up.
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        String openedDate = MiscPrefs.INSTANCE.getString2(parentActivity, "prefDailyLegacyGiftOpenedDate");
        // A missing pref becomes an empty string, which the observer treats as the gift not yet
        // opened.
        lastOpenedDate = openedDate == null ? "" : openedDate;
        Application application = parentActivity.getApplication();
        DailyViewModelFactory factory = new DailyViewModelFactory(application, "IAZbYk_RVj", 4);
        // Scoped to this fragment, so the model and its data outlive configuration changes.
        model = new ViewModelProvider(this, factory).get(DailyViewModel.class);

        final Observer listObserver = new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource res = (Resource) value;
                List<PaintingTaskBrief> items = null;
                StringBuilder message = new StringBuilder("onChange, status: ")
                        .append(res != null ? res.status : null).append(", message: ")
                        .append(res != null ? res.message : null).append(", data: ");
                ModuleContentItems content;
                List<PaintingTaskBrief> loadedItems;
                Integer itemCount;
                if (res != null && (content = (ModuleContentItems) res.data) != null
                        && (loadedItems = content.getItems()) != null) {
                    itemCount = loadedItems.size();
                } else {
                    itemCount = null;
                }
                message.append(itemCount).toString();
                if (res == null || res.status == null) {
                    return;
                }
                // 0: data loaded, 1: load failed, 2: loading
                int ordinal = res.status.ordinal();
                // Today's string is computed once and both stored in today and handed to the
                // update task, so both use the same date.
                if (ordinal == 0) {
                    String todayDate = formatTodayDate();
                    today = todayDate;
                    boolean giftOpened;
                    if (getActivity() != null) {
                        // The strings are compared lexically. A stored value equal to today's
                        // string gives compareTo 0 and counts as opened, as does any later string.
                        giftOpened = lastOpenedDate.length() != 0 && lastOpenedDate.compareTo(formatTodayDate()) >= 0;
                    } else {
                        giftOpened = false;
                    }
                    ModuleContentItems data = (ModuleContentItems) res.data;
                    if (data != null) {
                        items = data.getItems();
                    }
                    if (items != null && !items.isEmpty()) {
                        // A non-empty list is handed off with the gift flag and date; the view
                        // switch for this case is not made here.
                        AppExecutors.INSTANCE.execute(1, new DailyListUpdateTask(DailyLegacyFragment.this, items, giftOpened, todayDate));
                    } else {
                        // Null data, null items and an empty list all count as empty, which also
                        // starts the one-time automatic refresh.
                        showEmptyState(DailyLegacyFragment.this);
                    }
                    needsRefresh = false;
                } else if (ordinal == 1) {
                    showEmptyState(DailyLegacyFragment.this);
                    // A failure shows the empty state and marks needsRefresh, so the next onStart
                    // retries the load.
                    needsRefresh = true;
                } else if (ordinal == 2) {
                    // While loading, the list stays visible under the header progress bar; the
                    // full-screen loadingView appears only for refreshes the user did not start.
                    rvDailyList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    headerProgressBar.setVisibility(View.VISIBLE);
                    if (!userRefreshing) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    needsRefresh = false;
                }
            }
        };
        // The list is observed through the view lifecycle owner, so the observer detaches in
        // onDestroyView and reattaches for a new view instead of touching views that are gone.
        getViewLifecycleOwnerLiveData().observe(this, owner -> {
            if (owner != null) {
                model.getLiveData().observe(owner, listObserver);
            }
        });
        // Activity-scoped, so these instances are shared with anything else using the same
        // activity.
        activityViewModel = new ViewModelProvider(parentActivity).get(DiamondViewModel.class);
        processingTaskSetViewModel = new ViewModelProvider(parentActivity).get(SelectionViewModel.class);
        processingTaskSetViewModel.selectedTags.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Set set = (Set) value;
                // The field is final, so its contents are replaced rather than the set itself.
                shownTaskIds.clear();
                shownTaskIds.addAll(set);
            }
        });
        dateTimeViewModel = new ViewModelProvider(parentActivity).get(DateTimeViewModel.class);
        dateTimeViewModel.getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // The emitted value is ignored; any date-time change simply reloads the list.
                getModel(DailyLegacyFragment.this).refresh(false);
            }
        });
        if (AdsFlags.enabled) {
            AdHelper.INSTANCE.showAd(parentActivity, "unlock_new", adLocations);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adminder_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        tvDate = view.findViewById(R.id.tv_date);
        // Uses the long date format of the default locale, unlike the fixed yyyy-MM-dd format used
        // for comparisons.
        tvDate.setText(DateFormat.getDateInstance(DateFormat.LONG).format(new Date()));

        ivScrollToTop = view.findViewById(R.id.iv_scroll_to_top);
        ivScrollToTop.setOnClickListener(new DailyClickListener(0, this));

        // Four columns on tablets and two otherwise; the same count feeds the adapter, the span
        // lookup and the spacing decoration so that they agree.
        int spanCount = DeviceUtils.isTablet(parentActivity) ? 4 : 2;
        rvDailyList = view.findViewById(R.id.daily_list);
        dailyListAdapter = new DailyLegacyListAdapter(parentActivity, spanCount);
        dailyListAdapter.setClickListener(taskCallback);
        rvDailyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView list = rvDailyList;
                // The button appears once the list is scrolled away from the top, and the show
                // event is logged only when it changes from hidden to visible; at offset 0 it is
                // hidden again.
                if (list != null && list.computeVerticalScrollOffset() != 0) {
                    if (ivScrollToTop.getVisibility() != View.VISIBLE) {
                        ivScrollToTop.setVisibility(View.VISIBLE);
                        AnalyticsReporter.Companion.logEvent("ScrollToTop_Button_show", EventHelper.bundleOf("page", "daily"));
                    }
                } else {
                    ivScrollToTop.setVisibility(View.GONE);
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(parentActivity, spanCount);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        // FirstRowSpanLookup gives position 0 the full row width.
        manager.setSpanSizeLookup(new FirstRowSpanLookup(spanCount));
        layoutManager = manager;
        rvDailyList.setLayoutManager(manager);
        rvDailyList.setAdapter(dailyListAdapter);
        rvDailyList.addItemDecoration(
                new GridSpacingItemDecoration(spanCount, getResources().getDimensionPixelSize(R.dimen.gird_line_space),
                        getResources().getDimensionPixelSize(R.dimen.gird_row_space)));
        headerProgressBar = view.findViewById(R.id.progress_bar);
        loadingView = view.findViewById(R.id.loading);
        emptyView = view.findViewById(R.id.empty);
        // The empty view's retry button uses kind 1, which refreshes as a user refresh.
        emptyView.setButtonOnClickListener(new DailyClickListener(1, this));
        loadingAdView = view.findViewById(R.id.loading_ad);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // The flag is set before refreshing so that the loading status does not also
                    // show the full-screen loadingView.
                    userRefreshing = true;
                    model.refresh(false);
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "NoData_Refresh_onCreate", null, 2);
                }
            });
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccentBright));
        }
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Daily_onCreate", null, 2);

        if (ThemeConfig.themeEnabled) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.color.daily_background));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Retries a failed load each time the fragment becomes visible again.
        if (needsRefresh) {
            model.refresh(false);
        }
    }

    /**
     * Records the task with AppState for the application; does nothing while detached.
     */
    public final void markTaskShown(String taskId) {
        Activity activity = getActivity();
        if (activity != null) {
            AppState.recordUnlockTask(activity.getApplication(), taskId);
        }
    }

    public final void scrollToTop() {
        // Both views exist only after onViewCreated, so clicks arriving earlier are ignored.
        if (rvDailyList != null && ivScrollToTop != null) {
            rvDailyList.scrollToPosition(0);
            ivScrollToTop.setVisibility(View.GONE);
        }
    }

    public final void openTask(PaintingTaskBrief task) {
        // Launches without a task key, so launchTask takes its no-key branch.
        launchTask(task, null, 0);
    }

    public final void launchTask(PaintingTaskBrief task, String taskKey, int order) {
        String taskId = task.getId();

        // Ids in shownTaskIds are never launched from here.
        if (shownTaskIds.contains(taskId)) {
            return;
        }

        // With a key, the source and order are recorded; without one, the model is called with the
        // task id instead.
        if (taskKey != null) {
            AppState.recordTaskSource(taskId, taskKey, order, true);
        } else {
            DailyViewModel.getItemsWithDefaults(model, taskId, null, 0, 6);
        }

        Activity activity = getActivity();
        if (activity != null) {
            if (task.isJigsaw()) {
                PaintingTaskRouter.openJigsaw(activity, taskId, "daily");
                throw null;
            }
            // Non-jigsaw tasks open PaintingTaskActivity with "daily" as the source.
            activity.startActivity(PaintingTaskActivity.newIntent(activity, taskId, "daily"));
        }
    }

    public final String formatTodayDate() {
        // The pattern is zero-padded and Locale.US fixes the digits, so comparing these strings
        // gives chronological order, as the gift check relies on.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static void setLoadingAdVisible(DailyLegacyFragment fragment, boolean visible) {
        // Static setter for the ad loading overlay; it needs the view to have been created.
        fragment.loadingAdView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
