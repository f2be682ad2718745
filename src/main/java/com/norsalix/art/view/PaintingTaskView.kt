/*
 * Shows a zoomable painting task on SubsamplingScaleImageView and turns touches into task design
 * coordinates. Three spaces meet here: view pixels, the library's source space (coordSize, 8 ×
 * maxTileSize wide) and the design space (task.getWidth() wide), so finalScale = scale ×
 * coordSize.x / design width maps design units to view pixels, shifted by viewOffset.
 * setDrawingFacility must run first, because all of this view's own drawing is skipped while
 * facility is null. Pans, zooms and lifted fingers go through scheduleRedraw, which debounces a
 * background contour render whose result comes back on the main thread. onDraw stacks the base
 * bitmap, pulsing highlights, the library's tiles, an outside mask and group numbers.
 */
package com.norsalix.art.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.model.Section
import com.umeng.pro.AppState
import com.umeng.pro.VisibleContourOnSubscribe
import com.umeng.pro.ContourRenderObserver
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn
import com.umeng.pro.ContourTileDecoderFactory
import com.umeng.pro.UiUtils
import com.umeng.pro.TaskDrawingFacility
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.roundToInt
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.ObjectHelper

class PaintingTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SubsamplingScaleImageView(context, attrs) {

    /**
     * Pulses the highlight alpha; it is built but not started here, and guideAnimator and
     * activatedSectionAnimator hand out this same instance.
     */
    val sectionAnimator: ValueAnimator
    var pulseAlpha: Float = 1.0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Size of the library's source space, recomputed on each read from the shared maxTileSize.
     * With maxTileSize 1024 and a 2048×3072 task, maxLength is 8192 and the aspect ratio 1.5,
     * giving 8192×12288; with no task both sides default to 2048, giving 8192×8192.
     */
    val coordSize: Point
        get() {
            val maxLength = 8f * maxTileSize * 1f
            val aspectRatio = (facility?.task?.getHeight() ?: 2048).toFloat() / (facility?.task?.getWidth() ?: 2048)
            return Point(maxLength.toInt(), (maxLength * aspectRatio).toInt())
        }
    var facility: TaskDrawingFacility? = null
        private set
    /**
     * View position of source point (0,0), which is the image's top-left corner on screen; every
     * draw step translates by it.
     */
    private val viewOffset = PointF(0F, 0F)
    private val drawingHook: TaskDrawingFacility.RefreshListener
    private val gestureListener: GestureDetector.SimpleOnGestureListener
    private val gestureDetector: GestureDetector
    private var touchListener: TouchListener? = null
    /**
     * Down point for the slop filter in onTouchEvent; null once the finger has moved past
     * touchSlop.
     */
    private var lastTouchPoint: PointF? = null
    private val touchSlop = UiUtils.dpToPx(15f)
    private var stateListener: StateChangedListener? = null
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private val handler = Handler()
    /**
     * Reads size, offset and scale when it runs, not when it is posted, so the render matches the
     * view's settled state after the 100 ms debounce.
     */
    private val refreshTask = Runnable {
        facility?.let { task ->
            val w = width
            val h = height
            val viewOffsetX = viewOffset.x
            val viewOffsetY = viewOffset.y
            val viewScale = scale
            // No new render while the facility reports one pending or is not ready; invalidate
            // below still runs.
            if (!task.pendingRefresh && task.isReady) {
                // Disposes whatever render the facility holds before starting another.
                task.contourDisposable?.dispose()
                // render on the io scheduler, deliver the result on the main thread
                val onSubscribe = VisibleContourOnSubscribe(
                    task, viewScale, viewOffsetX, w, viewOffsetY, h
                )
                ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null")
                val created = MaybeCreate(onSubscribe)
                // Schedulers.single() runs all renders on one shared background thread, one after
                // another.
                val ioScheduler = Schedulers.single()
                ObjectHelper.requireNonNull(ioScheduler, "scheduler is null")
                val subscribedOn = MaybeSubscribeOn(created, ioScheduler)
                val mainScheduler = AndroidSchedulers.mainThread()
                ObjectHelper.requireNonNull(mainScheduler, "scheduler is null")
                MaybeObserveOn(subscribedOn, mainScheduler).subscribe(ContourRenderObserver(task, viewOffsetX, viewOffsetY, viewScale))
            }
        }
        // Runs even with no facility, so a scheduled redraw always repaints.
        invalidate()
    }
    val activatedSectionAnimator: ValueAnimator
        get() = sectionAnimator

