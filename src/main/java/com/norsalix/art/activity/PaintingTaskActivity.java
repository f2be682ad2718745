/*
 * Runs the paint-by-number screen for the one task named by the "extra_id" intent extra. It binds
 * the views, loads the task and its hint count through two view models, and keeps the progress
 * bar, percentage text, group list, double-hint gift and treasure-chest counter in step as
 * sections are painted. Hint rewards go through one of four ad paths, picked in the same order by
 * isHintAdReady, preloadHintAd and showHintAd; when no ad is ready, a 7-second CountDownTimer
 * polls every 700 ms behind a loading overlay. The lifecycle callbacks share the flags isResumed,
 * needSave, isSaving and savingOnExit: onStop saves a dirty task in the background, while
 * saveAndExit saves, may show a half-progress ad, and then leaves. Static methods that take the
 * activity as a parameter forward to its members for the listener and observer objects built here.
 */
package com.norsalix.art.activity;

import android.widget.Toast;
import com.norsalix.art.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.ad.AdmobNativeBannerView;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.DoubleHintsOpenGiftView;
import com.norsalix.art.view.PaintingRevealImageView;
import com.norsalix.art.view.PaintingTaskView;
import com.norsalix.art.view.PlayMusicButtonView;
import com.norsalix.art.view.RewardNotifyView;
import com.umeng.pro.PaintingTaskViewListener;
import io.reactivex.CompletableEmitter;
import com.umeng.pro.GroupIdItem;
import com.umeng.pro.TaskTouchListener;
import com.umeng.pro.GroupIdAdapter;
import io.reactivex.CompletableObserver;
import com.umeng.pro.HwHintRewardCallback;
import io.reactivex.CompletableOnSubscribe;
import com.umeng.pro.ScaleRevealAnimatorListener;
import com.umeng.pro.AdManager;
import com.umeng.pro.PaintingHintCountdownTimer;
import com.umeng.pro.BaseDialogFragment;
import com.umeng.pro.PaintingSession;
import com.umeng.pro.AppActivity;
import com.umeng.pro.ToastHelper;
import com.umeng.pro.PaintingTaskObserver;
import com.umeng.pro.AdShowFrequencyHelper;
import kotlin.Lazy;
import com.umeng.pro.ProFeatureGate;
import com.umeng.pro.PurchaseManager;
import com.umeng.pro.AdPlacementManager;
import com.umeng.pro.AdLoadHelper;
import com.umeng.pro.HintRewardManager;
import com.umeng.pro.PurchaseManager2;
import com.umeng.pro.PaintingTaskViewModel;
import com.umeng.pro.AppState;
import com.umeng.pro.PaintingRewardCallback;
import com.umeng.pro.HintRewardedAdManager;
import com.umeng.pro.GiftPositionRunnable;
import com.umeng.pro.DoubleHintsAnimator;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.AdsSwitchController;
import com.umeng.pro.AppBuildConfig;
import com.umeng.pro.PaintingTaskRewardListener;
import com.umeng.pro.GiftAnimationHolder;
import kotlin.jvm.functions.Function0;
import com.umeng.pro.TaskViewModelFactory;
import com.umeng.pro.HintRewardListener;
import com.umeng.pro.FlyInAnimatorListener;
import com.umeng.pro.PaintingFinishListener;
import com.umeng.pro.GiftScaleUpdateListener;
import com.umeng.pro.PlayMusicListener;
import com.umeng.pro.GiftScaleAnimatorListener;
import com.umeng.pro.TaskFinishCallback;
import com.umeng.pro.FlyOutAnimatorListener;
import com.umeng.pro.PaintingClickListener;
import com.umeng.pro.SettingsDialogFragment;
import com.umeng.pro.GiftShakeUpdateListener;
import com.umeng.pro.ExitDetailConfirmDialog;
import com.umeng.pro.PangleAdCache;
import com.umeng.pro.PaintingTaskSetupObserver;
import com.umeng.pro.AdHelper;
import com.umeng.pro.GiftShakeAnimatorListener;
import com.umeng.pro.ThemeConfig;
import kotlin.jvm.internal.Lambda;
import com.umeng.pro.HintFreeObserver;
import com.umeng.pro.AdLocation;
import com.umeng.pro.AnimatedIconController;
import com.umeng.pro.GroupIdClickListener;
import com.umeng.pro.AdLocationLoader;
import com.umeng.pro.HintRewardViewModel;
import com.umeng.pro.HintGuideClickListener;
import com.umeng.pro.TaskDrawingFacility;
import com.umeng.pro.HintRewardViewModelFactory;
import com.umeng.pro.NetworkErrorDialogFragment;
import com.umeng.pro.HintLongClickListener;
import com.umeng.pro.RewardVideoCache;
import com.umeng.pro.DiamondAnimatorListener;
import com.umeng.pro.CloudSaveManager;
import com.umeng.pro.ReportManager;
import kotlin.jvm.internal.Ref.FloatRef;
import com.umeng.pro.AdsFlags;
import com.umeng.pro.NetworkErrorActionListener;
import com.umeng.pro.AnalyticsReporter;
import io.reactivex.Completable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.umeng.pro.EventHelper;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

@SuppressWarnings(value = { "deprecation", "OptionalGetWithoutIsPresent" })
public final class PaintingTaskActivity extends AppActivity {
	public static final PaintingTaskActivity COMPANION = null;
	public static final String TAG;
	// Read once when the class loads. finish() uses the exit list for its back ad, and onCreate
	// and saveAndExit use the half-progress list.
	public static final List<AdLocation> exitAdLocations;
	public static final List<AdLocation> finishAdLocations;
	public static final List<AdLocation> halfProgressAdLocations;
	public AppCompatImageView ivTouchAnimation;
	// saveAndExit sets this before it starts saving. onBackPressed then ignores further presses,
	// so a second back press during the save can't start another save or open another dialog.
	public boolean isExiting;
	public PaintingRevealImageView ivSectionReveal;
	// Treasure-chest counter. onCreate reads it from "prefPlayCount", onPause writes it back, and
	// updateChestProgress draws it against a goal of 500.
	public int playCount;
	public AppCompatTextView tvPaintGuide;
	public AppCompatTextView tvHintGuide;
	public ConstraintLayout clBox;
	public ImageView ivChest;
	public ProgressBar dailyProgress;
	public ImageView ivChestLight;
	public int showGray;
	public AppCompatTextView tvChest;
	// True only when the "prefAnimEffectThumbnail" preference is on and the device is not flagged
	// as low-memory. The same rule is applied in onCreate, the preference listener and
	// SettingsChangedListener.
	public boolean animEffectEnabled;
	public AppCompatTextView tvDiamondCount;
	public ValueAnimator progressAnimator;
	// True from onResume until onPause. The hint timers stop as soon as they see it false.
	// saveAndExit's callback also uses it to choose between the default back handling and a plain
	// finish().
	public boolean isResumed;
	public PaintingTaskViewModel paintingViewModel;
	public Animation chestLightAnimation;
	public HintRewardViewModel hintRewardViewModel;
	public boolean stateFlag;
	public String from;
	// Raised just before a reward notification is posted. The fly-in animation, or the zero-width
	// shortcut in rewardNotifyRunnable, lowers it again.
	public boolean rewardNotifyShowing;
	// True while a view-model save is running. In that case onDestroy does not release
	// drawingFacility, so the facility is not torn down under the save.
	public boolean isSaving;
	// Paused in onPause and resumed in onResume. onDestroy reports its accumulated time in seconds
	// and then zeroes it.
	public PaintingSession durationTracker;
	public boolean oneTimeDone;
	public boolean taskStarted;
	// When set, onStop ends the activity with finish() after doing its own cleanup.
	public boolean finishOnStop;
	// When false, onDestroy clears the reward-video and banner caches. Setting it keeps those
	// caches alive past this screen.
	public boolean keepAdCache;
	// Guard that lets playIabAnimation bounce the store button at most once per activity instance.
	public boolean iabAnimationPlayed;
	// Checked in onStart. While it is set, doubleHintsReadyTimer polls for a hint ad each time the
	// screen starts, and the timer clears the flag once an ad is ready.
	public boolean pendingDoubleHints;
	public boolean dataLoaded;
	public AppCompatImageView ivNavigation;
	// Holds the subscription from the most recent highlight-pattern rebuild, so that onDestroy can
	// dispose it.
	public Disposable disposable;
	public AppCompatTextView tvProgress;
	// Null unless startMusic found ProFeatureGate available. The lifecycle callbacks check for
	// null before they pause, resume or release it.
	public ProFeatureGate musicPlayer;
	public ProgressBar progressBar;
	public String music;
	public AppCompatImageView ivGift;
	public PaintingTaskView taskView;
	public NetworkErrorDialogFragment networkErrorDialog;
	public ConstraintLayout clAll;
	public AppCompatImageView ivSave;
	public AppCompatImageView ivResetScale;
	public RecyclerView rvGroupIdList;
	public GroupIdAdapter groupIdAdapter;
	public boolean initialized;
	public LinearLayoutManager groupIdLayoutManager;
	public ConstraintLayout loadingView;
	public AppCompatImageView ivSettings;
	public AppCompatImageView hintView;
	public AppCompatImageView iabView;
	public AppCompatTextView tvHintRewardCount;
	public ConstraintLayout clDoubleHints;
	// Can be null. Every use in this class checks for null first, apart from the save calls that
	// pass it straight to the view model.
	public TaskDrawingFacility drawingFacility;
	public ProgressBar progressDoubleHints;
	public PaintingTask paintingTask;
	public AdmobNativeBannerView adView;
	// A positive value is shown as the badge number; zero or less shows "AD" instead (see
	// updateHintRewardCount).
	public int hintRewardCount;
	public RewardNotifyView rewardNotifyView;
	// While set, both the gift icon and the hint badge stay hidden.
	public boolean doubleHintsActive;
	public PlayMusicButtonView clPlayMusicButtonView;
	// needsSave() treats this as a forced "dirty" mark. onStop and saveAndExit clear it after they
	// run.
	public boolean needSave;
	// Set by saveAndExit, so that onStop doesn't start a second background save while the exit
	// save is running.
	public boolean savingOnExit;
	// Despite its type, this object only animates the loading overlay: showLoadingView calls init
	// and start on it, and hideLoadingView calls stop.
	public final PurchaseManager loadingAnimation = new PurchaseManager();
	// Created when the activity is constructed, so its posts run on the main thread. onStop and
	// dismissNetworkError remove the delayed runnables posted to it.
	public final Handler handler = new Handler();
	// Set when the activity is constructed. finish() shows the exit ad only if at least 5000 ms
	// have passed since then.
	public long startTime = System.currentTimeMillis();
	public final AnimatedIconController giftShakeController = new AnimatedIconController();
	public final GiftAnimationHolder giftOpenAnimation = new GiftAnimationHolder();
	public final DoubleHintsAnimator doubleHintsAnimator = new DoubleHintsAnimator();
	public boolean showStarsAnimation;
	// Posted 15 s after each onStart. dismissNetworkError and onStop remove it.
	public final Runnable networkErrorRunnable;
	// Posted 5 s after onCreate and removed in onStop, so it only runs if the screen is still
	// started by then.
	public final Runnable delayedStartRunnable;
	public final DoubleHintsTimer doubleHintsTimer;
	// Exposed through getRetryRunnable. onStop also removes it from the handler.
	public final Runnable delayedTaskRunnable;
	// Kotlin Lazy wrappers. onCreate's getValue() builds each listener the first time and hands it
	// to the task view.
	public final Lazy taskViewTouchListener;
	public final Lazy taskViewStateChangedListener;
	public final SectionRevealCallback callbacks;
	public final AdsSwitchController.Listener adsSwitchListener;
	public final SettingsChangedListener settingsChangedListener;
	public final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
	public final AdmobHintTimer admobHintTimer;
	public final RewardedHintTimer rewardedHintTimer;
	public final PlacementHintTimer placementHintTimer;
	public final DoubleHintsReadyTimer doubleHintsReadyTimer;
	// -1 means the task type has not been looked up yet; see getTaskType.
	public int taskType;
	// The last orientation this screen requested. Settings dismissal calls setRequestedOrientation
	// only when the new value differs from it.
	public int orientation;
	public final Runnable rewardNotifyRunnable;

