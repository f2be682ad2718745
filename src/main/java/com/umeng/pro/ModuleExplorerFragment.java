/*
 * Shows the module explorer list and routes taps on its cards. a() observes the list model's
 * LiveData and switches between the loading, empty and list views by status. After a non-empty
 * success it opens any module or task named in the arguments, then hands the modules to
 * ModuleListCollectCallback. Listener c opens finished tasks in a detail dialog and sends
 * unfinished ones through promotion, frequency and rewarded-ad checks before opening them. It
 * shows a download dialog for app modules and a detail screen otherwise. The ad waits share timer
 * s and loading view m.
 */
package com.umeng.pro;

import android.widget.Toast;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norsalix.art.R;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.ad.FullScreenAdActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ListNoDataView;
import com.norsalix.art.view.LoadingView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.text.StringsKt;

/**
 * B is static, so it is shared by every instance of this fragment and outlives any one of them;
 * whichever instance resumes first consumes it.
 */
public final class ModuleExplorerFragment extends Fragment {
    // When set, the next resume switches the host list activity to tab 1 instead of refreshing.
    public static boolean B;
    // Log tag.
    public static final String A;
    /**
     * Root container; its background is replaced by the themed fragment background when
     * ThemeConfig.themeEnabled is set.
     */
    public ConstraintLayout a_4;
    /**
     * The module list; it is null until onViewCreated, which is why c() and the scroll listener
     * check it.
     */
    public RecyclerView b_3;
    /**
     * Scroll-to-top button. The scroll listener shows it once the list leaves the top and hides it
     * again at offset 0; c() also hides it.
     */
    public AppCompatImageView c;
    /**
     * Created in onViewCreated with listener y. The billing observer switches its compact mode,
     * and onResume rebinds all of its rows.
     */
    public ModuleListAdapter d;
    /**
     * A one-column GridLayoutManager, kept under its LinearLayoutManager supertype.
     */
    public LinearLayoutManager e;
    /**
     * Fragment-scoped model built by ModuleListViewModelFactory. a() observes its d; its a(...) is
     * called by pull to refresh, the retry button, day changes, the first empty result and onStart
     * after an error.
     */
    public ModuleListViewModel f;
    /**
     * Activity-scoped; each value of its selectedTags replaces the contents of o.
     */
    public SelectionViewModel g;
    public DiamondViewModel h_3;
    /**
     * Activity-scoped; each value of its subscribedLiveData sets the adapter's compact mode.
     */
    public BillingViewModel i;
    /**
     * Activity-scoped; each emission of its c() calls the list model's a(true).
     */
    public DayChangeViewModel j;
    /**
     * Spinner shown during a LOADING status, unless the load came from pull to refresh, in which
     * case only the swipe indicator is shown.
     */
    public LoadingView k;
    /**
     * Empty view, shown by showEmptyView on an empty success or an error; its button is action 1
     * of listener a.
     */
    public ListNoDataView l_3;
    // Shown while waiting for a rewarded ad.
    public LoadingView m;
    /**
     * Pull-to-refresh container. It is enabled while the empty view is shown and disabled once the
     * list is shown.
     */
    public SwipeRefreshLayout n;
    // Whether the last load failed; the list is reloaded on start.
    public boolean p_2;
    // Module id to open once the list has loaded.
    public String q;
    // Task id whose module detail is opened once the list has loaded.
    public String r;
    // Waits for a rewarded ad to become ready.
    public CountDownTimer s;
    // Task opened after a successful activity result.
    public String u;
    // Download dialog for app modules.
    public Dialog v;
    // Whether an automatic refresh on an empty list has already been tried.
    public boolean w;
    // Whether the current load was started by pull to refresh.
    public boolean x;
    // Task ids that are not opened from this list.
    public final Set<String> o = new LinkedHashSet<>();
    /**
     * Posts the guide runnable z 15 seconds after each resume. onPause removes it, so leaving the
     * screen within that time cancels the guide.
     */
    public final Handler t_2 = new Handler();
    /**
     * Card listener handed to the adapter; it is also the owner passed to the dialog and reward
     * listeners.
     */
    public final c y = new c();
    /**
     * Runnable that shows the start-paint guide; b() posts it and onPause removes it.
     */
    public final i z = new i();

    static {
        String simpleName = ModuleExplorerFragment.class.getSimpleName();
        A = simpleName;
    }

    /**
     * Static bridges for the anonymous observers and listeners; they return null until
     * onViewCreated and onCreate have set the fields.
     */
    public static final ModuleListAdapter getAdapter(ModuleExplorerFragment fragment) {
        return fragment.d;
    }

    public static final ModuleListViewModel getViewModel(ModuleExplorerFragment fragment) {
        return fragment.f;
    }

    /**
     * The argument is ignored. The result is true exactly when AdsFlags.enabled is false.
     */
    public static final boolean adsDisabled(ModuleExplorerFragment fragment) {
        return !AdsFlags.enabled;
    }

