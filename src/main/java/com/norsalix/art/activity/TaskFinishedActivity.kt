/*
 * Shows the screen after a painting task is finished: the picture, a replay of its filled
 * sections, buttons to save, share the image or a generated video, set it as wallpaper or
 * continue, plus daily-quest, festival-token and ad logic. onCreate reads the intent extras, binds
 * views and view models, and observes the task. The first successful task hands a BitmapLoader to
 * work on the io scheduler and records its executed section order. showPreviewAnimation then
 * drives a Timer that draws one section per tick while holding the activity's lock, the same lock
 * onDestroy holds while it releases the loader and recycles the bitmap. onStart and onStop pause
 * and resume the replay.
 */
package com.norsalix.art.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.norsalix.art.model.Achievement
import com.norsalix.art.model.Group
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.LoadingView
import com.umeng.pro.BadgeLevels as AchievementManager
import com.umeng.pro.AdShowFrequencyHelper
import com.umeng.pro.AdLocation
import com.umeng.pro.AdLocationLoader
import com.umeng.pro.AdManager
import com.umeng.pro.AdHelper
import com.umeng.pro.AdPlacementManager
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.AppActivity
import com.umeng.pro.AppRatingManager
import com.umeng.pro.AppUtils
import com.umeng.pro.AppViewModelFactory
import com.umeng.pro.BillingViewModel
import com.umeng.pro.BitmapLoader
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.ButtonsAnimatorListener
import com.umeng.pro.CloudSaveManager
import com.umeng.pro.DensityUtil
import com.umeng.pro.DailyQuestAnimatorListener
import com.umeng.pro.DiamondRewardAnimatorListener
import com.umeng.pro.DiamondViewModel
import com.umeng.pro.DiamondViewModelFactory
import com.umeng.pro.EnterTransitionListener
import com.umeng.pro.FestivalSlideOutUpdateListener
import com.umeng.pro.TitleGradientTask as FestivalTitleRunnable
import com.umeng.pro.GalleryUtils
import com.umeng.pro.GlVideoEncoder
import com.umeng.pro.IndexedClickListener
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.PaintingTaskBriefViewModel
import com.umeng.pro.PaintingTaskBriefViewModelFactory
import com.umeng.pro.PaintingTaskRepository
import com.umeng.pro.PaintingTaskRouter
import com.umeng.pro.PaintingTaskViewModel
import com.umeng.pro.PermissionUtils
import com.umeng.pro.TaskFinishedObserver as PreviewBuilderObserver
import com.umeng.pro.PreviewBuilderOnSubscribe
import com.umeng.pro.PreviewImageRunnable
import com.umeng.pro.Purchase
import com.umeng.pro.Resource
import com.umeng.pro.SetWallpaperClickListener
import com.umeng.pro.ShareImageObserver
import com.umeng.pro.ShareImageOnSubscribe
import com.umeng.pro.ReportManager as StatsReporter
import com.umeng.pro.PaintingTaskSubscriber as TaskBriefLoadObserver
import com.umeng.pro.ExecuteStatusObservable as TaskBriefLoadOnSubscribe
import com.umeng.pro.BriefObserver as TaskBriefObserver
import com.umeng.pro.AchievementObserver as TaskDownloadObserver
import com.umeng.pro.TaskViewModelFactory
import com.umeng.pro.ThemeConfig
import com.umeng.pro.ToastHelper
import com.umeng.pro.TaskFinishedClickListener as VideoControllerClickListener
import com.umeng.pro.WatermarkHelper
import com.umeng.pro.XmasRewardRules as XmasFestivalManager
import com.umeng.pro.FestivalProgressObserver as XmasTokenObserver
import com.umeng.pro.XmasTokenViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class TaskFinishedActivity : AppActivity() {
    companion object {

        @JvmField val TAG: String = TaskFinishedActivity::class.java.simpleName
        /**
         * Loaded once with the companion; onCreate and continueAfterAd both pass these locations
         * to AdHelper for the continue placement.
         */
        val continueAdLocations: List<AdLocation> =
            AdLocationLoader.loadLocations("ad_location_continue")

        /**
         * onCreate reads these extras back: extra_type 1 selects the new layout and a screen-width
         * preview, and extra_transition postpones the enter transition only when the type is 0.
         */
        fun newIntent(context: Context, id: String, from: String, taskType: Int, transition: Boolean = false): Intent {
            return Intent(context, TaskFinishedActivity::class.java).apply {
                putExtra("extra_id", id)
                putExtra("extra_type", taskType)
                putExtra("from", from)
                putExtra("extra_transition", transition)
            }
        }

        // The finished screen's parts that are Java classes reach it through these.
        @JvmStatic
        fun hideLoadingOnUi(activity: TaskFinishedActivity) = activity.runOnUiThread { activity.hideLoading() }

        @JvmStatic
        fun showPreviewBitmap(activity: TaskFinishedActivity, path: String) = activity.showPreviewBitmap(path)

        @JvmStatic
        fun getWaterMarkView(activity: TaskFinishedActivity): AppCompatImageView = activity.ivWaterMark

        @JvmStatic
        fun getFestivalTitleView(activity: TaskFinishedActivity): AppCompatTextView = activity.tvFestivalInfoTitle

        @JvmStatic
        fun getAnalyticsPageName(activity: TaskFinishedActivity): String = activity.getPageName()

        /**
         * These entry points need no permission check from callers, because saveToGallery and
         * shareVideo ask for storage permission themselves and return when it is missing.
         */
        @JvmStatic
        fun startDownload(activity: TaskFinishedActivity) = activity.saveToGallery()

        @JvmStatic
        fun startVideoShare(activity: TaskFinishedActivity) = activity.shareVideo()

        @JvmStatic
        fun startShare(activity: TaskFinishedActivity) = activity.shareImage()
    }

    /** The first-finished-picture check of the open log: the id of the task this screen shows. */
    class DoneTaskCheck(@JvmField val expectedStateId: String?)

    /** The running set-as-wallpaper work (WallpaperSetObserver), disposed with the screen. */
    @JvmField
    var wallpaperDisposable: Disposable? = null

    /** Starts (or resumes) the section replay once the preview builder is ready. */
    fun startPreviewAnimation(task: PaintingTask?) {
        showPreviewAnimation(task)
    }

    lateinit var clFestivalInfoContainer: ConstraintLayout
    lateinit var tvFestivalInfoTitle: AppCompatTextView
    lateinit var pbFestivalCompleteProgress: ProgressBar
    lateinit var tvFestivalProgress: AppCompatTextView
    lateinit var tvFestivalDescription: AppCompatTextView
    var clOptionalPanel: ConstraintLayout? = null
    var tvXmasTokenCount: AppCompatTextView? = null
    var tvDiamondCount: AppCompatTextView? = null
    var festivalSlideInAnimator: ValueAnimator? = null
    var festivalSlideOutAnimator: ValueAnimator? = null
    lateinit var model: PaintingTaskBriefViewModel
    lateinit var taskFinishViewModel: PaintingTaskViewModel
    lateinit var xmasTokenViewModel: XmasTokenViewModel
    lateinit var billingViewModel: BillingViewModel
    lateinit var festivalCountViewModel: DiamondViewModel
    /**
     * getPageName and the video watermark choice read its taskType; a value of 1 gives the
     * wallpaper page name and the new watermark drawable.
     */
    @JvmField var taskBrief: PaintingTaskBrief? = null
    /**
     * Set once by the taskData observer, which ignores later emissions while this is non-null;
     * saving and sharing the image do nothing while it is null, and the video encode fails.
     */
    @JvmField var task: PaintingTask? = null
    /**
     * Position in sectionIndexes of the next section the replay draws. Nothing here resets it, so
     * a stopped replay resumes where it stopped, and once it reaches sectionIndexes.size
     * showPreviewAnimation no longer starts.
     */
    @JvmField var previewIndex = 0
    /**
     * showPreviewAnimation refuses to start while this is null; the timer task draws with it and
     * onDestroy releases it, both inside synchronized(this).
     */
    @JvmField var previewBuilder: BitmapLoader? = null
    /**
     * Executed section order, added once from getExecutedSections when the taskData observer
     * creates a builder.
     */
    var sectionIndexes: MutableList<Int> = ArrayList()
    @JvmField var shareDisposable: Disposable? = null
    var downloadDisposable: Disposable? = null
    lateinit var downloadProgressBar: ProgressBar
    var previewEnabled = true
    /**
     * True while a video encode runs. onPause and onDestroy clear it, and the encode loop checks
     * it before each frame so it can release the encoder and builder and stop.
     */
    var sharingVideo = false
    /**
     * Set after a successful encode. While it is true and the output file exists, shareVideo
     * shares that file again instead of encoding, and onPause keeps the file.
     */
    var videoReady = false
    var isTaskCompleted = false
    /**
     * Written from both the UI thread and the replay timer thread; the timer task reads it each
     * tick to decide whether to keep drawing.
     */
    @JvmField var previewPlaying = false
    /**
     * Set by onStop when it interrupted a running replay, so that onStart starts it again; nothing
     * here clears it.
     */
    var resumePreview = false
    var previewTimer: Timer? = null
    /**
     * Limits the brief-load Single to the first successful task emission.
     */
    var hasPreviewLoaded = false
    /**
     * Written by ModuleKeyCallback; openNextModuleOrFinish opens the next module task only when
     * this, nextTaskId and group are all non-null.
     */
    var moduleKey: String? = null
    var nextTaskId: String? = null
    var group: Group? = null
    /**
     * Type-0 tasks replay only when this is true; other task types ignore it.
     */
    var forceShowPreview = false
    /**
     * Mirrors onStart and onStop; showPreviewAnimation will not start the replay while it is
     * false.
     */
    var isStarted = false
    /**
     * From extra_type: 1 picks activity_finished_new, a preview of 80% of the screen width and a
     * 400 ms button fade. 0 enables theming, the shared-element transition and the
     * forceShowPreview gate.
     */
    @JvmField var taskType = 0
    var dailyQuestAnimator: ObjectAnimator? = null
    var loadSubscription: Disposable? = null
    /**
     * Cached by previewWidthValue; 0 means it has not been computed yet.
     */
    var previewWidth = 0
    var clBackground: ConstraintLayout? = null
    var ivCelebrateLeft: AppCompatImageView? = null
    var ivCelebrateRight: AppCompatImageView? = null
    var shimmerPreview: ShimmerFrameLayout? = null
    var lottieLeft: LottieAnimationView? = null
    var lottieRight: LottieAnimationView? = null
    lateinit var ivShareVideo: AppCompatImageView
    lateinit var tvContinue: AppCompatTextView
    lateinit var tvSetAsWallpaper: AppCompatTextView
    lateinit var ivDownload: AppCompatImageView
    lateinit var tvDownload: AppCompatTextView
    lateinit var ivShare: AppCompatImageView
    lateinit var vsGift: ViewStub
    lateinit var tvShare: AppCompatTextView
    lateinit var tvShareVideo: AppCompatTextView
    lateinit var ivPreviewAnimation: AppCompatImageView
    lateinit var clDailyQuest: ConstraintLayout
    /**
     * Weak reference to the decoded finished picture, so the garbage collector may clear it; every
     * user reads it through get() and passes the result as the source bitmap of each section draw
     * or encode.
     */
    var cachedPreviewBitmap: WeakReference<Bitmap>? = null
    var ivPreviewCover: AppCompatImageView? = null
    /** The achievement that the finished picture counts toward, as AchievementObserver finds it. */
    @JvmField
    var unusedCounter = 0
    lateinit var ivWaterMark: AppCompatImageView
    lateinit var ivVideoController: AppCompatImageView
    lateinit var loadingView: LoadingView

    /**
     * Reads the extras and binds views and listeners, updates festival and daily-quest prefs,
     * starts ads and view models, then starts background work: the completion check, the module
     * lookup and, once the task arrives, the preview builder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // rawTaskId keeps the nullable extra, while taskId falls back to an empty string for the
        // festival set, the video controller and the finished-image path.
        val rawTaskId = intent.getStringExtra("extra_id")
        val from = intent.getStringExtra("from")
        taskType = intent.getIntExtra("extra_type", 0)
        val taskId = intent.getStringExtra("extra_id") ?: ""
        val contentLayout = if (taskType == 1) {
            R.layout.activity_finished_new
        } else {
            R.layout.activity_finished
        }
        setContentView(contentLayout)

        lottieLeft = findViewById(R.id.lottieLeft)
        lottieRight = findViewById(R.id.lottieRight)
        shimmerPreview = findViewById(R.id.shimmer_video_loading)

        tvContinue = findViewById<AppCompatTextView>(R.id.tv_continue).apply {
            // The listener indices 0 to 7 are each used once, across the optional panel, continue,
            // save, share-video, share and watermark views.
            setOnClickListener(IndexedClickListener(1, this@TaskFinishedActivity))
        }

        tvSetAsWallpaper = findViewById<AppCompatTextView>(R.id.tv_set_as_wallpaper).apply {
            setOnClickListener(SetWallpaperClickListener(this@TaskFinishedActivity))
        }

        ivDownload = findViewById<AppCompatImageView>(R.id.iv_download).apply {
            // task is still null at this point, so the save and share controls start disabled; the
            // taskData observer enables them when the task arrives.
            isEnabled = task != null
            setOnClickListener(IndexedClickListener(2, this@TaskFinishedActivity))
        }
        tvDownload = findViewById<AppCompatTextView>(R.id.tv_download).apply {
            isEnabled = task != null
            setOnClickListener(IndexedClickListener(3, this@TaskFinishedActivity))
        }
        clBackground = findViewById(R.id.cl_background)
        ivCelebrateLeft = findViewById(R.id.iv_celebrate_left)
        ivCelebrateRight = findViewById(R.id.iv_celebrate_right)
        tvShareVideo = findViewById(R.id.tv_download_video)
        ivShareVideo = findViewById<AppCompatImageView>(R.id.iv_download_video).apply {
            setOnClickListener(IndexedClickListener(4, this@TaskFinishedActivity))
        }
        ivShare = findViewById<AppCompatImageView>(R.id.iv_share).apply {
            isEnabled = task != null
            setOnClickListener(IndexedClickListener(5, this@TaskFinishedActivity))
        }
        tvShare = findViewById<AppCompatTextView>(R.id.tv_share).apply {
            isEnabled = task != null
            setOnClickListener(IndexedClickListener(6, this@TaskFinishedActivity))
        }
        vsGift = findViewById(R.id.vs_gift)
        ivPreviewCover = findViewById(R.id.iv_cover)
        ivWaterMark = findViewById(R.id.iv_watermark)
        // Only layouts whose type is not 1 log the watermark event and make the watermark
        // clickable.
        if (taskType != 1) {
            AnalyticsReporter.logEvent("WaterMark_CloseButton_show")
            ivWaterMark.setOnClickListener(IndexedClickListener(7, this))
        }
        ivVideoController = findViewById<AppCompatImageView>(R.id.iv_video_controller).apply {
            setOnClickListener(VideoControllerClickListener(this@TaskFinishedActivity, taskId))
        }
        // Needs ivVideoController, bound just above; called on the UI thread, runOnUiThread runs
        // its body at once.
        refreshPreviewPlayState()
        loadingView = findViewById(R.id.loading)
        clDailyQuest = findViewById(R.id.daily_quest)

        // 庆祝活动
        clFestivalInfoContainer = findViewById(R.id.cl_festival_container)
        tvFestivalInfoTitle = findViewById<AppCompatTextView>(R.id.tv_festival_title).apply {
            // The title task is posted, so it runs on a later pass of the UI thread, once the view
            // is attached.
            post(FestivalTitleRunnable(this@TaskFinishedActivity))
        }
        pbFestivalCompleteProgress = findViewById(R.id.pb_festival_complete_progress)
        tvFestivalProgress = findViewById(R.id.tv_festival_progress)
        tvFestivalDescription = findViewById(R.id.tv_festival_description)

        // Created before the festival block below, which calls addTokens on it.
        xmasTokenViewModel = ViewModelProvider(
                this,
                AppViewModelFactory(application)
        ).get(
                XmasTokenViewModel::class.java)
        xmasTokenViewModel.getTokens().observe(this, XmasTokenObserver(this))

        clOptionalPanel = findViewById(R.id.cl_optional_panel)
        // When the build flag turns the panel off it is hidden, but its click listener is still
        // set.
        clOptionalPanel?.let {
            if (!AppBuildConfig.showOptionalPanel) {
                it.visibility = View.GONE
            }
            it.setOnClickListener(IndexedClickListener(0, this))
        }
        tvXmasTokenCount = findViewById(R.id.tv_xmas_token_count)
        tvDiamondCount = findViewById(R.id.tv_diamond_count)
        // While the festival is active, a task grants one token only the first time it is
        // finished; the finished-task set in prefs records the ids already counted. The set read
        // back is cast to HashSet, changed in place and written again.
        if (XmasFestivalManager.isActive()) {
            MiscPrefs.getStringSet(this, "pref2020XmasFestivalFinishTaskSet").let {
                val finishTaskSet = it as HashSet<String>
                if (!finishTaskSet.contains(taskId)) {
                    finishTaskSet.add(taskId)
                    MiscPrefs.putStringSet(
                        this,
                        "pref2020XmasFestivalFinishTaskSet",
                        it
                    )
                    xmasTokenViewModel.addTokens(1)
                }
            }
        }

        // The daily counters reset when the stored yy_MM_dd date is not today's. The count then
        // rises by one on each onCreate, so recreating the screen also counts.
        if (!AppBuildConfig.enableDailyQuest) {
            clDailyQuest.visibility = View.GONE
        } else {
            val date = SimpleDateFormat("yy_MM_dd", Locale.getDefault()).format(Date())
            if (date != MiscPrefs.getString("prefKeepPaintingTodayDate")) {
                MiscPrefs.putString("prefKeepPaintingTodayDate", date)
                MiscPrefs.putStringSet("prefKeepPaintingShownSet", HashSet<String>())
                MiscPrefs.putInt("prefDailyQuestCount", 0)
                MiscPrefs.putInt("prefDailyQuestLevel", 0)
            }
            var dayTaskFinishCount = MiscPrefs.getInt("prefDailyQuestCount", 0)
            dayTaskFinishCount += 1
            MiscPrefs.putInt("prefDailyQuestCount", dayTaskFinishCount)

            if (dayTaskFinishCount <= 10) {
                AnalyticsReporter.logEvent("DailyTask_Notification_onCreate")
                clDailyQuest.visibility = View.VISIBLE
                // The target steps up with the count: counts 1 to 3 show /3, 4 and 5 show /5, and
                // 6 to 10 show /10. For example, the fourth finish of the day shows 4/5. From the
                // eleventh on, the banner stays hidden.
                val targetCount = when {
                    dayTaskFinishCount > 5 -> 10
                    dayTaskFinishCount > 3 -> 5
                    else -> 3
                }
                val tvDesc = clDailyQuest.findViewById<TextView>(R.id.tv_daily_title)
                val tvProgress = clDailyQuest.findViewById<TextView>(R.id.vp_daily_progress)
                val dailyProgress = clDailyQuest.findViewById<ProgressBar>(R.id.pb_daily_quest)
                tvDesc.text = getString(R.string.daily_quest_title, targetCount)
                tvProgress.text = "$dayTaskFinishCount/$targetCount"
                dailyProgress.max = targetCount
                dailyProgress.progress = dayTaskFinishCount
                // The banner fades to transparent over 1 s after a 4 s pause;
                // DailyQuestAnimatorListener is attached before start so it sees the whole run.
                dailyQuestAnimator = ObjectAnimator.ofFloat(clDailyQuest, "alpha", 1F, 0F)
                dailyQuestAnimator?.duration = 1000
                dailyQuestAnimator?.startDelay = 4000
                dailyQuestAnimator?.addListener(DailyQuestAnimatorListener(this))
                dailyQuestAnimator?.start()
            } else {
                clDailyQuest.visibility = View.GONE
            }
        }

        // Only a type-0 launch with extra_transition set postpones the shared-element enter
        // transition; EnterTransitionListener is given the activity for its transition events.
        val transition = intent.getBooleanExtra("extra_transition", false)
        if (taskType == 0 && transition) {
            supportPostponeEnterTransition()
            window.sharedElementEnterTransition.addListener(EnterTransitionListener(this))
        }
        val path = PaintingTask.getFinishedImagePath(this, taskId)
        ivPreviewAnimation = findViewById<AppCompatImageView>(R.id.iv_preview_animation).apply {
            // Posted so the finished image is loaded once the view is attached; the transition
            // flag goes along with it.
            post(PreviewImageRunnable(this@TaskFinishedActivity, path, transition))
        }

        // Themed resources replace the defaults only for type-0 tasks while theming is on.
        if (ThemeConfig.themeEnabled && taskType == 0) {
            clBackground?.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.bg_task_finished))
            ivCelebrateLeft?.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.iv_left_celebrate))
            ivCelebrateRight?.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.iv_right_celebrate))
            ivDownload.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.group_save_to_album))
            ivShareVideo.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.group_share_video))
            ivShare.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.group_share))
            tvContinue.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.bg_rect_button_high_light))
            tvContinue.setTextColor(resources.getColor(ThemeConfig.INSTANCE.resolve(R.color.color_FDFBF9)))

            tvDownload.setTextColor(resources.getColor(ThemeConfig.INSTANCE.resolve(R.color.color_A68752)))
            tvShare.setTextColor(resources.getColor(ThemeConfig.INSTANCE.resolve(R.color.color_A68752)))
            tvShareVideo.setTextColor(resources.getColor(ThemeConfig.INSTANCE.resolve(R.color.color_A68752)))
        }

        // The empty check returns before any of the rawTaskId!! uses below, so those only run with
        // a non-null id.
        val id = intent.getStringExtra("extra_id")
        if (TextUtils.isEmpty(id)) {
            // group, moduleKey and nextTaskId are all still null here, so this only finishes the
            // screen.
            openNextModuleOrFinish()
            return
        } else {
            model = ViewModelProviders.of(
                    this,
                    PaintingTaskBriefViewModelFactory(id!!)
            )
                    .get(PaintingTaskBriefViewModel::class.java)
            model.brief.observe(this, TaskBriefObserver(this))
            // downloadProgressBar is bound only on this path, the one with an id; onPause and the
            // video encode use it.
            downloadProgressBar = findViewById(R.id.download_progress)
            val liveData = model.taskLiveData
            liveData.observe(this, TaskDownloadObserver<Any>(this, liveData, id))
        }

        // When the frequency helper allows it, the Max path loads the continue ad into
        // AdPlacementManager, where continueAfterAd checks isAdReady before showing it; otherwise
        // AdHelper.showAd is called with the continue locations.
        if (AdShowFrequencyHelper.shouldShowAd("ad_continue", false, this)) {
            if (AdHelper.isMaxSource("continue") && !AppBuildConfig.maxAdDisabled) {
                AdPlacementManager.INSTANCE.loadAd(this, "continue", false, false)
            } else {
                AdHelper.showAd(this, "continue", continueAdLocations)
            }
        }

        // Written from an IO coroutine, so isTaskCompleted can still be false for a while after
        // onCreate returns.
        GlobalScope.launch(Dispatchers.IO) {
            isTaskCompleted = PaintingTaskRepository.isFinished(rawTaskId!!)
        }

        val dismissCallback = DismissCallback()
        // On the Max path, loaded is whether the ad was ready just before showAd was called; on
        // the other path it is loadAndShowAd's result. The skip count resets only when loaded is
        // true.
        if (AdShowFrequencyHelper.shouldShowAd("ad_finish_detail", true, this)) {
            val loaded = if (AdHelper.isMaxSource("finish")) {
                val ready = AdPlacementManager.INSTANCE.isAdReady("finish")
                AdPlacementManager.INSTANCE.showAd("finish", false, null)
                ready
            } else {
                if (AdHelper.hasAvailableAd(this, PaintingTaskActivity.finishAdLocations)) {
                    AdHelper.loadAndShowAd(
                            this,
                            "finish", PaintingTaskActivity.finishAdLocations, false,
                            null, dismissCallback
                    )
                } else {
                    false
                }
            }
            if (loaded) {
                AdShowFrequencyHelper.resetSkipCount("ad_finish_detail")
            }
        }

        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        billingViewModel.productsLiveData.observe(this, Observer<Purchase> { })
        billingViewModel.subscribedLiveData.observe(this, Observer<Boolean> { })

        festivalCountViewModel = ViewModelProvider(this,
                DiamondViewModelFactory(application)).get(
                DiamondViewModel::class.java)
        // The diamond count from this model is written into tvXmasTokenCount.
        festivalCountViewModel.diamondCount.observe(this, Observer<Int> { integer ->
            tvXmasTokenCount?.text = integer.toString()
        })

        taskFinishViewModel = ViewModelProviders.of(
                this,
                TaskViewModelFactory(application, rawTaskId!!)
        ).get(
                PaintingTaskViewModel::class.java)
        // The loading view follows the resource state, and a null resource hides it. Only the
        // first successful non-null task is taken: once task is set, later emissions only toggle
        // the loading view.
        taskFinishViewModel.taskData.observe(this, object : Observer<Resource<PaintingTask>> {
            override fun onChanged(resource: Resource<PaintingTask>?) {
                if (resource != null && resource.isLoading()) {
                    showLoading()
                } else {
                    hideLoading()
                }
                if (resource == null) {
                    return
                }
                val data = resource.data
                if (data == null || !resource.isSuccess() || task != null) {
                    return
                }
                task = data
                ivDownload.isEnabled = true
                tvDownload.isEnabled = task != null
                ivShare.isEnabled = task != null
                tvShare.isEnabled = task != null
                // Low-memory devices call showPreviewAnimation directly, which returns at once
                // there because no builder exists and the low-memory check fails, so no replay is
                // built.
                if (PaintingApplication.isLowMemoryDevice) {
                    showPreviewAnimation(data)
                } else {
                    // A builder is made only while none exists and the activity is still alive.
                    // The section order is added before the io work starts, so it is in place when
                    // the observer finishes.
                    if (previewBuilder == null && !isFinishing && !isDestroyed) {
                        if (!PaintingApplication.isLowMemoryDevice) {
                            val builder = createPreviewBuilder(data, previewWidthValue())
                            sectionIndexes.addAll(getExecutedSections(data))
                            Completable.create(PreviewBuilderOnSubscribe(this@TaskFinishedActivity, builder))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(PreviewBuilderObserver(this@TaskFinishedActivity, builder, data))
                        }
                    }
                }
                // Once the task arrives, the cover image is cleared.
                ivPreviewCover?.let {
                    PaintingTaskRouter.toBrief(data)
                    it.setImageResource(0)
                }
                // The brief load runs on io and its result is handled on the main thread by
                // TaskBriefLoadObserver, together with the task.
                if (!hasPreviewLoaded) {
                    hasPreviewLoaded = true
                    Single.create(TaskBriefLoadOnSubscribe<Any>(this@TaskFinishedActivity))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(TaskBriefLoadObserver(this@TaskFinishedActivity, data))
                }
            }
        })

        // Removes any video left at GlVideoEncoder's output path before this screen can make its
        // own; videoReady starts false, so shareVideo would not reuse it anyway.
        deleteShareFile()
        // The module lookup queries the database on io; ModuleKeyCallback then stores the key and
        // observes that module's events on the main thread.
        Single.create(ModuleIdQuery(rawTaskId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ModuleKeyCallback(rawTaskId, this, rawTaskId))
        // The festival banner slides in 1.3 s after the screen is created.
        showFestivalInfo(1300L)
        StatsReporter.sendData("")
    }

    /**
     * Slides the festival banner from -80 dp to 0 over 500 ms after startDelay, then starts the
     * slide-out. While the festival is not active it only hides the banner. Each call replaces the
     * stored slide-in animator, which onDestroy cancels.
     */
    fun showFestivalInfo(startDelay: Long) {
        if (!XmasFestivalManager.isActive()) {
            clFestivalInfoContainer.visibility = View.GONE
            return
        }
        val distance = DensityUtil.dpToPx(-80F)
        clFestivalInfoContainer.translationY = distance
        clFestivalInfoContainer.visibility = View.VISIBLE
        val animator = ValueAnimator.ofFloat(distance, 0F)
        animator.addUpdateListener { animation -> clFestivalInfoContainer.translationY = animation.animatedValue as Float }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                hideFestivalInfoAfterDelay()
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })
        animator.duration = 500
        festivalSlideInAnimator = animator
        festivalSlideInAnimator?.startDelay = startDelay
        festivalSlideInAnimator?.start()
    }

    /**
     * Moves the banner from 0 back to -80 dp over 500 ms after a 5 s wait, with
     * FestivalSlideOutUpdateListener applying each value; the animator is stored so onDestroy can
     * cancel it.
     */
    fun hideFestivalInfoAfterDelay() {
        if (!XmasFestivalManager.isActive()) {
            clFestivalInfoContainer.visibility = View.GONE
            return
        }
        val distance = DensityUtil.dpToPx(-80F)
        clFestivalInfoContainer.translationY = 0F
        val animator = ValueAnimator.ofFloat(0F, distance)
        animator.addUpdateListener(FestivalSlideOutUpdateListener(this))
        animator.duration = 500
        animator.startDelay = 5000
        festivalSlideOutAnimator = animator
        animator.start()
    }

    /**
     * Fades the action buttons and the celebration images in together, and the left image also
     * bounces down to its place. On devices that are not low-memory, the shimmer starts at once
     * and the preview dims to 0.2 alpha after the fade, because of before(). The set's duration,
     * 400 ms for type 1 and 600 ms otherwise, applies to every child animation.
     * ButtonsAnimatorListener gets the set's events.
     */
    fun showButtonsAnimation() {
        val animatorSet = AnimatorSet()
        val ivDownloadAlpha = ObjectAnimator.ofFloat(ivDownload, "alpha", 0F, 1F)
        val tvDownloadAlpha = ObjectAnimator.ofFloat(tvDownload, "alpha", 0F, 1F)
        val ivShareAlpha = ObjectAnimator.ofFloat(ivShare, "alpha", 0F, 1F)
        val tvShareAlpha = ObjectAnimator.ofFloat(tvShare, "alpha", 0F, 1F)
        val ivShareVideoAlpha = ObjectAnimator.ofFloat(ivShareVideo, "alpha", 0F, 1F)
        val tvShareVideoAlpha = ObjectAnimator.ofFloat(tvShareVideo, "alpha", 0F, 1F)
        val tvContinueAlpha = ObjectAnimator.ofFloat(tvContinue, "alpha", 0F, 1F)
        val builder = animatorSet.play(ivDownloadAlpha).with(tvDownloadAlpha).with(ivShareAlpha).with(tvShareAlpha)
                .with(ivShareVideoAlpha).with(tvShareVideoAlpha).with(tvContinueAlpha)
        ivCelebrateLeft?.let {
            val celebrateAlpha = ObjectAnimator.ofFloat(it, "alpha", 0F, 1F, 1F, 1F)
            // Keyframes in px: the image starts 100 px up and bounces at -50 twice before settling
            // at 0, while its alpha reaches 1 in the first quarter.
            val celebrateTranslation = ObjectAnimator.ofFloat(it, "translationY", -100F, -50F, 0F, -50F, 0F)
            builder.with(celebrateAlpha).with(celebrateTranslation)
        }
        ivCelebrateRight?.let {
            builder.with(ObjectAnimator.ofFloat(it, "alpha", 0F, 1F))
        }
        if (!PaintingApplication.isLowMemoryDevice) {
            shimmerPreview?.startShimmer()
            val previewAlpha = ObjectAnimator.ofFloat(ivPreviewAnimation, "alpha", 1F, 0.2F)
            previewAlpha.duration = 200
            previewAlpha.startDelay = 200
            builder.before(previewAlpha)
        }
        animatorSet.addListener(ButtonsAnimatorListener(this))
        if (taskType == 1) {
            animatorSet.duration = 400
        } else {
            animatorSet.duration = 600
        }
        animatorSet.start()
    }

    /**
     * Does nothing until task is set. Otherwise it shows loading and passes the finished-image
     * path and a holder that starts at null to ShareImageOnSubscribe on io; ShareImageObserver
     * handles the result on the main thread.
     */
    fun shareImage() {
        task?.let { task ->
            showLoading()
            val path = PaintingTask.getFinishedImagePath(this, task.id)
            val sharedFilePath = Ref.ObjectRef<String>()
            sharedFilePath.element = null
            Completable.create(ShareImageOnSubscribe("share.jpg", sharedFilePath, path, task, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareImageObserver(this))
        }
    }

    fun deleteShareFile() {
        val file = File(GlVideoEncoder.getOutputPath(this))
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Computed once and cached. Type 1 uses 80% of the screen width, so 1080 px gives 864. Other
     * types use 80% of the preview view's width, or 512 when the view has no width yet, and that
     * 512 is kept after layout.
     */
    fun previewWidthValue(): Int {
        if (previewWidth == 0) {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            previewWidth = if (taskType == 1) {
                (displayMetrics.widthPixels * 0.8).toInt()
            } else {
                if (ivPreviewAnimation.width <= 0) 512 else (ivPreviewAnimation.width * 0.8).toInt()
            }
        }
        return previewWidth
    }

    /**
     * Re-runs the action that asked: 1001 comes from saveToGallery and 1002 from shareVideo. A
     * denial or an empty result does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1001 -> {
                // SAVE TO PHOTO
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveToGallery()
                }
            }
            1002 -> {
                // share video
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareVideo()
                }
            }
        }
    }

    /**
     * Without storage permission it asks for it with code 1002 and deletes the output file. It
     * shares the existing file when it exists and videoReady is set; otherwise it encodes on io
     * the finished picture, one step per executed section, 30 more frames of the picture and 60
     * frames of the watermark logo, then shares the result.
     */
    fun shareVideo() {
        val hasPermission = PermissionUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
        if (!hasPermission) {
            AnalyticsReporter.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(
                this,
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                1002
            )
            deleteShareFile()
            return
        }

        val outputFilePath = GlVideoEncoder.getOutputPath(this)
        if (File(outputFilePath).exists() &&
            videoReady
        ) {
            shareVideoFile(outputFilePath)
            return
        }
        // The bar shows, and the share-video button stays disabled until the encode succeeds,
        // fails or onPause resets it.
        downloadProgressBar.visibility = View.VISIBLE
        sharingVideo = true
        ivShareVideo.isEnabled = false
        Single.create(object : SingleOnSubscribe<String> {
            @Throws(Exception::class)
            override fun subscribe(emitter: SingleEmitter<String>) {
                // Without a task the Single fails, unless it was disposed first.
                val task = task ?: run {
                    if (!emitter.isDisposed) {
                        emitter.onError(Exception("task is null"))
                    }
                    return
                }
                // Matches the 512 px width that the GlVideoEncoder.prepare extension passes on.
                val width = 512
                val videoBuilder = createPreviewBuilder(task, width)
                val videoEncoder = GlVideoEncoder()
                try {
                    videoBuilder.prepare(this@TaskFinishedActivity)
                    videoEncoder.prepare(
                        outputFilePath,
                        task.getHeight().toFloat() / task.getWidth()
                    )

                    // the finished picture opens the video
                    val finishedImagePath =
                        PaintingTask.getFinishedImagePath(this@TaskFinishedActivity, task.id)
                    // Two-pass decode: the first pass reads only the bounds, then inSampleSize is
                    // outWidth / 512. For example, 2048 px gives 4; a width under 1024 gives 0 or
                    // 1, which BitmapFactory treats as no sampling.
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    options.inScaled = false
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(finishedImagePath, options)
                    options.inSampleSize = options.outWidth / width
                    options.inJustDecodeBounds = false
                    val bitmap = BitmapFactory.decodeFile(finishedImagePath, options)
                    if (bitmap == null) {
                        videoEncoder.release()
                        videoBuilder.release()
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("bitmap is null"))
                        }
                        return
                    }

                    val mapData = getExecutedSections(task)
                    // total is the section count plus 91. With 100 sections, total is 191:
                    // progress is 100 after the section loop, so 52%, and the last value written,
                    // during the final logo frame, is 189 × 100 / 191 = 98%.
                    val total = mapData.size + 91
                    var progress = 0

                    // The finished picture is added as the first frame before any section frame.
                    videoEncoder.addFrame(bitmap)
                    for (i in mapData.indices) {
                        // Each loop checks sharingVideo, which onPause and onDestroy clear. It
                        // then releases the encoder and builder and returns without emitting, so
                        // the Single neither succeeds nor fails.
                        if (!sharingVideo) {
                            videoEncoder.release()
                            videoBuilder.release()
                            return
                        }
                        val sectionIndex = mapData[i]
                        // The bar is written only when encodeSection returns true, but progress
                        // counts every section.
                        if (videoBuilder.encodeSection(videoEncoder, sectionIndex, cachedPreviewBitmap?.get())) {
                            downloadProgressBar.progress = progress * 100 / total
                        }
                        progress++
                    }
                    // The finished picture is held for 30 frames after the last section.
                    for (i in 0 until 30) {
                        if (!sharingVideo) {
                            videoEncoder.release()
                            videoBuilder.release()
                            return
                        }
                        downloadProgressBar.progress = progress * 100 / total
                        progress++
                        videoEncoder.addFrame(bitmap)
                    }
                    options.inJustDecodeBounds = true
                    options.inSampleSize = 1
                    if (!sharingVideo) {
                        videoEncoder.release()
                        videoBuilder.release()
                        return
                    }
                    // The first pass reads the bounds of the watermark drawable, using the same
                    // sampling scheme; a brief of taskType 1 selects watermark2_new.
                    BitmapFactory.decodeResource(resources,
                        if (taskBrief != null && taskBrief!!.taskType == 1) R.drawable.watermark2_new else R.drawable.watermark2,
                        options)
                    options.inSampleSize = options.outWidth / width
                    options.inJustDecodeBounds = false
                    if (!sharingVideo) {
                        videoEncoder.release()
                        videoBuilder.release()
                        return
                    }
                    val logo = BitmapFactory.decodeResource(resources,
                        if (taskBrief != null && taskBrief!!.taskType == 1) R.drawable.watermark2_new else R.drawable.watermark2,
                        options)
                    // The logo fills the last 60 frames.
                    for (i in 0 until 60) {
                        if (!sharingVideo) {
                            videoEncoder.release()
                            videoBuilder.release()
                            return
                        }
                        downloadProgressBar.progress = progress * 100 / total
                        progress++
                        videoEncoder.addFrame(logo)
                    }
                    // Finishes the stream, releases the encoder, emits the path, then releases the
                    // builder.
                    videoEncoder.finish(true)
                    videoEncoder.release()
                    emitter.onSuccess(outputFilePath)
                    videoBuilder.release()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    videoEncoder.release()
                    videoBuilder.release()
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<String> {
            // saveToGallery stores its subscription in the same field, so only the later of the
            // two is disposed in onDestroy.
            override fun onSubscribe(d: Disposable) {
                loadSubscription = d
            }

            // Resets the bar and the button, shows a failure toast and logs an error event.
            override fun onError(e: Throwable) {
                hideLoading()
                downloadProgressBar.visibility = View.GONE
                downloadProgressBar.progress = 0
                ivShareVideo.isEnabled = true
                ToastHelper.makeText(
                    this@TaskFinishedActivity,
                    R.string.share_video_failed,
                    0
                ).show()
                val bundle = Bundle()
                bundle.putString("type", "Failed to share video")
                AnalyticsReporter.logEvent("ErrorMessage_onCreate", bundle)
            }

            // videoReady makes the next shareVideo call share this file again while it exists.
            override fun onSuccess(t: String) {
                ivShareVideo.isEnabled = true
                videoReady = true
                hideLoading()
                shareVideoFile(t)
            }
        })
    }

    fun shareVideoFile(path: String) {
        if (isDestroyed || isFinishing) {
            return
        }
        val videoFile = File(path)
        val uri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(
                this,
                AppUtils.getFileProviderAuthority(this),
                videoFile
            )
        } else {
            Uri.fromFile(videoFile)
        }

        ShareCompat.IntentBuilder.from(this)
            .setStream(uri)
            .setType("video/mp4")
            .setChooserTitle("Share video...")
            .startChooser()
    }

    /**
     * Leaving the screen stops a running encode through sharingVideo and deletes the output file
     * unless videoReady is set. It also resets the progress bar and the share-video button.
     */
    override fun onPause() {
        super.onPause()
        sharingVideo = false
        if (!videoReady) {
            deleteShareFile()
        }
        downloadProgressBar.visibility = View.GONE
        downloadProgressBar.progress = 0
        ivShareVideo.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A result of 1001 with RESULT_OK turns the preview on again and tries to start the
        // replay.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            previewEnabled = true
            showPreviewAnimation(task)
        } else if (requestCode == 112) {
            // Only acts when a share recorded a task id, and then passes it to achievement 2; the
            // loading view is hidden either way.
            val achievementKey = AppUtils.lastSharedTaskId
            if (achievementKey != null) {
                val achievement = AchievementManager.getAchievement(2)
                achievement?.notifyAchieve(this, achievementKey, object : Achievement.OnAchievementFinishListener {
                    override fun onAchievementFinished(achievement: Achievement) {
                        startActivity(AchievementFinishActivity.createIntent(this@TaskFinishedActivity, achievement.achievementId))
                    }
                })
                // After a recorded share, the gift stub is hidden and prefShared is set.
                vsGift.visibility = View.GONE
                MiscPrefs.putBoolean(this, "prefShared", true)
                if (XmasFestivalManager.isActive()) {
                    // A yyyy-MM-dd key limits the share reward to one token per day while the
                    // festival is active, and the banner then shows at once.
                    val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    MiscPrefs.getStringSet(this, "pref2020XmasFestivalShareDateSet").let {
                        val shareDateSet = it as HashSet<String>
                        if (!shareDateSet.contains(today)) {
                            shareDateSet.add(today)
                            MiscPrefs.putStringSet(
                                this,
                                "pref2020XmasFestivalShareDateSet",
                                it
                            )
                            xmasTokenViewModel.addTokens(1)
                            showFestivalInfo(0L)
                        }
                    }
                }
            }
            loadingView.visibility = View.GONE
        } else if (AppBuildConfig.enableDailyQuest && requestCode == 114 && resultCode == Activity.RESULT_OK) {
            // For a 114 result with RESULT_OK, a positive KEY_DIAMOND_COUNT is shown as +N while
            // the view pulses to 1.05 twice over 1 s; DiamondRewardAnimatorListener gets that
            // view.
            var extraDiamonds = 0
            if (intent != null) {
                extraDiamonds = intent.getIntExtra("KEY_DIAMOND_COUNT", 0)
            }
            tvDiamondCount?.let {
                if (extraDiamonds > 0) {
                    it.text = "+$extraDiamonds"
                    val scaleX = ObjectAnimator.ofFloat(it, "scaleX", 1F, 1.05F, 1F, 1.05F, 1F)
                    val scaleY = ObjectAnimator.ofFloat(it, "scaleY", 1F, 1.05F, 1F, 1.05F, 1F)
                    AnimatorSet().apply {
                        duration = 1000
                        addListener(DiamondRewardAnimatorListener(it))
                        play(scaleX).with(scaleY)
                        start()
                    }
                }
            }
        }
    }

    fun showLoading() {
        loadingView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    fun getPageName(): String {
        return if (taskBrief != null && taskBrief!!.taskType == 1) "Wallpaper_TaskFinishedActivity" else "TaskFinishedActivity"
    }

    /**
     * Back is ignored while the loading view shows. Otherwise the back click is logged under the
     * page name and the screen leaves through continueAfterAd.
     */
    override fun onBackPressed() {
        if (loadingView.visibility == View.VISIBLE) {
            return
        }
        val tag = getPageName() + "_onClick"
        val bundle = Bundle()
        bundle.putString("button", "back")
        AnalyticsReporter.logEvent(tag, bundle)
        continueAfterAd()
    }

    /**
     * An ad is considered only when the rating prompt has already been shown or is not due.
     * Otherwise it sets prefAppContinueClicked and calls CloudSaveManager with the
     * shared-preference type. Both paths then leave through openNextModuleOrFinish, and the skip
     * count resets only when an ad was shown.
     */
    fun continueAfterAd() {
        var showAdBrowse = false
        if (MiscPrefs.getBoolean(
                this,
                "prefRateUsDialogShowed",
                false
            ) || !AppRatingManager.getInstance().shouldAskRating()
        ) {
            // On the Max path the ad is shown only if it is already loaded; on the other path
            // loadAndShowAd's result decides showAdBrowse.
            if (AdShowFrequencyHelper.shouldShowAd("ad_continue", true, this)) {
                if (AdHelper.isMaxSource("continue") && !AppBuildConfig.maxAdDisabled) {
                    if (AdPlacementManager.INSTANCE.isAdReady("continue")) {
                        AdPlacementManager.INSTANCE.showAd("continue", false, null)
                        showAdBrowse = true
                    }
                } else if (AdHelper.hasAvailableAd(this, continueAdLocations)) {
                    showAdBrowse = AdHelper.loadAndShowAd(
                        this,
                        "continue",
                        continueAdLocations,
                        false
                    )
                }
                if (showAdBrowse) {
                    AdShowFrequencyHelper.resetSkipCount("ad_continue")
                }
            }
            openNextModuleOrFinish()
        } else {
            MiscPrefs.putBoolean(this, "prefAppContinueClicked", true)
            CloudSaveManager.instance.syncFromActivityType(
                this,
                "type_shared_preference"
            )
            openNextModuleOrFinish()
        }
    }

    fun openNextModuleOrFinish() {
        // Copied into locals so the null checks smart-cast. The next-module screen opens only when
        // all three are set, and this screen always finishes.
        val group = group
        val moduleKey = moduleKey
        val nextTaskId = nextTaskId
        if (group != null && moduleKey != null && nextTaskId != null) {
            val moduleName = group.name
            val moduleBriefCount = group.finishCount
            val moduleTaskCount = group.taskCount
            val intent = Intent(this, ModuleEventColorNextActivity::class.java)
            intent.putExtra("extra_module_key", moduleKey)
            intent.putExtra("extra_next_task_id", nextTaskId)
            intent.putExtra("extra_group_name", moduleName)
            intent.putExtra("extra_group_finish_count", moduleBriefCount)
            intent.putExtra("extra_group_task_count", moduleTaskCount)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Starts the section replay only when every guard passes: the task and builder exist, nothing
     * is playing, the activity is started and alive, sections remain, type 0 only with
     * forceShowPreview, the device is not low-memory, and the preview is enabled.
     */
    fun showPreviewAnimation(task: PaintingTask?) {
        // && binds tighter than ||, so the last condition stops only type-0 tasks that do not have
        // forceShowPreview.
        if (task == null || previewBuilder == null || previewPlaying || !isStarted || previewIndex >= sectionIndexes.size || isFinishing || isDestroyed || taskType == 0 && !forceShowPreview) {
            return
        }
        if (PaintingApplication.isLowMemoryDevice || !previewEnabled) {
            return
        }
        // Restores full alpha in case showButtonsAnimation dimmed the preview.
        ivPreviewAnimation.alpha = 1F
        previewPlaying = true
        refreshPreviewPlayState()
        previewTimer = Timer()
        val total = sectionIndexes.size
        if (total == 0) {
            stopPreviewAnimation()
            return
        }

        // max 3 secs
        var time = 3330 / total
        // The tick period spreads the whole section list over about 3.33 s, clamped to 20–100 ms.
        // 20 sections give 166, clamped to 100 ms, so 2 s in all; 100 sections give 33 ms; 500
        // sections give 6, raised to 20 ms, so 10 s.
        when {
            time > 100 -> {
                time = 100
            }
            time < 20 -> {
                time = 20
            }
        }
        // The replay starts from the builder's current bitmap, before the first section is drawn.
        val previewBitmap = previewBuilder?.currentBitmap
        ivPreviewAnimation.setImageBitmap(previewBitmap)
        lottieLeft?.playAnimation()
        lottieLeft?.visibility = View.VISIBLE
        lottieRight?.playAnimation()
        lottieRight?.visibility = View.VISIBLE
        // Fixed-delay schedule with no initial delay, so the first section is drawn at once; run()
        // runs on the Timer's own thread.
        previewTimer?.schedule(object : TimerTask() {
            override fun run() {
                // When stopped from elsewhere, the UI is asked to stop the replay and the task
                // cancels itself.
                if (!previewPlaying) {
                    runOnUiThread(PreviewFrameUpdater(0, this@TaskFinishedActivity))
                    cancel()
                }
                if (previewIndex < sectionIndexes.size) {
                    // The draw holds the activity's lock, the one onDestroy holds while it
                    // releases the builder and recycles the cached bitmap.
                    val b = synchronized(this@TaskFinishedActivity) {
                        previewBuilder?.let {
                            val sectionIndex = sectionIndexes[previewIndex]
                            it.drawSection(sectionIndex, cachedPreviewBitmap?.get())
                        }
                    }
                    // Advanced on the timer thread before the UI update, so a stop still moves
                    // past the section just drawn.
                    previewIndex++
                    runOnUiThread {
                        // The UI side shows the frame only if it is still usable and the replay is
                        // still playing; otherwise it stops the replay.
                        if (b != null && !b.isRecycled && previewPlaying) {
                            ivPreviewAnimation.setImageBitmap(b)
                        } else {
                            stopPreviewAnimation()
                        }
                    }
                } else {
                    // animation ended
                    previewPlaying = false
                    // After the last section, the icon is updated and the timer cancelled;
                    // PreviewFrameUpdater mode 1 then shows the full cached picture and starts the
                    // shimmer.
                    refreshPreviewPlayState()
                    cancel()
                    runOnUiThread(PreviewFrameUpdater(1, this@TaskFinishedActivity))
                }
            }
        }, 0, time.toLong())
    }

    /**
     * Uses the same daily reset as onCreate. The target comes from the stored quest level, not
     * from the count.
     */
    fun showDiamondRewardIfNeeded(task: PaintingTask? = null) {
        if (AppBuildConfig.enableDailyQuest) {
            val date = SimpleDateFormat("yy_MM_dd", Locale.getDefault()).format(Date())
            if (date != MiscPrefs.getString("prefKeepPaintingTodayDate")) {
                MiscPrefs.putString("prefKeepPaintingTodayDate", date)
                MiscPrefs.putStringSet("prefKeepPaintingShownSet", HashSet<String>())
                MiscPrefs.putInt("prefDailyQuestCount", 0)
                MiscPrefs.putInt("prefDailyQuestLevel", 0)
            }
            val questCount = MiscPrefs.getInt("prefDailyQuestCount", 0)
            val questLevel = MiscPrefs.getInt("prefDailyQuestLevel", 0)
            // Levels 0–2 give 3, 3–4 give 5, 5–9 give 10, and 10 or more give -1, meaning no
            // reward. For example, level 0 with a count of 3 opens the reward screen for result
            // 114.
            val target = when {
                questLevel < 3 -> 3
                questLevel < 5 -> 5
                questLevel >= 10 -> -1
                else -> 10
            }
            if (target > 0 && questCount >= target) {
                startActivityForResult(DiamondRewardFinishActivity.createIntent(this, questCount, target), 114)
            }
        }
    }

    /**
     * Decodes the finished picture at the preview width only when the weak cache is empty, and
     * keeps it weakly. An empty path, or a decode that failed with no cache, leaves the view
     * without a bitmap.
     */
    fun showPreviewBitmap(path: String) {
        if (path.isNotEmpty()) {
            if (cachedPreviewBitmap?.get() == null) {
                val bitmap = BitmapLoader.decodeFinishedBitmap(previewWidthValue(), path)
                if (bitmap != null) {
                    cachedPreviewBitmap = WeakReference(bitmap)
                }
            }
            val cached = cachedPreviewBitmap
            if (cached != null) {
                ivPreviewAnimation.setImageBitmap(cached.get())
            } else {
                ivPreviewAnimation.setImageBitmap(null)
            }
        } else {
            ivPreviewAnimation.setImageBitmap(null)
        }
    }

    /**
     * Jigsaw tasks throw, so callers must pass only non-jigsaw tasks.
     */
    fun getExecutedSections(task: PaintingTask): List<Int> {
        if (task.isJigsaw()) {
            throw RuntimeException("Should not be here")
        }
        return task.executedSectionList
    }

    /**
     * Same jigsaw rule; sampleWidth is the preview width for the replay and 512 for the video.
     */
    fun createPreviewBuilder(
        task: PaintingTask,
        sampleWidth: Int
    ): BitmapLoader {
        if (task.isJigsaw()) {
            throw RuntimeException("Should not be here")
        }
        return BitmapLoader(task, sampleWidth)
    }

    /**
     * Without storage permission it asks with code 1001 and returns, and
     * onRequestPermissionsResult calls it again once permission is granted. Otherwise it shows
     * loading and saves on io.
     */
    fun saveToGallery() {
        val hasPermission = PermissionUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
        if (!hasPermission) {
            AnalyticsReporter.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(
                this,
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                1001
            )
            return
        }
        showLoading()
        Single.create(object : SingleOnSubscribe<String> {
            @Throws(Exception::class)
            override fun subscribe(emitter: SingleEmitter<String>) {
                // The subscribe body signals only when task is set; with a null task the emitter
                // is never called.
                val task = task
                task?.let { task ->
                    val path = PaintingTask.getFinishedImagePath(this@TaskFinishedActivity, task.id)
                    // Decoded at half size in RGB_565 as a mutable bitmap.
                    val options = BitmapFactory.Options()
                    options.inMutable = true
                    options.inSampleSize = 2
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    val bitmap = BitmapFactory.decodeFile(path, options)
                    // The watermark is stamped unless its view is GONE.
                    if (ivWaterMark.visibility != View.GONE) {
                        WatermarkHelper.addWatermark(this@TaskFinishedActivity, bitmap)
                    }
                    val result = GalleryUtils.insertImage(contentResolver, bitmap, task.title, getString(R.string.app_name))
                    // Recycled right after the insert, before the result is emitted.
                    bitmap.recycle()
                    emitter.onSuccess(result)
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<String> {
            override fun onSubscribe(d: Disposable) {
                loadSubscription = d
            }

            override fun onSuccess(t: String) {
                hideLoading()
                ToastHelper.makeText(
                    this@TaskFinishedActivity,
                    R.string.save_to_gallery_success,
                    0
                ).show()
            }

            override fun onError(e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideLoading()
                ToastHelper.makeText(
                    this@TaskFinishedActivity, R.string.save_to_gallery_failed,
                    0
                ).show()
                val bundle = Bundle()
                bundle.putString("extra_type", "Download painting to SD card failed")
                AnalyticsReporter.logEvent("ErrorMessage_onCreate", bundle)
            }
        })
    }

    /**
     * Marks the screen started and resumes a replay that onStop interrupted.
     */
    override fun onStart() {
        super.onStart()
        isStarted = true
        if (resumePreview) {
            showPreviewAnimation(task)
        }
    }

    /**
     * Stops a running replay and flags it for onStart, then cancels and hides both celebration
     * animations.
     */
    override fun onStop() {
        super.onStop()
        isStarted = false
        if (previewPlaying) {
            stopPreviewAnimation()
            resumePreview = true
        }
        lottieLeft?.cancelAnimation()
        lottieLeft?.visibility = View.GONE
        lottieRight?.cancelAnimation()
        lottieRight?.visibility = View.GONE
    }

    /**
     * Stops the animators, Rx work, encode and timer first, then releases the builder and the
     * cached bitmap while holding the lock.
     */
    override fun onDestroy() {
        super.onDestroy()
        dailyQuestAnimator?.cancel()
        shimmerPreview?.hideShimmer()

        // Disposes each stored subscription; loadSubscription holds only the latest save or video
        // job.
        loadSubscription?.dispose()
        shareDisposable?.dispose()
        downloadDisposable?.dispose()
        wallpaperDisposable?.dispose()
        deleteShareFile()
        // A video encode still running on io sees this, releases its own encoder and builder, and
        // returns.
        sharingVideo = false
        // The timer is cancelled and dropped before the lock below is taken.
        previewTimer?.cancel()
        previewTimer?.purge()
        previewTimer = null
        synchronized(this) {
            previewBuilder?.release()
            previewBuilder = null

            // Recycling is safe here because the timer was cancelled above and a draw still running
            // holds the same lock.
            cachedPreviewBitmap?.get()?.recycle()
            cachedPreviewBitmap = null
        }

        // Both festival animators are cancelled last, whichever are still running.
        festivalSlideInAnimator?.cancel()
        festivalSlideOutAnimator?.cancel()
    }

    /**
     * Clears the playing flag, updates the icon and drops the timer; previewIndex is left as it
     * is, so a restart continues from there. Any thread may call it.
     */
    fun stopPreviewAnimation() {
        previewPlaying = false
        refreshPreviewPlayState()
        previewTimer?.cancel()
        previewTimer?.purge()
        previewTimer = null
    }

    /**
     * Posted to the UI thread so the timer thread can call it. Low-memory devices hide the
     * control; other devices show pause while playing and play otherwise.
     */
    fun refreshPreviewPlayState() {
        runOnUiThread {
            if (PaintingApplication.isLowMemoryDevice) {
                ivVideoController.visibility = View.GONE
            } else {
                ivVideoController.visibility = View.VISIBLE
                if (previewPlaying) {
                    ivVideoController.setImageResource(R.drawable.ic_pause_preview)
                } else {
                    ivVideoController.setImageResource(R.drawable.ic_play_preview)
                }
            }
        }
    }
}

// The replay builder and the video encoder under the names this activity uses.
private fun BitmapLoader.prepare(context: Context) = render(context)
private fun BitmapLoader.release() = recycle()
private val BitmapLoader.currentBitmap: Bitmap? get() = mBitmap
private fun BitmapLoader.drawSection(sectionIndex: Int, src: Bitmap?): Bitmap? = fillSection(sectionIndex, src)
// Mask bit 4 makes prepare use the 512 px video width.
private fun GlVideoEncoder.prepare(outputFilePath: String, heightRatio: Float) = GlVideoEncoder.prepare(this, outputFilePath, heightRatio, 512, 4)
private fun GlVideoEncoder.addFrame(bitmap: Bitmap) = drawFrame(bitmap)
private fun GlVideoEncoder.finish(endOfStream: Boolean) = drainEncoder(endOfStream)