    init {
        // Nine keyframes: two fades to 0 and back early, then alpha stays at 1 for the rest of
        // each 4 s cycle, and this repeats forever. Each update stores the value and invalidates,
        // so onPreDraw repaints the highlights at that alpha.
        sectionAnimator = ValueAnimator.ofFloat(1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F).apply {
            addUpdateListener {
                pulseAlpha = it.getAnimatedValue() as Float
                invalidate()
            }
            duration = 4000L
            repeatCount = ValueAnimator.INFINITE
        }

        setQuickScaleEnabled(false)
        // Scale 1 means one source pixel per view pixel, so zoom stops at full tile resolution.
        setMaxScale(1F)
        setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER)
        setMinimumTileDpi(320)
        setOnStateChangedListener(object : SubsamplingScaleImageView.OnStateChangedListener {
            override fun onCenterChanged(newCenter: PointF?, origin: Int) {
                // Falls back to (0,0) when the library cannot yet convert coordinates; the redraw
                // is debounced, then the outside listener is told.
                viewOffset.set(sourceToViewCoord(0f, 0f) ?: PointF(0F, 0F))
                scheduleRedraw()
                stateListener?.onCenterChanged(newCenter, origin)
            }

            override fun onScaleChanged(newScale: Float, origin: Int) {
                this@PaintingTaskView.redrawOnScale()
                stateListener?.onScaleChanged(newScale, origin)
            }
        })

        setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
            override fun onReady() {
                // Sets the offset once the image is ready so the first frame is aligned before any
                // pan.
                viewOffset.set(sourceToViewCoord(0f, 0f) ?: PointF(0F, 0F))
            }

            override fun onImageLoaded() {

            }

            override fun onPreviewReleased() {

            }

            override fun onImageLoadError(e: Exception?) {

            }

            override fun onPreviewLoadError(e: Exception?) {

            }

