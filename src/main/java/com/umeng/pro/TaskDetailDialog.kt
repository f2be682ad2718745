/*
 * Shows one painting task in a dialog, chosen by the task id in its arguments, with continue,
 * restart, delete, download, share-as-image, share-as-video and set-as-wallpaper actions. A view
 * model streams the task: each successful load is stored in paintingTask, a preview refresh is
 * posted and the replay button is updated. The replay button starts a Timer whose PreviewFrameTask
 * paints sections one by one into a renderer bitmap, sharing previewIndex, isPreviewPlaying and
 * loadedAdView with the UI thread. Save, share, wallpaper and video work run as RxJava jobs on the
 * io scheduler and report on the main thread; onDestroy disposes them and stops the timer. When
 * the view is destroyed, every task list source already loaded in PaintingTaskHelper is reloaded.
 */
package com.umeng.pro

import android.widget.Toast
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.ActivityCallFragmentListener
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.HintControlInterface
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.view.LoadingView
import com.norsalix.art.R
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.AppState as PaintingTaskHelper
import com.umeng.pro.PaintingTaskViewModel as TaskViewModel
import com.umeng.pro.BitmapLoader as SectionPreviewRenderer
import com.umeng.pro.GlVideoEncoder as VideoEncoder
import com.umeng.pro.XmasRewardRules as XmasFestivalManager

class TaskDetailDialog : BaseDialogFragment(), HintControlInterface {

    /**
     * Position in the executed section list of the next section the replay draws. A replay resets
     * it to 0, and PreviewFrameTask advances it on the timer thread.
     */
    private var previewIndex: Int = 0
    /**
     * True while a video is being encoded. Clearing it from the back key or onDestroy makes the
     * encoding loop release the encoder and renderer and return at its next check.
     */
    private var isSharing: Boolean = false
    /**
     * True while the section replay runs. It picks the replay or suspend icon, and
     * PreviewFrameTask polls it on every tick to know when to stop.
     */
    private var isPreviewPlaying: Boolean = false
    /**
     * Becomes true once a video has been encoded. After that, onPause keeps the output file, and
     * generateVideo shares the existing file instead of encoding again.
     */
    private var isDownloading: Boolean = false
    /**
     * Holds the banner slide-in animator started in onResume, and fadeAnimator holds the delayed
     * slide-out, so onDestroyView can cancel both.
     */
    private var videoAnimator: ValueAnimator? = null
    private var fadeAnimator: ValueAnimator? = null
    /**
     * Set by a successful image share during the festival when today's date is not yet in the
     * stored share-date set. The next onResume clears it and slides the festival banner in.
     */
    private var isFestivalShown: Boolean = false
    private var hasTaskRecord: Boolean = false
    /**
     * Drives the section replay. A new Timer is created for each replay, and it is cancelled and
     * purged in stopPreviewAnimation and onDestroy.
     */
    private var animationTimer: Timer? = null
    private var taskId: String = ""
    /**
     * Finished picture decoded at preview width and held weakly. It is the base for preview frames
     * and the opening and closing frames of the video. If it has been collected, video encoding
     * fails with an error.
     */
    @JvmField var cachedBitmap: WeakReference<Bitmap>? = null
    /**
     * -1 means the task type has not been looked up yet. isFullscreenLayout stores the result once
     * it is 0 or 1.
     */
    private var taskType: Int = -1
    /**
     * Subscriptions of running jobs, all disposed in onDestroy. The video and save jobs both store
     * theirs in shareDisposable, the image share stores its in saveDisposable, and the wallpaper
     * job stores its in shareImageDisposable.
     */
    private var shareDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    private var shareImageDisposable: Disposable? = null

    private lateinit var closeButton: AppCompatImageView
    lateinit var ivPreviewAnimation: AppCompatImageView
    @JvmField var optionalImageView: AppCompatImageView? = null
    lateinit var ivWaterMark: AppCompatImageView
    private lateinit var ivVideoController: AppCompatImageView
    lateinit var clShare: ConstraintLayout
    private lateinit var vsGift: ViewStub
    lateinit var tvContinue: AppCompatTextView
    lateinit var tvDownloadVideo: AppCompatTextView
    lateinit var tvRestart: AppCompatTextView
    lateinit var tvDownload: AppCompatTextView
    private lateinit var tvDelete: AppCompatTextView
    lateinit var tvSetAsWallpaper: AppCompatTextView
    lateinit var clFestivalInfoContainer: ConstraintLayout
    private lateinit var tvFestivalInfoTitle: AppCompatTextView
    private lateinit var pbFestivalInfoProgress: ProgressBar
    private lateinit var tvFestivalInfoProgress: AppCompatTextView
    private lateinit var tvFestivalInfoDescription: AppCompatTextView
    private lateinit var progressView: LoadingView
    private lateinit var downloadProgressBar: ProgressBar
    /**
     * Renderer that paints sections for the replay. Each replay creates a new one, and it is
     * recycled when the replay stops or the dialog is destroyed.
     */
    private var loadedAdView: SectionPreviewRenderer? = null
    private var activityListener: ActivityCallFragmentListener? = null
    private lateinit var model: TaskViewModel
    private lateinit var xmasTokenViewModel: XmasTokenViewModel
    private lateinit var billingViewModel: BillingViewModel
    /**
     * Null until the view model delivers a successful resource. Until then most buttons do
     * nothing.
     */
    @JvmField var paintingTask: PaintingTask? = null

    /** The image the preview shows (PreviewRefresher): finished, saved preview or contour. */
    @JvmField var previewPath: String? = null

    // Names the preview refresh (PreviewRefresher) uses for this dialog's own members.
    fun isFullscreen(): Boolean = isFullscreenLayout()

    /**
     * Thin public aliases that let the preview refresh call this dialog's private sizing, layout
     * and log-suffix helpers.
     */
    fun resolveSize(activity: Activity, fullscreen: Boolean): Int = computeWidth(activity, fullscreen)

    fun getPageSource(): String = getTaskSuffixForLog()

    /** A finished task's controls: the replay button shows for it. */
    fun bindTaskInfo(task: PaintingTask) {
        // The task argument is not read; the button state is taken from the stored paintingTask.
        refreshShareButton()
    }

