package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ListNoDataView;
import com.norsalix.art.view.LoadingView;
import com.umeng.pro.AdHelper;
import com.umeng.pro.AdLocation;
import com.umeng.pro.AdLocationLoader;
import com.umeng.pro.AdManager;
import com.umeng.pro.AdsFlags;
import com.umeng.pro.AnalyticsReporter;
import com.umeng.pro.AppActivity;
import com.umeng.pro.AppBuildConfig;
import com.umeng.pro.EventHelper;
import com.umeng.pro.ModuleEventViewModelFactory;
import com.umeng.pro.ModuleViewModel;
import com.umeng.pro.ModuleEventGroupAdapter;
import com.umeng.pro.Resource;
import com.umeng.pro.LoadStatus;
import com.umeng.pro.UnlockCountDownTimer;
import com.umeng.pro.AdShowFrequencyHelper;

import java.util.List;
import java.util.Set;

/**
 * A module event: its groups in order (ModuleEventGroupAdapter), each with its name, description
 * and pictures, or its opening date while it is not open yet.
 * A picture opens the painting screen; a finished group whose reward is not yet claimed opens the
 * reward screen once, when the event is shown.
 */
public final class ModuleEventDetailActivity extends AppActivity {

    private static final String EXTRA_MODULE_THEME_ID = "extra_module_theme_id";
    private static final String EXTRA_TASK_ID = "extra_task_id";
    /** The diamonds granted for a finished group, the reward screen's own default. */
    private static final int GROUP_REWARD_DIAMONDS = 30;

    public ModuleViewModel moduleViewModel;
    public String moduleKey;
    /** Set while an unlock of a picture waits for its ad; the wait clears it when it ends. */
    public boolean unlockPending;
    /** Whether the reward screen was already offered while this screen lives. */
    public boolean rewardOffered;
    public AppCompatTextView titleView;
    public RecyclerView groupList;
    public LoadingView loadingView;
    public ListNoDataView emptyView;
    public ModuleEventGroupAdapter adapter;
    public final UnlockHandler unlockHandler = new UnlockHandler(this);
    public UnlockCountDownTimer unlockTimer;

    /**
     * The event of an event module (its id is the event's theme key), shown at the group that
     * holds the given picture.
     */
    public static Intent createIntent(Context context, String moduleId, PaintingTaskBrief brief) {
        return new Intent(context, ModuleEventDetailActivity.class)
                .putExtra(EXTRA_MODULE_THEME_ID, moduleId)
                .putExtra(EXTRA_TASK_ID, brief.getId());
    }

    public static void setUnlockPending(ModuleEventDetailActivity activity, boolean pending) {
        activity.unlockPending = pending;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra(EXTRA_MODULE_THEME_ID);
        moduleKey = key != null ? key : "";
        setContentView(R.layout.activity_module_event_detail);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(R.string.module_event_title);
        AppCompatImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(v -> finish());
        loadingView = findViewById(R.id.loading);
        emptyView = findViewById(R.id.empty);
        emptyView.setButtonOnClickListener(v -> moduleViewModel.stopTask());
        groupList = findViewById(R.id.task_list);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        // The groups' rows: a group opens its pictures from its open time on.
        adapter = new ModuleEventGroupAdapter(this);
        adapter.setListener(new ModuleEventGroupAdapter.TaskActionListener() {
            @Override
            public void onTaskClick(PaintingTaskBrief task) {
                onTaskTap(task);
            }

            @Override
            public void onMoreClick() {
            }

            @Override
            public void onTaskCollectToggled(PaintingTaskBrief task, boolean isCollected) {
            }

            @Override
            public void onDragPosition(float rawX, float rawY) {
            }
        });
        groupList.setAdapter(adapter);

        moduleViewModel = new ViewModelProvider(this, new ModuleEventViewModelFactory(getApplication(), moduleKey))
                .get(ModuleViewModel.class);
        @SuppressWarnings("unchecked")
        LiveData<Resource<ModuleEvent>> events = (LiveData<Resource<ModuleEvent>>) moduleViewModel.moduleEvents.getValue();
        events.observe(this, this::showEvent);
        AnalyticsReporter.Companion.logEvent("ModuleEvent_onCreate", EventHelper.bundleOf("key", moduleKey));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unlockTimer != null) {
            unlockTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pictures finished on the painting screen change the groups' progress.
        moduleViewModel.stopTask();
    }