            override fun onTileLoadError(e: Exception?) {

            }

        })

        // Kept as a field because setDrawingFacility gives the facility only a weak reference to
        // it; the field keeps it reachable as long as the view lives.
        drawingHook = object : TaskDrawingFacility.RefreshListener {
            override fun onRefresh() {
                this@PaintingTaskView.invalidate()
            }
        }

        gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                if (e == null) {
                    return false
                }

                // Reports only on the second tap's ACTION_UP, so one double tap gives one
                // callback; a point outside the image yields null and false.
                if (e.action == MotionEvent.ACTION_UP && touchListener != null) {
                    val taskCoord = viewToTaskCoord(e.x, e.y)
                    if (taskCoord != null) {
                        return touchListener!!.onDoubleTap(taskCoord)
                    } else {
                        return false
                    }
                }

                return super.onDoubleTapEvent(e)
            }

            // Long presses are passed on only when the point maps to a design coordinate; nothing
            // is returned.
            override fun onLongPress(e: MotionEvent) {
                if (e == null) return

                touchListener?.let {
                    val taskCoord = viewToTaskCoord(e.x, e.y)
                    if (taskCoord != null) {
                        it.onLongPress2(taskCoord)
                    }
                }
            }

            // Returns the listener's answer, or false when there is no listener or the point
            // cannot be mapped.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (e == null) return false

                touchListener?.let {
                    val taskCoord = viewToTaskCoord(e.x, e.y)
                    if (taskCoord != null) {
                        return it.onSingleTap(taskCoord)
                    }
                }

                return false
            }
        }

        gestureDetector = GestureDetector(context, gestureListener)
    }

    /** The pulse of the activated group's sections, started by the paint guide. */
    @JvmField
    val guideAnimator: ValueAnimator = sectionAnimator

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending refresh so no render starts after the view leaves the window.
        handler.removeCallbacks(refreshTask)
    }

    override fun onDraw(canvas: Canvas) {
        System.currentTimeMillis()

        // onPreDraw paints first, so super.onDraw draws the library's tiles over the base bitmap
        // and highlights; the mask and labels then go on top of the tiles.
        onPreDraw(canvas)
        super.onDraw(canvas)

        System.currentTimeMillis()

        val sourceBmpWidth = facility?.task?.getWidth()?.toFloat() ?: 2048F
        val taskViewWidth = coordSize.x

        // mask the area outside the image
        System.currentTimeMillis()

        facility?.let { facility ->
            val viewOffsetX = viewOffset.x
            val viewOffsetY = viewOffset.y
            // Example: scale 0.1, coordSize.x 8192 and design width 2048 give 0.1 × 4 = 0.4 view
            // pixels per design unit.
            val finalScale = scale * taskViewWidth / sourceBmpWidth

            val viewWidth = width
            val viewHeight = height

            if (viewWidth != 0 && viewHeight != 0) {
                try {
                    // Right and bottom edges of the image on screen, using the bitmap's size when
                    // one exists, else the task's size; the four rectangles below cover whatever
                    // view area lies outside these edges.
                    val imageWidth =
                        (facility.sourceBitmap?.width ?: facility.task.getWidth()) * finalScale + viewOffsetX
                    val imageHeight =
                        (facility.sourceBitmap?.height ?: facility.task.getHeight()) * finalScale + viewOffsetY

                    // the rectangle before x offset
                    if (viewOffsetX > 0F) {
                        canvas.drawRect(0F, 0F, viewOffsetX, viewHeight.toFloat(), facility.backgroundPaint)
                    }
                    // the rectangle before y offset
                    if (viewOffsetY > 0F) {
                        canvas.drawRect(0f, 0f, viewWidth.toFloat(), viewOffsetY, facility.backgroundPaint)
                    }
                    // the rectangle after x offset
                    if (imageWidth < viewWidth.toFloat()) {
                        canvas.drawRect(imageWidth, 0f, viewWidth.toFloat(), viewHeight.toFloat(), facility.backgroundPaint)
                    }
                    // the rectangle after y offset
                    if (imageHeight < viewHeight.toFloat()) {
                        canvas.drawRect(0F, imageHeight, viewWidth.toFloat(), viewHeight.toFloat(), facility.backgroundPaint)
                    }

                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException("drawBoundMask exception: $ex"))
                }
            }
        }

        System.currentTimeMillis()

        // draw the group numbers of unfinished sections
        System.currentTimeMillis()

        // Labels appear only when zoomed past fitting the whole source width in the view; with
        // width 1080 and sWidth 8192 the threshold is about 0.132.
        if (scale > width.toFloat() / sWidth) {
            facility?.let { facility ->
                val viewOffsetX = viewOffset.x
                val viewOffsetY = viewOffset.y
                val finalScale = scale * taskViewWidth / sourceBmpWidth

                if (facility.isReady) {
                    facility.task.sectionGroupSet.forEach { group ->
                        group.sectionList.forEach { section ->
                            if (!facility.task.isSectionExecuted(section)) {
                                val pos = section.labelPos
                                // The radius is clamped to at least 1 design unit before scaling,
                                // so a zero radius still yields a size to compare with labelSize.
                                val radius = PointF(Math.max(1.0, pos.radius.toDouble()).toFloat(),
                                    Math.max(1.0, pos.radius.toDouble()).toFloat()
                                )
                                radius.x *= finalScale
                                radius.y *= finalScale
                                val offset = PointF(pos.x * finalScale + viewOffsetX, pos
                                    .y * finalScale + viewOffsetY)
                                // Moves the text baseline down by a third of the scaled radius so
                                // the number sits near the label's centre.
                                offset.y += radius.y / 3
                                // Skips labels whose scaled radius is not above labelSize, or
                                // that lie off-canvas. The 1.5 × radius margin on the left and top
                                // keeps partly visible labels.
                                if (radius.x > facility.labelSize && offset.x < canvas.width && offset
                                        .x > -1.5 * radius.x && offset.y < canvas.height && offset.y > -1.5 * radius.y
                                ) {
                                    // Text size equals the scaled radius, so a radius of 10 at
                                    // finalScale 0.4 gives 4 px text.
                                    facility.textPaint.textSize = radius.x
                                    canvas.drawText(
                                        group.id.toString(), offset.x, offset
                                            .y, facility.textPaint
                                    )

                                }
                            }
                        }
                    }
                }
            }
        }

        System.currentTimeMillis()
    }

    /**
     * Draws in design units: the canvas is translated by viewOffset and scaled by finalScale, then
     * restored, so later drawing is in view pixels again.
     */
    fun onPreDraw(canvas: Canvas) {

        val sourceBmpWidth = facility?.task?.getWidth()?.toFloat() ?: 2048F
        val taskViewWidth = coordSize.x

        // draw the prepared bitmap
        System.currentTimeMillis()
        facility?.let { facility ->
            val viewOffsetX = viewOffset.x
            val viewOffsetY = viewOffset.y
            val finalScale = scale * taskViewWidth / sourceBmpWidth

            if (facility.isReady) {
                facility.sourceBitmap?.let {
                    canvas.save()
                    canvas.translate(viewOffsetX, viewOffsetY)
                    canvas.scale(finalScale, finalScale)
                    canvas.drawBitmap(it, 0f, 0f, facility.bitmapPaint)
                    canvas.restore()
                }
            }
        }
        System.currentTimeMillis()

        // highlight the unfinished sections of activated groups
        System.currentTimeMillis()
        facility?.let { facility ->
            val viewOffsetX = viewOffset.x
            val viewOffsetY = viewOffset.y
            val finalScale = scale * taskViewWidth / sourceBmpWidth

            val alpha = pulseAlpha

            if (facility.isReady) {
                canvas.save()
                canvas.translate(viewOffsetX, viewOffsetY)
                canvas.scale(finalScale, finalScale)

                facility.task.sectionGroupSet.forEach { group ->
                    if (group.activated) {
                        group.sectionList.forEach { section ->
                            if (!facility.task.isSectionExecuted(section)) {
                                val path = section.path
                                // The shared fillPaint's alpha is rewritten for every section from
                                // the current pulse, e.g. alpha 0.5 gives 128.
                                facility.fillPaint.alpha = (255 * alpha).roundToInt()
                                canvas.drawPath(path, facility.fillPaint)
                            }
                        }
                    }
                }
                canvas.restore()
            }
        }
        System.currentTimeMillis()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action

        when (action) {
            // Lifting or cancelling a gesture triggers a debounced render for the new viewport.
            MotionEvent.ACTION_UP -> scheduleRedraw()

            MotionEvent.ACTION_CANCEL -> scheduleRedraw()

            MotionEvent.ACTION_DOWN -> {
                lastTouchPoint = PointF(event.x, event.y)
            }

            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_POINTER_2_UP -> scheduleRedraw()

            MotionEvent.ACTION_POINTER_DOWN -> {
                lastTouchPoint = PointF(event.x, event.y)
            }

            MotionEvent.ACTION_MOVE -> {
                lastTouchPoint?.let {
                    // Moves within touchSlop of the down point are consumed here and reach neither
                    // the gesture detector nor the library, so small jitter does not pan. Once a
                    // move leaves that radius the point is cleared and later moves pass through,
                    // even if the finger comes back.
                    if (sqrt((it.y - event.y).toDouble().pow(2.0) + (it.x - event.x).toDouble().pow(2.0)) < touchSlop) {
                        return true
                    } else {
                        lastTouchPoint = null
                    }
                }
            }
        }

        // Taps, double taps and long presses the detector handles are consumed; everything else
        // goes to the library's pan and zoom.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }

        return super.onTouchEvent(event)
    }

    override fun recycle() {
        super.recycle()
    }

    /**
     * Call before drawing or converting touches. The tile size passed here is the current shared
     * maxTileSize, so computeMaxTileSize should run before this call.
     */
    fun setDrawingFacility(facility: TaskDrawingFacility) {
        this.facility = facility
        facility.listenerRef = WeakReference(drawingHook)

        setDebug(false)
        setMaxTileSize(maxTileSize, maxTileSize)
        // Tiles for the image set below are decoded by this factory from the same facility.
        setRegionDecoderFactory(ContourTileDecoderFactory(facility))

        setImage(ImageSource.uri(facility.task.getContourSvgBitmapPath(context)))

        // For taskType 1, on an Activity context, the minimum zoom is set so the full source width
        // spans 78% of the screen. Example: 1080 × 0.78 = 842.4, divided by 8 × 1024 = 8192, gives
        // a minimum scale of about 0.103.
        AppState.getTaskBrief(facility.task.id)?.let {
            if (it.taskType == 1) {
                // fit the minimum scale to 78% of the screen width
                setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)

                val displayMetrics = DisplayMetrics()
                (context as? Activity)?.let {
                    it.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

                    val minScale1 = displayMetrics.widthPixels.toFloat() * 0.78f / (8.0f * maxTileSize * 1.0f)
                    setMinScale(minScale1)
                }
            }
        }

        // Queues a first contour render once the new image is set.
        scheduleRedraw()
    }

    fun setTaskViewStateChangedListener(listener: StateChangedListener) {
        this.stateListener = listener
    }

    fun setTaskViewTouchListener(listener: TouchListener) {
        this.touchListener = listener
    }

    /**
     * Returns null when the library cannot map the point. Otherwise the result is written into and
     * returned as sTarget.
     */
    fun viewToTaskCoord(viewX: Float, viewY: Float, sTarget: PointF = PointF()): PointF? {
        val taskViewWidth = coordSize.x
        val taskDesignWidth = facility?.task?.getWidth()?.toFloat() ?: 2048F

        val dstPoint = viewToSourceCoord(viewX, viewY, sTarget)
        dstPoint?.let {
            // Source to design: both axes divide by the width because source height is width ×
            // aspect ratio, so one factor fits both; with 8192 and 2048, source x 4096 becomes
            // design x 1024.
            it.set(it.x / taskViewWidth * taskDesignWidth, it.y / taskViewWidth * taskDesignWidth)
        }
        return dstPoint
    }

    fun taskToViewCoord(taskX: Float, taskY: Float, vTarget: PointF = PointF()): PointF? {
        val taskViewWidth = coordSize.x
        val taskDesignWidth = facility?.task?.getWidth()?.toFloat() ?: 2048F

        // Inverse of viewToTaskCoord: design x 1024 becomes source x 4096 before the library maps
        // it to view pixels.
        return sourceToViewCoord(taskX * taskViewWidth / taskDesignWidth, taskY * taskViewWidth / taskDesignWidth, vTarget)
    }

    /**
     * Debounce: each call cancels the pending refresh and posts a new one, so during a continuous
     * pan the render runs 100 ms after the last call.
     */
    fun scheduleRedraw() {
        handler.removeCallbacks(refreshTask)
        handler.postDelayed(refreshTask, TimeUnit.MILLISECONDS.toMillis(100))
    }

    /**
     * Uses the same zoom threshold, sizing and baseline shift as the labels in onDraw, but places
     * the text relative to rect's top-left instead of the screen offset.
     */
    fun drawSectionLabel(canvas: Canvas, section: Section, rect: Rect) {
        if (scale > width.toFloat() / sWidth) {
            val sourceBmpWidth = facility?.task?.getWidth()?.toFloat() ?: 2048F
            val taskViewWidth = coordSize.x

            facility?.let { facility ->
                val viewOffsetX = viewOffset.x
                val viewOffsetY = viewOffset.y
                val finalScale = scale * taskViewWidth / sourceBmpWidth

                if (facility.isReady) {
                    section.run {
                        val pos = labelPos
                        val radius = PointF(Math.max(1.0, pos.radius.toDouble()).toFloat(),
                            Math.max(1.0, pos.radius.toDouble()).toFloat()
                        )
                        radius.x *= finalScale
                        radius.y *= finalScale
                        val offset = PointF(pos.x * finalScale + viewOffsetX, pos
                            .y * finalScale + viewOffsetY)
                        offset.y += radius.y / 3

                        // label position relative to the target rectangle
                        val relativeOffset = PointF(pos.x * finalScale - rect.left, pos
                            .y * finalScale + (radius.y / 3) - rect.top)

                        // The right and bottom limits use the rect-relative position; the left and
                        // top margins still use the on-screen position.
                        if (radius.x > facility.labelSize && relativeOffset.x < canvas.width && offset
                                .x > -1.5 * radius.x && relativeOffset.y < canvas.height && offset.y > -1.5 * radius.y
                        ) {
                            facility.textPaint.textSize = radius.x
                            canvas.drawText(groupId, relativeOffset.x, relativeOffset.y, facility.textPaint)
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the picture as it stands into a canvas whose origin is rect's top left; rect is in view
     * pixels measured from the design's origin, as drawSectionLabel takes it.
     */
    fun drawOnRect(canvas: Canvas, rect: Rect) {
        val facility = facility ?: return
        val bitmap = facility.sourceBitmap ?: return
        if (facility.isReady) {
            // Same design-to-view factor as onDraw. Translating before scaling keeps rect in view
            // pixels while the bitmap is drawn in design units.
            val finalScale = scale * coordSize.x / facility.task.getWidth().toFloat()
            canvas.save()
            canvas.translate(-rect.left.toFloat(), -rect.top.toFloat())
            canvas.scale(finalScale, finalScale)
            canvas.drawBitmap(bitmap, 0f, 0f, facility.bitmapPaint)
            canvas.restore()
        }
    }

    /**
     * All three callbacks receive design coordinates from viewToTaskCoord, never view pixels.
     */
    interface TouchListener {
        fun onSingleTap(coord: PointF): Boolean
        fun onDoubleTap(coord: PointF): Boolean
        fun onLongPress2(coord: PointF)
    }

    /**
     * Receives the library's centre and scale changes after this view has queued its own redraw.
     */
    interface StateChangedListener : SubsamplingScaleImageView.OnStateChangedListener

    companion object {
        val TAG = PaintingTaskView::class.java.simpleName

        /**
         * Shared by every instance; coordSize reads it on each access, so changing it moves the
         * source space of views already showing.
         */
        private var maxTileSize = 1024

        /**
         * Scales the smaller screen side by min(DPI, 320) / DPI and by 8.55 / 8, then caps at
         * 1024. Example: 1080 px at 420 dpi gives 1080 × 320 / 420 ≈ 822.9, × 8.55 / 8 ≈ 879.4, so
         * 879. The result is stored in the shared field as well as returned.
         */
        @JvmStatic
        fun computeMaxTileSize(context: Context) : Int {
            val resources = context.resources
            val metric = resources.displayMetrics
            val averageDPI = (metric.xdpi + metric.ydpi) / 2
            val targetDPI = Math.min(averageDPI, 320f).toInt()
            val minWidth = Math.min(metric.heightPixels, metric.widthPixels)
            maxTileSize = (minWidth * targetDPI / averageDPI * 8.55 / 8f).toInt()

            if (maxTileSize > 1024) {
                maxTileSize = 1024
            }

            return maxTileSize
        }
    }

    /**
     * Scale changes use the same debounced render as pans.
     */
    private fun redrawOnScale() {
        scheduleRedraw()
    }
}
