/*
 * Shows the daily card list and routes taps on cards and their tasks to the right screen. Data
 * comes from a fragment-scoped DailyListViewModel whose Resource updates switch the page between
 * the list, a loading view and an empty view. Card taps open a detail activity, a task detail
 * dialog, a promotion activity, or an unlock flow that may need a reward ad or a diamond deduction
 * before PaintingTaskActivity starts. processingTaskIds mirrors an activity-scoped selection and
 * blocks opening those tasks. pendingTaskId and pendingItem carry a task across
 * startActivityForResult, and a single countDownTimer serves both ad-wait paths and is cancelled
 * in onDestroy.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norsalix.art.R;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.ad.FullScreenAdActivity;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ListNoDataView;
import com.norsalix.art.view.LoadingView;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DailyFragment extends Fragment {
    public static final String TAG = DailyFragment.class.getSimpleName();

    /**
     * Loaded once, when the class is initialised, from the "ad_location_enter_daily" key, and
     * passed to AdHelper.showAd in onCreate.
     */
    public static final List<AdLocation> adLocations = AdLocationLoader.loadLocations("ad_location_enter_daily");

    /**
     * When this is true at onResume, it is cleared at once so it acts only once. The host is then
     * asked to show tab 1 instead of re-observing the list.
     */
    public static boolean pendingListRefresh;

    private AppCompatImageView ivScrollToTop;
    private SwipeRefreshLayout swipeLayout;

    /**
     * Makes sure showEmptyState triggers only one automatic reload per fragment instance; later
     * empty or error results wait for the user.
     */
    private boolean autoRefreshed;
    /**
     * True while a reload started by the user (swipe or the empty-view button) is running. It
     * keeps the LOADING case from showing the full loading view, and showDailyList or
     * showEmptyState clears it.
     */
    private boolean refresh;

    private LoadingView loadingView;
    private LinearLayoutManager layoutManager;
    private ListNoDataView emptyView;
    private LoadingView loadingAdView;
    private DailyListAdapter dailyListAdapter;
    private RecyclerView rvDailyList;
    private DailyListViewModel dailyListViewModel;
    private SelectionViewModel processingTaskSetViewModel;
    private DiamondViewModel diamondViewModel;

    /**
     * Set to true by an ERROR result and cleared by SUCCESS and LOADING. While it is true, onStart
     * asks the view model to load again with false.
     */
    private boolean isLoading;
    /**
     * pendingTaskId and pendingItem hold the task across the promotion activity started for result
     * 102. onActivityResult takes both, clears them and opens the task.
     */
    private String pendingTaskId;
    private DailyItem pendingItem;
    /**
     * One timer shared by both ad paths. Each new wait cancels the previous timer first, so at
     * most one polling timer runs.
     */
    private CountDownTimer countDownTimer;
    /**
     * The LiveData instance currently observed. observeDailyData compares against it so the same
     * source never gets a second observer.
     */
    private LiveData<Resource> observedDailyData;

    /**
     * An insertion-ordered copy of the activity's selectedTags, replaced as a whole on each
     * emission. openDailyTask and openTask return early for any id in it.
     */
    private final Set<String> processingTaskIds = new LinkedHashSet<>();
    private final DailyItemListener dailyItemListener = new DailyItemListener();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host activity nothing is set up, because the view models and the ad call all
        // need it.
        final FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        final DailyListViewModelFactory factory =
                new DailyListViewModelFactory(parentActivity.getApplication());
        // Scoped to this fragment, and built by a factory that needs the Application.
        // observeDailyData has to come after this line because it reads
        // dailyListViewModel.dailyList.
        dailyListViewModel = ViewModelProviders.of(this, factory).get(DailyListViewModel.class);
        observeDailyData();

        // Scoped to the activity, so this fragment reads the same selection set as anything else
        // in that activity that uses SelectionViewModel.
        processingTaskSetViewModel = ViewModelProviders.of(parentActivity)
                .get(SelectionViewModel.class);
        processingTaskSetViewModel.selectedTags.observe(this, set -> {
            processingTaskIds.clear();
            processingTaskIds.addAll(set);
        });

        // Activity-scoped diamond balance. The reward dialog's shouldGrantReward deducts 10 from
        // it.
        diamondViewModel = new ViewModelProvider(parentActivity).get(DiamondViewModel.class);

        // The "unlock_new" ad with the enter-daily locations is requested only when ads are
        // enabled.
        if (AdsFlags.enabled) {
            AdHelper.INSTANCE.showAd(parentActivity, "unlock_new", adLocations);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        //设置滑动到顶部按钮
        ivScrollToTop = view.findViewById(R.id.iv_scroll_to_top);
        // Jumps to the first row, hides the button and logs the click with page=daily.
        ivScrollToTop.setOnClickListener(v -> {
            scrollToTop();
            final Bundle bundle = new Bundle();
            bundle.putString("page", "daily");
            AnalyticsReporter.Companion.logEvent("ScrollToTop_Button_onClick", bundle);
        });

        rvDailyList = view.findViewById(R.id.daily_list);
        dailyListAdapter = new DailyListAdapter(parentActivity);
        dailyListAdapter.itemListener = dailyItemListener;
        // The button is visible whenever the vertical scroll offset is non-zero and hidden at
        // offset 0. The show event is logged only on the hidden-to-visible change, so continued
        // scrolling does not log it again.
        rvDailyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //滑动到顶部按钮
                if (rvDailyList != null && rvDailyList.computeVerticalScrollOffset() != 0) {
                    if (ivScrollToTop.getVisibility() != View.VISIBLE) {
                        ivScrollToTop.setVisibility(View.VISIBLE);
                        AnalyticsReporter.Companion.logEvent("ScrollToTop_Button_show", EventHelper.bundleOf("page", "daily"));
                    }
                } else {
                    ivScrollToTop.setVisibility(View.GONE);
                }

            }
        });
        rvDailyList.setAdapter(dailyListAdapter);
        // A GridLayoutManager with span count 1 lays the cards out as a single vertical column. It
        // fits the LinearLayoutManager field because GridLayoutManager extends that class.
        layoutManager = new GridLayoutManager(parentActivity, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvDailyList.setLayoutManager(layoutManager);

        loadingView = view.findViewById(R.id.loading);
        emptyView = view.findViewById(R.id.empty);
        // Sets refresh before reloading, so the LOADING state that follows does not cover the
        // screen with the loading view.
        emptyView.setButtonOnClickListener(v -> {
            refresh = true;
            dailyListViewModel.loadDailyList(true);
        });
        loadingAdView = view.findViewById(R.id.loading_ad);

        swipeLayout = view.findViewById(R.id.refresh_layout);
        // Pull-to-refresh does the same as the empty-view button. It only works while swipe is
        // enabled, and only showEmptyState enables it.
        swipeLayout.setOnRefreshListener(() -> {
            refresh = true;
            dailyListViewModel.loadDailyList(true);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "NoData_Refresh_onCreate", null, 2);
        });
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorTeal));

        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Daily_onCreate", null, 2);
    }

    private void scrollToTop() {
        if (rvDailyList != null && ivScrollToTop != null) {
            rvDailyList.scrollToPosition(0);
            ivScrollToTop.setVisibility(View.GONE);
        }
    }

    /**
     * dailyList holds a LiveData whose value is itself the LiveData to observe. If that inner
     * instance differs from the one observed now, the old observers are removed and the new
     * instance is observed. This method runs from onCreate and from onResume, so the fragment
     * follows a swapped source. When the source has not changed (for example, on a resume), the
     * identity check returns before anything is attached twice.
     */
    private void observeDailyData() {
        final LiveData<Resource> dailyData = (LiveData<Resource>) dailyListViewModel.dailyList.getValue();
        if (dailyData == observedDailyData) {
            return;
        }
        if (observedDailyData != null) {
            observedDailyData.removeObservers(this);
        }
        observedDailyData = dailyData;
        dailyData.observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                final String message = new StringBuilder("onChange, status: ")
                        .append(resource == null ? null : resource.status)
                        .append(", message: ").append(resource == null ? null : resource.message)
                        .append(", data: ").append(resource == null || resource.data == null ?
                                null : ((PagedList<DailyItem>) resource.data).size())
                        .toString();
                // A null resource or a null status is ignored, and the views stay as they are.
                if (resource == null || resource.status == null) {
                    return;
                }
                switch (resource.status) {
                    case SUCCESS: {
                        // A null or empty page list counts as no data. A non-empty list goes to
                        // executor 1 inside SubmitDailyListTask, which submits it and then shows
                        // the list.
                        final PagedList<DailyItem> list = (PagedList<DailyItem>) resource.data;
                        if (list == null || list.isEmpty()) {
                            showEmptyState();
                        } else {
                            AppExecutors.INSTANCE.execute(1, new SubmitDailyListTask(DailyFragment.this, list));
                        }
                        isLoading = false;
                        break;
                    }

                    // An error shows the empty view and sets isLoading, so the next onStart
                    // triggers another load with false.
                    case ERROR: {
                        showEmptyState();
                        isLoading = true;
                        break;
                    }

                    // The list container stays visible and the empty view is hidden. The full
                    // loading view appears only for loads the user did not start with a refresh.
                    case LOADING: {
                        rvDailyList.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (!refresh) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        isLoading = false;
                        break;
                    }

                    default:
                        break;

                }
            }
        });
    }

    /**
     * Runs after the adapter has received data. It turns swipe off, so pull-to-refresh is
     * available only while the empty view is showing.
     */
    void showDailyList() {
        rvDailyList.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        refresh = false;
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(false);
    }

    /**
     * Hides the list and turns swipe on for a manual retry. The first time it runs, it also starts
     * one automatic reload: a first ERROR shows the empty view and reloads, while a second ERROR
     * only shows the empty view.
     */
    private void showEmptyState() {
        rvDailyList.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        refresh = false;
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(true);
        if (!autoRefreshed) {
            autoRefreshed = true;
            dailyListViewModel.loadDailyList(true);

            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "NoData_AutoRefresh_onCreate", null, 2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the static flag before acting, so it fires once. This branch skips re-observing
        // and rebinding; the host's showTab call is made only when the host is a
        // PaintingTaskListActivity.
        if (pendingListRefresh) {
            pendingListRefresh = false;
            final FragmentActivity parentActivity = getActivity();
            if (parentActivity instanceof PaintingTaskListActivity) {
                ((PaintingTaskListActivity) parentActivity).showTab(1, null, true);
            }
        } else {
            // Otherwise the data observer is attached if the list source changed and all rows are rebound.
            observeDailyData();
            dailyListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Retries only after the last result was ERROR. SUCCESS and LOADING leave isLoading false.
        if (isLoading) {
            dailyListViewModel.loadDailyList(false);
        }
    }

    /**
     * Records the task as unlocked through AppState with the Application context. It does nothing
     * when the fragment is detached. handleDailyCard calls it before any ad or dialog is shown.
     */
    public void openTaskById(@NonNull String taskId) {
        final Activity activity = getActivity();
        if (activity != null) {
            AppState.recordUnlockTask(activity.getApplication(), taskId);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running ad-wait timer so its ticks and its finish never run against a destroyed
        // fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. Request codes 2001 and 102 take the same steps: both pending
        // values are taken and cleared, then the task opens. If the id is set but the item is
        // null, the id is still cleared and nothing opens.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2001) {
                if (pendingTaskId != null) {
                    final String taskId = pendingTaskId;
                    pendingTaskId = null;
                    if (pendingItem != null) {
                        final DailyItem dailyItem = pendingItem;
                        pendingItem = null;
                        openDailyTask(taskId, dailyItem);
                    }
                }
            } else if (requestCode == 102) {
                if (pendingTaskId != null) {
                    final String taskId = pendingTaskId;
                    pendingTaskId = null;
                    if (pendingItem != null) {
                        final DailyItem dailyItem = pendingItem;
                        pendingItem = null;
                        openDailyTask(taskId, dailyItem);
                    }
                }
            }
        }
    }

    /**
     * The last step of every path that opens a task for painting. Tasks in processingTaskIds are
     * skipped. The source is recorded with the card's key and tag before PaintingTaskActivity
     * starts with source "daily", and the activity starts only when a host activity exists.
     */
    private void openDailyTask(@NonNull String taskId, @NonNull DailyItem dailyItem) {
        if (processingTaskIds.contains(taskId)) {
            return;
        }
        AppState.recordTaskSource(taskId, dailyItem.getKey(), dailyItem.getTag(), false);

        final FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            final Intent intent = PaintingTaskActivity.newIntent(parentActivity, taskId, "daily");
            startActivity(intent);
        }

    }

    /**
     * Receives the adapter's callbacks for card taps, task taps, collect toggles and pointer
     * moves, and routes each one through the fragment's state.
     */
    private final class DailyItemListener implements DailyListAdapter.DailyItemListener {

        @Override
        public void onItemClick(@NonNull final DailyItem dailyItem) {
            final FragmentActivity parentActivity = getActivity();
            if (parentActivity == null) {
                return;
            }

            // Tags 1, 2 and 4 open the card. Tag 3 opens the promotion activity when ads are
            // enabled and IAB is not disabled, and opens the card otherwise. Any other tag opens
            // nothing but is still logged below.
            switch (dailyItem.getTag()) {
                case 1:
                    openDailyItem(dailyItem);
                    break;

                case 2:
                    openDailyItem(dailyItem);
                    break;

                case 3:
                    if (AdsFlags.enabled && !AppBuildConfig.disableIAB) {
                        final Intent intent = ChristmasPromotionActivity.Companion.createIntent$default(
                                ChristmasPromotionActivity.Companion, parentActivity, true, false,
                                "4.99usd.week", false, null, null, 112);
                        startActivity(intent);
                    } else {
                        openDailyItem(dailyItem);
                    }
                    break;

                case 4:
                    openDailyItem(dailyItem);
                    break;
                default:
                    break;
            }

            // Logged for every tap that gets past the activity check, with the tag's name and the
            // card key.
            final Bundle bundle = new Bundle();
            bundle.putString("type", DailyItem.Companion.getTagName(dailyItem.getTag()));
            bundle.putString("cardName", dailyItem.getKey());
            AnalyticsReporter.Companion.logEvent("Daily_Card_onClick", bundle);
        }

        @Override
        public void onTaskClick(@NonNull final PaintingTaskBrief taskBrief, @NonNull DailyItem dailyItem) {

            // A task with status Done opens the task detail dialog without any unlock step. Tag 3
            // cards use the same promotion check as onItemClick, and all other tasks go through
            // handleDailyCard. The analytics below and the click count run on every path, except
            // when tag 3 finds no activity.
            if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                openTask(taskBrief.getId());
            } else if (dailyItem.getTag() == 3) {
                final FragmentActivity parentActivity = getActivity();
                if (parentActivity == null) {
                    return;
                }
                if (AdsFlags.enabled && !AppBuildConfig.disableIAB) {
                    final Intent intent = ChristmasPromotionActivity.Companion.createIntent$default(
                            ChristmasPromotionActivity.Companion, parentActivity, true, false,
                            "4.99usd.week", false, null, null, 112);
                    startActivity(intent);
                } else {
                    handleDailyCard(taskBrief.getId(), dailyItem);
                }

            } else {
                handleDailyCard(taskBrief.getId(), dailyItem);
            }

            final Bundle bundle = new Bundle();
            bundle.putString("cardName", dailyItem.getKey());
            bundle.putString("imageName", taskBrief.getId());
            AnalyticsReporter.Companion.logEvent("Daily_CardImage_onClick", bundle);
            AnalyticsReporter.Companion.logEvent("Image_onClick", EventHelper.bundleOf("from", "daily"));

            AnalyticsReporter.Companion.increaseClickCount(taskBrief.getId());
        }

        @Override
        public void onCollectToggle(@NonNull final PaintingTaskBrief task, boolean isAdding) {

            // The collect dialog is offered only when the host is a PaintingTaskListActivity.
            // AppState is notified in every case.
            final FragmentActivity parentActivity = getActivity();
            if (parentActivity instanceof PaintingTaskListActivity) {
                ((PaintingTaskListActivity) parentActivity).showCollectDialogIfNeeded();
            }

            AppState.notifyCollectChanged();
        }

        @Override
        public void onPointerMove(float rawX, float rawY) {
            final FragmentActivity parentActivity = getActivity();
            // Forwards raw screen coordinates to the host's collect animation when the host is a
            // PaintingTaskListActivity.
            if (parentActivity instanceof PaintingTaskListActivity) {
                ((PaintingTaskListActivity) parentActivity).playCollectAnimation(rawX, rawY);
            }
        }

        private void openDailyItem(@NonNull final DailyItem dailyItem) {
            // A card with more than one item opens DailyDetailActivity, using the brief as its
            // title. Otherwise the first task decides: Done goes to openTask, anything else goes
            // to handleDailyCard. For example, itemTotal 1 with a single task that is not Done
            // leads to handleDailyCard.
            if (dailyItem.getItemTotal() > 1) {
                final FragmentActivity parentActivity = getActivity();
                if (parentActivity == null) {
                    return;
                }

                final Intent intent = new Intent(parentActivity, DailyDetailActivity.class);
                intent.putExtra("extra_daily_tag", dailyItem.getTag());
                intent.putExtra("extra_daily_key", dailyItem.getKey());
                intent.putExtra("extra_daily_title", dailyItem.getBrief());
                intent.putExtra("extra_daily_description", dailyItem.getDescription());
                startActivity(intent);
            } else {
                if (!dailyItem.getTaskList().isEmpty()) {
                    final PaintingTaskBrief taskBrief = dailyItem.getTaskList().get(0);

                    if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                        openTask(taskBrief.getId());
                    } else {
                        handleDailyCard(taskBrief.getId(), dailyItem);
                    }
                } else {
                    final String message = "Daily task list is empty: " + dailyItem;
                }
            }
        }

        /**
         * Opens the task directly, or first runs the unlock-by-ad flow when enter ads apply to it.
         *
         * @param taskId id of painting task
         */
        private void handleDailyCard(@NonNull String taskId, DailyItem dailyItem) {
            final FragmentActivity parentActivity = getActivity();
            if (parentActivity == null) {
                return;
            }

            // With ads disabled, the method goes straight to openDailyTask at the end.
            if (AdsFlags.enabled) {
                boolean adShown = false;
                // When the enter ad is limited to once per task, a task id already in the stored
                // set counts as ad shown, and the ad is skipped.
                if (AppBuildConfig.enterAdOncePerTask) {
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        adShown = ((HashSet<String>) MiscPrefs.INSTANCE.getStringSet(activity,
                                "prefTaskIdSetShownEnterAd")).contains(taskId);
                    }
                }

                // The ad is used only if it was not already shown for this task and the
                // "ad_special_card" frequency check allows it. Otherwise the task opens directly.
                if (!adShown && AdShowFrequencyHelper.shouldShowAd("ad_special_card", true, parentActivity)) {
                    // When "unlock_pics" is a valid dialog source, the unlock is recorded and a
                    // dialog offers ad or diamond unlocking. The task then opens only from the
                    // listener's callbacks.
                    if (RewardAdLoadingDialogFragment.isValidSource("unlock_pics")) {
                        openTaskById(taskId);
                        final FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
                        final RewardAdLoadingDialogFragment dialog = RewardAdLoadingDialogFragment.newInstance("unlock_pics");
                        dialog.setRewardListener(new RewardAdLoadingDialogFragment.RewardListener() {
                            @Override
                            public boolean shouldGrantReward() {
                                // Deducts 10 diamonds. On success the task is marked with force
                                // true, so it is recorded even when once-per-task is off, and the
                                // skip count is reset. The return value tells the dialog whether
                                // to grant the reward.
                                final boolean consumed = diamondViewModel.tryDeduct(10);
                                if (consumed) {
                                    markTaskAdShown(taskId, true);
                                    AdShowFrequencyHelper.resetSkipCount("ad_special_card");
                                }
                                return consumed;
                            }

                            @Override
                            public void onDiamondShortage() {
                                // The store dialog appears only when diamond purchases are
                                // enabled. Otherwise a shortage does nothing here.
                                if (PromotionStoreDialog.isIabDiamondEnabled(parentActivity)) {
                                    PromotionStoreDialog.newInstance("purchase")
                                            .show(fragmentManager, "promotion_store_dialog");
                                }
                            }

                            @Override
                            public void onUnlockRewarded() {
                                // Acts only while the fragment is attached. Setting the pending
                                // task before startActivityForResult(102) lets onActivityResult
                                // open it when the result is OK.
                                if (isAdded()) {
                                    pendingTaskId = taskId;
                                    pendingItem = dailyItem;
                                    final Intent intent2 = ChristmasPromotionActivity.Companion.createIntent$default(
                                            ChristmasPromotionActivity.Companion, parentActivity,
                                            true, false, null, false, null, "unlock_all", 56);
                                    startActivityForResult(intent2, 102);
                                }
                            }

                            @Override
                            public void onLoadAd() {
                                // isMaxSource("unlock") picks the loader: the placement manager
                                // when it is true, AdManager's reward video otherwise. isAdLoaded
                                // and onVideoWatched make the same choice.
                                if (AdHelper.INSTANCE.isMaxSource("unlock")) {
                                    AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, parentActivity,
                                            "unlock", false, false, 12, null);
                                } else {
                                    AdManager.getInstance().loadRewardVideo(parentActivity,
                                            AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
                                }
                            }

                            @Override
                            public boolean isAdLoaded() {
                                if (AdHelper.INSTANCE.isMaxSource("unlock")) {
                                    return AdPlacementManager.INSTANCE.isAdReady("unlock");
                                } else {
                                    return AdManager.getInstance().isRewardVideoLoaded(parentActivity);
                                }
                            }

                            @Override
                            public void onVideoWatched() {
                                if (AdHelper.INSTANCE.isMaxSource("unlock")) {
                                    showRewardedVideoAd(parentActivity, taskId, dailyItem);
                                } else {
                                    showAdmobRewardAd(parentActivity, taskId, dailyItem);
                                }
                            }

                            @Override
                            public void onRewardEarned() {
                                // A reward, or ads having been removed, opens the task directly
                                // without further checks.
                                openDailyTask(taskId, dailyItem);
                            }

                            @Override
                            public void onAdsRemoved() {
                                openDailyTask(taskId, dailyItem);
                            }
                        });
                        dialog.show(fragmentManager, "watch_ad_to_unlock");
                        // Returning here keeps the direct open at the end of the method from
                        // running while the dialog is up.
                        return;
                    }

                    // Without a valid dialog source, the reward ad is shown straight away, through
                    // the same source choice the dialog uses.
                    openTaskById(taskId);
                    if (AdHelper.INSTANCE.isMaxSource("unlock")) {
                        showRewardedVideoAd(parentActivity, taskId, dailyItem);
                        return;
                    }
                    showAdmobRewardAd(parentActivity, taskId, dailyItem);
                    return;
                }
            }

            openDailyTask(taskId, dailyItem);
        }

        private void showRewardedVideoAd(@NonNull Activity activity, @NonNull String taskId,
                                         @NonNull DailyItem dailyItem) {

            // A mutable holder that the anonymous listener can write, recording whether onRewarded
            // fired before the ad closed.
            final BooleanRef rewarded = new BooleanRef();
            rewarded.element = false;

            final RewardedVideoAdListener listener = new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLeftApplication() {
                }

                @Override
                public void onRewarded(@NonNull RewardItem rewardItem) {
                    rewarded.element = true;
                    // Records the task only when the once-per-task setting is on, because force is
                    // false.
                    markTaskAdShown(taskId, false);
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    // The waiting overlay is hidden on every close. The task opens only if a
                    // reward came first.
                    setLoadingAdVisible(false);
                    if (rewarded.element) {
                        AdShowFrequencyHelper.resetSkipCount("ad_special_card");
                        openDailyTask(taskId, dailyItem);
                    }
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onRewardedVideoAdOpened() {
                }

                @Override
                public void onRewardedVideoStarted() {
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                }

                @Override
                public void onRewardedVideoCompleted() {
                }
            };
            // A ready ad gets its listener and is shown at once. Otherwise the ad is loaded, the
            // listener is attached, and UnlockCountdownTimer checks about every 700 ms, for up to
            // 7 seconds, while the loading overlay shows.
            if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                AdPlacementManager.INSTANCE.setRewardedListener("unlock", listener, true);
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);

                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            } else {
                AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity,
                        "unlock", false, false, 12, null);
                AdPlacementManager.INSTANCE.setRewardedListener("unlock", listener, true);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new UnlockCountdownTimer(activity, 7000L, 700L);
                countDownTimer.start();
                setLoadingAdVisible(true);
            }
        }

        private void showAdmobRewardAd(@NonNull Activity activity, @NonNull String taskId,
                                       @NonNull DailyItem dailyItem) {
            // Same reward holder as the placement path, for AdManager's reward video.
            final BooleanRef rewarded = new BooleanRef();
            rewarded.element = false;

            final RewardedVideoAdListener listener = new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Request",
                            EventHelper.bundleOf("result", "success", "adType", "admob"));
                }

                @Override
                public void onRewardedVideoAdOpened() {
                }

                @Override
                public void onRewardedVideoStarted() {
                    AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Show", EventHelper.bundleOf("adType", "admob"));
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    // Each close hides the overlay and loads the next reward video. The task
                    // opens, and a rewarded close is logged, only when onRewarded fired first;
                    // otherwise a no-reward close is logged.
                    setLoadingAdVisible(false);
                    AdManager.getInstance().loadRewardVideo(activity,
                            AdHelper.getAdText("admob_reward_ad_enter_detail"), false);

                    if (rewarded.element) {
                        AdShowFrequencyHelper.resetSkipCount("ad_special_card");
                        openDailyTask(taskId, dailyItem);
                        AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Close_Rewarded", EventHelper.bundleOf("adType", "admob"));
                    } else {
                        AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"));
                    }
                }

                @Override
                public void onRewarded(@NonNull RewardItem rewardItem) {
                    rewarded.element = true;
                    markTaskAdShown(taskId, false);
                    AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Finish", EventHelper.bundleOf("adType", "admob"));
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {

                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Request",
                            EventHelper.bundleOf("result", "fail", "adType", "admob"));
                }

                @Override
                public void onRewardedVideoCompleted() {
                }

            };

            // The listener is registered before the check, so it handles the video whether it
            // plays now or later from the timer.
            AdManager.getInstance().setRewardedVideoListener(activity, listener, false);
            if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                AdHelper.INSTANCE.showRewardVideo(activity, "unlock", false);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            } else {
                // A reward video and a native ad are both requested, so SpecialAdCountdownTimer
                // can fall back to the native ad if the video is not ready within 7 seconds.
                AdManager.getInstance().loadRewardVideo(activity,
                        AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
                AdManager.getInstance().loadNativeAd(activity,
                        AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"), false);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new SpecialAdCountdownTimer(activity, taskId, dailyItem, 7000L, 700L);
                countDownTimer.start();
                setLoadingAdVisible(true);

            }
        }

        /**
         * Shows the task detail dialog only while the fragment is attached and the task is not
         * being processed. The dialog cannot be cancelled and lives in the child fragment manager.
         */
        private void openTask(@NonNull String taskId) {
            if (!isAdded()) return;

            if (processingTaskIds.contains(taskId)) {
                return;
            }

            final TaskDetailDialog dialog = TaskDetailDialog.newInstance(taskId);
            dialog.setCancelable(false);
            final FragmentManager fragmentManager = getChildFragmentManager();
            dialog.show(fragmentManager, "task_detail_dialog");
        }

        // Remembers that the enter ad was shown for this task, so it is skipped next time.
        private void markTaskAdShown(@NonNull String taskId, boolean force) {
            // It returns unless the once-per-task setting is on or force is true. Only the diamond
            // deduction passes force true.
            if (!AppBuildConfig.enterAdOncePerTask && !force) {
                return;
            }
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                // The task id is added to the set that is read, that same set is written back, and
                // a shared-preference cloud sync is then requested.
                final Set<String> shownTaskIds =
                        MiscPrefs.INSTANCE.getStringSet(activity, "prefTaskIdSetShownEnterAd");
                ((HashSet<String>) shownTaskIds).add(taskId);
                MiscPrefs.INSTANCE.putStringSet(activity, "prefTaskIdSetShownEnterAd", shownTaskIds);
                CloudSaveManager.INSTANCE.syncType(activity, "type_shared_preference");
            }
        }

        /**
         * Polls the "unlock" placement for UnlockCountdownTimer's ad wait. Showing and cancelling
         * on the first ready tick keeps onFinish from running.
         */
        private class UnlockCountdownTimer extends CountDownTimer {

            private final Activity activity;

            public UnlockCountdownTimer(Activity activity, long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);

                this.activity = activity;
            }

            @Override
            public void onTick(long l) {
                if (isResumed() && AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                    AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                    setLoadingAdVisible(false);
                    cancel();
                }
            }

            @Override
            public void onFinish() {

                // The overlay is hidden before the resumed check, so it is hidden even when the
                // fragment is no longer resumed and nothing else happens.
                setLoadingAdVisible(false);

                if (!isResumed()) {
                    return;
                }

                // One last readiness check at the end. Without an ad, a toast and an "Ad is not
                // ready" error event are given instead.
                if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                    AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                } else {
                    ToastHelper.INSTANCE.makeText(activity, R.string.error_content_not_loaded,
                            Toast.LENGTH_SHORT).show();
                    AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
                }
                cancel();
            }
        }

        /**
         * Polls AdManager's reward video for showAdmobRewardAd. It keeps the task and card so the
         * native-ad fallback can open the task.
         */
        private class SpecialAdCountdownTimer extends CountDownTimer {

            private final Activity activity;
            private final String taskId;
            private final DailyItem dailyItem;

            public SpecialAdCountdownTimer(Activity activity, String taskId, DailyItem currentItem, long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);

                this.activity = activity;
                this.taskId = taskId;
                dailyItem = currentItem;
            }

            @Override
            public void onTick(long l) {
                // Shows the video as soon as it is loaded while the fragment is resumed, then
                // cancels so onFinish does not run.
                if (isResumed() && AdManager.getInstance().isRewardVideoLoaded(activity)) {
                    AdHelper.INSTANCE.showRewardVideo(activity, "unlock", false);
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                    setLoadingAdVisible(false);
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                setLoadingAdVisible(false);
                if (!isResumed()) {
                    return;
                }

                if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                    AdHelper.INSTANCE.showRewardVideo(activity, "unlock", false);
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                } else if (AdManager.getInstance().isNativeReady(AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"))) {
                    openDailyTask(taskId, dailyItem);
                    if (AdManager.getInstance().showNativeAd(activity, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"),
                            FullScreenAdActivity.createIntent(activity, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial")), false)) {
                        markTaskAdShown(taskId, false);
                        AdShowFrequencyHelper.resetSkipCount("ad_special_card");
                    }
                } else {
                    ToastHelper.INSTANCE.makeText(activity, R.string.error_content_not_loaded,
                            Toast.LENGTH_SHORT).show();


                    AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
                }
                cancel();
            }
        }
    }

    /**
     * Shows or hides the loading_ad overlay that both ad paths show while waiting. Closing the ad,
     * a successful tick or the timer's finish hides it.
     */
    private void setLoadingAdVisible(boolean isVisible) {
        loadingAdView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands a loaded page list of cards to the adapter and shows the list (run on the main
     * thread through AppExecutors).
     */
    static final class SubmitDailyListTask implements Runnable {
        private final DailyFragment fragment;
        private final PagedList<DailyItem> list;

        SubmitDailyListTask(DailyFragment fragment, PagedList<DailyItem> list) {
            this.fragment = fragment;
            this.list = list;
        }

        @Override
        public void run() {
            // The list is submitted before showDailyList makes it visible and turns swipe off.
            fragment.dailyListAdapter.submitList(list);
            fragment.showDailyList();
        }
    }

}
