/*
 * Shows the list of painting tasks in one module, launched through newIntent with the module's
 * type, id, title and image as extras. onCreate builds the list and registers three LiveData
 * observers. The module-content observer drives the loading, empty and list states and diffs rows
 * into the adapter. The selection observer copies its set into processingTaskIds, and the
 * subscription observer passes its flag to the adapter. Taps go through itemListener, which opens
 * a download dialog for module type 8 and otherwise starts ModuleDetailActivity; the resumed flag
 * and dialog field link that click path to onResume and onPause, so a dialog only opens while the
 * screen is in the foreground.
 */
package com.norsalix.art.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.norsalix.art.R;
import com.norsalix.art.model.Module;
import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.LoadingView;
import com.umeng.pro.LoadStatus;
import com.umeng.pro.AppActivity;
import com.umeng.pro.ThemeDialogCloseListener;
import com.umeng.pro.ThemeDialogClickListener;
import com.umeng.pro.ModuleThemeListAdapter;
import com.umeng.pro.GridSpacingItemDecoration;
import com.umeng.pro.SelectionViewModel;
import com.umeng.pro.ThemeConfig;
import com.umeng.pro.BillingViewModel;
import com.umeng.pro.Resource;
import com.umeng.pro.MiscUtils;
import com.umeng.pro.ModuleDetailViewModel;
import com.umeng.pro.AnalyticsReporter;
import com.umeng.pro.ModuleDetailViewModelFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ModuleThemeActivity extends AppActivity {
    public static final String className = ModuleThemeActivity.class.getSimpleName();

    /**
     * Builds the launch intent from the module. onCreate reads the type, key and title back under
     * the same extra names, so a renamed constant changes both ends together.
     */
    public static final Intent newIntent(Context context, Module module) {
        Intent intent = new Intent(context, ModuleThemeActivity.class);
        intent.putExtra(EXTRA_MODULE_TYPE, module.getModuleType());
        intent.putExtra(EXTRA_MODULE_KEY, module.getId());
        intent.putExtra(EXTRA_MODULE_TITLE, module.getTitle());
        intent.putExtra(EXTRA_MODULE_IMAGE, module.getModuleImage());
        return intent;
    }

    private static final String EXTRA_MODULE_TYPE = "extra_module_type";
    private static final String EXTRA_MODULE_KEY = "extra_module_key";
    private static final String EXTRA_MODULE_TITLE = "extra_module_title";
    private static final String EXTRA_MODULE_IMAGE = "extra_module_image";

    public ModuleDetailViewModel model;
    public ConstraintLayout clContainer;
    public AppCompatTextView tvTitle;
    public RecyclerView rvTaskList;
    public AppCompatImageView ivBack;
    public ModuleThemeListAdapter moduleThemeListAdapter;
    public LoadingView loadingView;
    public View emptyView;
    public SwipeRefreshLayout swipeLayout;
    public BillingViewModel mBillingViewModel;
    /**
     * Set from the last non-loading result's isError(); onResume calls model.a(false) again while
     * it is true.
     */
    public boolean needsRefresh;
    /**
     * -1 is the fallback when the launching intent carries no type, the same default onCreate
     * passes to getIntExtra.
     */
    public int moduleType = -1;
    /**
     * Consumed and cleared by onActivityResult when an OK result with request code 2001 arrives.
     */
    public String pendingTaskId;
    public SelectionViewModel processingTaskSetViewModel;
    /**
     * Copy of the latest selectedTags set; onActivityResult checks it so that a task id found here
     * is not started again.
     */
    public final Set<String> processingTaskIds = new LinkedHashSet<>();
    /**
     * True while a swipe refresh runs, so the LOADING state keeps the swipe spinner instead of
     * also showing loadingView.
     */
    public boolean refreshing;
    /**
     * At most one dialog is kept: a new click dismisses the previous one, and onPause dismisses
     * and clears it.
     */
    public Dialog dialog;
    /**
     * Limits the automatic model.a(false) on an empty list to once per activity instance, so
     * repeated empty results cannot keep triggering it.
     */
    public boolean autoRefreshed;
    /**
     * True between onResume and onPause; the click handler only opens a dialog while it is set.
     */
    public boolean resumed;

    public final ModuleThemeListAdapter.d itemListener = new ModuleThemeListAdapter.d() {
        @Override
        public void a(PaintingTaskBrief task) {
            // Module type 8 shows a dialog on this screen; every other type opens
            // ModuleDetailActivity for the task.
            if (moduleType == 8) {
                String taskName = task.getTitle();
                int taskNum = task.getDownloadNum();
                String gpUrl = task.getGpUrl();
                String bannerUrl = task.getBannerImg();
                // Both URLs must be non-empty and the screen in the foreground; otherwise the
                // click opens nothing but is still logged below.
                if (resumed && gpUrl != null && gpUrl.length() != 0
                        && bannerUrl != null && bannerUrl.length() != 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    View view;
                    // URLs containing this package name get their own dialog layout; the same view
                    // ids are looked up in either layout.
                    if (gpUrl.contains("com.free.puzzle.games.jigsaw.puzzles")) {
                        view = LayoutInflater.from(ModuleThemeActivity.this).inflate(R.layout.activity_dialog_gp_puzzle, null);
                    } else {
                        view = LayoutInflater.from(ModuleThemeActivity.this).inflate(R.layout.activity_dialog_gp, null);
                    }
                    ImageView backgroundImg = view.findViewById(R.id.ivBgImage);
                    View download = view.findViewById(R.id.btDownload);
                    View close = view.findViewById(R.id.ivClose);
                    TextView tvTtitle = view.findViewById(R.id.tvTitle);
                    TextView tvDownloads = view.findViewById(R.id.tvDownloads);

                    tvTtitle.setText(taskName);

                    // Downloads are shown in thousands with two decimals, e.g. 1500 gives 1500 /
                    // 1000.0 = 1.5, formatted as "1.50K ". String.format uses the default locale,
                    // so the decimal separator can differ.
                    tvDownloads.setText(ModuleThemeActivity.this.getString(R.string.downloads_text,
                            String.format("%.2fK ", taskNum / 1000.0F)));

                    close.setOnClickListener(new ThemeDialogCloseListener(ModuleThemeActivity.this));
                    download.setOnClickListener(new ThemeDialogClickListener(ModuleThemeActivity.this, gpUrl));

                    dialog = MiscUtils.createTransparentDialog(ModuleThemeActivity.this);
                    dialog.setContentView(view);
                    dialog.setCancelable(true);
                    dialog.show();

                    // The banner is loaded after show, into the view already placed in the dialog,
                    // so the image appears once Glide finishes.
                    Glide.with(ModuleThemeActivity.this).load(bannerUrl).into(backgroundImg);
                }

            } else {
                // Type and key are read again from the launching intent; the type equals the
                // moduleType field because both come from the same extra.
                String moduleId = ModuleThemeActivity.this.getIntent().getStringExtra(EXTRA_MODULE_KEY);
                int type = ModuleThemeActivity.this.getIntent().getIntExtra(EXTRA_MODULE_TYPE, -1);
                startActivity(ModuleDetailActivity.createIntent(ModuleThemeActivity.this, type, moduleId, task));
            }

            // Logged for both branches, including type 8 clicks that opened no dialog, with the
            // task id under themeName.
            Bundle bundle = new Bundle();
            bundle.putString("themeName", task.getId());
            AnalyticsReporter.Companion.logEvent("Explorer_Theme_onClick", bundle);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        moduleType = getIntent().getIntExtra(EXTRA_MODULE_TYPE, -1);
        String moduleKey = getIntent().getStringExtra(EXTRA_MODULE_KEY);
        String moduleTitle = getIntent().getStringExtra(EXTRA_MODULE_TITLE);

        setContentView(R.layout.activity_module_theme);
        clContainer = findViewById(R.id.cl_container);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(moduleTitle);
        rvTaskList = findViewById(R.id.task_list);

        // The click listener is handed over through the adapter's field b right after
        // construction, before the adapter is attached to the list.
        moduleThemeListAdapter = new ModuleThemeListAdapter(this, moduleType);
        moduleThemeListAdapter.b = itemListener;

        // These types lay tasks out two per row and all others one per row; e.g. type 6 gives span
        // 2, while type 2 gives span 1 plus the spacing decoration below.
        boolean isGrid = moduleType == 1 || moduleType == 6 || moduleType == 10000
                || moduleType == 8 || moduleType == 9;
        int spanCount = isGrid ? 2 : 1;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTaskList.setLayoutManager(layoutManager);
        if (moduleType == 2) {
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
            rvTaskList.addItemDecoration(new GridSpacingItemDecoration(1, spacingInPixels, 0));
        }
        rvTaskList.setAdapter(moduleThemeListAdapter);

        Application application = getApplication();
        // The factory receives the module key and type, so the view model is built for this
        // module; ViewModelProviders returns the same instance across configuration changes.
        model = ViewModelProviders.of(this, new ModuleDetailViewModelFactory(application, moduleKey, moduleType)).get(ModuleDetailViewModel.class);
        // emptyView, loadingView and swipeLayout are assigned later in onCreate. This works
        // because LiveData only delivers to an observer once the activity is started, so those
        // assignments must stay in onCreate.
        model.c().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                Resource listResource = (Resource) o;
                List<PaintingTaskBrief> loggedItems = null;
                if (listResource != null && listResource.data != null) {
                    loggedItems = ((ModuleContentItems) listResource.data).getItems();
                }
                new StringBuilder("onChange, status: ")
                        .append(listResource != null ? listResource.status : null)
                        .append(", message: ")
                        .append(listResource != null ? listResource.message : null)
                        .append(", data: ")
                        .append(loggedItems)
                        .toString();
                if (listResource == null || listResource.status == null) {
                    return;
                }
                // While loading, the list stays visible and the empty view is hidden; the early
                // return leaves needsRefresh and the rest of the screen state as they were.
                if (listResource.status == LoadStatus.LOADING) {
                    rvTaskList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    if (!refreshing) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (listResource.status == LoadStatus.SUCCESS) {
                    ModuleContentItems data = (ModuleContentItems) listResource.data;
                    if (data != null) {
                        List<PaintingTaskBrief> itemList = data.getItems();
                        if (itemList != null) {
                            ModuleThemeListAdapter adapter = moduleThemeListAdapter;
                            // With the same non-empty size, rows are compared position by position
                            // so only changed rows are redrawn; a size change or an empty list
                            // replaces everything.
                            if (itemList.size() == adapter.a.size() && !itemList.isEmpty()) {
                                // Only notify rows whose item or whose local file changed
                                ArrayList<Integer> changedPositions = new ArrayList<>();
                                int index = 0;
                                for (PaintingTaskBrief brief : itemList) {
                                    // A row counts as changed when its item differs from the one
                                    // at the same index in adapter.a. For an equal item, it also
                                    // counts when the file at the path from adapter.a(brief) has a
                                    // last-modified time different from the value cached in
                                    // adapter.d under the task id.
                                    if (!Objects.equals(brief, (PaintingTaskBrief) adapter.a.get(index))) {
                                        changedPositions.add(index);
                                    } else {
                                        try {
                                            String path = adapter.a(brief);
                                            long lastModified;
                                            if (path != null) {
                                                // File.lastModified returns 0 for a missing file, so
                                                // a missing file and a null path both map to 0L.
                                                lastModified = new File(path).lastModified();
                                            } else {
                                                lastModified = 0L;
                                            }
                                            Long cached = adapter.d.get(brief.getId());
                                            // The first time an id is seen nothing is cached, so
                                            // the row is marked changed and its time stored; e.g.
                                            // cached 100 with the file now at 250 stores 250 and
                                            // redraws the row.
                                            if (cached == null || cached.longValue() != lastModified) {
                                                adapter.d.put(brief.getId(), lastModified);
                                                changedPositions.add(index);
                                            }
                                        } catch (SecurityException e) {
                                            e.getMessage();
                                            changedPositions.add(index);
                                        }
                                    }
                                    index++;
                                }
                                // Items are replaced before notifying so each notified position
                                // binds against the new list.
                                adapter.a.clear();
                                adapter.a.addAll(itemList);
                                for (Integer position : changedPositions) {
                                    adapter.notifyItemChanged(position);
                                }
                            } else {
                                adapter.a.clear();
                                adapter.a.addAll(itemList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Every non-loading result reaches here, including errors and a SUCCESS without
                // data, which keep the adapter's previous contents for the empty-state check.
                needsRefresh = listResource.isError();

                // An empty list shows the empty view and enables pull-to-refresh, while a filled
                // list disables it; both branches end any refresh in progress.
                if (moduleThemeListAdapter.getItemCount() == 0) {
                    rvTaskList.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    swipeLayout.setRefreshing(false);
                    swipeLayout.setEnabled(true);
                    refreshing = false;
                    // The first empty result triggers one model.a(false) by itself, without a
                    // swipe.
                    if (!autoRefreshed) {
                        model.a(false);
                        autoRefreshed = true;
                        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "NoData_AutoRefresh_onCreate", null, 2);
                    }
                } else {
                    rvTaskList.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    swipeLayout.setEnabled(false);
                    refreshing = false;
                }
            }
        });

        processingTaskSetViewModel = ViewModelProviders.of(this).get(SelectionViewModel.class);
        processingTaskSetViewModel.selectedTags.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                @SuppressWarnings("unchecked")
                Set<String> set = (Set<String>) o;
                // Cleared and refilled rather than merged, so processingTaskIds equals the latest
                // emitted set.
                processingTaskIds.clear();
                processingTaskIds.addAll(set);
            }
        });

        mBillingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        mBillingViewModel.subscribedLiveData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                Boolean isSubscribed = (Boolean) o;
                // The subscription flag is handed to the adapter and every row is rebound.
                moduleThemeListAdapter.c = isSubscribed;
                moduleThemeListAdapter.notifyDataSetChanged();
            }
        });

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> ModuleThemeActivity.this.finish());

        loadingView = findViewById(R.id.loading);
        emptyView = findViewById(R.id.empty);

        swipeLayout = findViewById(R.id.refresh_layout);
        swipeLayout.setOnRefreshListener(() -> {
            // Set before calling the model so that a LOADING state caused by this call keeps
            // loadingView hidden.
            refreshing = true;
            model.a(false);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "NoData_Refresh_onCreate", null, 2);
        });
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.accent));

        // When theming is on, ThemeConfig maps each default resource to a resolved one; otherwise
        // the layout's own resources stay.
        if (ThemeConfig.themeEnabled) {
            clContainer.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.module_theme_background));
            tvTitle.setTextColor(getResources().getColor(ThemeConfig.INSTANCE.resolve(R.color.white)));
            ivBack.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.module_theme_btn_back));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 2001 continues.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode != 2001) {
            return;
        }

        String taskId = pendingTaskId;
        if (taskId != null) {
            // Cleared before the check so a later result cannot reuse the same id.
            pendingTaskId = null;

            // Skip tasks that are already being processed.
            if (processingTaskIds.contains(taskId)) {
                return;
            }

            // The view model is called with the task id before PaintingTaskActivity opens with the
            // source tag module_theme.
            ModuleDetailViewModel.a(model, taskId, null, 0, 6);
            startActivity(PaintingTaskActivity.newIntent(this, taskId, "module_theme"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // Retries after an error result once the user returns to the screen.
        if (needsRefresh) {
            model.a(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first so a click arriving while paused opens no dialog; the open dialog is
        // dismissed and dropped so it does not outlive the foreground state.
        resumed = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