    /**
     * Hides the list and the spinner and shows the empty view. It ends any pull refresh and
     * enables pull to refresh, so the user can retry by hand.
     */
    public static final void showEmptyView(ModuleExplorerFragment fragment) {
        fragment.b_3.setVisibility(View.GONE);
        fragment.k.setVisibility(View.GONE);
        fragment.l_3.setVisibility(View.VISIBLE);
        fragment.x = false;
        fragment.n.setRefreshing(false);
        fragment.n.setEnabled(true);
        // w is set only here and never cleared, so the automatic a(true) call and its event happen
        // at most once per fragment instance, however many empty results arrive.
        if (!fragment.w) {
            fragment.w = true;
            fragment.f.a(true);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "NoData_AutoRefresh_onCreate", null, 2);
        }
    }

    /**
     * Counterpart of showEmptyView: it shows the list, ends any pull refresh and disables pull to
     * refresh, so pull to refresh is only usable from the empty state.
     */
    public static final void showModuleList(ModuleExplorerFragment fragment) {
        fragment.b_3.setVisibility(View.VISIBLE);
        fragment.k.setVisibility(View.GONE);
        fragment.l_3.setVisibility(View.GONE);
        fragment.x = false;
        fragment.n.setRefreshing(false);
        fragment.n.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. For request codes 2001 and 103 the task stored in u is opened
        // through a(String), which still skips ids in o. Other codes or results leave u as it was.
        if (resultCode == -1) {
            if (requestCode == 2001) {
                String taskId = this.u;
                if (taskId == null) {
                    return;
                }
                // u is cleared before the task opens, so a later result finds nothing to reopen.
                this.u = null;
                a(taskId);
            } else if (requestCode == 103) {
                String taskId = this.u;
                if (taskId != null) {
                    this.u = null;
                    a(taskId);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host activity nothing is set up here, and f stays null.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            // The list model is scoped to this fragment. The selection, diamond, billing and
            // day-change models below are scoped to the activity, so any fragment of that activity
            // gets the same instances.
            ViewModel listModel = ViewModelProviders.of(this, new ModuleListViewModelFactory(application)).get(ModuleListViewModel.class);
            f = (ModuleListViewModel) listModel;
            // The observer can be registered before onViewCreated because LiveData delivers only
            // to an owner that is at least started, and by then b_3, k, l_3 and n are bound.
            a();
            ViewModel taskIdSetModel = ViewModelProviders.of(activity).get(SelectionViewModel.class);
            (g = (SelectionViewModel) taskIdSetModel).selectedTags.observe(this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    // The set is replaced, not merged, so an id dropped from selectedTags stops
                    // being excluded from opening.
                    Set set = (Set) value;
                    ModuleExplorerFragment.this.o.clear();
                    Set<String> taskIds = ModuleExplorerFragment.this.o;
                    taskIds.addAll(set);
                }
            });
            ViewModel diamondModel = new ViewModelProvider(activity).get(DiamondViewModel.class);
            h_3 = (DiamondViewModel) diamondModel;
            ViewModel billingModel = new ViewModelProvider(activity).get(BillingViewModel.class);
            (i = (BillingViewModel) billingModel).subscribedLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    Boolean isSubscribed = (Boolean) value;
                    ModuleListAdapter adapter = ModuleExplorerFragment.getAdapter(ModuleExplorerFragment.this);
                    adapter.setCompactMode(isSubscribed);
                    ModuleExplorerFragment.getAdapter(ModuleExplorerFragment.this).notifyDataSetChanged();
                }
            });
            ViewModel themeModel = new ViewModelProvider(activity).get(DayChangeViewModel.class);
            (j = (DayChangeViewModel) themeModel).c().observe(this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    // The emitted value is ignored; any emission makes the same a(true) call that
                    // pull to refresh makes.
                    ModuleExplorerFragment.getViewModel(ModuleExplorerFragment.this).a(true);
                }
            });
            // The unlock_new ad is requested only while ads are enabled, once per fragment
            // creation.
            if (AdsFlags.enabled) {
                AdHelper.INSTANCE.showAd(activity, "unlock_new", PaintingTaskListFragment.getUnlockNewAdLocation());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_modules, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending ad wait, so its onTick and onFinish no longer run after the fragment is
        // destroyed.
        CountDownTimer countDownTimer = this.s;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the runnable posted by b(). onResume posts it again, so the 15-second delay
        // restarts each time the screen returns.
        t_2.removeCallbacks(z);
        // The download dialog is dismissed and forgotten; onTaskClicked builds a new one on the
        // next app card tap.
        Dialog dialog = this.v;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.v = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // B is cleared by the first resume that sees it, so only that resume switches the host to
        // tab 1 and skips the refresh.
        if (B) {
            B = false;
            FragmentActivity activity = getActivity();
            // In any host other than PaintingTaskListActivity, the only effect of this branch is
            // clearing B.
            PaintingTaskListActivity listActivity = activity instanceof PaintingTaskListActivity
                    ? (PaintingTaskListActivity) activity : null;
            if (listActivity != null) {
                listActivity.showTab(1, null, true);
            }
        } else {
            // a() swaps in a new list observer, and LiveData hands its latest value to it. After a
            // SUCCESS, that value is processed again, which repeats the ModuleListCollectCallback
            // load.
            a();
            RecyclerView.Adapter adapter = d;
            adapter.notifyDataSetChanged();
        }
        // b() runs on both paths, so the guide is scheduled after every resume.
        b();
    }

    @Override
    public void onStart() {
        super.onStart();
        // p_2 is set only by an ERROR status and cleared by SUCCESS and LOADING, so only a failed
        // last load is retried here. The retry uses a(false), not the a(true) used elsewhere.
        if (p_2) {
            f.a(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // All view binding needs the host activity; without one, the views stay null.
        if (activity != null) {
            View containerView = view.findViewById(R.id.cl_container);
            this.a_4 = (ConstraintLayout) containerView;
            // Action 0 of listener a: scroll to top.
            View scrollToTopView = view.findViewById(R.id.iv_scroll_to_top);
            (c = (AppCompatImageView) scrollToTopView).setOnClickListener(new a(0, this));
            View listView = view.findViewById(R.id.module_list);
            this.b_3 = (RecyclerView) listView;
            ModuleListAdapter adapter = new ModuleListAdapter(activity);
            ModuleListAdapter.ModuleClickListener listener = this.y;
            adapter.setListener(listener);
            d = adapter;
            // Shows the button on the first scroll away from the top and logs
            // ScrollToTop_Button_show only when it changes from hidden, so continued scrolling
            // logs nothing more; offset 0 hides it.
            b_3.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    ModuleExplorerFragment fragment = ModuleExplorerFragment.this;
                    RecyclerView moduleList = fragment.b_3;
                    if (moduleList != null && moduleList.computeVerticalScrollOffset() != 0) {
                        if (fragment.c.getVisibility() != View.VISIBLE) {
                            fragment.c.setVisibility(View.VISIBLE);
                            AnalyticsReporter.Companion.logEvent("ScrollToTop_Button_show", EventHelper.bundleOf("page", "module"));
                        }
                    } else {
                        fragment.c.setVisibility(View.GONE);
                    }
                }
            });
            // Pending navigation from the arguments: q holds a module id and r a task id. The list
            // observer acts on them after the first non-empty success and then clears both.
            Bundle arguments = getArguments();
            if (arguments != null) {
                String subpageKey = arguments.getString("key_move_to_subpage_key");
                if (subpageKey != null) {
                    q = subpageKey;
                }
                String subThemeKey = arguments.getString("key_move_to_sub_theme_key");
                if (subThemeKey != null) {
                    r = subThemeKey;
                }
            }
            b_3.setAdapter(d);
            // A span count of 1 lays the rows out as a single column; vertical is already
            // GridLayoutManager's default orientation and is set again here.
            LinearLayoutManager layoutManager = new GridLayoutManager(activity, 1);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            e = layoutManager;
            b_3.setLayoutManager(layoutManager);
            View loadingView = view.findViewById(R.id.loading);
            k = (LoadingView) loadingView;
            // The empty view's button is action 1 of listener a, the retry.
            View emptyView = view.findViewById(R.id.empty);
            (l_3 = (ListNoDataView) emptyView).setButtonOnClickListener(new a(1, this));
            View loadingAdView = view.findViewById(R.id.loading_ad);
            m = (LoadingView) loadingAdView;
            View refreshView = view.findViewById(R.id.refresh_layout);
            (n = (SwipeRefreshLayout) refreshView).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    ModuleExplorerFragment fragment = ModuleExplorerFragment.this;
                    // x marks the load as pull-started, so the LOADING branch leaves k hidden;
                    // showEmptyView and showModuleList clear it again.
                    fragment.x = true;
                    ModuleExplorerFragment.getViewModel(fragment).a(true);
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "NoData_Refresh_onCreate", null, 2);
                }
            });
            n.setColorSchemeColors(getResources().getColor(R.color.theme_primary));
            if (ThemeConfig.themeEnabled) {
                a_4.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.fragment_background));
            }
            FragmentActivity context = getActivity();
            if (context != null) {
            }
            Bundle fromArguments = getArguments();
            String from;
            // from is an empty string when there are no arguments or no key_from entry, so the
            // event always carries a from value.
            if (fromArguments == null || (from = fromArguments.getString("key_from")) == null) {
                from = "";
            }
            AnalyticsReporter.Companion.logEvent("Explorer_onCreate", EventHelper.bundleOf("from", from));
        }
    }

    /**
     * Static bridge for listener c, whose own a(String) hides the fragment's method of that name.
     */
    public static final void openTask(ModuleExplorerFragment fragment, String taskId) {
        fragment.a(taskId);
    }

    /**
     * Posts z after 15000 ms only when the guide is due now; z checks again when it runs, because
     * the condition can change within that time.
     */
    public final void b() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (StartPaintGuideDialogFragment.shouldShowGuide(activity)) {
                t_2.postDelayed(z, 15000L);
            }
        }
    }

    /**
     * Opens a painting task unless its id is in o. The task source is recorded with
     * ExplorerLayoutKey.HOME, 0 and true before PaintingTaskActivity starts with the source label
     * module. Without a host activity nothing happens.
     */
    public final void a(String taskId) {
        if (o.contains(taskId)) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String listKey = ExplorerLayoutKey.HOME;
            AppState.recordTaskSource(taskId, listKey, 0, true);
            startActivity(PaintingTaskActivity.newIntent(activity, taskId, "module"));
        }
    }

    /**
     * Needs both the list and the button to be bound, so a call before onViewCreated does nothing.
     */
    public final void c() {
        RecyclerView moduleList = this.b_3;
        if (moduleList != null && c != null) {
            moduleList.scrollToPosition(0);
            c.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles m, the loading view for the ad waits; m is bound in onViewCreated, so this must be
     * called after that.
     */
    public static final void setLoadingAdVisible(ModuleExplorerFragment fragment, boolean visible) {
        fragment.m.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * a() runs in onCreate and again on every resume where B is false. Removing this owner's
     * observers first keeps at most one list observer registered.
     */
    public final void a() {
        ((LiveData) f.d.getValue()).removeObservers(this);
        ((LiveData) f.d.getValue()).observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource resource = (Resource) value;
                new StringBuilder("onChange, status: ").append(resource != null ? resource.status : null).append(", message: ")
                        .append(resource != null ? resource.message : null).append(", data: ")
                        .append(resource != null ? (ModuleList) resource.data : null).toString();
                // A null resource or status is ignored and leaves the views as they are.
                if (resource != null) {
                    LoadStatus status = resource.status;
                    if (status != null) {
                        if (status == LoadStatus.SUCCESS) {
                            ModuleList moduleList = (ModuleList) resource.data;
                            List<com.norsalix.art.model.Module> modulesList;
                            if (moduleList != null) {
                                modulesList = moduleList.getModulesList();
                            } else {
                                modulesList = null;
                            }
                            // A null ModuleList, a null module list and an empty one all end in
                            // showEmptyView.
                            if (modulesList != null && !modulesList.isEmpty()) {
                                ModuleExplorerFragment fragment = ModuleExplorerFragment.this;
                                // Each module is checked against q, and each of its items against
                                // r. Example: q is m1 and r is t9. Module m1 opens
                                // ModuleDetailActivity, and the module holding item t9 opens its
                                // event or module detail with that item, so one load can start two
                                // screens.
                                if (fragment.q != null || fragment.r != null) {
                                    for (com.norsalix.art.model.Module module : modulesList) {
                                        if (Intrinsics.areEqual((Object) module.getId(), (Object) ModuleExplorerFragment.this.q)) {
                                            Activity activity = ModuleExplorerFragment.this.getActivity();
                                            if (activity != null) {
                                                activity.startActivity(ModuleDetailActivity.createIntent(activity, module));
                                            }
                                        }
                                        if (ModuleExplorerFragment.this.r != null) {
                                            for (PaintingTaskBrief brief : module.getItems()) {
                                                if (Intrinsics.areEqual((Object) brief.getId(), (Object) ModuleExplorerFragment.this.r)) {
                                                    Activity activity = ModuleExplorerFragment.this.getActivity();
                                                    if (activity != null) {
                                                        if (module.isEventContent()) {
                                                            activity.startActivity(ModuleEventDetailActivity.createIntent(activity,
                                                                    module.getId(), brief));
                                                            // continue moves on to the next item, so an event
                                                            // module never also opens ModuleDetailActivity for
                                                            // the same item.
                                                            continue;
                                                        }
                                                        activity.startActivity(ModuleDetailActivity.createIntent(activity,
                                                                module.getModuleType(), module.getId(), brief));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Both keys are cleared whether or not anything matched, so an
                                    // id missing from this load is dropped and later loads do not
                                    // act on it.
                                    ModuleExplorerFragment target = ModuleExplorerFragment.this;
                                    target.q = null;
                                    target.r = null;
                                }
                                // The observer itself changes no visibility on success; the
                                // modules go to ModuleListCollectCallback together with the
                                // fragment.
                                AppExecutors.INSTANCE.loadCollectedIdsAsync(1, new ModuleListCollectCallback(ModuleExplorerFragment.this, modulesList));
                            } else {
                                ModuleExplorerFragment.showEmptyView(ModuleExplorerFragment.this);
                            }
                            // p_2 is cleared for an empty success too, so onStart does not retry a
                            // load that merely returned nothing.
                            ModuleExplorerFragment.this.p_2 = false;
                        } else if (status == LoadStatus.ERROR) {
                            ModuleExplorerFragment.showEmptyView(ModuleExplorerFragment.this);
                            // p_2 makes the next onStart call a(false).
                            ModuleExplorerFragment.this.p_2 = true;
                        } else if (status == LoadStatus.LOADING) {
                            ModuleExplorerFragment fragment = ModuleExplorerFragment.this;
                            // The list stays visible under the spinner, so rows from an earlier
                            // load remain on screen during a reload.
                            fragment.b_3.setVisibility(View.VISIBLE);
                            fragment.l_3.setVisibility(View.GONE);
                            if (!fragment.x) {
                                fragment.k.setVisibility(View.VISIBLE);
                            }
                            ModuleExplorerFragment.this.p_2 = false;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Handles clicks on the scroll-to-top button (0) and the empty view's retry button (1).
    public static final class a implements View.OnClickListener {
        /**
         * 0 scrolls to the top; 1 retries the load.
         */
        public final int action;
        /**
         * Cast to ModuleExplorerFragment in both actions.
         */
        public final Object target;

        public a(int action, Object target) {
            this.action = action;
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            int type = action;
            if (type != 0) {
                if (type != 1) {
                    throw null;
                }
                // The retry turns on the swipe indicator by hand but leaves x false, so the
                // LOADING branch also shows k.
                SwipeRefreshLayout swipeLayout = ((ModuleExplorerFragment) target).n;
                swipeLayout.setRefreshing(true);
                ModuleExplorerFragment.getViewModel((ModuleExplorerFragment) target).a(true);
                return;
            }
            ((ModuleExplorerFragment) target).c();
            // c() scrolls only when the list and the button are bound, but the event is logged in
            // either case.
            Bundle bundle = new Bundle();
            bundle.putString("page", "module");
            AnalyticsReporter.Companion.logEvent("ScrollToTop_Button_onClick", bundle);
        }
    }

    /**
     * Handles every card action from the adapter. Inside this class an unqualified a(taskId)
     * resolves to the local a(String), which records an unlock, not to the fragment's a(String),
     * which opens a task. Opening needs ModuleExplorerFragment.this.a or openTask.
     */
    public final class c implements ModuleListAdapter.ModuleClickListener {
        // The fragment this listener belongs to, for the dialog listeners it hands out.
        public final ModuleExplorerFragment getFragment() {
            return ModuleExplorerFragment.this;
        }

        /**
         * Chooses the action by module kind, tested in this order: painting tasks, app modules,
         * event modules, then everything else. Image_onClick is logged for all four whenever the
         * fragment has an activity.
         */
        @Override
        public void onTaskClicked(PaintingTaskBrief taskBrief, com.norsalix.art.model.Module module) {
            FragmentActivity activity = ModuleExplorerFragment.this.getActivity();
            if (activity != null) {
                // A finished task opens TaskDetailDialog instead of the painting screen, unless
                // its id is in o.
                if (module.isPaintingTaskContent()) {
                    if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                        String taskId = taskBrief.getId();
                        // isAdded is checked first because getChildFragmentManager throws when the
                        // fragment is not attached.
                        if (ModuleExplorerFragment.this.isAdded()) {
                            if (!ModuleExplorerFragment.this.o.contains(taskId)) {
                                TaskDetailDialog detailDialog = TaskDetailDialog.newInstance(taskId);
                                // The dialog is not cancelable, so back and outside taps do not
                                // close it.
                                detailDialog.setCancelable(false);
                                FragmentManager childFragmentManager = ModuleExplorerFragment.this.getChildFragmentManager();
                                detailDialog.show(childFragmentManager, "task_detail_dialog");
                            }
                        }
                    } else {
                        FragmentActivity hostActivity = ModuleExplorerFragment.this.getActivity();
                        if (hostActivity != null) {
                            // With ads disabled, every unfinished task opens at once.
                            if (AdsFlags.enabled) {
                                String taskId = taskBrief.getId();
                                boolean shownEnterAd = false;
                                // The stored set is read only when AppBuildConfig.enterAdOncePerTask is set. Otherwise every
                                // task that is not done goes through the unlock flow each time it
                                // is clicked.
                                if (AppBuildConfig.enterAdOncePerTask) {
                                    FragmentActivity prefActivity = ModuleExplorerFragment.this.getActivity();
                                    if (prefActivity != null) {
                                        shownEnterAd = ((HashSet) MiscPrefs.INSTANCE.getStringSet(prefActivity, "prefTaskIdSetShownEnterAd")).contains(taskId);
                                    }
                                }
                                if (!shownEnterAd) {
                                    // Inside this branch AdsFlags.enabled is true, so ModuleExplorerFragment.c returns false
                                    // here. The promotion depends only on sub_script being 6 and
                                    // AppBuildConfig.disableIAB being false.
                                    if (taskBrief.getSub_script() == 6 && !ModuleExplorerFragment.adsDisabled(ModuleExplorerFragment.this) && !AppBuildConfig.disableIAB) {
                                        Intent intent = ChristmasPromotionActivity.Companion.createIntent$default(
                                                ChristmasPromotionActivity.Companion, hostActivity, true, false,
                                                "4.99usd.week", false, null, null, 112);
                                        ModuleExplorerFragment.this.startActivity(intent);
                                    } else {
                                        FragmentActivity parentActivity = ModuleExplorerFragment.this.getActivity();
                                        if (parentActivity != null) {
                                            // When AdShowFrequencyHelper reports the special-card gate as off, the
                                            // task opens directly without any ad.
                                            if (!AdShowFrequencyHelper.shouldShowAd("ad_special_card", true, parentActivity)) {
                                                ModuleExplorerFragment.openTask(ModuleExplorerFragment.this, taskBrief.getId());
                                            } else {
                                                // Both ad paths call the local a(String) first, so
                                                // the unlock is recorded before any ad plays,
                                                // whatever the ad's outcome.
                                                if (RewardAdLoadingDialogFragment.isValidSource("unlock_pics")) {
                                                    a(taskBrief.getId());
                                                    FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                                                    // Reward handling for this dialog is left to
                                                    // ExplorerUnlockRewardListener, which gets this
                                                    // listener, the activity, the task and the fragment
                                                    // manager.
                                                    RewardAdLoadingDialogFragment unlockDialog = RewardAdLoadingDialogFragment.newInstance("unlock_pics");
                                                    unlockDialog.setRewardListener(new ExplorerUnlockRewardListener(this, parentActivity, taskBrief, supportFragmentManager));
                                                    unlockDialog.show(supportFragmentManager, "watch_ad_to_unlock");
                                                } else {
                                                    a(taskBrief.getId());
                                                    // A ready "unlock" placement in qd1.d selects the
                                                    // he1-based flow; otherwise the d11-based flow is
                                                    // used.
                                                    // The ad-location path (SpecialCardAdListener
                                                    // and UnlockCountdown) comes first, as on the
                                                    // other special-card screens.
                                                    if (AppBuildConfig.chinaVersion) {
                                                        // chinaVersion takes precedence over isMaxSource;
                                                        // AdHelper is asked which flow applies only when
                                                        // chinaVersion is false.
                                                        c(parentActivity, taskBrief.getId());
                                                    } else
                                                    if (AdHelper.INSTANCE.isMaxSource("unlock")) {
                                                        a(parentActivity, taskBrief.getId());
                                                    } else {
                                                        b(parentActivity, taskBrief.getId());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Reached only when enterAdOncePerTask is set and the task id
                                    // is already in the stored set, so no ad is shown again.
                                    ModuleExplorerFragment.openTask(ModuleExplorerFragment.this, taskBrief.getId());
                                }
                            } else {
                                ModuleExplorerFragment.openTask(ModuleExplorerFragment.this, taskBrief.getId());
                            }
                        }
                    }
                    // These events are logged for painting cards whichever way the tap went,
                    // including when nothing opened.
                    Bundle bundle = new Bundle();
                    bundle.putString("cardName", taskBrief.getId());
                    bundle.putString("moduleName", module.getId());
                    bundle.putString("themeName", "");
                    AnalyticsReporter.Companion.logEvent("Explorer_Image_onClick", bundle);
                    AnalyticsReporter.Companion.increaseClickCount(taskBrief.getId());
                } else if (module.isPaintingAPK()) {
                    String name = taskBrief.getTitle();
                    int downloadNum = taskBrief.getDownloadNum();
                    String gpUrl = taskBrief.getGpUrl();
                    String bannerUrl = taskBrief.getBannerImg();
                    String taskId = taskBrief.getId();
                    // The dialog needs an added fragment and non-empty store and banner URLs;
                    // otherwise the tap only logs events.
                    if (ModuleExplorerFragment.this.isAdded() && gpUrl != null && gpUrl.length() != 0
                            && bannerUrl != null && bannerUrl.length() != 0) {
                        FragmentActivity dialogActivity = ModuleExplorerFragment.this.getActivity();
                        if (dialogActivity != null) {
                            // Any dialog still open from an earlier tap is dismissed first, so
                            // this path keeps at most one download dialog open.
                            Dialog dialog = ModuleExplorerFragment.this.v;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            View contentView;
                            // A store URL that contains the puzzle package name picks the puzzle
                            // layout. Both layouts must provide every id looked up below, because
                            // the views are used without null checks.
                            if (StringsKt.contains((CharSequence) gpUrl, (CharSequence) "com.free.puzzle.games.jigsaw.puzzles",
                                    false)) {
                                contentView = LayoutInflater.from(dialogActivity).inflate(R.layout.dialog_puzzle_download, null);
                            } else {
                                contentView = LayoutInflater.from(dialogActivity).inflate(R.layout.dialog_module_download, null);
                            }
                            ImageView ivPreview = contentView.findViewById(R.id.iv);
                            View download = contentView.findViewById(R.id.btn);
                            View close = contentView.findViewById(R.id.iv2);
                            TextView tvName = contentView.findViewById(R.id.tv_name);
                            TextView tvDownloads = contentView.findViewById(R.id.tv_downloads);
                            tvName.setText(name);
                            Object[] formatArgs = new Object[1];
                            // Downloads are shown in thousands with one decimal place: 12345 gives
                            // 12.345, formatted as "12.3K+ " with a trailing space. String.format
                            // uses the default locale, so some locales show a comma instead of the
                            // point.
                            String format = String.format("%.1fK+ ",
                                    Arrays.copyOf(new Object[]{Float.valueOf(downloadNum / 1000.0F)}, 1));
                            formatArgs[0] = format;
                            tvDownloads.setText(dialogActivity.getString(R.string.download_module_dialog_tip, formatArgs));
                            // The close view dismisses v and clears it; the download button goes
                            // to OfflineWindowClickListener with the store URL and the task id.
                            close.setOnClickListener(new ModuleDownloadDialogCloseListener(this));
                            download.setOnClickListener(new OfflineWindowClickListener(this, dialogActivity, gpUrl, taskId));
                            // v is replaced by a fresh transparent dialog; each later step checks
                            // it for null.
                            ModuleExplorerFragment.this.v = MiscUtils.createTransparentDialog(dialogActivity);
                            Dialog dialog2 = ModuleExplorerFragment.this.v;
                            if (dialog2 != null) {
                                dialog2.setContentView(contentView);
                            }
                            Dialog dialog3 = ModuleExplorerFragment.this.v;
                            if (dialog3 != null) {
                                dialog3.setCancelable(true);
                            }
                            Dialog dialog4 = ModuleExplorerFragment.this.v;
                            if (dialog4 != null) {
                                dialog4.show();
                            }
                            // The banner is loaded after the dialog is shown; Glide.with(activity)
                            // ties the request to the activity's lifecycle.
                            Glide.with(dialogActivity).load(bannerUrl).into(ivPreview);
                        }
                    }
                    // Logged even when the dialog was not shown.
                    Bundle bundle = new Bundle();
                    bundle.putString("themeName", taskBrief.getId());
                    AnalyticsReporter.Companion.logEvent("Explorer_OfflineWindow_onCreate", bundle);
                } else if (module.isEventContent()) {
                    // Event modules open their event detail screen; this branch logs no event of
                    // its own besides Image_onClick.
                    ModuleExplorerFragment.this.startActivity(ModuleEventDetailActivity.createIntent(activity, module.getId(), taskBrief));
                } else {
                    ModuleExplorerFragment.this.startActivity(ModuleDetailActivity.createIntent(activity, module.getModuleType(), module.getId(),
                            taskBrief));
                    Bundle bundle = new Bundle();
                    bundle.putString("themeName", taskBrief.getId());
                    AnalyticsReporter.Companion.logEvent("Explorer_Theme_onClick", bundle);
                }
                AnalyticsReporter.Companion.logEvent("Image_onClick", EventHelper.bundleOf("from", "module"));
            }
        }

        /**
         * Painting-task modules open the module detail list and other modules open the theme
         * screen; onModuleEnd routes the same way under a different event.
         */
        @Override
        public void onModuleMore(com.norsalix.art.model.Module module) {
            FragmentActivity activity = ModuleExplorerFragment.this.getActivity();
            if (activity != null) {
                if (module.isPaintingTaskContent()) {
                    ModuleExplorerFragment.this.startActivity(ModuleDetailActivity.createIntent(activity, module));
                } else {
                    ModuleExplorerFragment.this.startActivity(ModuleThemeActivity.newIntent(activity, module));
                }
                Bundle bundle = new Bundle();
                bundle.putString("key", module.getId());
                AnalyticsReporter.Companion.logEvent("Explorer_SeeMoreButton_onClick", bundle);
            }
        }

        // Shows an AdMob rewarded video for a special card, waiting up to 7 seconds for it to load.
        public final void b(Activity activity, String taskId) {
            // BooleanRef holds the reward flag because the anonymous listener cannot assign a captured
            // local. onRewarded sets it, and onRewardedVideoAdClosed reads it to decide whether
            // the task opens.
            BooleanRef rewarded = new BooleanRef();
            rewarded.element = false;
            // The listener is registered before the show or load below, so the callbacks from this
            // attempt reach it.
            AdManager.getInstance().setRewardedVideoListener(activity, new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdClosed() {
                    // Closing always hides m and requests the next rewarded video. The task opens
                    // only if onRewarded ran first.
                    ModuleExplorerFragment.setLoadingAdVisible(ModuleExplorerFragment.this, false);
                    AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
                    if (rewarded.element) {
                        ModuleExplorerFragment.this.a(taskId);
                        AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Close_Rewarded", EventHelper.bundleOf("adType", "admob"));
                    } else {
                        AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"));
                    }
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    rewarded.element = true;
                    // Marks the enter ad as shown and resets the special-card skip count.
                    a(taskId, false);
                    AdShowFrequencyHelper.resetSkipCount("ad_special_card");
                    AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Finish", EventHelper.bundleOf("adType", "admob"));
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Request", EventHelper.bundleOf("result", "fail", "adType", "admob"));
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Request", EventHelper.bundleOf("result", "success", "adType", "admob"));
                }

                @Override
                public void onRewardedVideoStarted() {
                    AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Show", EventHelper.bundleOf("adType", "admob"));
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                }

                @Override
                public void onRewardedVideoAdOpened() {
                }

                @Override
                public void onRewardedVideoCompleted() {
                }
            }, false);
            // A video that is already loaded is shown at once. Otherwise a rewarded video and a
            // native ad are both requested and the wait below starts.
            if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                AdHelper.INSTANCE.showRewardVideo(activity, "unlock", false);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            } else {
                AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
                AdManager.getInstance().loadNativeAd((Context) activity, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"), false);
                // Any earlier wait is cancelled, so only one timer is active in s.
                if (ModuleExplorerFragment.this.s != null) {
                    ModuleExplorerFragment.this.s.cancel();
                }
                // 7000 ms with a 700 ms interval gives about ten checks. Each check shows the
                // video as soon as it is loaded, provided the fragment is resumed.
                ModuleExplorerFragment.this.s = new CountDownTimer(7000L, 700L) {
                    @Override
                    public void onFinish() {
                        // If the fragment is no longer resumed when the wait ends, nothing is
                        // shown.
                        ModuleExplorerFragment.setLoadingAdVisible(ModuleExplorerFragment.this, false);
                        if (!ModuleExplorerFragment.this.isResumed()) {
                            return;
                        }
                        if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                            AdHelper.INSTANCE.showRewardVideo(activity, "unlock", false);
                            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                        } else if (AdManager.getInstance().isNativeReady(AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"))) {
                            ModuleExplorerFragment.this.a(taskId);
                            if (AdManager.getInstance().showNativeAd(activity, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"),
                                    FullScreenAdActivity.createIntent(activity, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial")), false)) {
                                a(taskId, false);
                                AdShowFrequencyHelper.resetSkipCount("ad_special_card");
                            }
                        } else {
                            // Neither ad is ready, so a toast is shown and the task is not opened.
                            ToastHelper.INSTANCE.makeText(activity, R.string.toast_no_ad_available, Toast.LENGTH_SHORT).show();
                            AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
                        }
                        cancel();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (ModuleExplorerFragment.this.isResumed() && AdManager.getInstance().isRewardVideoLoaded(activity)) {
                            AdHelper.INSTANCE.showRewardVideo(activity, "unlock", false);
                            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                            ModuleExplorerFragment.setLoadingAdVisible(ModuleExplorerFragment.this, false);
                            // Cancelling after the show stops further ticks and the onFinish
                            // fallback, so the video is not shown twice.
                            cancel();
                        }
                    }
                };
                CountDownTimer countDownTimer = ModuleExplorerFragment.this.s;
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                // m is shown after the timer starts; it is hidden by the first show in onTick or
                // by onFinish.
                ModuleExplorerFragment.setLoadingAdVisible(ModuleExplorerFragment.this, true);
            }
        }

        /**
         * Same routing as onModuleMore, logged as Explorer_MoreButton_onClick.
         */
        @Override
        public void onModuleEnd(com.norsalix.art.model.Module module) {
            FragmentActivity activity = ModuleExplorerFragment.this.getActivity();
            if (activity != null) {
                if (module.isPaintingTaskContent()) {
                    ModuleExplorerFragment.this.startActivity(ModuleDetailActivity.createIntent(activity, module));
                } else {
                    ModuleExplorerFragment.this.startActivity(ModuleThemeActivity.newIntent(activity, module));
                }
                Bundle bundle = new Bundle();
                bundle.putString("key", module.getId());
                AnalyticsReporter.Companion.logEvent("Explorer_MoreButton_onClick", bundle);
            }
        }

        @Override
        public void onTaskStateChanged(PaintingTaskBrief task, boolean shown) {
            FragmentActivity activity = ModuleExplorerFragment.this.getActivity();
            // The collect dialog is shown only when the host is PaintingTaskListActivity; in any
            // other host it is skipped.
            PaintingTaskListActivity listActivity = activity instanceof PaintingTaskListActivity
                    ? (PaintingTaskListActivity) activity : null;
            if (listActivity != null) {
                listActivity.showCollectDialogIfNeeded();
            }
            // AppState.notifyCollectChanged() runs for every notification. The task is recorded through AppState.recordTaskSource only when
            // shown is true.
            AppState.notifyCollectChanged();
            if (shown) {
                String taskId = task.getId();
                String listKey = ExplorerLayoutKey.HOME;
                AppState.recordTaskSource(taskId, listKey, 0, true);
            }
        }

        @Override
        public void onOffsetChanged(float x, float y) {
            FragmentActivity activity = ModuleExplorerFragment.this.getActivity();
            // The collect animation plays at the given coordinates only when the host is
            // PaintingTaskListActivity.
            PaintingTaskListActivity listActivity = activity instanceof PaintingTaskListActivity
                    ? (PaintingTaskListActivity) activity : null;
            if (listActivity != null) {
                listActivity.playCollectAnimation(x, y);
            }
        }

        // Shows the rewarded ad of the "unlock" placement, waiting up to 7 seconds for it to load.
        public final void a(Activity activity, String taskId) {
            // Same reward flag as in b(): onRewarded sets it, and the close handler opens the task
            // only when it is set.
            BooleanRef rewarded = new BooleanRef();
            rewarded.element = false;
            RewardedVideoAdListener listener = new RewardedVideoAdListener() {
                @Override
                public void onRewarded(RewardItem rewardItem) {
                    rewarded.element = true;
                    a(taskId, false);
                    AdShowFrequencyHelper.resetSkipCount("ad_special_card");
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    // Unlike b(), closing requests no next ad and logs nothing.
                    ModuleExplorerFragment.setLoadingAdVisible(ModuleExplorerFragment.this, false);
                    if (rewarded.element) {
                        ModuleExplorerFragment.this.a(taskId);
                    }
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                }

                @Override
                public void onRewardedVideoAdOpened() {
                }

                @Override
                public void onRewardedVideoCompleted() {
                }

                @Override
                public void onRewardedVideoStarted() {
                }
            };
            // A ready placement gets this listener before it is shown, so its reward reaches
            // rewarded.element.
            if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                AdPlacementManager.INSTANCE.setRewardedListener("unlock", listener, true);
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            } else {
                // Otherwise the placement is loaded and the listener attached before the wait
                // starts, so a show from onTick or onFinish still reports to it.
                AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "unlock", false, false, 12, null);
                AdPlacementManager.INSTANCE.setRewardedListener("unlock", listener, true);
                if (ModuleExplorerFragment.this.s != null) {
                    ModuleExplorerFragment.this.s.cancel();
                }
                // Same 7000/700 ms wait as in b(), but with no native fallback: if the placement
                // is still not ready at the end, only the toast is shown.
                ModuleExplorerFragment.this.s = new CountDownTimer(7000L, 700L) {
                    @Override
                    public void onFinish() {
                        ModuleExplorerFragment.setLoadingAdVisible(ModuleExplorerFragment.this, false);
                        if (!ModuleExplorerFragment.this.isResumed()) {
                            return;
                        }
                        if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                            AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
                            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                        } else {
                            ToastHelper.INSTANCE.makeText(activity, R.string.toast_no_ad_available, Toast.LENGTH_SHORT).show();
                            AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
                        }
                        cancel();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (ModuleExplorerFragment.this.isResumed() && AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                            AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
                            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                            ModuleExplorerFragment.setLoadingAdVisible(ModuleExplorerFragment.this, false);
                            cancel();
                        }
                    }
                };
                CountDownTimer countDownTimer = ModuleExplorerFragment.this.s;
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                ModuleExplorerFragment.setLoadingAdVisible(ModuleExplorerFragment.this, true);
            }
        }

        // Shows a rewarded ad of the "ad_location_unlock" locations for a special card, waiting up
        // to 7 seconds (UnlockCountdown) for one to load.
        public final void c(Activity activity, String taskId) {
            // The locations loaded for ad_location_unlock are passed to the availability check,
            // the show calls, the listener and the countdown.
            List<AdLocation> locations = AdLocationLoader.loadLocations("ad_location_unlock");
            // Starts at the field default of false; b() and a() set theirs explicitly.
            BooleanRef rewarded = new BooleanRef();
            SpecialCardAdListener listener = new SpecialCardAdListener(this, activity, locations, rewarded, taskId);
            if (AdHelper.INSTANCE.hasAvailableAd(activity, locations)) {
                AdHelper.INSTANCE.loadAndShowAd(activity, "unlock", locations, false, 0, listener);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            } else {
                // When no ad is available yet, showAd is called with the locations and
                // UnlockCountdown waits 7000 ms in 700 ms steps, replacing any earlier wait in s.
                AdHelper.INSTANCE.showAd(activity, "unlock", locations);
                if (ModuleExplorerFragment.this.s != null) {
                    ModuleExplorerFragment.this.s.cancel();
                }
                ModuleExplorerFragment.this.s = new UnlockCountdown(this, activity, locations, listener, 7000L, 700L);
                ModuleExplorerFragment.this.s.start();
                ModuleExplorerFragment.setLoadingAdVisible(ModuleExplorerFragment.this, true);
            }
        }

        /**
         * Records the unlock of taskId with the list model's e; it does not open the task.
         */
        public final void a(String taskId) {
            ModuleListViewModel viewModel = ModuleExplorerFragment.getViewModel(ModuleExplorerFragment.this);
            AppState.recordUnlockTask(viewModel.e, taskId);
        }

        // Remembers that the enter ad was shown for this task.
        public final void a(String taskId, boolean force) {
            // All calls in this class pass force false, so the shown set is only written when
            // AppBuildConfig.enterAdOncePerTask is set.
            if (!AppBuildConfig.enterAdOncePerTask && !force) {
                return;
            }
            FragmentActivity activity = ModuleExplorerFragment.this.getActivity();
            if (activity != null) {
                // The stored set is read, the id is added to that same set, and the set is written
                // back under the same key. syncType then syncs the shared-preference type through
                // CloudSaveManager.
                Set<String> shownTaskIds = MiscPrefs.INSTANCE.getStringSet(activity, "prefTaskIdSetShownEnterAd");
                ((HashSet) shownTaskIds).add(taskId);
                MiscPrefs.INSTANCE.putStringSet(activity, "prefTaskIdSetShownEnterAd", shownTaskIds);
                CloudSaveManager.INSTANCE.syncType(activity, "type_shared_preference");
            }
        }
    }

    // Shows the start-paint guide dialog when it is due.
    public final class i implements Runnable {
        @Override
        public void run() {
            // The guide is checked again because 15 seconds have passed since b() posted this
            // runnable, and it may no longer be due.
            FragmentActivity activity = ModuleExplorerFragment.this.getActivity();
            if (activity != null) {
                if (StartPaintGuideDialogFragment.shouldShowGuide(activity)) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    StartPaintGuideDialogFragment guideDialog = new StartPaintGuideDialogFragment();
                    // Back and outside taps do not close the guide.
                    guideDialog.setCancelable(false);
                    // The callback opens the task chosen in the guide; a cancel does nothing.
                    guideDialog.callback = new a(activity);
                    guideDialog.show(supportFragmentManager, "start_paint_guide_dialog");
                }
            }
        }

        public final class a implements StartPaintGuideDialogFragment.Callback2 {
            /**
             * The activity that was current when run() showed the guide; onStart starts the task
             * from it.
             */
            public final FragmentActivity activity;

            public a(FragmentActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onStart(String taskId) {
                // This path opens the task without checking the excluded set o, unlike
                // ModuleExplorerFragment.a(String).
                Intent intent = PaintingTaskActivity.newIntent(activity, taskId, "module");
                activity.startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        }
    }
}
