/*
 * Drives the my-works screen: a three-page ViewPager with custom tab headers, a top area with an
 * achievement strip and, when cloud log-in is enabled, an account and sync panel. onViewCreated
 * binds the views, attaches click listeners and subscribes to four LiveData sources. Sync state
 * picks one of four panels through the static show*State methods, sync count fills a counter, the
 * task list gives the finished count, and the achievement list fills the badge and strip. Required
 * fields throw UninitializedPropertyAccessException if read before onViewCreated assigns them,
 * while log-in-only views are null-checked at each use.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LocalTaskListContainerFragment extends Fragment {
    /**
     * Holds the class's simple name and is assigned once in the static initializer.
     */
    public static final String TAG;
    public AppCompatImageView ivSyncProgress;
    public AppCompatTextView tvSyncStatus;
    /**
     * Panel that showAccountState makes visible, and its visibility is that method's early-return
     * guard. It is bound only when log-in is enabled, so it may stay null.
     */
    public ConstraintLayout clLoggingOut;
    /**
     * Stat texts, bound only when log-in is enabled. tvStatD gets the account name, tvStatF the
     * finished task count, tvStatH the summed achieve levels and tvStatJ the extra text of a
     * SYNCED or FAILED state.
     */
    public AppCompatTextView tvStatD;
    public AppCompatTextView tvStatE;
    public AppCompatTextView tvStatF;
    public AppCompatTextView tvStatG;
    public AppCompatTextView tvStatH;
    public AppCompatTextView tvStatI;
    public AppCompatTextView tvStatJ;
    /**
     * Panel shown by showLoggingOutState, whose visibility is that method's guard. It is null when
     * log-in is disabled.
     */
    public LinearLayout llSignedOut;
    public AppCompatTextView tvAccountLabel;
    public ConstraintLayout clAchievements;
    public AppCompatTextView tvAchievementTitle;
    /**
     * Horizontal one-row list backed by achievementAdapter.
     */
    public RecyclerView rvPaintings;
    /**
     * Bound to iv_achievements_more. Its TabClickListener kind 0 scrolls rvPaintings toward its
     * last item.
     */
    public AppCompatImageView ivScrollToBottom;
    public AchievementAdapter achievementAdapter;
    /**
     * onResume requires this to be set and throws otherwise.
     */
    public PaintingTaskListViewModel model;
    public AchievementListViewModel achievementModel;
    public SyncViewModel syncModel;
    /**
     * The same ScrollCallback instance is handed to pagerAdapter, so scrolling inside a page can
     * refresh the scroll-to-top button.
     */
    public LocalTaskListFragment.ScrollCallback refreshListener;
    /**
     * Set on the first achievement update that has a current level achieved and never cleared
     * here, so the badge shake plays at most once per fragment instance.
     */
    public boolean achieveAnimPlayed;
    public ValueAnimator syncAnimator;
    /**
     * Assigned before pagerAdapter in onViewCreated; other classes reach it through getPager.
     */
    public ViewPager pager;
    public TabPagerAdapter pagerAdapter;
    /**
     * Tab headers for pages 0, 1 and 2. updateTabSelection sets their selected state, which their
     * themed backgrounds and text colors follow.
     */
    public ConstraintLayout clTabInProgress;
    public AppCompatTextView tvTabInProgressLabel;
    public ConstraintLayout clTabDone;
    public AppCompatTextView tvTabDoneLabel;
    /**
     * Finished-task count on the done tab. Every show*State method shows or hides it, and the task
     * list observer writes its number.
     */
    public AppCompatTextView tvTabDoneCount;
    public ConstraintLayout clTabCollection;
    public AppCompatTextView tvTabCollectionLabel;
    /**
     * Both settings icons start SettingsActivity from the activity. The secondary one may be
     * absent from the layout.
     */
    public AppCompatImageView ivSettings;
    public AppCompatImageView ivSettingsSecondary;
    /**
     * vTopView shows when achievements are enabled and vTopSpace shows otherwise. When useHWIAP is
     * set, vTopExtra is shown and vTopView is made invisible.
     */
    public View vTopView;
    public View vTopExtra;
    public View vTopSpace;
    public AppCompatImageView ivAchievement;
    public AppCompatTextView tvCollectBadge;
    public AppCompatImageView ivBadge;
    /**
     * updateScrollToTopButton shows or hides this button based on the current page's scroll
     * position.
     */
    public AppCompatImageView ivScrollToTop;
    public ViewGroup flContainer;
    /**
     * Filled by loadAvatar; clicking it opens the log-out dialog. It is null when log-in is
     * disabled.
     */
    public AppCompatImageView ivAvatar;
    /**
     * Panel shown by showNoneState, whose visibility guards that method.
     */
    public LinearLayout llNone;
    public AppCompatTextView tvSyncTitle;
    public AppCompatTextView btnLogIn;
    /**
     * Panel shown by showSyncingState, whose visibility guards that method.
     */
    public LinearLayout llSynced;
    public AppCompatTextView tvSyncInfo;
    /**
     * Shows the synced count through R.string.login_synced_count. It starts at 0 and then follows
     * the view model's syncCount.
     */
    public AppCompatTextView tvSyncCount;

    static {
        // A named top-level class has a plain simple name, so this non-null check passes.
        String simpleName = LocalTaskListContainerFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "LocalTaskListContainerFr\u2026nt::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Returns pager to callers outside the class, such as TabClickListener. It throws
     * UninitializedPropertyAccessException if onViewCreated has not assigned the pager, for
     * example when it returned early without an activity.
     */
    public static final ViewPager getPager(LocalTaskListContainerFragment fragment) {
        ViewPager viewPager = fragment.pager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        return viewPager;
    }

    /**
     * Used for the LOGGING_OUT state: shows llSignedOut with the account name in tvAccountLabel
     * and hides the none, synced and clLoggingOut panels, the sync indicators and the done count.
     * It returns when there is no activity. It also returns before reloading the avatar when
     * llSignedOut is already visible, so repeated LOGGING_OUT updates do nothing.
     */
    public static final void showLoggingOutState(LocalTaskListContainerFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        if (fragment.llSignedOut != null && fragment.llSignedOut.getVisibility() == View.VISIBLE) {
            return;
        }
        fragment.loadAvatar();
        String accountName = GamesSaveManager.instance.getAccountName(activity);
        if (fragment.tvAccountLabel != null) {
            fragment.tvAccountLabel.setText(accountName);
        }
        if (fragment.llNone != null) {
            fragment.llNone.setVisibility(View.INVISIBLE);
        }
        if (fragment.llSynced != null) {
            fragment.llSynced.setVisibility(View.INVISIBLE);
        }
        if (fragment.clLoggingOut != null) {
            fragment.clLoggingOut.setVisibility(View.INVISIBLE);
        }
        if (fragment.llSignedOut != null) {
            fragment.llSignedOut.setVisibility(View.VISIBLE);
        }
        ImageView syncProgressView = fragment.ivSyncProgress;
        if (syncProgressView != null) {
            syncProgressView.setVisibility(View.GONE);
        }
        if (fragment.tvSyncStatus != null) {
            fragment.tvSyncStatus.setVisibility(View.GONE);
        }
        if (fragment.syncAnimator != null) {
            fragment.syncAnimator.cancel();
        }
        // tvTabDoneCount is bound unconditionally in onViewCreated, so it is treated as required
        // here.
        TextView textView = fragment.tvTabDoneCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
            throw null;
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * Shows llNone with tvSyncInfo and tvStatD cleared, hides the other panels and sync
     * indicators, and shows the done count. Unlike the other panel methods it does not check for
     * an activity up front, since loadAvatar checks for one itself. It handles the NONE state and
     * any state at all when log-in is disabled or Drive permission is missing.
     */
    public static final void showNoneState(LocalTaskListContainerFragment fragment) {
        // This guard logs the onCreate analytics event below once per switch into this panel, not
        // on every repeated update that leads here.
        if (fragment.llNone != null && fragment.llNone.getVisibility() == View.VISIBLE) {
            return;
        }
        fragment.loadAvatar();
        if (fragment.tvSyncInfo != null) {
            fragment.tvSyncInfo.setText("");
        }
        if (fragment.tvStatD != null) {
            fragment.tvStatD.setText("");
        }
        if (fragment.llNone != null) {
            fragment.llNone.setVisibility(View.VISIBLE);
        }
        if (fragment.llSynced != null) {
            fragment.llSynced.setVisibility(View.INVISIBLE);
        }
        if (fragment.clLoggingOut != null) {
            fragment.clLoggingOut.setVisibility(View.INVISIBLE);
        }
        if (fragment.llSignedOut != null) {
            fragment.llSignedOut.setVisibility(View.INVISIBLE);
        }
        ImageView syncProgressView = fragment.ivSyncProgress;
        if (syncProgressView != null) {
            syncProgressView.setVisibility(View.GONE);
        }
        if (fragment.tvSyncStatus != null) {
            fragment.tvSyncStatus.setVisibility(View.GONE);
        }
        if (fragment.syncAnimator != null) {
            fragment.syncAnimator.cancel();
        }
        TextView textView = fragment.tvTabDoneCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
            throw null;
        }
        textView.setVisibility(View.VISIBLE);
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Login_MyWorkButton_onCreate", null, 2);
    }

    /**
     * Used for the SYNCING state: shows llSynced with the account name in tvSyncInfo and hides the
     * other panels, the sync indicators and the done count. It returns early when there is no
     * activity or llSynced is already visible.
     */
    public static final void showSyncingState(LocalTaskListContainerFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        if (fragment.llSynced != null && fragment.llSynced.getVisibility() == View.VISIBLE) {
            return;
        }
        fragment.loadAvatar();
        String accountName = GamesSaveManager.instance.getAccountName(activity);
        if (fragment.tvSyncInfo != null) {
            fragment.tvSyncInfo.setText(accountName);
        }
        if (fragment.llNone != null) {
            fragment.llNone.setVisibility(View.INVISIBLE);
        }
        if (fragment.llSynced != null) {
            fragment.llSynced.setVisibility(View.VISIBLE);
        }
        if (fragment.clLoggingOut != null) {
            fragment.clLoggingOut.setVisibility(View.INVISIBLE);
        }
        if (fragment.llSignedOut != null) {
            fragment.llSignedOut.setVisibility(View.INVISIBLE);
        }
        ImageView syncProgressView = fragment.ivSyncProgress;
        if (syncProgressView != null) {
            syncProgressView.setVisibility(View.GONE);
        }
        if (fragment.tvSyncStatus != null) {
            fragment.tvSyncStatus.setVisibility(View.GONE);
        }
        if (fragment.syncAnimator != null) {
            fragment.syncAnimator.cancel();
        }
        TextView textView = fragment.tvTabDoneCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
            throw null;
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * Starts a cloud sign-in and reports problems to a SignInCallback bound to this fragment and
     * its activity. The checks run in order. If log-in is disabled, the listener gets a "Log in
     * not enabled" error; if Drive permission is missing, it gets "Not log in yet". Only otherwise
     * is the sync mode set to 0 and signIn started with a DriveSignInCallback wrapping the same
     * listener. The login check calls this when it finds no device data.
     */
    public static final void startSignIn(LocalTaskListContainerFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        CloudSaveManager manager = CloudSaveManager.INSTANCE;
        CloudSaveManager.SignInListener listener = new SignInCallback(fragment, activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (!manager.isLogInEnabled()) {
            listener.onError(new Throwable("Log in not enabled"));
        } else if (!GamesSaveManager.instance.hasDrivePermission(activity)) {
            listener.onError(new Throwable("Not log in yet"));
        } else {
            manager.setSyncMode(0);
            GamesSaveManager.instance.signIn(activity, new DriveSignInCallback(activity, listener));
        }
    }

    /**
     * Handles the result of the LogInActivity that ActionClickListener kind 0 starts with request
     * code 9000. Only when the result is RESULT_OK (-1) and log-in is enabled does it set the sync
     * state to SYNCING and ask CloudSaveManager which device the saved data belongs to. Other
     * codes and results only reach the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Kept in a final local so the anonymous LoginListener can still use the activity when it
        // is called back later.
        final FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(hostActivity, "activity ?: return");
        if (requestCode == 9000 && resultCode == -1 && CloudSaveManager.INSTANCE.isLogInEnabled()) {
            CloudSaveManager.INSTANCE.updateSyncState(hostActivity, "SYNCING");
            // There are four outcomes. An error shows a long log-in-failed toast and sets FAILED,
            // and no device data starts sign-in. A different device syncs with force false, and
            // the same device syncs with force true.
            CloudSaveManager.INSTANCE.checkLoginState(hostActivity, new CloudSaveManager.LoginListener() {
                @Override
                public void onError(Throwable error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    String tag = LocalTaskListContainerFragment.TAG;
                    error.getMessage();
                    ToastHelper factory = ToastHelper.INSTANCE;
                    FragmentActivity context = hostActivity;
                    String string = LocalTaskListContainerFragment.this.getString(R.string.log_in_failed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.log_in_failed)");
                    factory.makeText(context, string, Toast.LENGTH_LONG).show();
                    CloudSaveManager.INSTANCE.updateSyncState((Context) hostActivity, "FAILED");
                }

                @Override
                public void onNoDeviceData() {
                    startSignIn(LocalTaskListContainerFragment.this);
                }

                @Override
                public void onDifferentDevice() {
                    syncData(LocalTaskListContainerFragment.this, false);
                }

                @Override
                public void onSameDevice() {
                    syncData(LocalTaskListContainerFragment.this, true);
                }
            });
        }
    }

    /**
     * Passes attachToRoot false because the FragmentManager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_my_works, container, false);
    }

    /**
     * Requires model, which onViewCreated sets only when an activity is present, then asks
     * AppState to refresh the my-works data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        AppState.refreshMyWorks();
    }

    /**
     * Logs the honor-show event on every start while the boxed enableAchievement flag is true.
     */
    @Override
    public void onStart() {
        super.onStart();
        Boolean enableAchievement = AppBuildConfig.enableAchievement;
        Intrinsics.checkNotNullExpressionValue(enableAchievement, "BuildConfig.enableAchievement");
        if (enableAchievement) {
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "MyWorks_Honor_show", null, 2);
        }
    }

    /**
     * Binds every view, listener and observer for the screen, and the order matters. pager and
     * pagerAdapter are assigned before anything that uses them, and the tab headers are bound
     * before updateTabSelection(0). The log-in-only views are bound before the sync observers that
     * write into them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        // Without an activity nothing is bound, so the required fields stay unassigned and
        // onResume will throw on model.
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        // cl_container is looked up without a check, and the theming code below null-checks it.
        this.flContainer = view.findViewById(R.id.cl_container);
        View findViewById = view.findViewById(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.pager)");
        this.pager = (ViewPager) findViewById;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The child fragment manager nests the page fragments under this fragment instead of the
        // activity.
        this.pagerAdapter = new TabPagerAdapter(activity, childFragmentManager);
        // Every scroll a page reports refreshes the scroll-to-top button with force false (mask 1
        // selects the default). So the show event is logged only when the button newly appears.
        LocalTaskListFragment.ScrollCallback scrollCallback = new LocalTaskListFragment.ScrollCallback() {
            @Override
            public void onScrolled2() {
                updateScrollToTopButtonDefault(LocalTaskListContainerFragment.this, false, 1);
            }
        };
        refreshListener = scrollCallback;
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(scrollCallback, "listener");
        // The callback is installed on the adapter before the adapter is attached to the pager.
        tabPagerAdapter.callback = scrollCallback;
        ViewPager viewPager = this.pager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        TabPagerAdapter tabPagerAdapter2 = this.pagerAdapter;
        if (tabPagerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        viewPager.setAdapter(tabPagerAdapter2);
        ViewPager viewPager2 = this.pager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        // On a page change the tab highlight follows the new page. The scroll-to-top button is
        // re-evaluated with force true, so its show event is logged for the new page, and a
        // page-show event is logged.
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onPageChanged(LocalTaskListContainerFragment.this, position);
                LocalTaskListContainerFragment.this.updateScrollToTopButton(true);
                // For example, position 1 logs "MyWorks_AchievePage_show" and position 2 logs
                // "MyWorks_CollectPage_onCreate" instead. An index past 2 leaves the suffix empty
                // and logs "MyWorks_show".
                String suffix = "";
                if (position == 0) {
                    suffix = "_InprogressPage";
                } else if (position == 1) {
                    suffix = "_AchievePage";
                } else if (position == 2) {
                    suffix = "_CollectPage";
                }
                if (position == 2) {
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "MyWorks_CollectPage_onCreate", null, 2);
                } else {
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "MyWorks" + suffix + "_show", null, 2);
                }
            }
        });
        View findViewById2 = view.findViewById(R.id.tab_in_progress);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tab_in_progress)");
        this.clTabInProgress = (ConstraintLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.tab_done);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tab_done)");
        this.clTabDone = (ConstraintLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.tab_collection);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tab_collection)");
        this.clTabCollection = (ConstraintLayout) findViewById4;
        ViewGroup viewGroup = this.clTabInProgress;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabInProgress");
            throw null;
        }
        // Tab click kinds 2, 3 and 4 stand for pages 0, 1 and 2. Tapping the current page's tab
        // scrolls it to the top; tapping another tab switches pages with animation.
        viewGroup.setOnClickListener(new TabClickListener(2, this));
        ViewGroup viewGroup2 = this.clTabDone;
        if (viewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabDone");
            throw null;
        }
        viewGroup2.setOnClickListener(new TabClickListener(3, this));
        ViewGroup viewGroup3 = this.clTabCollection;
        if (viewGroup3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabCollection");
            throw null;
        }
        viewGroup3.setOnClickListener(new TabClickListener(4, this));
        View findViewById5 = view.findViewById(R.id.tab_in_progress_label);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tab_in_progress_label)");
        this.tvTabInProgressLabel = (AppCompatTextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tab_done_label);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.tab_done_label)");
        this.tvTabDoneLabel = (AppCompatTextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tab_done_count);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tab_done_count)");
        this.tvTabDoneCount = (AppCompatTextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.tab_collection_label);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.tab_collection_label)");
        this.tvTabCollectionLabel = (AppCompatTextView) findViewById8;
        ViewPager viewPager3 = this.pager;
        if (viewPager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        // The first page is set without animation, and its tab highlight and show event are
        // applied directly here.
        viewPager3.setCurrentItem(0, false);
        updateTabSelection(0);
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "MyWorks_InprogressPage_show", null, 2);
        // Both settings icons take the activity as target, so TabClickListener kinds 5 and 6 start
        // SettingsActivity from the activity with request code 113.
        View findViewById9 = view.findViewById(R.id.iv_settings);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.iv_settings)");
        (this.ivSettings = (AppCompatImageView) findViewById9).setOnClickListener(new TabClickListener(5, activity));
        AppCompatImageView appCompatImageView2 = view.findViewById(R.id.iv_settings_secondary);
        this.ivSettingsSecondary = appCompatImageView2;
        if (appCompatImageView2 != null) {
            appCompatImageView2.setOnClickListener(new TabClickListener(6, activity));
        }
        View findViewById10 = view.findViewById(R.id.top_view);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.top_view)");
        this.vTopView = findViewById10;
        this.vTopExtra = view.findViewById(R.id.top_extra);
        View findViewById11 = view.findViewById(R.id.top_space);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.top_space)");
        this.vTopSpace = findViewById11;
        // With achievements enabled, the top view is shown and the plain spacer is removed; with
        // them disabled, it is the reverse.
        if (Achievement.Companion.isEnable()) {
            View view2 = this.vTopView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vTopView");
                throw null;
            }
            view2.setVisibility(View.VISIBLE);
            View view3 = this.vTopSpace;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vTopSpace");
                throw null;
            }
            view3.setVisibility(View.GONE);
        } else {
            View view4 = this.vTopView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vTopView");
                throw null;
            }
            view4.setVisibility(View.GONE);
            View view5 = this.vTopSpace;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vTopSpace");
                throw null;
            }
            view5.setVisibility(View.VISIBLE);
        }
        View view6 = this.vTopView;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vTopView");
            throw null;
        }
        view6.setVisibility(Achievement.Companion.isEnable() ? View.VISIBLE : View.GONE);
        View view7 = this.vTopSpace;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vTopSpace");
            throw null;
        }
        view7.setVisibility(Achievement.Companion.isEnable() ? View.GONE : View.VISIBLE);
        // With useHWIAP the top view becomes INVISIBLE, keeping its layout space, and vTopExtra is
        // shown. This overrides the achievement-based choice above.
        Boolean useHWIAP = AppBuildConfig.useHWIAP;
        Intrinsics.checkNotNullExpressionValue(useHWIAP, "BuildConfig.useHWIAP");
        if (useHWIAP) {
            View view8 = this.vTopView;
            if (view8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vTopView");
                throw null;
            }
            view8.setVisibility(View.INVISIBLE);
            View view9 = this.vTopExtra;
            if (view9 != null) {
                view9.setVisibility(View.VISIBLE);
            }
        }
        // The account and sync views are bound only when log-in is enabled. Each lookup may return
        // null, and every later use of these fields checks for that.
        if (CloudSaveManager.INSTANCE.isLogInEnabled()) {
            AppCompatImageView appCompatImageView3 = view.findViewById(R.id.iv_avatar);
            this.ivAvatar = appCompatImageView3;
            if (appCompatImageView3 != null) {
                appCompatImageView3.setOnClickListener(new LogOutClickListener(activity));
            }
            this.tvSyncStatus = view.findViewById(R.id.tv_sync_status);
            this.llNone = view.findViewById(R.id.ll_none);
            AppCompatTextView appCompatTextView4 = view.findViewById(R.id.tv_log_in);
            this.btnLogIn = appCompatTextView4;
            if (appCompatTextView4 != null) {
                // The log-in button uses ActionClickListener kind 0, which starts LogInActivity
                // from this fragment so onActivityResult receives code 9000.
                appCompatTextView4.setOnClickListener(new ActionClickListener(0, this, activity));
            }
            this.tvSyncTitle = view.findViewById(R.id.tv_sync_title);
            this.llSynced = view.findViewById(R.id.ll_synced);
            this.tvSyncInfo = view.findViewById(R.id.tv_sync_info);
            AppCompatTextView appCompatTextView5 = view.findViewById(R.id.tv_sync_count);
            this.tvSyncCount = appCompatTextView5;
            if (appCompatTextView5 != null) {
                // Shows a count of 0 until the syncCount observer delivers a value.
                appCompatTextView5.setText(getString(R.string.login_synced_count, Integer.valueOf(0)));
            }
            this.clLoggingOut = view.findViewById(R.id.cl_logging_out);
            this.tvStatD = view.findViewById(R.id.tv_stat_d);
            this.tvStatE = view.findViewById(R.id.tv_stat_e);
            this.tvStatF = view.findViewById(R.id.tv_stat_f);
            this.tvStatG = view.findViewById(R.id.tv_stat_g);
            this.tvStatH = view.findViewById(R.id.tv_stat_h);
            this.tvStatI = view.findViewById(R.id.tv_stat_i);
            this.tvStatJ = view.findViewById(R.id.tv_stat_j);
            this.llSignedOut = view.findViewById(R.id.ll_signed_out);
            this.tvAccountLabel = view.findViewById(R.id.tv_account_label);
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
            // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
            // view recreation while the observers below are tied to the view lifecycle.
            SyncViewModel syncViewModel = ViewModelProviders.of(this, new SyncViewModelFactory(application)).get(SyncViewModel.class);
            this.syncModel = syncViewModel;
            if (syncViewModel != null) {
                // syncState yields its LiveData through getValue(), and if that is null no state
                // observer is registered.
                LiveData value = (MutableLiveData) syncViewModel.syncState.getValue();
                if (value != null) {
                    // Registered with getViewLifecycleOwner, so it stops when the view is
                    // destroyed and is added again on the next onViewCreated.
                    value.observe(getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            SyncState syncState = (SyncState) o;
                            // Panels follow the state only while log-in is enabled and Drive
                            // permission is granted; otherwise every state shows the none panel.
                            // SYNCED and FAILED both show the account panel with the state's extra
                            // text. An unknown state string leaves the panels as they are.
                            if (CloudSaveManager.INSTANCE.isLogInEnabled() && GamesSaveManager.instance.hasDrivePermission(activity)) {
                                switch (syncState.state) {
                                    case "SYNCED":
                                        showAccountState(LocalTaskListContainerFragment.this, syncState.extra);
                                        break;
                                    case "SYNCING":
                                        showSyncingState(LocalTaskListContainerFragment.this);
                                        break;
                                    case "NONE":
                                        showNoneState(LocalTaskListContainerFragment.this);
                                        break;
                                    case "LOGGING_OUT":
                                        showLoggingOutState(LocalTaskListContainerFragment.this);
                                        break;
                                    case "FAILED":
                                        showAccountState(LocalTaskListContainerFragment.this, syncState.extra);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                showNoneState(LocalTaskListContainerFragment.this);
                            }
                        }
                    });
                }
            }
            SyncViewModel syncViewModel2 = this.syncModel;
            if (syncViewModel2 != null) {
                LiveData value2 = (MutableLiveData) syncViewModel2.syncCount.getValue();
                if (value2 != null) {
                    // Each new count is written to tvSyncCount; for example, 5 fills
                    // R.string.login_synced_count with 5 as its argument.
                    value2.observe(getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            Integer integer = (Integer) o;
                            TextView textView = tvSyncCount;
                            if (textView != null) {
                                textView.setText(getString(R.string.login_synced_count, integer));
                            }
                        }
                    });
                }
            }
        }
        // The achievement container, the top achievement icon and every achievement item open
        // AchievementActivity with a null extra and log the same honor-click event.
        ConstraintLayout constraintLayout = view.findViewById(R.id.cl_achievements);
        this.clAchievements = constraintLayout;
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(new ActionClickListener(1, this, activity));
        }
        AchievementAdapter achievementAdapter2 = this.achievementAdapter = new AchievementAdapter(activity);
        AchievementAdapter.AchievementClickListener achievementClickListener = new AchievementAdapter.AchievementClickListener() {
            @Override
            public void onAchievementClick(Achievement achievement) {
                Intrinsics.checkNotNullParameter(achievement, "achievement");
                startActivity(AchievementActivity.Companion.createIntent(activity, null));
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "MyWorks_Honor_onClick", null, 2);
            }
        };
        Intrinsics.checkNotNullParameter(achievementClickListener, "listener");
        // The item listener is set before the adapter is attached to the strip.
        achievementAdapter2.listener = achievementClickListener;
        RecyclerView recyclerView = view.findViewById(R.id.rv_paintings);
        this.rvPaintings = recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.achievementAdapter);
        }
        RecyclerView recyclerView2 = this.rvPaintings;
        if (recyclerView2 != null) {
            FragmentActivity activity2 = getActivity();
            // A GridLayoutManager with one span and orientation 0 (horizontal) lays the
            // achievements out as a single scrolling row.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(activity2, 1);
            linearLayoutManager.setOrientation(0);
            recyclerView2.setLayoutManager(linearLayoutManager);
        }
        this.tvAchievementTitle = view.findViewById(R.id.tv_achievement_title);
        AppCompatImageView appCompatImageView4 = view.findViewById(R.id.iv_achievements_more);
        this.ivScrollToBottom = appCompatImageView4;
        if (appCompatImageView4 != null) {
            appCompatImageView4.setOnClickListener(new TabClickListener(0, this));
        }
        AppCompatImageView appCompatImageView5 = view.findViewById(R.id.iv_top_achievement);
        this.ivAchievement = appCompatImageView5;
        if (appCompatImageView5 != null) {
            appCompatImageView5.setOnClickListener(new ActionClickListener(2, this, activity));
        }
        this.tvCollectBadge = view.findViewById(R.id.tv_collect_badge);
        this.ivBadge = view.findViewById(R.id.iv_top_badge);
        // The scroll-to-top button uses TabClickListener kind 1, which scrolls the current page up
        // and logs a click event with the page label.
        View findViewById12 = view.findViewById(R.id.iv_scroll_to_top);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.iv_scroll_to_top)");
        (this.ivScrollToTop = (AppCompatImageView) findViewById12).setOnClickListener(new TabClickListener(1, this));
        // The task list view model is built with TaskListViewModelFactory(1). On each SUCCESS
        // result, the observer counts display items whose id FinishedTaskFilter reports as
        // finished and writes the count to the done tab and tvStatF. For example, 10 briefs with 3
        // finished show "3". Other statuses, a null resource, null data or a null display list
        // leave the counts unchanged.
        ViewModel viewModel2 = ViewModelProviders.of(this, new TaskListViewModelFactory(1)).get(PaintingTaskListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProviders.of(th\u2026istViewModel::class.java)");
        (this.model = (PaintingTaskListViewModel) viewModel2).getLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                if (resource != null) {
                    LoadStatus resourceStatus = resource.status;
                    if (resourceStatus != null && resourceStatus == LoadStatus.SUCCESS) {
                        PaintingTaskBriefList briefList = (PaintingTaskBriefList) resource.data;
                        if (briefList != null) {
                            Iterable displayList = briefList.getDisplayList();
                            if (displayList != null) {
                                ArrayList finishedList = new ArrayList<>();
                                for (Object element : displayList) {
                                    PaintingTaskBrief brief = (PaintingTaskBrief) element;
                                    if (FinishedTaskFilter.isFinished(brief.getId())) {
                                        finishedList.add(element);
                                    }
                                }
                                TextView doneCountView = tvTabDoneCount;
                                if (doneCountView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
                                    throw null;
                                }
                                doneCountView.setText(String.valueOf(finishedList.size()));
                                TextView textView = tvStatF;
                                if (textView != null) {
                                    textView.setText(String.valueOf(finishedList.size()));
                                }
                            }
                        }
                    }
                }
            }
        });
        Application application2 = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "parentActivity.application");
        // Achievement list view model scoped to this fragment. Its observer fills the badge text
        // and icon, the strip and tvStatH.
        ViewModel viewModel3 = ViewModelProviders.of(this, new AchievementListViewModelFactory(application2)).get(AchievementListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel3, "ViewModelProviders.of(th\u2026istViewModel::class.java)");
        (this.achievementModel = (AchievementListViewModel) viewModel3).getLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                String tag = LocalTaskListContainerFragment.TAG;
                StringBuilder sb = new StringBuilder("onChange, status: ");
                Integer size = null;
                StringBuilder sb1 = sb.append(resource != null ? resource.status : null).append(", message: ")
                        .append(resource != null ? resource.message : null).append(", data: ");
                if (resource != null) {
                    List data = (List) resource.data;
                    if (data != null) {
                        size = data.size();
                    }
                }
                sb1.append(size).toString();
                if (resource != null) {
                    LoadStatus resourceStatus = resource.status;
                    if (resourceStatus != null && resourceStatus == LoadStatus.SUCCESS) {
                        // On SUCCESS, sums getCollectedLevel and getAchieveLevel over all
                        // achievements and notes whether any has its current level achieved. For
                        // example, collected levels 2 and 3 give 5. That picks the R.plurals.badge
                        // form for 5, which fills R.string.achievement_badge_count and is rendered
                        // from HTML. A null list gives 0 and hides the badge.
                        int collectedCount = 0;
                        int currentLevelAchievedAny = 0;
                        int achieveCount = 0;
                        List achievements = (List) resource.data;
                        if (achievements != null) {
                            for (Achievement achievement : (Iterable<Achievement>) achievements) {
                                collectedCount += achievement.getCollectedLevel();
                                achieveCount += achievement.getAchieveLevel();
                                if (achievement.isCurrentLevelAchieved()) {
                                    currentLevelAchievedAny = 1;
                                }
                            }
                        }
                        String badgedCountQuantity = getResources().getQuantityString(R.plurals.badge, collectedCount);
                        Intrinsics.checkNotNullExpressionValue(badgedCountQuantity, "resources.getQuantityStr\u2026badge, collectBadgeCount)");
                        String badgedCountText = getResources().getString(R.string.achievement_badge_count, Integer.valueOf(collectedCount), badgedCountQuantity);
                        Intrinsics.checkNotNullExpressionValue(badgedCountText, "resources.getString(R.st\u2026unt, badgedCountQuantity)");
                        TextView textView = tvCollectBadge;
                        if (textView != null) {
                            textView.setText(HtmlCompat.fromHtml(badgedCountText, 0));
                        }
                        // Any achieved current level shows the badge. The shake plays only the
                        // first time, tracked by achieveAnimPlayed, and only while an activity is
                        // attached.
                        if (currentLevelAchievedAny != 0) {
                            ImageView imageView = ivBadge;
                            if (imageView != null) {
                                imageView.setVisibility(View.VISIBLE);
                            }
                            FragmentActivity hostActivity = getActivity();
                            if (hostActivity != null) {
                                Intrinsics.checkNotNullExpressionValue(hostActivity, "activity ?: return");
                                if (!achieveAnimPlayed) {
                                    achieveAnimPlayed = true;
                                    ImageView imageView2 = ivBadge;
                                    if (imageView2 != null) {
                                        imageView2.startAnimation(AnimationUtils.loadAnimation(hostActivity, com.norsalix.art.R.anim.my_work_badge_shake));
                                    }
                                }
                            }
                        } else {
                            ImageView imageView3 = ivBadge;
                            if (imageView3 != null) {
                                imageView3.setVisibility(View.GONE);
                            }
                        }
                        // Replaces the adapter's list and redraws the whole strip; a null list
                        // keeps the previous items.
                        List list = (List) resource.data;
                        if (list != null) {
                            AchievementAdapter adapter = achievementAdapter;
                            if (adapter != null) {
                                Intrinsics.checkNotNullParameter(list, "list");
                                adapter.list = list;
                            }
                            RecyclerView.Adapter adapter2 = achievementAdapter;
                            if (adapter2 != null) {
                                adapter2.notifyDataSetChanged();
                            }
                        }
                        TextView textView2 = tvStatH;
                        if (textView2 != null) {
                            textView2.setText(String.valueOf(achieveCount));
                        }
                    }
                }
            }
        });
        // An argument bundle moves the pager, without animation, to the page stored in
        // key_move_to_subpage_int. Bundle.getInt returns 0 for an absent key, so arguments without
        // that key select page 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            int moveTo = Integer.valueOf(arguments.getInt("key_move_to_subpage_int")).intValue();
            ViewPager viewPager4 = this.pager;
            if (viewPager4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
            viewPager4.setCurrentItem(moveTo, false);
        }
        // When theming is on, each base resource id goes through ThemeConfig.INSTANCE.resolve and
        // the returned id is applied. This covers the top area, tab bar, settings icons,
        // container, achievement panel, tab headers and account texts.
        if (ThemeConfig.themeEnabled) {
            View view10 = this.vTopSpace;
            if (view10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vTopSpace");
                throw null;
            }
            view10.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.color.my_work_top_space));
            // The tab bar background and title image are looked up only here and skipped if
            // absent.
            AppCompatImageView appCompatImageView7 = view.findViewById(R.id.iv_tab_bar_bg);
            if (appCompatImageView7 != null) {
                appCompatImageView7.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.bg_my_work_tab_bar));
            }
            AppCompatImageView appCompatImageView8 = view.findViewById(R.id.iv_top_view_title);
            if (appCompatImageView8 != null) {
                appCompatImageView8.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.img_my_work_top_view_title));
            }
            AppCompatImageView appCompatImageView9 = this.ivSettings;
            if (appCompatImageView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivSettings");
                throw null;
            }
            appCompatImageView9.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings));
            AppCompatImageView appCompatImageView10 = this.ivSettingsSecondary;
            if (appCompatImageView10 != null) {
                appCompatImageView10.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings));
            }
            ViewGroup viewGroup4 = this.flContainer;
            if (viewGroup4 != null) {
                viewGroup4.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.module_fragment_bg));
            }
            View view11 = this.vTopView;
            if (view11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vTopView");
                throw null;
            }
            view11.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.bg_my_work_top_view));
            View view12 = this.vTopExtra;
            if (view12 != null) {
                view12.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.bg_my_work_top_view));
            }
            ViewGroup viewGroup5 = this.clAchievements;
            if (viewGroup5 != null) {
                viewGroup5.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.bg_my_work_top_view_achievement_list));
            }
            TextView appCompatTextView6 = this.tvAchievementTitle;
            if (appCompatTextView6 != null) {
                appCompatTextView6.setTextColor(getResources().getColor(ThemeConfig.INSTANCE.resolve(R.color.my_work_achievement_title)));
            }
            AppCompatImageView appCompatImageView11 = this.ivScrollToBottom;
            if (appCompatImageView11 != null) {
                appCompatImageView11.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.ic_achievement_more));
            }
            AppCompatTextView appCompatTextView7 = this.tvTabDoneCount;
            if (appCompatTextView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
                throw null;
            }
            appCompatTextView7.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.bg_my_work_tab_done_count));
            // All three tabs share one indicator drawable and one label color state list.
            // View.setSelected on a tab also selects its child views, so both follow
            // updateTabSelection.
            int tabBg = ThemeConfig.INSTANCE.resolve(R.drawable.my_work_tab_indicator);
            ViewGroup viewGroup6 = this.clTabInProgress;
            if (viewGroup6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clTabInProgress");
                throw null;
            }
            viewGroup6.setBackgroundResource(tabBg);
            ViewGroup viewGroup7 = this.clTabDone;
            if (viewGroup7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clTabDone");
                throw null;
            }
            viewGroup7.setBackgroundResource(tabBg);
            ViewGroup viewGroup8 = this.clTabCollection;
            if (viewGroup8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clTabCollection");
                throw null;
            }
            viewGroup8.setBackgroundResource(tabBg);
            ColorStateList colorStateList = getResources().getColorStateList(ThemeConfig.INSTANCE.resolve(R.color.my_work_tab_text_color));
            Intrinsics.checkNotNullExpressionValue(colorStateList, "resources.getColorStateL\u2026.my_work_tab_text_color))");
            TextView appCompatTextView8 = this.tvTabInProgressLabel;
            if (appCompatTextView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTabInProgressLabel");
                throw null;
            }
            appCompatTextView8.setTextColor(colorStateList);
            TextView appCompatTextView9 = this.tvTabDoneLabel;
            if (appCompatTextView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneLabel");
                throw null;
            }
            appCompatTextView9.setTextColor(colorStateList);
            TextView appCompatTextView10 = this.tvTabDoneCount;
            if (appCompatTextView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
                throw null;
            }
            appCompatTextView10.setTextColor(colorStateList);
            TextView appCompatTextView11 = this.tvTabCollectionLabel;
            if (appCompatTextView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTabCollectionLabel");
                throw null;
            }
            appCompatTextView11.setTextColor(colorStateList);
            // The accent color goes to tvStatF, tvStatH and tvStatJ, and the other account and
            // stat texts use the primary color.
            int primaryColor = getResources().getColor(ThemeConfig.INSTANCE.resolve(R.color.my_work_sync_primary));
            int accentColor = getResources().getColor(ThemeConfig.INSTANCE.resolve(R.color.my_work_sync_accent));
            TextView textView3 = this.tvSyncInfo;
            if (textView3 != null) {
                textView3.setTextColor(primaryColor);
            }
            TextView textView4 = this.tvSyncCount;
            if (textView4 != null) {
                textView4.setTextColor(primaryColor);
            }
            TextView appCompatTextView12 = this.tvStatD;
            if (appCompatTextView12 != null) {
                appCompatTextView12.setTextColor(primaryColor);
            }
            TextView appCompatTextView13 = this.tvStatE;
            if (appCompatTextView13 != null) {
                appCompatTextView13.setTextColor(primaryColor);
            }
            TextView appCompatTextView14 = this.tvStatF;
            if (appCompatTextView14 != null) {
                appCompatTextView14.setTextColor(accentColor);
            }
            TextView appCompatTextView15 = this.tvStatG;
            if (appCompatTextView15 != null) {
                appCompatTextView15.setTextColor(primaryColor);
            }
            TextView appCompatTextView16 = this.tvStatH;
            if (appCompatTextView16 != null) {
                appCompatTextView16.setTextColor(accentColor);
            }
            TextView appCompatTextView17 = this.tvStatI;
            if (appCompatTextView17 != null) {
                appCompatTextView17.setTextColor(primaryColor);
            }
            TextView appCompatTextView18 = this.tvStatJ;
            if (appCompatTextView18 != null) {
                appCompatTextView18.setTextColor(accentColor);
            }
            TextView textView5 = this.tvSyncTitle;
            if (textView5 != null) {
                textView5.setTextColor(primaryColor);
            }
            TextView textView6 = this.tvAccountLabel;
            if (textView6 != null) {
                textView6.setTextColor(primaryColor);
            }
        }
    }

    /**
     * Static wrapper used by the page change listener; it only updates the tab highlight.
     */
    public static final void onPageChanged(LocalTaskListContainerFragment fragment, int position) {
        fragment.updateTabSelection(position);
    }

    /**
     * Starts a full cloud sync and delivers results to a SyncResultCallback for this fragment.
     * force is true when the login check reports the same device and false for a different one. It
     * does nothing without an activity.
     */
    public static final void syncData(LocalTaskListContainerFragment fragment, boolean force) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        CloudSaveManager.INSTANCE.syncAllData(activity, new SyncResultCallback(fragment, activity), force);
    }

    /**
     * Marks the tab whose index equals position as selected and bolds its label, clearing the
     * other two. A position outside 0–2 leaves all three unselected and regular. The tab views
     * bound in onViewCreated are required.
     */
    public final void updateTabSelection(int position) {
        ViewGroup viewGroup = this.clTabInProgress;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabInProgress");
            throw null;
        }
        viewGroup.setSelected(position == 0);
        ViewGroup viewGroup2 = this.clTabDone;
        if (viewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabDone");
            throw null;
        }
        viewGroup2.setSelected(position == 1);
        ViewGroup viewGroup3 = this.clTabCollection;
        if (viewGroup3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabCollection");
            throw null;
        }
        viewGroup3.setSelected(position == 2);
        TextView appCompatTextView = this.tvTabInProgressLabel;
        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabInProgressLabel");
            throw null;
        }
        appCompatTextView.setTypeface(position == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        TextView appCompatTextView2 = this.tvTabDoneLabel;
        if (appCompatTextView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneLabel");
            throw null;
        }
        appCompatTextView2.setTypeface(position == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        TextView appCompatTextView3 = this.tvTabCollectionLabel;
        if (appCompatTextView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabCollectionLabel");
            throw null;
        }
        appCompatTextView3.setTypeface(position == 2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Loads the photo of the last Google sign-in account into ivAvatar with Glide. With no
     * signed-in account or no photo URL the model is null, and Glide shows the img_account
     * fallback. It does nothing without an activity or when the avatar view is not bound.
     */
    public final void loadAvatar() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        AppCompatImageView avatarView = this.ivAvatar;
        if (avatarView != null) {
            RequestManager manager = Glide.with(activity);
            Intrinsics.checkNotNullParameter(activity, "context");
            GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
            ((RequestBuilder) manager.load(lastSignedInAccount != null ? lastSignedInAccount.getPhotoUrl() : null)
                    .fallback(R.drawable.img_account)).into(avatarView);
        }
    }

    /**
     * Follows the Kotlin default-argument pattern: when bit 0 of mask is set, force takes its
     * default of false. For example, mask 1 with force true calls updateScrollToTopButton(false).
     */
    public static void updateScrollToTopButtonDefault(LocalTaskListContainerFragment fragment, boolean force, int mask) {
        fragment.updateScrollToTopButton((mask & 1) != 0 ? false : force);
    }

    /**
     * Shows the button when the current page is scrolled away from its top and hides it otherwise.
     * A LocalTaskListFragment page counts only when its list is visible with a non-zero vertical
     * scroll offset. A PaintingTaskListFragment page defers to isListScrolled, and any other page
     * hides the button. force logs the show event even when the button was already visible.
     */
    public final void updateScrollToTopButton(boolean force) {
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        ViewPager viewPager = this.pager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        Fragment page = tabPagerAdapter.getItem(viewPager.getCurrentItem());
        LocalTaskListFragment tabFragment = (LocalTaskListFragment) (page instanceof LocalTaskListFragment ? page : null);
        boolean isShow;
        if (tabFragment != null) {
            // A missing or hidden list counts as not scrolled.
            ViewGroup viewGroup = tabFragment.rvPaintingTaskList;
            if (viewGroup != null && viewGroup.getVisibility() == View.VISIBLE) {
                RecyclerView recyclerView = tabFragment.rvPaintingTaskList;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                    throw null;
                }
                isShow = recyclerView.computeVerticalScrollOffset() != 0;
            } else {
                isShow = false;
            }
        } else {
            TabPagerAdapter tabPagerAdapter2 = this.pagerAdapter;
            if (tabPagerAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }
            ViewPager viewPager2 = this.pager;
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
            Fragment page2 = tabPagerAdapter2.getItem(viewPager2.getCurrentItem());
            PaintingTaskListFragment taskListFragment = (PaintingTaskListFragment) (page2 instanceof PaintingTaskListFragment ? page2 : null);
            if (taskListFragment != null) {
                isShow = taskListFragment.isListScrolled();
            } else {
                isShow = false;
            }
        }
        if (isShow) {
            ImageView appCompatImageView = this.ivScrollToTop;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                throw null;
            }
            boolean wasVisible = appCompatImageView.getVisibility() == View.VISIBLE;
            appCompatImageView.setVisibility(View.VISIBLE);
            // Only report the show event when the button was not already visible, unless forced.
            if (!force && wasVisible) {
                return;
            }
            ViewPager viewPager3 = this.pager;
            if (viewPager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
            String sourceRecord = "";
            // The page index maps to the event's page label; an index past 2 sends an empty label.
            switch (viewPager3.getCurrentItem()) {
                case 0:
                    sourceRecord = "in progress";
                    break;
                case 1:
                    sourceRecord = "achieve";
                    break;
                case 2:
                    sourceRecord = "collect";
                    break;
            }
            AnalyticsReporter.Companion.logEvent("ScrollToTop_Button_show", EventHelper.bundleOf("page", sourceRecord));
        } else {
            ImageView appCompatImageView3 = this.ivScrollToTop;
            if (appCompatImageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                throw null;
            }
            appCompatImageView3.setVisibility(View.GONE);
        }
    }

    /**
     * Returns quietly until onViewCreated has bound the adapter and button. Because pager is
     * assigned before pagerAdapter, passing that check means pager is set. It jumps the current
     * page's list to position 0 without smooth scrolling, or delegates to
     * PaintingTaskListFragment.scrollToTop, then hides the button directly.
     */
    public final void scrollToTop() {
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter == null || this.ivScrollToTop == null) {
            return;
        }
        ViewPager viewPager = this.pager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        Fragment page = tabPagerAdapter.getItem(viewPager.getCurrentItem());
        LocalTaskListFragment tabFragment = (LocalTaskListFragment) (page instanceof LocalTaskListFragment ? page : null);
        if (tabFragment != null) {
            // A missing list is skipped so the delegate check below still runs.
            RecyclerView recyclerView = tabFragment.rvPaintingTaskList;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        TabPagerAdapter tabPagerAdapter2 = this.pagerAdapter;
        if (tabPagerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        ViewPager viewPager2 = this.pager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        Fragment page2 = tabPagerAdapter2.getItem(viewPager2.getCurrentItem());
        PaintingTaskListFragment taskListFragment = (PaintingTaskListFragment) (page2 instanceof PaintingTaskListFragment ? page2 : null);
        if (taskListFragment != null) {
            taskListFragment.scrollToTop();
        }
        ImageView appCompatImageView = this.ivScrollToTop;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
            throw null;
        }
        appCompatImageView.setVisibility(View.GONE);
    }

    /**
     * Used for the SYNCED and FAILED states: shows clLoggingOut with the account name in tvStatD.
     * tvStatJ is written before the visibility guard, so new extra text appears even when the
     * panel is already up; only the panel switch is skipped then.
     */
    public static final void showAccountState(LocalTaskListContainerFragment fragment, String text) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        if (fragment.tvStatJ != null) {
            fragment.tvStatJ.setText(text);
        }
        if (fragment.clLoggingOut != null && fragment.clLoggingOut.getVisibility() == View.VISIBLE) {
            return;
        }
        fragment.loadAvatar();
        String accountName = GamesSaveManager.instance.getAccountName(activity);
        if (fragment.tvStatD != null) {
            fragment.tvStatD.setText(accountName);
        }
        if (fragment.llNone != null) {
            fragment.llNone.setVisibility(View.INVISIBLE);
        }
        if (fragment.llSynced != null) {
            fragment.llSynced.setVisibility(View.INVISIBLE);
        }
        if (fragment.clLoggingOut != null) {
            fragment.clLoggingOut.setVisibility(View.VISIBLE);
        }
        if (fragment.llSignedOut != null) {
            fragment.llSignedOut.setVisibility(View.INVISIBLE);
        }
        TextView textView = fragment.tvTabDoneCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
            throw null;
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * The view-bound LiveData observers were registered with the view lifecycle owner, so LiveData
     * removes them when this view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