    private void showEvent(Resource<ModuleEvent> resource) {
        if (resource == null || resource.status == null) {
            return;
        }
        if (resource.status == LoadStatus.LOADING) {
            loadingView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        loadingView.setVisibility(View.GONE);
        ModuleEvent event = resource.data;
        if (resource.status != LoadStatus.SUCCESS || event == null) {
            emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        if (event.getTitle().length() != 0) {
            titleView.setText(event.getTitle());
        }
        adapter.getGroups().clear();
        adapter.getGroups().addAll(event.getGroupList());
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // The picture the screen was opened for is brought into view once.
        String taskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        if (taskId != null) {
            getIntent().removeExtra(EXTRA_TASK_ID);
            int position = event.getGroupList().indexOf(event.getGroupOfTask(taskId));
            if (position >= 0) {
                groupList.scrollToPosition(position);
            }
        }
        offerReward(event);
    }

    /** Opens the reward screen for the first finished group whose reward is not claimed yet. */
    private void offerReward(ModuleEvent event) {
        if (rewardOffered) {
            return;
        }
        Set<Integer> claimed = event.getClaimedRewardSet();
        List<Group> groups = event.getGroupList();
        for (int i = 0; i < groups.size(); i++) {
            Group group = groups.get(i);
            if (group.isFinished() && !claimed.contains(i)) {
                rewardOffered = true;
                startActivity(ModuleEventFinishActivity.newIntent(this, moduleKey, event.getTitle(),
                        GROUP_REWARD_DIAMONDS, group.getName()));
                return;
            }
        }
    }

    public void openTask(PaintingTaskBrief brief) {
        ModuleViewModel.updateTask(moduleViewModel, brief.getId(), null, 0, 6);
        startActivity(PaintingTaskActivity.newIntent(this, brief.getId(), "module_event"));
        AnalyticsReporter.Companion.logEvent("Image_onClick", EventHelper.bundleOf("from", "module_event"));
    }

    /**
     * A tap on a picture. While ads are on and the special-card ad applies, a picture not yet
     * finished in the China build is unlocked by a rewarded ad of the unlock location first.
     */
    public void onTaskTap(PaintingTaskBrief brief) {
        if (brief.getExecuteStatus() != ExecuteStatus.Done && AdsFlags.enabled && AppBuildConfig.chinaVersion
                && AdShowFrequencyHelper.shouldShowAd("ad_special_card", true, this)) {
            unlockHandler.unlock(brief);
        } else {
            openTask(brief);
        }
    }

    /**
     * Unlocks a picture with a rewarded ad of the unlock location: shown at once when one is
     * ready, else requested and waited for (UnlockCountDownTimer, 7 s). The picture opens when the
     * ad closes after its reward.
     */
    public static final class UnlockHandler {
        public final ModuleEventDetailActivity this$0;

        public UnlockHandler(ModuleEventDetailActivity activity) {
            this.this$0 = activity;
        }

        public void unlock(PaintingTaskBrief brief) {
            ModuleEventDetailActivity activity = this$0;
            List<AdLocation> locations = AdLocationLoader.loadLocations("ad_location_unlock");
            AdManager.AdCallback callback = new AdManager.AdCallback() {
                private boolean rewarded;

                @Override
                public void onRewarded(int amount, String type) {
                    rewarded = true;
                }

                @Override
                public void onAdClosed() {
                    // The next unlock finds an ad requested.
                    AdHelper.INSTANCE.showAd(activity, "unlock", locations);
                    if (rewarded) {
                        AdShowFrequencyHelper.resetSkipCount("ad_special_card");
                        activity.openTask(brief);
                    }
                }
            };
            if (AdHelper.INSTANCE.isAdReady(activity, locations)) {
                AdHelper.INSTANCE.loadAndShowAd(activity, "unlock", locations, false, 0, callback);
            } else {
                AdHelper.INSTANCE.showAd(activity, "unlock", locations);
                setUnlockPending(activity, true);
                if (activity.unlockTimer != null) {
                    activity.unlockTimer.cancel();
                }
                activity.unlockTimer = new UnlockCountDownTimer(this, activity, locations, callback, 7000L, 700L);
                activity.unlockTimer.start();
            }
        }
    }
}