    override fun closeDialogFragment() {
        // Goes through the dismissAllowingStateLoss override so its cleanup runs as well.
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // The isInitialized checks are needed because onCreate and onViewCreated call this when
        // the id is missing, before any view has been bound. Touching an unbound lateinit would
        // throw.
        if (this::progressView.isInitialized) {
            this.progressView.visibility = View.GONE
        }
        // Removes the encoded video file so a later dialog does not find a stale video.
        this.deleteFinishedImage()
        this.isPreviewPlaying = false
        if (this::ivVideoController.isInitialized) {
            this.refreshShareButton()
        }
    }

    private fun refreshShareButton() {
        val activity = this.activity
        // Posted through runOnUiThread so callers on any thread can use it. Without an attached
        // activity it does nothing.
        activity?.runOnUiThread {
            // The button is hidden on low-memory devices and for tasks that are not Done.
            // Otherwise it shows the suspend icon while playing and the replay icon when idle.
            if (PaintingApplication.isLowMemoryDevice || this.paintingTask?.executeStatus != ExecuteStatus.Done) {
                this.ivVideoController.visibility = View.GONE
            } else {
                this.ivVideoController.visibility = View.VISIBLE
                if (this.isPreviewPlaying) {
                    this.ivVideoController.setImageResource(R.drawable.ic_suspend)
                } else {
                    this.ivVideoController.setImageResource(R.drawable.ic_replay)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // Re-applies the system UI flags each time the system bars change visibility. Any
            // exception here is swallowed, so the dialog still opens.
            requireActivity().window.decorView.setOnSystemUiVisibilityChangeListener { hideSystemUi(this) }
        } catch (e: Exception) {
        }
    }

    override fun onAttach(activity: Activity) {
        // Only an activity that implements ActivityCallFragmentListener gets this dialog
        // registered; any other activity leaves the listener null. onDismiss unregisters it.
        this.activityListener = activity as? ActivityCallFragmentListener
        this.activityListener?.setListener(this)
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The build flag takes priority. Otherwise a task whose type is 1 gets the full-screen
        // detail style.
        if (AppBuildConfig.fullscreenDetailDialog) {
            setStyle(STYLE_NO_TITLE, R.style.Theme_FullScreenDialog)
        } else if (isFullscreenLayout()) {
            setStyle(STYLE_NO_TITLE, R.style.FullScreenDetailDialog)
        }
        val id = arguments?.getString(EXTRA_ID)
        // A missing or empty id makes the dialog dismiss itself at once, in the else branch.
        if (id != null && !TextUtils.isEmpty(id)) {
            val activity: FragmentActivity = activity ?: return
            this.billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
            val billingVm = this.billingViewModel
            // These observers have empty bodies. They only keep the billing LiveData observed for
            // the dialog's lifetime.
            billingVm.productsLiveData.observe(this, Observer<Any> { })
            val billingVm2 = this.billingViewModel
            billingVm2.subscribedLiveData.observe(this, Observer<Any> { })
            // Runs the lookup on a background coroutine, so hasTaskRecord is written off the main
            // thread.
            GlobalScope.launch(Dispatchers.Default) {
                this@TaskDetailDialog.hasTaskRecord = AppExecutors.getExecuteState(id) != null
            }
            val application = activity.application
            // The view model is keyed by the task id through its factory.
            this.model = ViewModelProviders.of(this, TaskViewModelFactory(application, id)).get(TaskViewModel::class.java)
            val model = this.model
            model.taskData.observe(this, Observer<Resource<PaintingTask>?> { resource ->
                val sb = StringBuilder().apply {
                    append("onChange: ")
                    append(resource?.status)
                    append(", message: ")
                    append(resource?.message)
                    append(", data: ")
                    append(resource?.data)
                }
                sb.toString()
                // A loading resource shows the spinner. A successful resource with data replaces
                // paintingTask, queues a preview refresh on the preview view and updates the
                // replay button.
                if (resource != null && resource.isLoading()) {
                    showLoading()
                }
                if (resource != null) {
                    val paintingTask = resource.data
                    if (paintingTask != null && resource.isSuccess()) {
                        this.paintingTask = paintingTask
                        this.ivPreviewAnimation.post(PreviewRefresher(this))
                        this.refreshShareButton()
                    }
                }
            })
            // Clears a video left over from an earlier visit before any new one is encoded.
            deleteFinishedImage()
            val application2 = activity.application
            this.xmasTokenViewModel = ViewModelProvider(this, AppViewModelFactory(application2)).get(XmasTokenViewModel::class.java)
            val xmasVm = this.xmasTokenViewModel
            // LiveData delivers only while the dialog is started, which is after onViewCreated has
            // bound these views. For example, a count of 3 with a goal of 10 shows "3/10", and the
            // bar gets max 10 and progress 3.
            xmasVm.getTokenCount().observe(this, Observer<Int> { count ->
                val tvFestivalInfoDescription = this.tvFestivalInfoDescription
                tvFestivalInfoDescription.text = getString(R.string.festival_progress, count)
                val goal = this.xmasTokenViewModel.getGoal(false).target
                this.tvFestivalInfoProgress.text = "$count/$goal"
                this.pbFestivalInfoProgress.max = goal
                this.pbFestivalInfoProgress.progress = count
            })
            // Preloads the continue-placement ad so it may be ready when Continue is tapped.
            // Placements for which isMaxSource is true go through AdPlacementManager; the rest go
            // through AdHelper.
            if (AdShowFrequencyHelper.shouldShowAd("ad_my_work_continue", false, activity)) {
                if (AdHelper.isMaxSource("my_work_continue")) {
                    AdPlacementManager.INSTANCE.loadAd(activity, "my_work_continue", false, false)
                } else {
                    AdHelper.showAd(activity, "my_work_continue", myWorkContinueLocations)
                }
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Reacts only to key-up of key code 4. If the loading view is visible, the dialog
        // dismisses. isSharing is always cleared, which stops a running video encode. Returning
        // false leaves the dialog's default key handling in place.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode != 4) return@setOnKeyListener false
            if (event.action != KeyEvent.ACTION_UP) return@setOnKeyListener false
            if (this.progressView.visibility == View.VISIBLE) {
                dismissAllowingStateLoss()
            }
            isSharing = false
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout follows isFullscreenLayout, which may look up the task brief the first time
        // it is called.
        val view: View = inflater.inflate(if (isFullscreenLayout()) R.layout.dialog_item_detail_fullscreen else R.layout.dialog_item_detail, container, false)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        isPreviewPlaying = false
        refreshShareButton()
        // Stops the replay timer before the views and renderer it touches are released.
        animationTimer?.apply {
            cancel()
            purge()
        }
        this.animationTimer = null
        this.isSharing = false
        this.ivPreviewAnimation.setImageBitmap(null)
        loadedAdView?.recycle()
        loadedAdView = null
        shareDisposable?.dispose()
        saveDisposable?.dispose()
        shareImageDisposable?.dispose()
        // Recycles the finished bitmap, if it has not been collected yet, and drops the weak
        // reference so nothing reuses it.
        cachedBitmap?.get()?.recycle()
        cachedBitmap = null
        // Removes the system UI listener set in onActivityCreated.
        getActivity()?.let { it.window.decorView.setOnSystemUiVisibilityChangeListener(null) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels both banner animators so their update listeners stop moving the banner.
        this.videoAnimator?.cancel()
        this.fadeAnimator?.cancel()
        val arguments = this.arguments
        val taskId = arguments?.getString(EXTRA_ID)
        // Only runs when an id was given. It reloads every task list source already in
        // PaintingTaskHelper so restarts and deletions made here show up. The lazy sources are
        // loaded only if already created, so closing this dialog never creates them.
        if (!(taskId == null || TextUtils.isEmpty(taskId))) {
            for ((_, homeTaskHelper) in PaintingTaskHelper.taskListResources) {
                homeTaskHelper.loadTasks(false)
            }
            for ((_, continueTaskHelper) in PaintingTaskHelper.imageFilterResources) {
                continueTaskHelper.refresh(false)
            }
            for ((_, useTaskHelper) in PaintingTaskHelper.moduleContentResources) {
                useTaskHelper.refresh(false)
            }
            for ((_, categoryTaskHelper) in PaintingTaskHelper.moduleEventResources) {
                categoryTaskHelper.load(true)
            }
            if (PaintingTaskHelper.dailyTaskListResourceLazy.isInitialized()) {
                PaintingTaskHelper.dailyTaskListResource.load()
            }
            if (PaintingTaskHelper.moduleContentLazy.isInitialized()) {
                PaintingTaskHelper.moduleContentResource.load()
            }
            if (PaintingTaskHelper.moduleEventLazy.isInitialized()) {
                PaintingTaskHelper.moduleEventResource.load()
            }
            if (PaintingTaskHelper.dailyListResourceLazy.isInitialized()) {
                DailyListResource.load(PaintingTaskHelper.dailyListResource, false, false, 3)
            }
            for ((_, myWorkTaskHelper) in PaintingTaskHelper.moduleContentResources) {
                myWorkTaskHelper.refresh(true)
            }
            if (PaintingTaskHelper.giftResourceLazy.isInitialized()) {
                PaintingTaskHelper.giftSource.load(false)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.activityListener?.setListener(null)
    }

    override fun onPause() {
        super.onPause()
        // An encoded video is kept after a successful encode, so it can be shared again. Otherwise
        // the partial or stale file is deleted.
        if (!this.isDownloading) {
            deleteFinishedImage()
        }
        // Resets the video progress UI and re-enables the button, because an encode still running
        // is no longer shown.
        this.downloadProgressBar.visibility = View.GONE
        this.downloadProgressBar.progress = 0
        this.tvDownloadVideo.isEnabled = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Each request code resumes the action that asked for storage permission: 1001 saves to
        // the gallery, 1002 shares as an image, 1003 encodes a video. A denial does nothing.
        when (requestCode) {
            1001 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) saveToSdCard()
            1002 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) shareAsImage()
            1003 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) generateVideo()
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Consumes the flag so the banner appears once per qualifying share. If the festival has
        // ended, the banner is hidden instead.
        if (this.isFestivalShown) {
            this.isFestivalShown = false
            if (!XmasFestivalManager.isActive()) {
                this.clFestivalInfoContainer.visibility = View.GONE
                return
            }
            // Slides the banner from -80 dp to 0 over 1000 ms. FestivalInfoSlideListener then
            // starts the delayed slide-out when it ends.
            val shareGiftStartPosition = DensityUtil.dpToPx(-80.0f)
            this.clFestivalInfoContainer.translationY = shareGiftStartPosition
            this.clFestivalInfoContainer.visibility = View.VISIBLE
            val animator = ValueAnimator.ofFloat(shareGiftStartPosition, 0.0f)
            animator.addUpdateListener(FestivalTranslationListener(this))
            animator.addListener(FestivalInfoSlideListener(this))
            animator.duration = 1000
            this.videoAnimator = animator
            animator.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound only when an id is present. Without one, the dialog dismisses and the
        // lateinit views stay unbound.
        val activity = this.activity ?: return
        val taskId = arguments?.getString(EXTRA_ID)
        if (taskId != null && !TextUtils.isEmpty(taskId)) {
            this.closeButton = view.findViewById(R.id.iv_close)
            this.closeButton.setOnClickListener {
                // The event name carries the window suffix, for example
                // "MyWorks_ShareWindow_onClick" for a finished task.
                logEvent("MyWorks${this.getTaskSuffixForLog()}_onClick", "button", "cancel")
                this@TaskDetailDialog.dismissAllowingStateLoss()
            }
            this.ivPreviewAnimation = view.findViewById(R.id.iv_preview_animation)
            this.optionalImageView = view.findViewById(R.id.iv_tag_label)
            this.ivWaterMark = view.findViewById(R.id.iv_watermark)
            // The watermark can be closed only in the normal layout. Once it is hidden, saving and
            // sharing skip drawing the watermark onto the image.
            if (!isFullscreenLayout()) {
                this.ivWaterMark.setOnClickListener {
                    this.ivWaterMark.visibility = View.GONE
                    AnalyticsReporter.logEvent("WaterMark_CloseButton_onClick")
                }
                AnalyticsReporter.logEvent("WaterMark_CloseButton_show")
            }
            this.ivVideoController = view.findViewById(R.id.iv_video_controller)
            this.ivVideoController.setOnClickListener(View.OnClickListener {
                // While playing, a tap stops the replay and shows the finished image again. The
                // show is posted so it runs after the stop has restored the view.
                if (this.isPreviewPlaying) {
                    this.stopPreviewAnimation()
                    val path: String = PaintingTask.getFinishedImagePath(activity, taskId)
                    if (this::ivPreviewAnimation.isInitialized) {
                        this.ivPreviewAnimation.post {
                            this.showFinishedPreview(path)
                        }
                    }
                    return@OnClickListener
                }
                // Otherwise it re-renders any renderer still held and restarts the replay from the
                // first section.
                this.loadedAdView?.render(activity)
                this.previewIndex = 0
                startPreviewAnimation(this.paintingTask)
            })
            refreshShareButton()
            this.clShare = view.findViewById(R.id.cl_share)
            this.clShare.setOnClickListener {
                if (this.paintingTask != null) {
                    shareAsImage()
                }
                // vsGift is bound a few lines below; a click cannot arrive before onViewCreated
                // finishes.
                this.vsGift.visibility = View.GONE
                logEvent("MyWorks${this.getTaskSuffixForLog()}_onClick", "button", "share")
            }
            this.vsGift = view.findViewById(R.id.vs_gift)
            this.tvContinue = view.findViewById(R.id.tv_continue)
            this.tvContinue.setOnClickListener {
                // When the frequency helper allows an ad and one is ready, the ad is shown first
                // and the task opens when it finishes, and the skip count is reset. In every other
                // case the task opens directly.
                if (AdShowFrequencyHelper.shouldShowAd("ad_my_work_continue", true, activity)) {
                    if (!AdHelper.isMaxSource("my_work_continue")) {
                        if (AdHelper.hasAvailableAd(activity, myWorkContinueLocations)) {
                            AdHelper.loadAndShowAdInFragment(this, "my_work_continue",
                                    myWorkContinueLocations,
                                    false,
                                    null,
                                    object : AdCallbacks.FinishListener() {
                                        override fun onFinished() {
                                            openTaskForContinue()
                                        }
                                    }
                                )
                            AdShowFrequencyHelper.resetSkipCount("ad_my_work_continue")
                        } else {
                            openTaskForContinue()
                        }
                    } else if (AdPlacementManager.INSTANCE.isAdReady("my_work_continue")) {
                        AdPlacementManager.INSTANCE.showAd("my_work_continue", false, object : AdCallbacks.FinishListener() {
                            override fun onFinished() {
                                openTaskForContinue()
                            }
                        })
                        AdShowFrequencyHelper.resetSkipCount("ad_my_work_continue")
                    } else {
                        openTaskForContinue()
                    }
                } else {
                    openTaskForContinue()
                }
                logEvent("MyWorks${this.getTaskSuffixForLog()}_onClick", "button", "continue")
            }
            this.tvDownload = view.findViewById(R.id.tv_download)
            this.tvDownload.setOnClickListener {
                // Download and video work only for finished tasks, but the tap is logged either
                // way.
                if (this.paintingTask?.executeStatus == ExecuteStatus.Done) {
                    saveToSdCard()
                }
                logEvent("MyWorks${this.getTaskSuffixForLog()}_onClick", "button", "download")
            }
            this.tvRestart = view.findViewById(R.id.tv_restart)
            this.tvRestart.setOnClickListener {
                // Restart happens only after confirmation in a non-cancelable dialog. Cancel does
                // nothing.
                val fragmentManager = activity.supportFragmentManager
                val dialog = RestartConfirmDialog()
                dialog.setCancelable(false)
                dialog.listener = object : RestartConfirmDialog.Listener {
                    override fun onConfirm() {
                        restartTask(fragmentManager)
                    }

                    override fun onCancel() {
                    }
                }
                dialog.show(fragmentManager, "restart_confirm")
            }
            this.tvDownloadVideo = view.findViewById(R.id.tv_download_video)
            this.tvDownloadVideo.setOnClickListener(View.OnClickListener {
                if (this.paintingTask?.executeStatus == ExecuteStatus.Done) {
                    generateVideo()
                }
                logEvent("MyWorks${this.getTaskSuffixForLog()}_onClick", "button", "video")
            })
            this.tvDelete = view.findViewById(R.id.tv_delete)
            this.tvDelete.setOnClickListener {
                val fragmentManager = activity.supportFragmentManager
                val dialog = DeleteConfirmDialog()
                dialog.setCancelable(false)
                dialog.listener = object : DeleteConfirmDialog.Listener {
                    override fun onConfirm() {
                        deleteTask(activity)
                    }

                    override fun onCancel() {
                    }
                }
                dialog.show(fragmentManager, "delete_confirm")
            }
            this.tvSetAsWallpaper = view.findViewById(R.id.tv_set_as_wallpaper)
            this.tvSetAsWallpaper.setOnClickListener {
                val task = this.paintingTask ?: return@setOnClickListener
                // getRealSize includes the system bars, so Glide centre-crops the finished image
                // to the full physical screen.
                val display = activity.getSystemService("window") as WindowManager?
                val point = Point(0, 0)
                display?.defaultDisplay?.getRealSize(point)
                Glide.with(activity).asBitmap().load(File(task.getFinishedImagePath(activity))).centerCrop().override(point.x, point.y).into(object : CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Glide calls this on the main thread. The wallpaper is set on the io
                        // scheduler, and any failure is dropped by WallpaperObserver.
                        Completable.create(WallpaperTask(activity, resource)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(WallpaperObserver())
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
            this.clFestivalInfoContainer = view.findViewById(R.id.cl_festival_info_container)
            this.tvFestivalInfoTitle = view.findViewById(R.id.tv_festival_info_title)
            // Posted so the title has been laid out and its height is known. The gradient then
            // runs vertically across the title text.
            this.tvFestivalInfoTitle.post {
                this.tvFestivalInfoTitle.paint.shader = LinearGradient(
                    0.0f,
                    0.0f,
                    0.0f,
                    this.tvFestivalInfoTitle.height.toFloat(),
                    intArrayOf(ContextCompat.getColor(activity, R.color.festival_progress_start), ContextCompat.getColor(activity, R.color.festival_progress_end)),
                    null,
                    Shader.TileMode.CLAMP
                )
                this.tvFestivalInfoTitle.invalidate()
            }
            this.pbFestivalInfoProgress = view.findViewById(R.id.pb_festival_info_progress)
            this.tvFestivalInfoProgress = view.findViewById(R.id.tv_festival_info_progress)
            this.tvFestivalInfoDescription = view.findViewById(R.id.tv_festival_info_description)
            this.progressView = view.findViewById(R.id.progress_view)
            this.downloadProgressBar = view.findViewById(R.id.download_progress)
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun isFullscreenLayout(): Boolean {
        // Once a type of 0 or 1 is cached, no lookup happens. Any other cached value is looked up
        // again on the next call.
        if (this.taskType == 1 || this.taskType == 0) {
            return this.taskType == 1
        }
        val taskId = arguments?.getString(EXTRA_ID) ?: ""
        val brief = PaintingTaskHelper.getTaskBrief(taskId)
        // A task with no brief counts as type 0, the normal layout.
        this.taskType = brief?.taskType ?: 0
        return this.taskType == 1
    }

    private fun getTaskSuffixForLog(): String {
        val taskRep = this.paintingTask ?: return "empty"
        // Returns "empty" before the task loads, "_ShareWindow" for a finished task and
        // "_ContinueWindow" otherwise.
        return if (taskRep.executeStatus == ExecuteStatus.Done) "_ShareWindow" else "_ContinueWindow"
    }

    private fun logEvent(eventName: String, key: String, value: String) {
        val bundle = Bundle()
        bundle.putString(key, value)
        AnalyticsReporter.logEvent(eventName, bundle)
    }

    private fun showLoading() {
        this.progressView.visibility = View.VISIBLE
    }

    private fun deleteFinishedImage() {
        val context: Context = activity ?: return
        // The path comes from the encoder, so this removes the one encoded video file.
        File(VideoEncoder.getOutputPath(context)).let {
            if (it.exists()) {
                it.delete()
            }
        }
    }

    private fun generateVideo() {
        val activity = this.activity ?: return
        // Without storage permission it asks with code 1003; onRequestPermissionsResult calls this
        // again if permission is granted.
        if (!PermissionUtils.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            AnalyticsReporter.logEvent("Permissions_show")
            requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1003)
            return
        }
        val videoPath = VideoEncoder.getOutputPath(activity)
        // Reuses the video only when the file exists and this dialog encoded it successfully.
        if (File(videoPath).exists() && isDownloading) {
            shareVideo(videoPath)
            return
        }
        // isSharing is turned on before the job so the loop can run. The button stays disabled
        // until success or error.
        isSharing = true
        downloadProgressBar.visibility = View.VISIBLE
        tvDownloadVideo.isEnabled = false
        Single.create<String> { emitter ->
            val task = paintingTask ?: return@create
            // Video frames are rendered at a fixed 512-pixel size, independent of the preview
            // width.
            val renderer = createBitmapLoader(task, 512)
            val encoder = VideoEncoder()
            try {
                renderer.render(activity)
                // The third argument is the height-to-width ratio; for example, 1200 by 1000 gives
                // 1.2.
                VideoEncoder.prepare(encoder, videoPath, task.getHeight().toFloat() / task.getWidth(), 0, 4)
                val finishedBitmap = cachedBitmap?.get()
                // The finished bitmap is only held weakly. If it is gone, the job ends with an
                // error after releasing the encoder and renderer.
                if (finishedBitmap == null) {
                    encoder.release()
                    renderer.recycle()
                    if (!emitter.isDisposed) {
                        emitter.onError(Exception("finishedBitmap is null"))
                    }
                    return@create
                }
                val sections = getSectionList(task)
                // One frame per painted section, 30 frames of the finished picture and 60 of the logo.
                val totalFrames = sections.size + 91
                // This opening frame is the one extra in totalFrames; frame is not advanced for
                // it. With 9 sections, totalFrames is 100 and the last progress shown is 98.
                encoder.drawFrame(finishedBitmap)
                val size = sections.size
                var frame = 0
                for (i in 0 until size) {
                    if (!isSharing) {
                        encoder.release()
                        renderer.recycle()
                        return@create
                    }
                    // Progress is updated only when a section frame was encoded, but frame
                    // advances for every section.
                    if (renderer.encodeSection(encoder, sections[i], finishedBitmap)) {
                        downloadProgressBar.progress = frame * 100 / totalFrames
                    }
                    frame++
                }
                for (i in 0 until 30) {
                    if (!isSharing) {
                        encoder.release()
                        renderer.recycle()
                        return@create
                    }
                    downloadProgressBar.progress = frame * 100 / totalFrames
                    frame++
                    encoder.drawFrame(finishedBitmap)
                }
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.RGB_565
                options.inScaled = false
                // The first decode reads only the bounds. inSampleSize becomes width divided by
                // 512, for example 1536 gives 3. A width below 512 gives 0, which BitmapFactory
                // treats as 1.
                options.inJustDecodeBounds = true
                options.inSampleSize = 1
                if (!isSharing) {
                    encoder.release()
                    renderer.recycle()
                    return@create
                }
                BitmapFactory.decodeResource(resources, if (isFullscreenLayout()) R.drawable.video_finish_wallpaper else R.drawable.video_finish, options)
                options.inSampleSize = options.outWidth / 512
                options.inJustDecodeBounds = false
                if (!isSharing) {
                    encoder.release()
                    renderer.recycle()
                    return@create
                }
                val logo = BitmapFactory.decodeResource(resources, if (isFullscreenLayout()) R.drawable.video_finish_wallpaper else R.drawable.video_finish, options)
                for (i in 0 until 60) {
                    if (!isSharing) {
                        encoder.release()
                        renderer.recycle()
                        return@create
                    }
                    downloadProgressBar.progress = frame * 100 / totalFrames
                    frame++
                    encoder.drawFrame(logo)
                }
                // Flushes the encoder with end of stream before releasing it, so the file is
                // complete when the path is emitted.
                encoder.drainEncoder(true)
                encoder.release()
                emitter.onSuccess(videoPath)
                renderer.recycle()
            } catch (e: Exception) {
                // Any failure is recorded, resources are released, and the error is emitted only
                // if the observer is still subscribed.
                FirebaseCrashlytics.getInstance().recordException(e)
                encoder.release()
                renderer.recycle()
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<String> {
            override fun onError(e: Throwable) {
                progressView.visibility = View.GONE
                downloadProgressBar.visibility = View.GONE
                tvDownloadVideo.isEnabled = true
                logEvent("ErrorMessage_onCreate", "type", "Share video failed")
            }

            override fun onSubscribe(d: Disposable) {
                shareDisposable = d
            }

            override fun onSuccess(t: String) {
                // Marks the file as finished so onPause keeps it and a later tap shares it without
                // encoding again.
                isDownloading = true
                progressView.visibility = View.GONE
                shareVideo(t)
                tvDownloadVideo.isEnabled = true
            }
        })
    }

    private fun saveToSdCard() {
        // Without storage permission it asks with code 1001 and resumes from
        // onRequestPermissionsResult.
        val activity = this.activity ?: return
        if (!PermissionUtils.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            AnalyticsReporter.logEvent("Permissions_show")
            requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1001)
            return
        } else {
            showLoading()
            Single.create<String> { emitter ->
                System.currentTimeMillis()
                val task = paintingTask ?: return@create
                val filePath = task.getFinishedImagePath(activity)
                // Decodes at half size in RGB_565, mutable so the watermark can be drawn onto it.
                val bitmap = BitmapFactory.Options().apply {
                    inMutable = true
                    inSampleSize = 2
                    inPreferredConfig = Bitmap.Config.RGB_565
                }.let {
                    BitmapFactory.decodeFile(filePath, it)
                }
                if (ivWaterMark.visibility != View.GONE) {
                    WatermarkHelper.drawWatermark(activity, bitmap)
                }
                val path = GalleryUtils.saveBitmap(
                    activity.contentResolver, bitmap,
                    task.title, activity.getString(R.string.app_name)
                )
                // The bitmap is recycled after saving, so the gallery helper must have finished
                // with it by then.
                bitmap.recycle()
                System.currentTimeMillis()
                emitter.onSuccess(path)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<String> {
                override fun onError(e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    progressView.visibility = View.GONE
                    ToastHelper.makeText(activity, R.string.toast_download_failed, Toast.LENGTH_SHORT).show()
                    logEvent("ErrorMessage_onCreate", "type", "Download painting to SD card failed")
                }

                override fun onSubscribe(d: Disposable) {
                    shareDisposable = d
                }

                override fun onSuccess(t: String) {
                    progressView.visibility = View.GONE
                    ToastHelper.makeText(activity, R.string.toast_download_success, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    private fun shareAsImage() {
        // Both the activity and a loaded task are needed; otherwise nothing happens and no spinner
        // shows.
        val owner = this.activity ?: return
        val taskRep = this.paintingTask ?: return
        showLoading()
        val filePath = PaintingTask.getFinishedImagePath(owner, taskRep.id)
        Completable.create(ShareImageTask("share.jpg", filePath, taskRep, this, owner))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                    progressView.visibility = View.GONE
                    if (XmasFestivalManager.isActive()) {
                        // Uses today's date as yyyy-MM-dd. The banner is armed only when that date
                        // is not yet in the stored set. This method does not add the date.
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                        val hashSet = MiscPrefs.getStringSet(owner, "pref2020XmasFestivalShareDateSet") as HashSet<*>
                        if (!hashSet.contains(format)) {
                            isFestivalShown = true
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    ToastHelper.makeText(owner, R.string.toast_share_failed, Toast.LENGTH_SHORT).show()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    progressView.visibility = View.GONE
                    logEvent("ErrorMessage_onCreate", "type", "Failed to share image")
                }

                override fun onSubscribe(d: Disposable) {
                    saveDisposable = d
                }
            })
    }

    private fun startPreviewAnimation(task: PaintingTask?) {
        val context = this.activity ?: return
        // The replay is skipped on low-memory devices, for a finishing or destroyed activity, and
        // before a task is loaded.
        if (PaintingApplication.isLowMemoryDevice || context.isFinishing || context.isDestroyed || task == null) return
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // A new renderer is sized like the preview, so each replay starts from a fresh canvas.
        this.loadedAdView = createBitmapLoader(task, computeWidth(context, isFullscreenLayout()))
        val renderer = this.loadedAdView
        renderer?.render(context)
        this.isPreviewPlaying = true
        refreshShareButton()
        this.animationTimer = Timer()
        val executedSectionList = getSectionList(task)
        // An empty list returns here, because 0 >= 0, which also keeps the division below from
        // dividing by zero.
        if (this.previewIndex >= executedSectionList.size) {
            return
        }
        // The whole replay aims at about 3.33 s, with 20 to 100 ms per section. For example, 10
        // sections give 333, clamped to 100; 50 give 66; 500 give 6, raised to 20.
        var sectionInterval = 3330 / executedSectionList.size
        when {
            sectionInterval > 100 -> sectionInterval = 100
            sectionInterval < 20 -> sectionInterval = 20
        }
        // Fades the current image over 500 ms before swapping in the renderer's canvas, so the
        // replay starts from a dimmed transition.
        val fadeAnimation = AlphaAnimation(1.0f, 0.2f)
        fadeAnimation.interpolator = AccelerateInterpolator()
        fadeAnimation.startOffset = 0
        fadeAnimation.duration = 500
        fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                ivPreviewAnimation.alpha = 1.0f
                // Ticks are scheduled only if nothing stopped the replay or closed the screen
                // during the fade. They start at once and repeat at the computed interval.
                if (this@TaskDetailDialog.isPreviewPlaying && !this@TaskDetailDialog.isRemoving && !context.isFinishing && !context.isDestroyed) {
                    ivPreviewAnimation.setImageBitmap(this@TaskDetailDialog.loadedAdView?.mBitmap)
                    animationTimer?.schedule(PreviewFrameTask(this@TaskDetailDialog, context, executedSectionList), 0L, sectionInterval.toLong())
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        this.ivPreviewAnimation.startAnimation(fadeAnimation)
    }

    private fun stopPreviewAnimation() {
        this.isPreviewPlaying = false
        refreshShareButton()
        this.animationTimer?.cancel()
        this.animationTimer?.purge()
        this.animationTimer = null
        this.activity ?: return
        // While the fragment is being removed, views and the renderer are left alone; onDestroy
        // releases them.
        if (!isRemoving) {
            this.ivPreviewAnimation.setImageBitmap(this.cachedBitmap?.get())
            this.loadedAdView?.recycle()
            this.loadedAdView = null
        }
    }

    private fun getSectionList(task: PaintingTask): List<Int> {
        if (task.isJigsaw()) {
            throw RuntimeException("Should not be here")
        }
        return task.executedSectionList
    }

    private fun createBitmapLoader(task: PaintingTask, size: Int): SectionPreviewRenderer {
        if (task.isJigsaw()) {
            throw RuntimeException("Should not be here")
        }
        return SectionPreviewRenderer(task, size)
    }

    private fun computeWidth(activity: Activity, isBigNum: Boolean): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // In full-screen layout the size is 80% of the screen width, for example 1080 gives 864.
        // Otherwise it is 80% of the preview view's width, or 512 if the view has not been laid
        // out yet.
        if (isBigNum) {
            return (displayMetrics.widthPixels * 0.8).toInt()
        }
        val clientWidth = this.ivPreviewAnimation.width
        return if (clientWidth <= 0) {
            512
        } else {
            (clientWidth * 0.8).toInt()
        }
    }

    private fun showFinishedPreview(imagePath: String) {
        val activity = this.activity ?: return
        if (imagePath.isNotEmpty()) {
            // Decodes only when no live cached bitmap exists, so repeated stops reuse one decode.
            // If decoding fails, the view gets whatever is cached, possibly null.
            if (this.cachedBitmap == null || this.cachedBitmap?.get() == null) {
                val finishedBitmap = SectionPreviewRenderer.decodeFinishedBitmap(computeWidth(activity, isFullscreenLayout()), imagePath)
                if (finishedBitmap != null) {
                    this.cachedBitmap = WeakReference(finishedBitmap)
                }
            }
            this.ivPreviewAnimation.setImageBitmap(this.cachedBitmap?.get())
            return
        }
        // An empty path clears the preview.
        this.ivPreviewAnimation.setImageBitmap(null as Bitmap?)
    }

    private fun shareVideo(videoPath: String) {
        val activity = this.activity ?: return
        if (!activity.isDestroyed && !activity.isFinishing) {
            val file = File(videoPath)
            // From API 24, sharing a file URI outside the app throws, so a FileProvider content
            // URI is used there.
            val uri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(activity, AppUtils.getFileProviderAuthority(activity as Context), file)
            } else {
                Uri.fromFile(file)
            }
            ShareCompat.IntentBuilder.from(activity).setStream(uri).setType("video/mp4").setChooserTitle("Share video...").startChooser()
        }
    }

    private fun openTaskForContinue() {
        val activity = this.activity ?: return
        this.paintingTask?.let {
            if (it.isJigsaw()) {
                PaintingTaskRouter.openJigsawTask(activity, it.id, "my_works_continue")
                throw NullPointerException()
            }
            // A normal task opens the painting screen with its id and closes this dialog.
            startActivity(PaintingTaskActivity.newIntent(activity, it.id, "my_works_continue"))
            dismissAllowingStateLoss()
        }
    }

    private fun restartTask(fm: FragmentManager) {
        val rep = this.paintingTask
        if (rep != null) {
            val id = rep.id
            // Runs when the restart finishes. On success it opens the task again with the restart
            // source and closes the dialog; on failure it shows a toast and logs the error.
            val callback = object : PaintingTaskHelper.Listener {
                override fun onComplete(success: Boolean) {
                    val parent = this@TaskDetailDialog.activity ?: return
                    if (success) {
                        if (rep.isJigsaw()) {
                            val brief = PaintingTaskHelper.getTaskBrief(rep.id)
                            if (brief == null) {
                                PaintingTaskRouter.openJigsawTask(parent, rep.id, "my_works_continue")
                                throw NullPointerException()
                            }
                            throw RuntimeException("Should not be here")
                        }
                        parent.startActivity(PaintingTaskActivity.newIntent(parent, rep.id, "my_works_restart"))
                        dismissAllowingStateLoss()
                    } else {
                        ToastHelper.makeText(parent, R.string.toast_restart_failed, Toast.LENGTH_SHORT).show()
                        logEvent("ErrorMessage_onCreate", "type", "Restart task failed")
                    }
                }
            }
            val listener = RestartTaskListener(this.model, callback)
            // tagSet marks ids with an operation in flight, so a second tap does nothing. Work
            // only starts when a loader for this id is active.
            if (!PaintingTaskHelper.tagSet.contains(id)) {
                val repository = PaintingTaskHelper.activeLoaders[id]
                if (repository != null) {
                    PaintingTaskHelper.tagSet.add(id)
                    val resultCallback: TaskOperationCallback<Boolean> = ShutdownCallback(listener, true, repository, id)
                    // A loader with an empty task id fails at once through the callback.
                    if (TextUtils.isEmpty(repository.taskId)) {
                        resultCallback.onResult(false)
                    } else {
                        // Cancels the loader's current load before marking it loading. The
                        // observer receives the value that was replaced.
                        val disposable = repository.disposable
                        if (disposable != null && !disposable.isDisposed) {
                            disposable.dispose()
                        }
                        val previous = repository.taskLiveData.value
                        repository.taskLiveData.value = Resource.loading(null)
                        Single.create(RestartTaskOnSubscribe(repository))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RestartTaskObserver(repository, previous, resultCallback))
                    }
                }
            }
        }
        // Logged on every confirmation, including when no restart was started.
        logEvent("MyWorks${getTaskSuffixForLog()}_onClick", "button", "restart")
    }

    private fun deleteTask(activity: FragmentActivity) {
        val rep = this.paintingTask
        if (rep != null) {
            val id = rep.id
            val callback = object : PaintingTaskHelper.Listener {
                override fun onComplete(success: Boolean) {
                    // A successful delete just closes the dialog. Failure shows a toast and logs
                    // the error.
                    if (success) {
                        dismissAllowingStateLoss()
                        return
                    }
                    ToastHelper.makeText(activity, R.string.toast_delete_failed, Toast.LENGTH_SHORT).show()
                    logEvent("ErrorMessage_onCreate", "type", "Delete task failed")
                }
            }
            val listener = DeleteTaskListener(this.model, callback)
            // Uses the same in-flight guard and loader handling as restartTask, but with the
            // delete job.
            if (!PaintingTaskHelper.tagSet.contains(id)) {
                val repository = PaintingTaskHelper.activeLoaders[id]
                if (repository != null) {
                    PaintingTaskHelper.tagSet.add(id)
                    val resultCallback: TaskOperationCallback<Boolean> = ShutdownCallback(listener, true, repository, id)
                    if (TextUtils.isEmpty(repository.taskId)) {
                        resultCallback.onResult(false)
                    } else {
                        val disposable = repository.disposable
                        if (disposable != null && !disposable.isDisposed) {
                            disposable.dispose()
                        }
                        val previous = repository.taskLiveData.value
                        repository.taskLiveData.value = Resource.loading(null)
                        Single.create(DeleteTaskOnSubscribe(repository))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(DeleteTaskObserver(repository, previous, resultCallback))
                    }
                }
            }
        }
        logEvent("MyWorks${getTaskSuffixForLog()}_onClick", "button", "delete")
    }

    companion object {
        private const val EXTRA_ID = "extra_id"
        val TAG: String = TaskDetailDialog::class.java.simpleName
        /**
         * Loaded once when the companion is first used, and shared by every dialog.
         */
        val myWorkContinueLocations: List<AdLocation> = AdLocationLoader.loadLocations("ad_location_my_work_continue")
        val removeWatermarkLocations: List<AdLocation> = AdLocationLoader.loadLocations("ad_location_remove_watermark")

        private fun hideSystemUi(dialog: TaskDetailDialog) {
            val window = dialog.dialog?.window ?: return
            // Applied to the dialog's own window. Without a window, nothing changes.
            window.decorView?.systemUiVisibility = 5894
        }

        /**
         * If the festival has ended, the banner is hidden. Otherwise, after 5000 ms, it slides
         * back from 0 to -80 dp over 1000 ms.
         */
        private fun showFestivalSlide(dialog: TaskDetailDialog) {
            if (!XmasFestivalManager.isActive()) {
                dialog.clFestivalInfoContainer.visibility = View.GONE
                return
            }
            val shareGiftStartPosition = DensityUtil.dpToPx(-80.0f)
            dialog.clFestivalInfoContainer.translationY = 0.0f
            val animator = ValueAnimator.ofFloat(0.0f, shareGiftStartPosition)
            animator.addUpdateListener(FestivalTranslationListener(dialog))
            animator.duration = 1000
            animator.startDelay = 5000
            dialog.fadeAnimator = animator
            animator.start()
        }

        /** Before the preview is refreshed for a newly loaded task: the replay button follows it. */
        @JvmStatic
        fun beforePreviewRefresh(dialog: TaskDetailDialog) = dialog.refreshShareButton()

        @JvmStatic
        fun newInstance(taskId: String): TaskDetailDialog {
            val taskDetailDialog = TaskDetailDialog()
            val bundle = Bundle()
            bundle.putString(EXTRA_ID, taskId)
            taskDetailDialog.arguments = bundle
            return taskDetailDialog
        }
    }

    /**
     * The fully qualified name is needed because this nested class shadows the top-level
     * PreviewRefresher it delegates to.
     */
    private class PreviewRefresher(private val owner: TaskDetailDialog) : Runnable {
        override fun run() {
            com.umeng.pro.PreviewRefresher(owner).run()
        }
    }

    private class FestivalInfoSlideListener(private val host: TaskDetailDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            showFestivalSlide(host)
        }
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Runs on the Timer thread and touches views only through runOnUiThread. Each tick fills one
     * section into the renderer and shows the result. When the replay ends or the screen closes,
     * it stops the replay on the UI thread and cancels itself.
     */
    private class PreviewFrameTask(
        private val owner: TaskDetailDialog,
        private val context: FragmentActivity,
        private val sections: List<Int>
    ) : TimerTask() {
        override fun run() {
            if (!owner.isPreviewPlaying || owner.isRemoving || context.isFinishing || context.isDestroyed) {
                context.runOnUiThread { owner.stopPreviewAnimation() }
                cancel()
                return
            }
            if (owner.previewIndex < this.sections.size) {
                val sectionId = this.sections[owner.previewIndex]
                val renderer = owner.loadedAdView
                // Without a renderer, the tick still advances previewIndex but shows nothing.
                val bitmap = if (renderer != null) {
                    renderer.fillSection(sectionId, owner.cachedBitmap?.get())
                } else {
                    null
                }
                owner.previewIndex++
                context.runOnUiThread {
                    // The check guards against the renderer having been recycled by a stop between
                    // this tick and the UI post.
                    if (bitmap != null && !bitmap.isRecycled) {
                        owner.ivPreviewAnimation.setImageBitmap(bitmap)
                    }
                }
                return
            }
            context.runOnUiThread { owner.stopPreviewAnimation() }
            cancel()
        }
    }

    private class FestivalTranslationListener(private val host: TaskDetailDialog) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            // Shared by the slide-in and slide-out animators; each value is the banner's vertical
            // offset in pixels.
            val value = animator.animatedValue as Float
            host.clFestivalInfoContainer.translationY = value
        }
    }

    /**
     * Stores the subscription so onDestroy can dispose it. Completion and errors are both ignored.
     */
    private inner class WallpaperObserver : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            shareImageDisposable = d
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }

    private class WallpaperTask(private val context: Context, private val resource: Bitmap) : CompletableOnSubscribe {
        /**
         * Sets the wallpaper synchronously on the subscribing thread, the io scheduler here. An
         * exception thrown here reaches the observer as an error.
         */
        override fun subscribe(emitter: CompletableEmitter) {
            WallpaperManager.getInstance(context).setBitmap(resource)
            emitter.onComplete()
        }
    }

    private class ShareImageTask(
        private val imageName: String,
        private val imagePath: String,
        private val task: PaintingTask,
        private val fragment: TaskDetailDialog,
        private val context: FragmentActivity
    ) : CompletableOnSubscribe {

        /**
         * Writes the image as share.jpg in the cache directory, overwriting any earlier one. Any
         * exception becomes onError, and the stream is closed in the finally block on every path.
         */
        override fun subscribe(emitter: CompletableEmitter) {
            var outputStream: FileOutputStream? = null
            try {
                try {
                    val file = File(context.cacheDir, imageName)
                    outputStream = FileOutputStream(file)
                    val options = BitmapFactory.Options().apply {
                        inMutable = true
                        inSampleSize = 2
                        inPreferredConfig = Bitmap.Config.RGB_565
                    }
                    val bitmap = BitmapFactory.decodeFile(imagePath, options)
                    // The watermark is drawn only while it is visible on screen, the same rule
                    // saving to the gallery follows.
                    if (fragment.ivWaterMark.visibility != View.GONE) {
                        WatermarkHelper.drawWatermark(context, bitmap)
                    }
                    // Compresses as JPEG at quality 90 and flushes before the share helper reads
                    // the file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    AppUtils.shareImageFile(context, file, 111, task.id)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            } finally {
                outputStream?.close()
            }
        }
    }
}