	static {
		// The three keys are resolved into ad location lists a single time for the whole class.
		String simpleName = PaintingTaskActivity.class.getSimpleName();
		TAG = simpleName;
		exitAdLocations = AdLocationLoader.loadLocations("ad_location_exit_detail");
		finishAdLocations = AdLocationLoader.loadLocations("ad_location_finish_detail");
		halfProgressAdLocations = AdLocationLoader.loadLocations("ad_location_half_progress");
	}

	public PaintingTaskActivity() {
		// Only a starting value. onCreate recomputes it from the "prefShowStarsAnimation"
		// preference.
		Boolean enableTreasureChest = AppBuildConfig.enableTreasureChest;
		showStarsAnimation = enableTreasureChest;
		networkErrorRunnable = new GuideAndAdRunnable(1, this);
		delayedStartRunnable = new GuideAndAdRunnable(0, this);
		doubleHintsTimer = new DoubleHintsTimer();
		delayedTaskRunnable = new GuideAndAdRunnable(2, this);
		taskViewTouchListener = LazyKt.lazy(new TaskViewTouchListener());
		taskViewStateChangedListener = LazyKt.lazy(new TaskViewStateListener());
		callbacks = new SectionRevealCallback(this);
		// Called when the global ads switch changes. onCreate registers it and onDestroy
		// unregisters it.
		adsSwitchListener = new AdsSwitchController.Listener() {
			@Override
			public final void onSwitchChanged(boolean enabled) {
				AdmobNativeBannerView adView = PaintingTaskActivity.this.adView;
				// Switching on shows the banner, and loads one only if no native ad is held in
				// extra yet.
				if (enabled) {
					adView.setVisibility(View.VISIBLE);
					if (adView.extra == null) {
						adView.loadBannerAd(adView.getContext());
					}
				} else {
					// Switching off hides the banner and destroys whichever of the three native ad
					// types it holds.
					adView.setVisibility(View.GONE);
					Object nativeAd = adView.extra;
					if (nativeAd != null) {
						if (nativeAd instanceof NativeContentAd) {
							((NativeContentAd) nativeAd).destroy();
						} else if (nativeAd instanceof NativeAppInstallAd) {
							((NativeAppInstallAd) nativeAd).destroy();
						} else if (nativeAd instanceof UnifiedNativeAd) {
							((UnifiedNativeAd) nativeAd).destroy();
						}
					}
					// Clearing extra makes the next switch-on load a fresh banner.
					adView.extra = null;
				}
			}
		};
		settingsChangedListener = new SettingsChangedListener();
		// Registered at the end of onCreate and removed in onDestroy. It reacts to four keys and
		// ignores all others.
		preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
			@Override
			public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
				// A null key is skipped, so a null switch never runs.
				if (key != null) {
					// Starts true, and the animation-effect and stars branches only ever clear it.
					boolean enabled = true;
					switch (key) {
						case "prefHighlightAreaPattern":
							// Rebuild the highlight pattern off the main thread, then redraw
							Completable.create(new CompletableOnSubscribe() {
								@Override
								public final void subscribe(CompletableEmitter emitter) {
									PaintingTaskActivity activity = PaintingTaskActivity.this;
									TaskDrawingFacility facility = activity.drawingFacility;
									if (facility != null) {
										facility.updateHighlightPattern(activity);
									}
									((CompletableEmitter) emitter).onComplete();
								}
							}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
								@Override
								public void onComplete() {
									// Runs on the main thread because of observeOn, so redrawing
									// the task view from here is allowed.
									PaintingTaskActivity.getTaskView(PaintingTaskActivity.this).invalidate();
								}

								@Override
								public void onSubscribe(Disposable d) {
									// Kept so that onDestroy can dispose a rebuild that is still
									// in flight.
									PaintingTaskActivity.this.disposable = d;
								}

								@Override
								public void onError(Throwable e) {
								}
							});
							break;
						case "prefAnimEffectThumbnail":
							{
								PaintingTaskActivity activity = PaintingTaskActivity.this;
								MiscPrefs prefs = MiscPrefs.INSTANCE;
								Boolean paintAnimEffect = AppBuildConfig.paintAnimEffect;
								// Same rule as onCreate. Pref on with a normal device gives true;
								// pref on with a low-memory device, or pref off, gives false.
								if (prefs.getBoolean(activity, "prefAnimEffectThumbnail", paintAnimEffect.booleanValue())) {
									if (PaintingApplication.isLowMemoryDevice) {
										enabled = false;
									}
								} else {
									enabled = false;
								}
								activity.animEffectEnabled = enabled;
								break;
							}
						case "prefShowStarsAnimation":
							{
								PaintingTaskActivity activity = PaintingTaskActivity.this;
								Boolean treasureChest = AppBuildConfig.enableTreasureChest;
								// Reads the preferences passed to the callback, using the build
								// flag as the default. Stars show only when both the preference
								// and the flag are true.
								if (preferences.getBoolean("prefShowStarsAnimation", treasureChest)) {
									Boolean treasureChest2 = AppBuildConfig.enableTreasureChest;
									if (!treasureChest2) {
										enabled = false;
									}
								} else {
									enabled = false;
								}
								activity.showStarsAnimation = enabled;
								break;
							}
						case "prefShowDoubleHints":
							// Re-evaluates whether the gift icon should show, then refreshes the
							// progress display.
							PaintingTaskActivity.updateDoubleHintsGift(PaintingTaskActivity.this);
							break;
						default:
							break;
					}
				}
			}
		};
		admobHintTimer = new AdmobHintTimer();
		rewardedHintTimer = new RewardedHintTimer();
		placementHintTimer = new PlacementHintTimer();
		doubleHintsReadyTimer = new DoubleHintsReadyTimer();
		taskType = -1;
		orientation = 1;
		rewardNotifyRunnable = new Runnable() {
			@Override
			public final void run() {
				// A width of zero means the view has not been laid out. Animating it would make
				// the scale below infinite, so the view is just hidden and the badge refreshed.
				if (PaintingTaskActivity.getRewardNotifyView(PaintingTaskActivity.this).getWidth() == 0) {
					PaintingTaskActivity.getRewardNotifyView(PaintingTaskActivity.this).setVisibility(View.GONE);
					PaintingTaskActivity activity = PaintingTaskActivity.this;
					activity.rewardNotifyShowing = false;
					activity.updateHintRewardCount();
					return;
				}
				// Fly the reward notification into the hint button
				float hintCenterX = PaintingTaskActivity.getHintView(PaintingTaskActivity.this).getX()
						+ PaintingTaskActivity.getHintView(PaintingTaskActivity.this).getWidth() / 2;
				// Centres use integer halves of the widths. For example, a hint view at x = 100
				// that is 48 wide gives a centre x of 124.
				float hintCenterY = PaintingTaskActivity.getHintView(PaintingTaskActivity.this).getY()
						+ PaintingTaskActivity.getHintView(PaintingTaskActivity.this).getHeight() / 2;
				float notifyCenterX = PaintingTaskActivity.getRewardNotifyView(PaintingTaskActivity.this).getX()
						+ PaintingTaskActivity.getRewardNotifyView(PaintingTaskActivity.this).getWidth() / 2;
				float notifyCenterY = PaintingTaskActivity.getRewardNotifyView(PaintingTaskActivity.this).getY()
						+ PaintingTaskActivity.getRewardNotifyView(PaintingTaskActivity.this).getHeight() / 2;
				// Shrinks the notification to the hint button's width. A 240-wide notification
				// flying to a 48-wide button ends at scale 0.2.
				float scale = (float) PaintingTaskActivity.getHintView(PaintingTaskActivity.this).getWidth()
						/ PaintingTaskActivity.getRewardNotifyView(PaintingTaskActivity.this).getWidth();
				// Moving by the difference between the two centres places the notification's
				// centre on the button, while it fades out and shrinks over 500 ms.
				ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(PaintingTaskActivity.getRewardNotifyView(PaintingTaskActivity.this),
						PropertyValuesHolder.ofFloat(View.ALPHA, 0.0F),
						PropertyValuesHolder.ofFloat(View.TRANSLATION_X, hintCenterX - notifyCenterX),
						PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, hintCenterY - notifyCenterY),
						PropertyValuesHolder.ofFloat(View.SCALE_X, scale), PropertyValuesHolder.ofFloat(View.SCALE_Y, scale));
				animator.setRepeatCount(0);
				animator.setDuration(500L);
				animator.setInterpolator(new LinearInterpolator());
				animator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						PaintingTaskActivity.getRewardNotifyView(PaintingTaskActivity.this).setVisibility(View.GONE);
						PaintingTaskActivity activity = PaintingTaskActivity.this;
						activity.rewardNotifyShowing = false;
						activity.updateHintRewardCount();
					}
				});
				animator.start();
			}
		};
	}

	// A zero-argument Kotlin function that LazyKt.lazy calls once, to build the touch listener
	// bound to this activity.
	private final class TaskViewTouchListener extends Lambda implements Function0 {
		TaskViewTouchListener() {
			super(0);
		}

		public Object invoke() {
			return new TaskTouchListener(PaintingTaskActivity.this);
		}
	}

	// Zero-argument factory for the task view's state listener, called by its Lazy on first use.
	private final class TaskViewStateListener extends Lambda implements Function0 {
		TaskViewStateListener() {
			super(0);
		}

		public Object invoke() {
			return new PaintingTaskViewListener(PaintingTaskActivity.this);
		}
	}

	// A 15-second countdown that ticks every 16 ms, about once per frame, and drains
	// progressDoubleHints from 100 to 0.
	public final class DoubleHintsTimer extends CountDownTimer {
		DoubleHintsTimer() {
			super(15000L, 16L);
		}

		/**
		 * Hides the double-hints panel, drops the animator's pending restart, pauses the animator
		 * and cancels this timer. It can be called from inside onTick.
		 */
		public final void stop() {
			ViewGroup clDoubleHints = PaintingTaskActivity.this.clDoubleHints;
			clDoubleHints.setVisibility(View.GONE);
			DoubleHintsAnimator animator = PaintingTaskActivity.this.doubleHintsAnimator;
			animator.getHandler().removeCallbacks(animator.getRestartRunnable());
			animator.setPaused(true);
			cancel();
		}

		@Override
		public void onFinish() {
			if (!PaintingTaskActivity.this.isResumed) {
				stop();
				return;
			}
			stop();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			PaintingTaskActivity activity = PaintingTaskActivity.this;
			// Leaving the screen ends the offer at once rather than letting it run while it can't
			// be seen.
			if (!activity.isResumed) {
				stop();
				return;
			}
			ProgressBar progress = activity.progressDoubleHints;
			// The remaining time becomes a percentage of 15 s. For example, 7500 ms left sets the
			// bar to 50, and 15000 ms sets it to 100.
			progress.setProgress((int) (millisUntilFinished * 100 / 15000L));
		}
	}

	// Runs when the settings dialog closes. changed is true when settings were modified, and
	// requestedOrientation carries the orientation chosen there.
	private final class SettingsChangedListener implements SettingsDialogFragment.DismissCallback {
		@Override
		public void onDismissed(boolean changed, int requestedOrientation) {
			// Only changed settings recompute the animation flag and trigger a cloud sync of the
			// settings.
			if (changed) {
				PaintingTaskActivity activity = PaintingTaskActivity.this;
				MiscPrefs prefs = MiscPrefs.INSTANCE;
				Boolean paintAnimEffect = AppBuildConfig.paintAnimEffect;
				boolean enabled;
				if (prefs.getBoolean(activity, "prefAnimEffectThumbnail", paintAnimEffect.booleanValue())) {
					if (!PaintingApplication.isLowMemoryDevice) {
						enabled = true;
					} else {
						enabled = false;
					}
				} else {
					enabled = false;
				}
				activity.animEffectEnabled = enabled;
				CloudSaveManager.INSTANCE.syncFromActivityType(PaintingTaskActivity.this, "type_settings");
			}
			PaintingTaskActivity activity = PaintingTaskActivity.this;
			if (requestedOrientation != activity.orientation) {
				activity.orientation = requestedOrientation;
				activity.setRequestedOrientation(requestedOrientation);
			}
		}
	}

	// Polls the default reward-video path for up to 7 s, once every 700 ms. It starts when
	// showHintAd finds no ad loaded.
	private final class AdmobHintTimer extends CountDownTimer {
		AdmobHintTimer() {
			super(7000L, 700L);
		}

		/**
		 * Hides the loading overlay and cancels the timer. Cancelling inside onTick means onFinish
		 * will not run afterwards.
		 */
		public final void stopWaiting() {
			PaintingTaskActivity.hideLoading(PaintingTaskActivity.this);
			cancel();
		}

		@Override
		public void onFinish() {
			PaintingTaskActivity activity = PaintingTaskActivity.this;
			if (!activity.isResumed) {
				stopWaiting();
				return;
			}
			// One last check when time runs out. If an ad is loaded it is shown; otherwise a "not
			// ready" toast and an error event are produced, and the overlay is hidden either way.
			if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
				AdHelper.INSTANCE.showRewardAd(activity, "hint", true);
				AdShowFrequencyHelper.resetSkipCount("ad_hint");
				AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
			} else {
				ToastHelper.INSTANCE.makeText(activity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show();
				AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
			}
			stopWaiting();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			PaintingTaskActivity activity = PaintingTaskActivity.this;
			if (!activity.isResumed) {
				stopWaiting();
				return;
			}
			// Shows the ad as soon as it is loaded and ends the wait early. Otherwise it waits for
			// the next 700 ms tick.
			if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
				AdHelper.INSTANCE.showRewardAd(activity, "hint", true);
				AdShowFrequencyHelper.resetSkipCount("ad_hint");
				AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
				stopWaiting();
			}
		}
	}

	// Waits for HintRewardedAdManager for up to 7 s. rewardType is set by showHintAd before each
	// start, and the reward callback receives it.
	private final class RewardedHintTimer extends CountDownTimer {
		public int rewardType = 1;

		RewardedHintTimer() {
			super(7000L, 700L);
		}

		public final void stopWaiting() {
			PaintingTaskActivity.hideLoading(PaintingTaskActivity.this);
			cancel();
		}

		@Override
		public void onFinish() {
			PaintingTaskActivity activity = PaintingTaskActivity.this;
			if (!activity.isResumed) {
				stopWaiting();
				return;
			}
			// At the deadline it either shows the ad with a reward callback for the stored type,
			// or shows the "not ready" toast.
			if (HintRewardedAdManager.instance.isReady("hint")) {
				HintRewardedAdManager manager = HintRewardedAdManager.instance;
				PaintingTaskActivity activity1 = PaintingTaskActivity.this;
				int rewardType = this.rewardType;
				manager.show(activity1, "hint", true, new PaintingRewardCallback(activity1, rewardType));
				AdShowFrequencyHelper.resetSkipCount("ad_hint");
				AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
			} else {
				ToastHelper.INSTANCE.makeText(activity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show();
				AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
			}
			stopWaiting();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (!PaintingTaskActivity.this.isResumed) {
				stopWaiting();
				return;
			}
			if (HintRewardedAdManager.instance.isReady("hint")) {
				HintRewardedAdManager manager = HintRewardedAdManager.instance;
				PaintingTaskActivity activity = PaintingTaskActivity.this;
				int rewardType = this.rewardType;
				manager.show(activity, "hint", true, new PaintingRewardCallback(activity, rewardType));
				AdShowFrequencyHelper.resetSkipCount("ad_hint");
				AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
				stopWaiting();
			}
		}
	}

	// Waits for AdPlacementManager. showHintAd registers the reward listener before starting this
	// timer, so this timer only needs to show the ad.
	private final class PlacementHintTimer extends CountDownTimer {
		PlacementHintTimer() {
			super(7000L, 700L);
		}

		public final void stopWaiting() {
			PaintingTaskActivity.hideLoading(PaintingTaskActivity.this);
			cancel();
		}

		@Override
		public void onFinish() {
			PaintingTaskActivity activity = PaintingTaskActivity.this;
			if (!activity.isResumed) {
				stopWaiting();
				return;
			}
			if (AdPlacementManager.INSTANCE.isReady("hint")) {
				AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
				AdShowFrequencyHelper.resetSkipCount("ad_hint");
				AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
			} else {
				ToastHelper.INSTANCE.makeText(activity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show();
				AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
			}
			stopWaiting();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (!PaintingTaskActivity.this.isResumed) {
				stopWaiting();
				return;
			}
			if (AdPlacementManager.INSTANCE.isReady("hint")) {
				AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
				AdShowFrequencyHelper.resetSkipCount("ad_hint");
				AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
				stopWaiting();
			}
		}
	}

	// Started from onStart while pendingDoubleHints is set, and cancelled in onStop. Unlike the
	// hint timers, it never shows or hides the loading overlay.
	private final class DoubleHintsReadyTimer extends CountDownTimer {
		DoubleHintsReadyTimer() {
			super(7000L, 700L);
		}

		@Override
		public void onFinish() {
			PaintingTaskActivity activity = PaintingTaskActivity.this;
			if (!activity.isResumed) {
				cancel();
				return;
			}
			// Once a hint ad is ready, this restarts the 15-second double-hints countdown from the
			// top, starts its animation and clears the pending flag. Otherwise the offer stays
			// pending for the next onStart.
			if (PaintingTaskActivity.isHintAdReady(activity)) {
				PaintingTaskActivity.this.doubleHintsTimer.cancel();
				PaintingTaskActivity.this.doubleHintsTimer.start();
				PaintingTaskActivity activity1 = PaintingTaskActivity.this;
				activity1.doubleHintsAnimator.init(activity1);
				PaintingTaskActivity.this.doubleHintsAnimator.start();
				PaintingTaskActivity.this.pendingDoubleHints = false;
			}
			cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			PaintingTaskActivity activity = PaintingTaskActivity.this;
			if (!activity.isResumed) {
				cancel();
				return;
			}
			if (PaintingTaskActivity.isHintAdReady(activity)) {
				PaintingTaskActivity.this.doubleHintsTimer.cancel();
				PaintingTaskActivity.this.doubleHintsTimer.start();
				PaintingTaskActivity activity1 = PaintingTaskActivity.this;
				activity1.doubleHintsAnimator.init(activity1);
				PaintingTaskActivity.this.doubleHintsAnimator.start();
				PaintingTaskActivity.this.pendingDoubleHints = false;
				cancel();
			}
		}
	}

	public static final void showNetworkErrorDialog(PaintingTaskActivity activity) {
		// Dismissing first keeps at most one error dialog open at a time.
		activity.dismissNetworkError();
		// The dialog only appears while the screen is resumed and the task has still not loaded.
		if (activity.isResumed && activity.paintingTask == null) {
			NetworkErrorDialogFragment companion = NetworkErrorDialogFragment.EMPTY;
			NetworkErrorDialogFragment dialog = new NetworkErrorDialogFragment();
			// Not cancelable, so the user has to pick one of the listener's actions.
			dialog.setCancelable(false);
			activity.networkErrorDialog = dialog;
			NetworkErrorActionListener listener = new NetworkErrorActionListener(activity);
			dialog.listener = listener;
			FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
			BaseDialogFragment errorDialog = activity.networkErrorDialog;
			if (errorDialog != null) {
				errorDialog.show(supportFragmentManager, "network_error_dialog");
			}
		}
	}

	public static final String getFrom(PaintingTaskActivity activity) {
		return activity.from;
	}

	public static final HintRewardViewModel getHintRewardViewModel(PaintingTaskActivity activity) {
		return activity.hintRewardViewModel;
	}

	public static final AppCompatImageView getHintView(PaintingTaskActivity activity) {
		return activity.hintView;
	}

	public static final ImageView getIvChest(PaintingTaskActivity activity) {
		return activity.ivChest;
	}

	public static final AppCompatImageView getIvResetScale(PaintingTaskActivity activity) {
		return activity.ivResetScale;
	}

	public static final AppCompatImageView getIvSave(PaintingTaskActivity activity) {
		return activity.ivSave;
	}

	public static final PaintingRevealImageView getIvSectionReveal(PaintingTaskActivity activity) {
		return activity.ivSectionReveal;
	}

	public static final AppCompatImageView getIvTouchAnimation(PaintingTaskActivity activity) {
		return activity.ivTouchAnimation;
	}

	public static final ProgressBar getProgressBar(PaintingTaskActivity activity) {
		return activity.progressBar;
	}

	public static final RewardNotifyView getRewardNotifyView(PaintingTaskActivity activity) {
		return activity.rewardNotifyView;
	}

	public static final PaintingTaskView getTaskView(PaintingTaskActivity activity) {
		return activity.taskView;
	}

	public static final AppCompatTextView getTvDiamondCount(PaintingTaskActivity activity) {
		return activity.tvDiamondCount;
	}

	public static final AppCompatTextView getTvHintGuide(PaintingTaskActivity activity) {
		return activity.tvHintGuide;
	}

	public static final AppCompatTextView getTvProgress(PaintingTaskActivity activity) {
		return activity.tvProgress;
	}

	public static final void hideLoading(PaintingTaskActivity activity) {
		activity.hideLoadingView();
	}

	public static final void dismissNetworkErrorDialog(PaintingTaskActivity activity) {
		activity.dismissNetworkError();
	}

	// Sets the bar maximum to the section count. It then shows the gift only when the double-hints
	// build flag and preference are on, progress is below the threshold and double hints are not
	// already active.
	public static final void updateDoubleHintsGift(PaintingTaskActivity activity) {
		PaintingTask task = activity.paintingTask;
		if (task != null) {
			activity.progressBar.setMax(task.getSectionCount());
			activity.progressBar.setVisibility(View.VISIBLE);
			// Whole-number percentage. For example, 45 of 300 sections gives 15.
			int progress = task.getExecutedSectionCount() * 100 / task.getSectionCount();
			Boolean doubleHints = AppBuildConfig.doubleHints;
			if (doubleHints && MiscPrefs.INSTANCE.getBoolean(activity, "prefShowDoubleHints", true)) {
				long threshold = PurchaseManager2.Companion.getInstance().getDoubleHintsThreshold();
				if (progress >= threshold) {
					activity.ivGift.setVisibility(View.GONE);
				} else if (!activity.doubleHintsActive) {
					// 8 is View.GONE. Showing the gift only from the hidden state means the
					// positioning and the analytics event run once per appearance, not on every
					// call.
					if (activity.ivGift.getVisibility() == 8) {
						activity.ivGift.setVisibility(View.VISIBLE);
						// Posted to the progress bar so the gift is placed after layout, once the
						// bar has a size.
						activity.progressBar.post(new GiftPositionRunnable(threshold, activity));
						AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "DoubleHints_Gift_onCreate", null, 2);
					}
				} else {
					activity.ivGift.setVisibility(View.GONE);
				}
			} else {
				activity.ivGift.setVisibility(View.GONE);
			}
		}
		// Runs even when the task is null; updateProgress then does nothing.
		activity.updateProgress();
	}

	public static final boolean isLoading(PaintingTaskActivity activity) {
		ViewGroup loadingView = activity.loadingView;
		// 0 is View.VISIBLE.
		return loadingView.getVisibility() == 0;
	}

	public static final boolean isHintAdReady(PaintingTaskActivity activity) {
		Boolean useHWIAP = AppBuildConfig.useHWIAP;
		// Checks the same source that preloadHintAd loads from, in the same order: the useHWIAP
		// location list, then the rewarded manager, then the placement manager, then the plain
		// reward video.
		return useHWIAP.booleanValue() ? AdHelper.INSTANCE.isAdReady(activity, AdLocationLoader.loadLocations("ad_location_hint"))
				: AdHelper.INSTANCE.usesRewardedManager("hint") ? HintRewardedAdManager.instance.isReady("hint")
				: AdHelper.INSTANCE.usesPlacementManager("hint") ? AdPlacementManager.INSTANCE.isReady("hint")
				: AdManager.getInstance().isRewardVideoLoaded(activity);
	}

	public static final void loadHintAd(PaintingTaskActivity activity) {
		activity.preloadHintAd();
	}

	public static final void callSuperOnBackPressed(PaintingTaskActivity activity) {
		activity.superOnBackPressed();
	}

	public static final void startMusic(PaintingTaskActivity activity) {
		// Stays null when the feature is unavailable, so musicPlayer is cleared and nothing plays.
		// The start event is still logged.
		ProFeatureGate player = null;
		ProFeatureGate instance = ProFeatureGate.INSTANCE;
		String music = activity.music;
		PlayMusicListener listener = new PlayMusicListener(activity);
		String tag = ProFeatureGate.TAG;
		if (ProFeatureGate.isAvailable()) {
			player = new ProFeatureGate(activity, music, listener, null);
		}
		activity.musicPlayer = player;
		if (player != null) {
			player.start();
		}
		AnalyticsReporter.Companion.logEvent("PaintingTaskActivity_Music_onCreate", EventHelper.bundleOf("cardName", activity.getIntent().getStringExtra("extra_id")));
	}

	public static final void exitTask(PaintingTaskActivity activity) {
		activity.saveAndExit();
	}

	// Selects the task's activated group in the list adapter and refreshes its painted/total
	// counts, then scrolls the list to that group.
	public static final void scrollToActivatedGroup(PaintingTaskActivity activity) {
		PaintingTask task = activity.paintingTask;
		if (task != null) {
			int activatedGroup = task.getActivatedGroup();
			int groupSectionCount = task.getGroupSectionCount(activatedGroup);
			int groupExecutedCount = task.getGroupExecutedCount(activatedGroup);
			GroupIdAdapter adapter = activity.groupIdAdapter;
			// The adapter is only redrawn for the selection when the selection actually changes.
			// The counts below are refreshed on every call.
			if (adapter.selectedGroup != activatedGroup) {
				adapter.selectedGroup = activatedGroup;
				adapter.notifyDataSetChanged();
			}
			GroupIdAdapter adapter2 = activity.groupIdAdapter;
			adapter2.groupSectionCount = groupSectionCount;
			adapter2.groupExecutedCount = groupExecutedCount;
			adapter2.notifyDataSetChanged();
			List groupList = task.getGroupList();
			if (groupList.size() != 0) {
				Iterator iterator = groupList.iterator();
				Object item;
				// Finds the first item whose groupId matches. If none matches, item ends as null,
				// indexOf returns -1, and no scroll happens.
				do {
					if (!iterator.hasNext()) {
						item = null;
						break;
					}
					item = iterator.next();
				} while (((GroupIdItem) item).groupId != activatedGroup);
				int position = CollectionsKt.indexOf(groupList, item);
				if (position != -1) {
					activity.rvGroupIdList.smoothScrollToPosition(position);
				}
			}
		}
	}

	public static final void submitGroupList(PaintingTaskActivity activity) {
		PaintingTask task = activity.paintingTask;
		if (task != null) {
			List<GroupIdItem> groupList = task.getGroupList();
			// ListAdapter diffs the new list against the current one, so unchanged items keep
			// their views.
			ListAdapter adapter = activity.groupIdAdapter;
			adapter.submitList(groupList);
		}
	}

	public final void markEnterAdShown(String taskId) {
		// Records the task id in the "prefTaskIdSetShownEnterAd" set only when ads are enabled. A
		// second call with the same id writes nothing and does not sync.
		if (AdsFlags.enabled) {
			Set<String> set;
			Set storedSet = set = MiscPrefs.INSTANCE.getStringSet(this, "prefTaskIdSetShownEnterAd");
			HashSet<String> shownIds = (HashSet) set;
			if (!shownIds.contains(taskId)) {
				shownIds.add(taskId);
				MiscPrefs.INSTANCE.putStringSet(this, "prefTaskIdSetShownEnterAd", storedSet);
				CloudSaveManager.INSTANCE.syncFromActivityType(this, "type_shared_preference");
			}
		}
	}

	@Override
	public void finish() {
		long current = System.currentTimeMillis();
		// No exit ad for short visits. Leaving after 3 s skips it; leaving after 6 s goes on to
		// the other checks.
		if (current - startTime >= 5000) {
			PaintingTask task = this.paintingTask;
			// A null task compares unequal to Done, so it still qualifies for the ad.
			if ((task != null ? task.getExecuteStatus() : null) != ExecuteStatus.Done) {
				if (AdShowFrequencyHelper.shouldShowAd("ad_exit_detail", true, this)) {
					boolean shown = true;
					AdHelper adHelper = AdHelper.INSTANCE;
					// The placement path counts as shown without checking. The other path uses
					// loadAndShowAd's result to decide whether to reset the skip count.
					if (adHelper.usesPlacementManager("back")) {
						AdPlacementManager manager = AdPlacementManager.INSTANCE;
						AdLoadHelper.showPlacementAd(manager, "back", false, null, 6, null);
					} else {
						shown = adHelper.loadAndShowAd(this, "back", exitAdLocations, false, null, null);
					}
					if (shown) {
						AdShowFrequencyHelper.resetSkipCount("ad_exit_detail");
					}
				}
			}
		}
		// The ad call comes first, and the activity finishes on its normal path whether or not an
		// ad appeared.
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		Merchandise merchandise = null;
		int value = 0;
		// Request code 114 handles a diamond result and 101 handles a hint reward. -1 is
		// Activity.RESULT_OK.
		if (requestCode != 101) {
			if (requestCode == 114) {
				Boolean treasureChest = AppBuildConfig.enableTreasureChest;
				if (treasureChest && resultCode == -1) {
					if (intent != null) {
						value = intent.getIntExtra("KEY_DIAMOND_COUNT", 0);
					}
					// Only a positive diamond count, with the treasure chest enabled, updates the
					// label to "+n" and pulses it.
					if (value > 0) {
						Boolean treasureChest2 = AppBuildConfig.enableTreasureChest;
						if (treasureChest2) {
							TextView view = tvDiamondCount;
							view.setText("+" + value);
							// The scale path 1 → 1.05 → 1 → 1.05 → 1 spread over 1 s gives two
							// short pulses, with X and Y running together.
							ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(tvDiamondCount, "scaleX",
									new float[]{1.0F, 1.05F, 1.0F, 1.05F, 1.0F});
							ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(tvDiamondCount, "scaleY",
									new float[]{1.0F, 1.05F, 1.0F, 1.05F, 1.0F});
							AnimatorSet set = new AnimatorSet();
							set.setDuration(1000L);
							set.addListener(new DiamondAnimatorListener(this));
							set.play(scaleXAnimator).with(scaleYAnimator);
							set.start();
						}
					}
				}
			}
		} else if (resultCode == -1) {
			if (intent != null) {
				// A "make_reward" flag grants the standard reward count. Without it, a
				// "merchandise_info" parcel grants its own count; if neither is present, nothing
				// is shown.
				value = intent.getBooleanExtra("make_reward", false) ? 1 : 0;
			}
			if (intent != null) {
				merchandise = (Merchandise) intent.getParcelableExtra("merchandise_info");
			}
			if (value != 0) {
				// Set before posting, because the notification runs later on the handler.
				rewardNotifyShowing = true;
				showHintReward(HintRewardManager.rewardHintCount);
			} else if (merchandise != null) {
				rewardNotifyShowing = true;
				showHintReward(merchandise.count);
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (isExiting) {
			return;
		}
		PaintingTask task = this.paintingTask;
		if (task != null) {
			// Integer percentage. For example, 120 of 200 sections gives 60, which opens the
			// confirm dialog labelled "60%".
			int percent = task.getExecutedSectionCount() * 100 / task.getSectionCount();
			if (percent >= 50) {
				FragmentManager supportFragmentManager = getSupportFragmentManager();
				ExitDetailConfirmDialog dialog = new ExitDetailConfirmDialog();
				dialog.setCancelable(false);
				Bundle bundle = new Bundle();
				bundle.putString("percentage", percent + "%");
				dialog.setArguments(bundle);
				dialog.listener = new ExitDetailConfirmDialog.ExitListener() {
					@Override
					public void onExit() {
						PaintingTaskActivity.exitTask(PaintingTaskActivity.this);
					}
				};
				dialog.show(supportFragmentManager, "exit_detail_confirm");
			} else {
				// Below half done, back saves and leaves without asking.
				saveAndExit();
			}
		} else {
			// With no task loaded there is nothing to save, so default back handling applies.
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		MiscPrefs prefs = MiscPrefs.INSTANCE;
		Boolean paintAnimEffect = AppBuildConfig.paintAnimEffect;
		// The stored preference, with the build flag as its default, is combined with the
		// low-memory check below.
		boolean animEffectPref = prefs.getBoolean(this, "prefAnimEffectThumbnail", paintAnimEffect.booleanValue());
		boolean showStars = true;
		boolean animEnabled;
		if (animEffectPref) {
			if (!PaintingApplication.isLowMemoryDevice) {
				animEnabled = true;
			} else {
				animEnabled = false;
			}
		} else {
			animEnabled = false;
		}
		animEffectEnabled = animEnabled;
		// Captured before any change, so settings dismissal can tell whether the orientation
		// really changed.
		orientation = getRequestedOrientation();
		setContentView(R.layout.activity_painting_task);
		clAll = findViewById(com.google.android.gms.auth.api.R.id.all);
		(ivNavigation = findViewById(R.id.iv_navigation)).setOnClickListener(new PaintingClickListener(1, this));
		ivSave = findViewById(R.id.iv_save);
		tvProgress = findViewById(R.id.tv_progress);
		progressBar = findViewById(R.id.progress_bar);
		ivSettings = findViewById(R.id.iv_settings);
		iabView = findViewById(R.id.iab_view);
		Boolean disableIAB = AppBuildConfig.disableIAB;
		// Build flag that removes the store button from the toolbar.
		if (disableIAB) {
			ImageView iab = iabView;
			iab.setVisibility(View.GONE);
		}
		hintView = findViewById(R.id.hint_view);
		(taskView = findViewById(R.id.task_view)).setTaskViewTouchListener((PaintingTaskView.TouchListener) taskViewTouchListener.getValue());
		taskView.setTaskViewStateChangedListener((PaintingTaskView.StateChangedListener) taskViewStateChangedListener.getValue());
		ivTouchAnimation = findViewById(R.id.iv_touch_animation);
		ivSectionReveal = findViewById(R.id.iv_section_reveal);
		(ivResetScale = findViewById(R.id.iv_reset_scale)).setOnClickListener(new PaintingClickListener(2, this));
		rvGroupIdList = findViewById(R.id.group_id_list);
		GroupIdAdapter adapter = groupIdAdapter = new GroupIdAdapter(this);
		rvGroupIdList.setAdapter(adapter);
		GroupIdClickListener groupClickListener = new GroupIdClickListener(this);
		groupIdAdapter.onItemClickListener = groupClickListener;
		LinearLayoutManager manager = groupIdLayoutManager = new LinearLayoutManager(this);
		Resources resources = getResources();
		// Vertical group list in landscape, horizontal otherwise
		manager.setOrientation(resources.getConfiguration().orientation == 2 ? 1 : 0);
		rvGroupIdList.setLayoutManager(groupIdLayoutManager);
		loadingView = findViewById(R.id.loading);
		// The overlay stays up until the task loads or an action hides it.
		showLoadingView();
		hintView.setOnClickListener(new HintGuideClickListener(this));
		hintView.setOnLongClickListener(new HintLongClickListener(this));
		tvPaintGuide = findViewById(R.id.tv_paint_guide);
		tvHintGuide = findViewById(R.id.tv_hint_guide);
		clBox = findViewById(R.id.cl_box);
		dailyProgress = findViewById(R.id.daily_progress);
		ivChest = findViewById(R.id.iv_chest);
		ivChestLight = findViewById(R.id.iv_chest_light);
		tvChest = findViewById(R.id.tv_chest);
		tvDiamondCount = findViewById(R.id.tv_diamond_count);
		Boolean treasureChest = AppBuildConfig.enableTreasureChest;
		// The chest box appears only in treasure-chest builds, which restore the stored play count
		// and draw it.
		if (treasureChest) {
			ViewGroup group = clBox;
			group.setVisibility(View.VISIBLE);
			playCount = MiscPrefs.INSTANCE.getInt(this, "prefPlayCount", 0);
			updateChestProgress();
			ivChest.setOnClickListener(new PaintingClickListener(3, this));
		}
		ivGift = findViewById(R.id.iv_gift);
		(clDoubleHints = findViewById(R.id.cl_double_hints)).setOnClickListener(new PaintingClickListener(4, this));
		progressDoubleHints = findViewById(R.id.progress_double_hints);
		ivSettings.setOnClickListener(new PaintingClickListener(5, this));
		AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "PaintingTaskActivity_Settings_onCreate", null, 2);
		iabView.setOnClickListener(new PaintingClickListener(6, this));
		tvHintRewardCount = findViewById(R.id.tv_hint_reward_count);
		this.adView = findViewById(R.id.ad_view);
		Lifecycle lifecycle = getLifecycle();
		// The banner view observes this activity's lifecycle itself.
		lifecycle.addObserver(this.adView);
		rewardNotifyView = findViewById(R.id.reward_notify);
		(clPlayMusicButtonView = findViewById(R.id.cl_play_music)).setButtonOnClickListener(new PaintingClickListener(0, this));
		// When theming is on, five toolbar images are swapped for the theme's versions of the same
		// drawables.
		if (ThemeConfig.themeEnabled) {
			ivNavigation.setImageResource(ThemeConfig.INSTANCE.resolveDrawable(R.drawable.icon_task_back));
			iabView.setImageResource(ThemeConfig.INSTANCE.resolveDrawable(R.drawable.ic_iab_store_top));
			hintView.setImageResource(ThemeConfig.INSTANCE.resolveDrawable(R.drawable.hint_button));
			tvHintRewardCount.setBackgroundResource(ThemeConfig.INSTANCE.resolveDrawable(R.drawable.ic_hint_number_background));
			ivSettings.setImageResource(ThemeConfig.INSTANCE.resolveDrawable(R.drawable.icon_task_settings));
		}
		String stringExtra = getIntent().getStringExtra("extra_id");
		// An empty or missing id ends the screen. finish() does not return from onCreate, so the
		// setup below still runs without view models.
		if (TextUtils.isEmpty(stringExtra)) {
			finish();
		} else {
			Application application = getApplication();
			// Both view models are built by factories; the task one is keyed by the id. Their
			// LiveData observers are tied to this activity's lifecycle.
			ViewModel model = ViewModelProviders.of(this, new TaskViewModelFactory(application, stringExtra)).get(PaintingTaskViewModel.class);
			(paintingViewModel = (PaintingTaskViewModel) model).taskData.observe(this, new PaintingTaskSetupObserver<>(this, stringExtra));
			paintingViewModel.stateData.observe(this, new PaintingTaskObserver<>(0, this));
			Application application1 = getApplication();
			ViewModel model1 = ViewModelProviders.of(this, new HintRewardViewModelFactory(application1)).get(HintRewardViewModel.class);
			(hintRewardViewModel = (HintRewardViewModel) model1).hintCountData.observe(this, new PaintingTaskObserver<>(1, this));
			hintRewardViewModel.rewardData.observe(this, new HintFreeObserver<>(this));
		}
		updateHintRewardCount();
		preloadHintAd();
		// Runs delayedStartRunnable after 5 s unless onStop removes it first.
		handler.postDelayed(delayedStartRunnable, 5000L);
		// When the frequency helper allows, an ad for the half-progress location is requested now,
		// through the placement manager or AdHelper.showAd depending on the location's setup.
		if (AdShowFrequencyHelper.shouldShowAd("ad_half_progress", false, this)) {
			if (AdHelper.INSTANCE.usesPlacementManager("half_progress")) {
				AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, this, "half_progress", false, false, 12, null);
			} else {
				AdHelper.INSTANCE.showAd(this, "half_progress", halfProgressAdLocations);
			}
		}
		// Removed in onDestroy so the global controller does not keep calling back into a
		// destroyed activity.
		AdsSwitchController.INSTANCE.addListener(adsSwitchListener);
		final String taskId = getIntent().getStringExtra("extra_id");
		String fromExtra = getIntent().getStringExtra("from");
		from = fromExtra;
		AnalyticsReporter.Companion reporter = AnalyticsReporter.Companion;
		Bundle createBundle = new Bundle();
		// The "cardName" value is the task id and the report source joined by "_".
		StringBuilder builder = new StringBuilder().append(taskId).append("_");
		createBundle.putString("cardName", builder.append(AnalyticsReporter.source).toString());
		createBundle.putString("from", from);
		reporter.logEvent("PaintingTaskActivity_onCreate", createBundle);
		// Task type 1 additionally logs a wallpaper click event.
		if (getTaskType(taskId) == 1) {
			AnalyticsReporter.Companion reporter2 = AnalyticsReporter.Companion;
			Bundle wallpaperBundle = EventHelper.bundleOf("cardName", taskId);
			wallpaperBundle.putString("from", from);
			reporter2.logEvent("Wallpaper_Image_onClick", wallpaperBundle);
		}
		// Loads the task brief on an IO thread and handles the result on the main thread. A
		// failure is sent to Crashlytics along with the id.
		Single.create(new TaskBriefSubscriber(taskId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
			@Override
			public void onError(Throwable e) {
				FirebaseCrashlytics.getInstance()
						.recordException(new RuntimeException(new StringBuilder("PaintingTaskActivity, task is null: ").append(taskId)
						.toString()));
			}

			@Override
			public void onSuccess(Object result) {
				// The activity can be destroyed before the lookup returns, and then its views must
				// not be touched.
				if (PaintingTaskActivity.this.isDestroyed()) {
					return;
				}
				PaintingTaskBrief brief = (PaintingTaskBrief) result;
				PaintingTaskActivity.this.showGray = brief.getShowGray();
				PaintingTaskActivity.this.music = brief.getMusic();
				PaintingTaskActivity activity = PaintingTaskActivity.this;
				String music = activity.music;
				boolean showPlayMusic = false;
				// The play button appears only for a non-blank music value when ProFeatureGate is
				// available.
				if (music != null && !StringsKt.isBlank((CharSequence) music)) {
					ProFeatureGate instance = ProFeatureGate.INSTANCE;
					showPlayMusic = ProFeatureGate.isAvailable();
				}
				ViewGroup playMusicButton = activity.clPlayMusicButtonView;
				playMusicButton.setVisibility(showPlayMusic ? View.VISIBLE : View.GONE);
				String briefMusic = brief.getMusic();
				if (briefMusic != null && !StringsKt.isBlank((CharSequence) briefMusic)) {
					// Autoplay is on by default. When it is off, the button shows its play icon
					// instead.
					if (MiscPrefs.INSTANCE.getBoolean(PaintingTaskActivity.this, "prefPlayPaintingMusic", true)) {
						PaintingTaskActivity.startMusic(PaintingTaskActivity.this);
					} else {
						PaintingTaskActivity.getPlayMusicButtonView(PaintingTaskActivity.this).showPlayIcon();
					}
				}
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
		// Marks the start-paint guide as shown the first time the screen opens, and syncs that to
		// the cloud save once.
		if (!MiscPrefs.INSTANCE.getBoolean(this, "prefStartPaintGuideShown", false)) {
			MiscPrefs.INSTANCE.putBoolean(this, "prefStartPaintGuideShown", true);
			CloudSaveManager.INSTANCE.syncFromActivityType(this, "type_shared_preference");
		}
		MiscPrefs prefs2 = MiscPrefs.INSTANCE;
		Boolean treasureChest2 = AppBuildConfig.enableTreasureChest;
		if (prefs2.getBoolean(this, "prefShowStarsAnimation", treasureChest2.booleanValue())) {
			Boolean treasureChest3 = AppBuildConfig.enableTreasureChest;
			if (!treasureChest3) {
				showStars = false;
			}
		} else {
			showStars = false;
		}
		showStarsAnimation = showStars;
		// Registered last, after the values it watches have been read once.
		MiscPrefs.INSTANCE.registerListener(this, preferenceChangeListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ImageView chestLight = ivChestLight;
		// Stops the chest glow and drops it, so updateChestProgress would start it again from
		// scratch.
		chestLight.clearAnimation();
		chestLightAnimation = null;
		AdsSwitchController controller = AdsSwitchController.INSTANCE;
		AdsSwitchController.Listener listener = this.adsSwitchListener;
		if (listener != null) {
			controller.listeners.remove(listener);
		}
		// While a save is running, the facility is left alone. Either way the reference is dropped
		// here.
		if (!isSaving) {
			TaskDrawingFacility facility = this.drawingFacility;
			if (facility != null) {
				facility.release();
			}
		}
		this.drawingFacility = null;
		taskView.recycle();
		doubleHintsTimer.cancel();
		AnimatedIconController shakeController = giftShakeController;
		shakeController.handler.removeCallbacks(shakeController.repeatRunnable);
		shakeController.stopped = true;
		// Cancels the one timer that matches the ad path showHintAd picks, using the same
		// rewarded/placement/default checks.
		if (AdHelper.INSTANCE.usesRewardedManager("hint")) {
			rewardedHintTimer.cancel();
		} else if (AdHelper.INSTANCE.usesPlacementManager("hint")) {
			placementHintTimer.cancel();
		} else {
			admobHintTimer.cancel();
		}
		PaintingSession session = durationTracker;
		if (session != null) {
			String stringExtra = getIntent().getStringExtra("extra_id");
			if (stringExtra != null) {
				session.pause();
				AnalyticsReporter.Companion reporter = AnalyticsReporter.Companion;
				// The session stores milliseconds and the report uses whole seconds. For example,
				// 95400 ms becomes 95.
				long duration = session.duration / 1000;
				boolean done = oneTimeDone;
				Bundle bundle = new Bundle();
				bundle.putString("cardName", stringExtra);
				bundle.putLong("duration", duration);
				bundle.putString("oneTimeDone", String.valueOf(done));
				reporter.logEvent("PaintingTaskActivity_Duration", bundle);
				// A second report with string values goes out only when the reporter has a
				// context.
				if (reporter.ensureContext()) {
					Bundle reportBundle = EventHelper.bundleOf("cardName", stringExtra);
					reportBundle.putString("duration", String.valueOf(duration));
					reportBundle.putString("oneTimeDone", String.valueOf(done));
					ReportManager.report("PaintingTaskActivity_Duration", reportBundle);
				}
				// Resetting the session keeps a later report from counting the same time twice.
				session.state = "none";
				session.duration = 0L;
				session.resumeTime = 0L;
			}
		}
		MiscPrefs.INSTANCE.unregisterListener(this, preferenceChangeListener);
		Disposable disposable = this.disposable;
		if (disposable != null) {
			disposable.dispose();
		}
		ProFeatureGate player = this.musicPlayer;
		if (player != null) {
			player.release();
		}
		// Without keepAdCache, the cached reward videos and banners of both ad caches are freed
		// along with this screen.
		if (!keepAdCache) {
			RewardVideoCache.reset();
			RewardVideoCache.destroyBanners();
			PangleAdCache.reset();
			PangleAdCache.destroyBanners();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing this makes any running hint or double-hints timer stop at its next tick.
		isResumed = false;
		PaintingSession session = durationTracker;
		if (session != null) {
			session.pause();
		}
		ProFeatureGate player = this.musicPlayer;
		if (player != null) {
			player.pause();
		}
		Boolean treasureChest = AppBuildConfig.enableTreasureChest;
		// Saves the chest counter each time the screen leaves the foreground.
		if (treasureChest) {
			MiscPrefs.INSTANCE.putInt(this, "prefPlayCount", playCount);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		isResumed = true;
		Window window = getWindow();
		View decorView = window.getDecorView();
		// Adds layout-fullscreen (0x400), fullscreen (4), layout-stable (0x100) and
		// immersive-sticky (0x1000) to the current flags, so the status bar stays hidden after
		// each resume.
		int flags = decorView.getSystemUiVisibility() | 0x400 | 4 | 0x100 | 0x1000;
		Window window1 = getWindow();
		View decorView1 = window1.getDecorView();
		decorView1.setSystemUiVisibility(flags);
		// The store button bounces only once the task has loaded, and at most once per instance.
		if (paintingTask != null) {
			playIabAnimation();
		}
		PaintingSession session = durationTracker;
		if (session != null) {
			session.resume();
		}
		ProFeatureGate player = this.musicPlayer;
		if (player != null) {
			player.resume();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Order matters here: dismissNetworkError also removes networkErrorRunnable, so posting
		// first and dismissing second would cancel the new post.
		dismissNetworkError();
		handler.postDelayed(networkErrorRunnable, 15000L);
		if (pendingDoubleHints) {
			doubleHintsReadyTimer.start();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Background save on stop, skipped when saveAndExit is already saving. needsSave() is true
		// when the flag is set or the facility is dirty.
		if (needsSave() && !savingOnExit) {
			PaintingTask task = this.paintingTask;
			if (task != null) {
				// Only tasks with at least one painted section are saved. markEnterAdShown still
				// runs for an unpainted task once it needs saving.
				if (task.getExecutedSectionCount() > 0) {
					TaskDrawingFacility facility = this.drawingFacility;
					if (facility != null) {
						isSaving = true;
						paintingViewModel.saveTask(task, facility, false, new TaskSaveCallback(facility, task, this));
					}
				}
				markEnterAdShown(task.getId());
			}
		}
		// Cleared whether or not a save started, so the next stop only saves when new changes
		// arrive.
		needSave = false;
		dismissNetworkError();
		handler.removeCallbacks(networkErrorRunnable);
		// Drops every delayed runnable, so none of them fires while the screen is stopped.
		handler.removeCallbacks(delayedStartRunnable);
		handler.removeCallbacks(delayedTaskRunnable);
		doubleHintsReadyTimer.cancel();
		ProFeatureGate player = this.musicPlayer;
		if (player != null) {
			player.pause();
		}
		if (finishOnStop) {
			finish();
		}
	}

	// Cached task type; anything other than 0 or 1 counts as 0
	public final int getTaskType(String taskId) {
		// Looked up once and cached. If the brief is missing, the field stays -1 and the next call
		// looks it up again; any value other than 0 or 1 returns 0.
		int cached = taskType;
		int unknownType = -1;
		if (cached == -1) {
			PaintingTaskBrief brief = AppState.getTaskBrief(taskId);
			taskType = brief != null ? brief.getTaskType() : unknownType;
		}
		int type = taskType;
		return type != 0 && type != 1 ? 0 : taskType;
	}

	public final void playIabAnimation() {
		if (iabAnimationPlayed) {
			return;
		}
		iabAnimationPlayed = true;
		// Moves 0 → -d → 0 upward. repeatCount 2 gives three bounces of 333 ms, about 1 s, after a
		// 100 ms delay.
		float dimension = getResources().getDimension(R.dimen.iab_bounce_distance);
		ObjectAnimator animator = ObjectAnimator.ofFloat(iabView, "translationY", new float[]{0.0F, -dimension, 0.0F});
		animator.setRepeatCount(2);
		animator.setDuration(333L);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.setStartDelay(100L);
		animator.start();
	}

	public final void hideLoadingView() {
		ViewGroup loadingView = this.loadingView;
		loadingView.setVisibility(View.GONE);
		loadingAnimation.stop();
	}

	// Closes the network error dialog if one is open, and cancels the pending 15-second trigger
	// that would open one.
	public final void dismissNetworkError() {
		DialogFragment dialog = this.networkErrorDialog;
		if (dialog != null) {
			// dismissAllowingStateLoss is used because this runs from onStop, after the state may
			// already be saved, where a plain dismiss could throw.
			dialog.dismissAllowingStateLoss();
		}
		this.networkErrorDialog = null;
		handler.removeCallbacks(networkErrorRunnable);
	}

	public final boolean needsSave() {
		boolean needSave = this.needSave;
		boolean result = false;
		// Without the flag, only a non-null facility marked dirty counts as needing a save. A null
		// facility means no save.
		if (!needSave) {
			TaskDrawingFacility facility = this.drawingFacility;
			if (facility != null ? !facility.dirty : true) {
				return result;
			}
		}
		return true;
	}

	// Requests a hint ad ahead of time from the same source that isHintAdReady later checks, so
	// showHintAd can often show at once.
	public final void preloadHintAd() {
		Boolean useHWIAP = AppBuildConfig.useHWIAP;
		if (useHWIAP) {
			AdHelper.INSTANCE.showAd(this, "hint", AdLocationLoader.loadLocations("ad_location_hint"));
		} else if (AdHelper.INSTANCE.usesRewardedManager("hint")) {
			AdLoadHelper.loadPlacementAd(HintRewardedAdManager.instance, this, "hint", false, true, 4, null);
		} else if (AdHelper.INSTANCE.usesPlacementManager("hint")) {
			AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, this, "hint", false, true, 4, null);
		} else {
			AdManager.getInstance().loadRewardVideo(this, AdHelper.getAdText("admob_reward_ad_get_hint"), true);
		}
	}

	public final void saveAndExit() {
		PaintingTask task = this.paintingTask;
		if (task != null) {
			showLoadingView();
			// Both flags are raised before the save starts. They stop onStop from saving again and
			// stop back presses from re-entering.
			savingOnExit = true;
			isExiting = true;
			AppState.SaveCallback callback = new AppState.SaveCallback() {
				// Runs when the exit save completes. A resumed screen takes the default back path,
				// while one in the background just finishes.
				@Override
				public void onComplete(boolean success) {
					PaintingTaskActivity activity = PaintingTaskActivity.this;
					activity.isSaving = false;
					activity.hideLoadingView();
					PaintingTaskActivity activity1 = PaintingTaskActivity.this;
					if (activity1.isResumed) {
						PaintingTaskActivity.callSuperOnBackPressed(activity1);
					} else {
						activity1.finish();
					}
				}
			};
			// At half done or more, a half-progress ad may be shown first. For example, 100 of 200
			// sections (50%) qualifies, and 99 does not.
			if (task.getExecutedSectionCount() * 100 / task.getSectionCount() >= 50) {
				if (AdShowFrequencyHelper.shouldShowAd("ad_half_progress", true, this)) {
					boolean shown;
					if (AdHelper.INSTANCE.usesPlacementManager("half_progress")) {
						if (AdPlacementManager.INSTANCE.isReady("half_progress")) {
							AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "half_progress", false, null, 6, null);
							shown = true;
						} else {
							shown = false;
						}
					} else if (AdHelper.INSTANCE.isAdReady(this, halfProgressAdLocations)) {
						shown = AdHelper.INSTANCE.loadAndShowAd(this, "half_progress", halfProgressAdLocations, false, null, null);
					} else {
						shown = false;
					}
					// When the ad really showed, its skip count resets and the window's exit
					// animation is turned off.
					if (shown) {
						AdShowFrequencyHelper.resetSkipCount("ad_half_progress");
						getWindow().setWindowAnimations(0);
					}
				}
			}
			// When nothing needs saving or nothing is painted, the screen finishes at once without
			// waiting for a callback.
			if (needsSave() && task.getExecutedSectionCount() > 0) {
				isSaving = true;
				paintingViewModel.saveTask(task, drawingFacility, true, callback);
			} else {
				finish();
			}
			// Cleared right away, even though the save itself finishes later.
			needSave = false;
			markEnterAdShown(task.getId());
		} else {
			super.onBackPressed();
		}
	}

	public final void updateProgress() {
		PaintingTask task = this.paintingTask;
		if (task != null) {
			// The bar counts sections, because updateDoubleHintsGift sets its max to the section
			// count. The text shows a percentage.
			progressBar.setProgress(task.getExecutedSectionCount());
			IntRef percent = new IntRef();
			percent.element = task.getExecutedSectionCount() * 100 / task.getSectionCount();
			long threshold = PurchaseManager2.Companion.getInstance().getDoubleHintsThreshold();
			// Show at least 1% once any section is painted
			if (percent.element == 0 && task.getExecutedSectionCount() != 0) {
				percent.element = 1;
			}
			TextView progressText = tvProgress;
			progressText.setText(percent.element + "%");
			// HintPositionRunnable runs after layout and receives the percentage through the
			// IntRef holder.
			progressBar.post(new HintPositionRunnable(percent, this));
			Boolean doubleHints = AppBuildConfig.doubleHints;
			if (doubleHints && MiscPrefs.INSTANCE.getBoolean(this, "prefShowDoubleHints", true)) {
				ImageView gift = ivGift;
				// The gift reacts only while it is visible (0). With a threshold of 60: 45 does
				// nothing, 41 to 59 shakes it, and 60 or more opens it.
				if (gift.getVisibility() == 0) {
					long progress = percent.element;
					if (progress >= threshold) {
						// Threshold reached: stop shaking and play the gift open animation
						AnimatedIconController shakeController = giftShakeController;
						shakeController.handler.removeCallbacks(shakeController.repeatRunnable);
						shakeController.stopped = true;
						// Hiding the gift here means the open branch can't run again for the same
						// appearance.
						ivGift.setVisibility(View.GONE);
						GiftAnimationHolder holder = giftOpenAnimation;
						holder.ivGift = findViewById(R.id.iv_gift);
						holder.clContainer = findViewById(R.id.cl_double_hints_container);
						holder.clTarget = findViewById(R.id.cl_double_hints);
						holder.lottieAnimation = findViewById(R.id.open_gift_view);
						giftOpenAnimation.listener = new PaintingFinishListener(this);
						GiftAnimationHolder holder2 = giftOpenAnimation;
						holder2.isFinished = false;
						// A chain started by flyInAnimator: a 500 ms fly-in, then a 2 s pulse from
						// 1 to 0.84 twice after a 500 ms delay, then a 500 ms fly-out. Each
						// listener starts the next stage.
						ValueAnimator flyInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
						ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0F, 0.84F, 1.0F, 0.84F, 1.0F);
						ValueAnimator flyOutAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
						ViewGroup container = holder2.clContainer;
						container.setVisibility(View.VISIBLE);
						// Zeroed mutable holders, handed to the reveal listener for its start and
						// target coordinates.
						FloatRef startX = new FloatRef();
						startX.element = 0.0F;
						FloatRef startY = new FloatRef();
						startY.element = 0.0F;
						FloatRef targetX = new FloatRef();
						targetX.element = 0.0F;
						FloatRef targetY = new FloatRef();
						targetY.element = 0.0F;
						flyInAnimator.addUpdateListener(new ScaleRevealAnimatorListener(0, holder2, startX, startY, targetX, targetY));
						flyInAnimator.addListener(new FlyInAnimatorListener(holder2, scaleAnimator));
						flyInAnimator.setDuration(500L);
						scaleAnimator.addUpdateListener(new GiftScaleUpdateListener(holder2));
						scaleAnimator.addListener(new GiftScaleAnimatorListener(holder2, flyOutAnimator));
						scaleAnimator.setStartDelay(500L);
						scaleAnimator.setDuration(2000L);
						FloatRef outStartX = new FloatRef();
						outStartX.element = 0.0F;
						FloatRef outStartY = new FloatRef();
						outStartY.element = 0.0F;
						FloatRef outTargetX = new FloatRef();
						outTargetX.element = 0.0F;
						FloatRef outTargetY = new FloatRef();
						outTargetY.element = 0.0F;
						flyOutAnimator.addUpdateListener(new ScaleRevealAnimatorListener(1, holder2, outStartX, outStartY, outTargetX, outTargetY));
						flyOutAnimator.addListener(new FlyOutAnimatorListener(holder2));
						flyOutAnimator.setDuration(500L);
						flyInAnimator.start();
						long giftProgress = PurchaseManager2.Companion.getInstance().getDoubleHintsThreshold();
						AnalyticsReporter.Companion reporter = AnalyticsReporter.Companion;
						Bundle bundle = new Bundle();
						bundle.putString("progress", giftProgress + "%");
						reporter.logEvent("DoubleHints_Icon_onCreate", bundle);
					} else if (progress >= threshold - 20) {
						// Close to the threshold: shake the gift icon
						AnimatedIconController shakeController = giftShakeController;
						shakeController.iconView = findViewById(R.id.iv_gift);
						// Swings 0 → 10 → 0 → -10 → 0 for 300 ms. repeatCount 3 plays it four
						// times, about 1.2 s in all.
						ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 10.0F, 0.0F, -10.0F, 0.0F);
						shakeController.animator = animator;
						animator.addUpdateListener(new GiftShakeUpdateListener(shakeController));
						shakeController.animator.addListener(new GiftShakeAnimatorListener(shakeController));
						shakeController.animator.setInterpolator(new LinearInterpolator());
						shakeController.animator.setRepeatCount(3);
						shakeController.animator.setDuration(300L);
						AnimatedIconController shakeController2 = giftShakeController;
						shakeController2.stopped = false;
						shakeController2.animator.start();
					}
				}
				// An active double-hints offer hides the gift, whatever progress was reached.
				if (doubleHintsActive) {
					ivGift.setVisibility(View.GONE);
				}
			}
		}
	}

	public final void showLoadingView() {
		ViewGroup loadingView = this.loadingView;
		loadingView.setVisibility(View.VISIBLE);
		// The overlay's animation is set up again each time the overlay is shown.
		loadingAnimation.init(this);
		loadingAnimation.start(this);
	}

	public final void updateChestProgress() {
		Boolean treasureChest = AppBuildConfig.enableTreasureChest;
		if (treasureChest) {
			int progress = dailyProgress.getProgress();
			int count = playCount;
			// Does nothing when the bar already shows the count, so repeated calls are cheap.
			if (progress != count) {
				dailyProgress.setProgress(count);
				dailyProgress.setMax(500);
				TextView chestText = tvChest;
				chestText.setText(playCount + "/500");
				// The glow starts once, at 500 plays or more, and is cleared when the count falls
				// below 500.
				if (playCount >= 500) {
					if (chestLightAnimation == null) {
						chestLightAnimation = AnimationUtils.loadAnimation(this, com.norsalix.art.R.anim.painting_chest_light);
						ivChestLight.setVisibility(View.VISIBLE);
						ivChestLight.startAnimation(chestLightAnimation);
					}
				} else {
					ivChestLight.setVisibility(View.GONE);
					if (chestLightAnimation != null) {
						chestLightAnimation = null;
						ivChestLight.clearAnimation();
					}
				}
			}
		}
	}

	public final void updateHintRewardCount() {
		if (doubleHintsActive) {
			TextView countText = tvHintRewardCount;
			countText.setVisibility(View.GONE);
		} else {
			int count = this.hintRewardCount;
			if (count > 0) {
				TextView countText = tvHintRewardCount;
				countText.setText(String.valueOf(count));
			} else {
				TextView countText = tvHintRewardCount;
				countText.setText("AD");
			}
		}
	}

	// Shows a rewarded hint ad through the path chosen by the build flag and AdHelper. When no ad
	// is ready it asks for one and waits behind the overlay with the matching timer.
	public static final void showHintAd(PaintingTaskActivity activity, int rewardType) {
		Boolean useHWIAP = AppBuildConfig.useHWIAP;
		if (useHWIAP) {
			List<AdLocation> list = AdLocationLoader.loadLocations("ad_location_hint");
			HwHintRewardCallback callback = new HwHintRewardCallback(activity, rewardType);
			if (AdHelper.INSTANCE.isAdReady(activity, list)) {
				AdHelper.INSTANCE.showAd(activity, "hint", list, false, Integer.valueOf(0), callback);
				AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
			} else {
				AdHelper.INSTANCE.showAd(activity, "hint", list);
				// The useHWIAP path waits with its own 7 s / 700 ms countdown and hides the
				// overlay rather than showing it.
				new PaintingHintCountdownTimer(activity, activity, list, callback, 7000L, 700L).start();
				activity.hideLoadingView();
			}
		} else if (AdHelper.INSTANCE.usesRewardedManager("hint")) {
			if (HintRewardedAdManager.instance.isReady("hint")) {
				HintRewardedAdManager.instance.show(activity, "hint", true, new PaintingRewardCallback(activity, rewardType));
				AdShowFrequencyHelper.resetSkipCount("ad_hint");
				AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
			} else {
				AdLoadHelper.loadPlacementAd(HintRewardedAdManager.instance, activity, "hint", false, true, 4, null);
				RewardedHintTimer timer = activity.rewardedHintTimer;
				// Stores the reward type for the timer's callback, then cancels and restarts so
				// the wait always begins again at 7 s.
				timer.rewardType = rewardType;
				timer.cancel();
				timer.start();
				activity.showLoadingView();
			}
		} else if (AdHelper.INSTANCE.usesPlacementManager("hint")) {
			PaintingTaskRewardListener listener = new PaintingTaskRewardListener(activity, rewardType);
			if (AdPlacementManager.INSTANCE.isReady("hint")) {
				AdPlacementManager placementManager = AdPlacementManager.INSTANCE;
				// The reward listener is registered on both branches, so the reward is paid
				// whether the ad shows now or later through placementHintTimer.
				placementManager.setRewardListener("hint", listener, true);
				AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
				AdShowFrequencyHelper.resetSkipCount("ad_hint");
				AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
			} else {
				AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "hint", false, true, 4, null);
				AdPlacementManager placementManager = AdPlacementManager.INSTANCE;
				placementManager.setRewardListener("hint", listener, true);
				activity.placementHintTimer.start();
				activity.showLoadingView();
			}
		} else {
			// The listener is set before the ready check, so a video shown now or by
			// admobHintTimer reports back to this activity.
			AdManager.getInstance().setRewardedVideoListener(activity, new HintRewardListener(activity, activity, rewardType), true);
			if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
				AdHelper.INSTANCE.showRewardAd(activity, "hint", true);
				AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
			} else {
				AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_get_hint"), true);
				activity.admobHintTimer.start();
				activity.showLoadingView();
			}
		}
	}

	public static final PlayMusicButtonView getPlayMusicButtonView(PaintingTaskActivity activity) {
		return activity.clPlayMusicButtonView;
	}

	public static final void saveTask(PaintingTaskActivity activity, PaintingTask task, String taskId) {
		// Saves in the background through the view model. TaskFinishCallback receives the activity
		// and the task id.
		activity.paintingViewModel.saveTask(task, activity.drawingFacility, false, new TaskFinishCallback(activity, taskId));
	}

	public static final Intent newIntent(Context context, String id, String from) {
		// The id becomes "extra_id", which onCreate needs; without it the screen closes. "from" is
		// passed on to analytics.
		Intent intent = new Intent(context, PaintingTaskActivity.class);
		intent.putExtra("extra_id", id);
		intent.putExtra("from", from);
		return intent;
	}

	public static final void postHintReward(PaintingTaskActivity activity, int count) {
		// Posting defers the notification until the current main-thread work finishes, such as
		// onActivityResult.
		activity.handler.post(new RewardNotifyRunnable(activity, count));
	}

	public final void showHintReward(int count) {
		handler.post(new RewardNotifyRunnable(this, count));
	}

	private void superOnBackPressed() {
		// Reaches the platform's default back handling directly, skipping this class's override
		// that would open the confirm dialog or start another save.
		super.onBackPressed();
	}

	/** Set once the last section is painted: no more taps paint. */
	public boolean finishing;
	/** Whether unlimited hints are granted (HintFreeObserver). */
	public boolean hintFree;
	/** Set when hints were granted, by an ad or without one. */
	public boolean rewarded;
	/** Set when a hint ad paid its reward, until the ad closes. */
	public boolean hintShown;
	/** Whether the task was opened with nothing painted yet. */
	public boolean shouldShowAd;
	/** shouldShowAd as it stood when the picture was completed. */
	public boolean shouldShowAdOnReset;
	/** When set, a painted section shows no reveal animation. */
	public boolean hintRewardShown;

	// The names that the screen's listeners use for the members above.

	public final TaskDrawingFacility getAdHelper() {
		// Returns the drawing facility. The method name does not match the object it returns.
		return drawingFacility;
	}

	public final boolean isPaintingLocked() {
		// Returns finishing; painting is locked once the last section is painted.
		return finishing;
	}

	public final boolean getStarsAnimationEnabled() {
		return showStarsAnimation;
	}

	public final ConstraintLayout getClContent() {
		return clAll;
	}

	public final SectionRevealCallback getAdStateListener() {
		// Returns the section reveal callback built in the constructor.
		return callbacks;
	}

	public final Runnable getRetryRunnable() {
		// Returns delayedTaskRunnable, which onStop also removes from the handler.
		return delayedTaskRunnable;
	}

	public final boolean getShowHintOnStart() {
		// Backed by taskStarted.
		return taskStarted;
	}

	public final void setShowHintOnStart(boolean started) {
		taskStarted = started;
	}

	public final int getDailyPlayCount() {
		return playCount;
	}

	public final void setDailyPlayCount(int count) {
		playCount = count;
	}

	public final void updateDailyChest() {
		updateChestProgress();
	}

	public final void hideLoading() {
		hideLoadingView();
	}

	public static final void hideLoadingView(PaintingTaskActivity activity) {
		activity.hideLoadingView();
	}

	public final void showLoading() {
		showLoadingView();
	}

	public final void dismissDialog() {
		dismissNetworkError();
	}

	public final void animateIabButton() {
		playIabAnimation();
	}

	public final void loadHintAd() {
		preloadHintAd();
	}

	public static final boolean isLoadingVisible(PaintingTaskActivity activity) {
		return isLoading(activity);
	}

	public static final boolean isHintAvailable(PaintingTaskActivity activity) {
		return isHintAdReady(activity);
	}

	public static final void requestHintAd(PaintingTaskActivity activity) {
		loadHintAd(activity);
	}

	public static final void requestHintRewardAd(PaintingTaskActivity activity, int rewardType) {
		showHintAd(activity, rewardType);
	}

	public static final void scheduleHintTask(PaintingTaskActivity activity, int count) {
		postHintReward(activity, count);
	}

	public static final void updateProgressAndGift(PaintingTaskActivity activity) {
		updateDoubleHintsGift(activity);
	}

	public static final PlayMusicButtonView getPlayMusicView(PaintingTaskActivity activity) {
		return activity.clPlayMusicButtonView;
	}
}
