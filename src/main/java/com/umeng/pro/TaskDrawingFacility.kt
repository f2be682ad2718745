/*
 * Paints a painting task's picture by decoding parts of a source image with a BitmapRegionDecoder.
 * Each executed section's path is filled with its own decoded region, used as a repeating shader,
 * and drawn onto a shared canvas. In init the class registers a listener on the task, so each
 * activated-group change starts a background refresh that pre-decodes executed sections into a
 * cache; renderSection takes entries out of that cache as it draws them. The methods share and
 * change patternPaint, fillPaint, the cache and the contour paths. release disposes the jobs,
 * recycles decoders and bitmaps, closes the PDF objects and sets the state to IDLE, after which
 * renderSection reports false.
 */
package com.umeng.pro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.pdf.PdfRenderer
import android.text.TextPaint
import androidx.annotation.WorkerThread
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.Section
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.single.SingleFromCallable

/**
 * Holds the drawing resources for one PaintingTask; building one replaces the task's
 * activated-group listener with its own, and release sets that listener back to null.
 */
class TaskDrawingFacility(@JvmField val task: PaintingTask) {

    /**
     * Within this class only release writes IDLE; every other change arrives through the state
     * setter.
     */
    enum class RenderState { IDLE, PREPARING, READY, ERROR }
    interface BooleanCallback { fun onResult(succeed: Boolean) }
    interface RenderObserver {
        fun onNext()
        fun onError(t: Throwable)
        fun onComplete()
    }

    /**
     * Receive notification of refreshing complete
     */
    interface RefreshListener {
        fun onRefresh()
    }

    /**
     * Value holder for a contour bitmap with its offset and scale; equality and hash use all three
     * fields.
     */
    class VectorContourInfoCompact(
            val offset: PointF, val scale: Float,
            val contourBmp: Bitmap) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (javaClass != other?.javaClass) return false

            other as VectorContourInfoCompact

            if (offset != other.offset) return false
            // Float.compareTo is used instead of ==, so NaN scales count as equal and 0.0 differs
            // from -0.0, which agrees with Float.hashCode below.
            if (scale.compareTo(other.scale) != 0) return false
            if (contourBmp != other.contourBmp) return false

            return true
        }

        /**
         * Combines the same three fields that equals compares, with the usual 31 multiplier, so
         * equal instances get equal hashes.
         */
        override fun hashCode(): Int {
            var result = offset.hashCode()
            result = 31 * result + scale.hashCode()
            result = 31 * result + contourBmp.hashCode()
            return result
        }

        override fun toString(): String {
            return "VectorContourInfoCompact(offset=$offset, scale=$scale, contourBmp=$contourBmp)"
        }
    }

    /**
     * Read from the task once, at construction; nothing here updates it later.
     */
    @JvmField val size: Point = Point(task.getWidth(), task.getHeight())
    private val patternPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * When true, the preview and finished bitmaps also draw every path in contourList.
     */
    @JvmField var showContours = false
    /**
     * loadPattern only checks whether this equals 1, which turns pattern 1 from a grey fill into
     * the default pattern.
     */
    @JvmField var highlightMode: Int = 0
    private var renderState = RenderState.IDLE
    @JvmField var textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 10f
        color = Color.parseColor("#000000")
        textAlign = Paint.Align.CENTER
        setShadowLayer(5f, 0f, 0f, Color.parseColor("#EEEEEE"))
    }
    @JvmField val backgroundPaint = Paint().apply {
        color = Color.parseColor("#FFF4F4F4")
    }
    /**
     * Takes the context from AppContextHolder's weak reference, then ContextProvider, then the
     * application instance, and throws if all three are null.
     */
    @JvmField val labelSize = ((AppContextHolder.contextRef?.get() ?: ContextProvider.getContext())
            ?: PaintingApplication.instance!!).resources.getDimension(R.dimen.contour_label_size)

    private var outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    @JvmField var listenerRef: WeakReference<RefreshListener>? = null
    @JvmField var regionDecoder: BitmapRegionDecoder? = null
    @JvmField var previewDecoder: BitmapRegionDecoder? = null
    @JvmField var sourceBitmap: Bitmap? = null
    @JvmField var canvas: Canvas? = null
    /**
     * The preview and finished-bitmap methods reset the scale and translation of these paths
     * before drawing them.
     */
    @JvmField val contourList = mutableListOf<SvgPathValue>()
    @JvmField var contourInfo: VectorContourInfoCompact? = null
    private var sectionDisposable: Disposable? = null
    @JvmField var contourDisposable: Disposable? = null
    private var taskDisposable: Disposable? = null
    /**
     * Concurrent map because refreshAsync fills it on a computation thread while renderSection
     * removes from it on the main thread.
     */
    private val bitmapCache = ConcurrentHashMap<Section, Bitmap>()
    private val listener: PaintingTask.OnActivatedGroupChangedListener
    /**
     * Starts at 1, the same value the grey fill case in loadPattern sets.
     */
    private var patternWidth = 1
    /**
     * Factors applied to decoded regions before they become shaders; 1 on both axes means the
     * region is used unscaled.
     */
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var pendingRefresh = false

    @JvmField var pdfRenderer: PdfRenderer? = null
    @JvmField var pdfPage: PdfRenderer.Page? = null

    /** The render state; the drawing setup moves it through PREPARING to READY or ERROR. */
    var state: RenderState
        get() = renderState
        set(value) {
            renderState = value
        }

    /** The side of one highlight pattern tile, in design units. */
    val patternSize: Int
        get() = patternWidth

    /** Set when a section was painted since the picture was last saved. */
    @JvmField var dirty = false

    /**
     * Paints section into the picture: once the facility is ready the section counts as painted
     * at once (so a second tap finds it done and the next colour may activate), and its pattern
     * is drawn in the background; callback hears whether it was drawn. A drawn section leaves the
     * picture dirty until it is saved.
     */
    fun renderSection(section: Section, callback: BooleanCallback?) {
        if (isReady) {
            task.executeSection(section)
        }
        // The wrapper sets dirty only on success; a failed draw, or a call made before the
        // facility is ready (which answers false), leaves dirty as it was.
        Companion.renderSection(this, section, object : BooleanCallback {
            override fun onResult(succeed: Boolean) {
                if (succeed) dirty = true
                callback?.onResult(succeed)
            }
        })
    }

    /** Takes up the highlight pattern that the settings now name. */
    @WorkerThread
    fun updateHighlightPattern(context: Context) = loadPattern(context)

    companion object {
        @JvmField val CLASS_NAME = TaskDrawingFacility::class.java.simpleName

        @JvmStatic
        fun isFullSize(tdh: TaskDrawingFacility): Boolean = tdh.let {
            val regionDecoder = it.regionDecoder
            regionDecoder != null && it.task.getWidth(regionDecoder.width) == regionDecoder.width &&
                    it.task.getHeight(regionDecoder.height) == regionDecoder.height
        }

        // Cancels any earlier refresh and recycles the cache, then decodes on the computation
        // scheduler each executed section not yet cached; on success the weakly held listener
        // hears onRefresh on the main thread.
        private fun refreshAsync(tdh: TaskDrawingFacility) {
            tdh.taskDisposable?.dispose()
            tdh.clearBitmaps()
            // The factors are captured before the job starts, so the whole pass uses one pair even
            // if the fields change meanwhile.
            val scaleX = tdh.scaleX
            val scaleY = tdh.scaleY
            // Pre-decode the executed sections in the background
            val task = Callable {
                for (sectionGroup in tdh.task.sectionGroupSet) {
                    for (section in sectionGroup.sectionList) {
                        if (tdh.task.isSectionExecuted(section) && !tdh.bitmapCache.containsKey(section)) {
                            val bounds = section.regionRect
                            val bitmap = tdh.regionDecoder?.decodeRegion(Rect(bounds.left.toInt(),
                                    bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()), null) ?: continue
                            // Example: with scale 0.5 on both axes, a 201x100 region decodes to
                            // 201x100 and is cached as 100x50, since toInt truncates.
                            tdh.bitmapCache[section] = if (scaleX != 1f || scaleY != 1f) {
                                Bitmap.createScaledBitmap(bitmap, (bitmap.width * scaleX).toInt(),
                                        (bitmap.height * scaleY).toInt(), false)
                            } else bitmap
                        }
                    }
                }
                true
            }
            ObjectHelper.requireNonNull(task, "callable is null")
            // Errors are swallowed, so the listener is told only when the whole pass succeeds.
            tdh.taskDisposable = SingleFromCallable(task).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({ _ ->
                tdh.listenerRef?.get()?.onRefresh()
            }, { _ -> })
        }

        // Removes any cached bitmap for the section before drawing, so the cache no longer holds a
        // bitmap that this method recycles once the draw ends.
        fun renderSection(tdh: TaskDrawingFacility, section: Section,
                          callback: BooleanCallback?, attemptToUseCache: Boolean = true) {
            if (tdh.isReady) {
                var bitmap = tdh.bitmapCache.remove(section)
                // A cached bitmap was already scaled when the refresh decoded it.
                val cached = bitmap != null
                // Captured on the calling thread so the background draw uses the factors in force
                // when the call was made.
                val scaleX = tdh.scaleX
                val scaleY = tdh.scaleY
                // Draw the section pattern in the background
                val task = Callable {
                    val bounds = section.regionRect
                    if (bitmap == null) {
                        bitmap = tdh.regionDecoder?.decodeRegion(Rect(bounds.left.toInt(),
                                bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()), null)
                    }
                    // Without a cached or decoded bitmap, the job yields false and nothing is
                    // drawn.
                    val source = bitmap ?: return@Callable false
                    // Only a fresh decode is scaled here; a cached bitmap already had the factors
                    // applied in refreshAsync, and scaling it again would shrink it twice.
                    val shaderBitmap = if (!cached && (scaleX != 1f || scaleY != 1f)) {
                        Bitmap.createScaledBitmap(source, (source.width * scaleX).toInt(),
                                (source.height * scaleY).toInt(), false)
                    } else source
                    // patternPaint is shared, but section jobs run on Schedulers.single one at a
                    // time, so on that scheduler setting the shader and drawing with it are not
                    // interleaved between sections.
                    tdh.patternPaint.shader = BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    val path = section.path
                    // Shifting the path to region-local coordinates and translating the canvas
                    // back by the same amount keeps the section in place while the shader's origin
                    // sits at the region's corner; e.g. with left 40, top 30, point (50,35)
                    // becomes (10,5) and samples source pixel (50,35).
                    path.offset(-bounds.left, -bounds.top)
                    tdh.canvas?.let { canvas ->
                        canvas.translate(bounds.left, bounds.top)
                        canvas.drawPath(path, tdh.patternPaint)
                        canvas.translate(-bounds.left, -bounds.top)
                    }
                    true
                }
                ObjectHelper.requireNonNull(task, "callable is null")
                // Runs on the main thread after the draw and recycles the bitmap that was used,
                // whether it came from the cache or a fresh decode, before telling the caller.
                tdh.sectionDisposable = SingleFromCallable(task).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe { succeed ->
                    bitmap?.recycle()
                    callback?.onResult(succeed)
                }
            } else callback?.onResult(false)
        }
    }

    /**
     * Needs both this facility's state to be READY and the task itself to be ready.
     */
    val isReady: Boolean
        get() = (renderState == RenderState.READY) && task.isReady()

    init {
        // Every activated-group change rebuilds the section cache through refreshAsync.
        this.listener = object: PaintingTask.OnActivatedGroupChangedListener {
            override fun onActivatedGroupChanged(newGroupIndex: Int) {
                refreshAsync(this@TaskDrawingFacility)
            }
        }
        task.setOnActivatedGroupChangedListener(listener)
    }

    override fun toString(): String = task.toString()

    /**
     * Returns sourceBitmap itself unless contours are shown. With contours, a new ARGB_8888 bitmap
     * gets the contours drawn first and the source drawn over them. Returns null when there is no
     * source.
     */
    fun getPreviewBitmap(context: Context): Bitmap? {
        if (sourceBitmap != null) {
            return if (showContours) {
                val tmpBmp = Bitmap.createBitmap(sourceBitmap!!.width, sourceBitmap!!.height, Bitmap.Config.ARGB_8888)
                val tmpCanvas = Canvas(tmpBmp)
                for (item in contourList) {
                    // Translation and scale are reset so the contour paths line up with the source
                    // bitmap's pixels.
                    item.setTranslation(0f, 0f)
                    item.setScale(1f)
                    val fillColor = item.paintFill.color
                    if (item.paintFill.style == Paint.Style.FILL) tmpCanvas.drawPath(item.path, item.paintFill)
                    if (item.paintStroke.style == Paint.Style.STROKE) tmpCanvas.drawPath(item.path, item.paintStroke)
                }
                tmpCanvas.drawBitmap(sourceBitmap!!, 0f, 0f, Paint())
                tmpBmp
            } else sourceBitmap
        } else {
            return null
        }
    }

    /**
     * Load pattern
     *
     * pattern 1: fill the section with grey, or the default pattern in highlight mode 1;
     * pattern 3: default pattern;
     * pattern 4: second pattern;
     * any other value: default pattern, and the preference is reset to 3
     *
     * @param context The context
     */
    @WorkerThread
    fun loadPattern(context: Context) {
        // The preference defaults to 3, the default pattern.
        val patternIndex = MiscPrefs.getInt(context, "prefHighlightAreaPattern", 3)
        // With highlightMode 1, index 1 skips the grey fill and reaches the final branch, which
        // draws the default pattern and leaves the stored index unchanged.
        if (patternIndex == 1 && highlightMode != 1) {
            fillPaint.shader = null
            fillPaint.color = Color.parseColor("#A9A9A9")
            patternWidth = 1
        } else if (patternIndex == 4) {
            val pattern = BitmapFactory.decodeResource(context.resources, R.drawable.pattern_1)
            fillPaint.shader = BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            // The pattern tile's pixel width becomes patternSize.
            patternWidth = pattern.width
        } else {
            val pattern = BitmapFactory.decodeResource(context.resources, R.drawable.pattern_2)
            fillPaint.shader = BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            // Unknown values fall back to the default pattern
            if (patternIndex != 1 && patternIndex != 3)
                MiscPrefs.putInt(context, "prefHighlightAreaPattern", 3)
            patternWidth = pattern.width
        }
    }

    /**
     * Create finished bitmap - solid color on white paper
     *
     * place color on bitmap
     *
     */
    fun createFinishedBitmap(context: Context): Bitmap {
        // With a source bitmap it returns a half-size RGB_565 copy on white; otherwise it builds
        // the picture from the saved finished image and the executed sections, then halves that.
        val outputWidth: Int
        val outputHeight: Int

        if (sourceBitmap != null) {
            // Example: a 1000x800 source gives a 500x400 result.
            outputWidth = (sourceBitmap!!.width * 0.5f).toInt()
            outputHeight = (sourceBitmap!!.height * 0.5f).toInt()

            val outputBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.RGB_565)

            outputBitmap.eraseColor(Color.WHITE)

            val outputCanvas = Canvas(outputBitmap)
            val sourceDimensionRect = Rect(0, 0, sourceBitmap!!.width, sourceBitmap!!.height)
            val targetDimensionRect = Rect(0, 0, outputWidth, outputHeight)
            outputCanvas.drawBitmap(sourceBitmap!!, sourceDimensionRect, targetDimensionRect, Paint())

            if (showContours) {
                for (item in contourList) {
                    item.setTranslation(0f, 0f)
                    // Contours are drawn at half scale to match the halved output, and their scale
                    // is put back to 1 after each one.
                    item.setScale(0.5f)
                    if (item.paintFill.style == Paint.Style.FILL) outputCanvas.drawPath(item.path, item.paintFill)
                    if (item.paintStroke.style == Paint.Style.STROKE) outputCanvas.drawPath(item.path, item.paintStroke)
                    item.setScale(1f)
                }
            }

            return outputBitmap
        } else {
            // Get preview of canvas
            val sourceBitmap = BitmapFactory.decodeFile(task.getFinishedImagePath(context), BitmapFactory.Options().apply {
                inMutable = true
            })
            val other = Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_4444)

            // Merge images
            val canvas = Canvas(other)

            // Set canvas background
            canvas.drawColor(Color.WHITE)

            // Step 1, draw finalized image on canvas
            val p = Paint()
            // Background
            p.alpha = 63
            canvas.drawBitmap(sourceBitmap, 0f, 0f, p)
            sourceBitmap.recycle()

            if (regionDecoder != null) {
                // A recycled decoder cannot decode regions, so the faded image is halved and
                // returned without painting any sections.
                if (regionDecoder!!.isRecycled) {
                    outputWidth = (other.width * 0.5f).toInt()
                    outputHeight = (other.height * 0.5f).toInt()
                    return Bitmap.createScaledBitmap(other, outputWidth, outputHeight, false)
                }

                // Step 2, paint all executed sections with their own region of the source image
                var sectionRect: RectF
                var shader: BitmapShader
                var shaderBitmap: Bitmap
                var localPath: Path
                for (itemGroup in task.sectionGroupSet) {
                    for (section in itemGroup.sectionList) {
                        if (!task.isSectionExecuted(section)) continue
                        // Get bounds of the path
                        sectionRect = section.regionRect
                        shaderBitmap = regionDecoder!!.decodeRegion(Rect(sectionRect.left.toInt(),
                                sectionRect.top.toInt(), sectionRect.right.toInt(), sectionRect.bottom.toInt()), null)

                        // The same test as isFullSize: if the task reports the decoder's
                        // dimensions unchanged, the region is used as decoded.
                        if (task.getWidth(regionDecoder!!.width) == regionDecoder!!.width && task.getHeight(regionDecoder!!.height) == regionDecoder!!.height) {
                            shader = BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                        } else {
                            // The source bitmap has been scaled! Not original size!
                            shader = BitmapShader(Bitmap.createScaledBitmap(shaderBitmap,
                                    task.getWidth(regionDecoder!!.width), task.getHeight(regionDecoder!!.height), false),
                                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                        }
                        patternPaint.shader = shader

                        localPath = section.path
                        // Make the section drawing always at the correct location based on the bitmap
                        localPath.offset(-sectionRect.left, -sectionRect.top)
                        canvas.translate(sectionRect.left, sectionRect.top)
                        canvas.drawPath(localPath, patternPaint)
                        // Reset translation factor
                        canvas.translate(-sectionRect.left, -sectionRect.top)
                        // Free bitmap
                        shaderBitmap.recycle()
                    }
                }
            }

            // Scale the bitmap to half of original size
            outputWidth = (other.width * 0.5f).toInt()
            outputHeight = (other.height * 0.5f).toInt()
            return Bitmap.createScaledBitmap(other, outputWidth, outputHeight, false)
        }
    }

    /**
     * Release objects
     */
    fun release() {
        // Release listener
        task.setOnActivatedGroupChangedListener(null)

        // Disposing the subscriptions keeps results of jobs still running from reaching listeners
        // or callbacks after release.
        if (sectionDisposable != null && !sectionDisposable!!.isDisposed)
            sectionDisposable!!.dispose()

        if (contourDisposable != null && !contourDisposable!!.isDisposed)
            contourDisposable!!.dispose()

        if (taskDisposable != null && !taskDisposable!!.isDisposed)
            taskDisposable!!.dispose()

        // The cached region bitmaps are recycled before the decoder that produced them is
        // released.
        clearBitmaps()

        if (regionDecoder != null) {
            regionDecoder!!.recycle()
        }
        regionDecoder = null

        if (previewDecoder != null) {
            previewDecoder!!.recycle()
        }
        previewDecoder = null

        canvas = null

        if (sourceBitmap != null) {
            sourceBitmap!!.recycle()
        }
        sourceBitmap = null
        // With the state at IDLE, isReady is false, so later renderSection calls answer false at
        // once.
        renderState = RenderState.IDLE

        // The page is closed before the renderer, because PdfRenderer refuses to close while a
        // page is still open.
        if (pdfPage != null) pdfPage!!.close()
        pdfPage = null

        if (pdfRenderer != null) pdfRenderer!!.close()
        pdfRenderer = null

        contourList.clear()
    }

    /**
     * Recycles each cached bitmap and removes it through the iterator, then clears the map.
     */
    private fun clearBitmaps() {
        val itr = bitmapCache.entries.iterator()
        while (itr.hasNext()) {
            itr.next().value.recycle()
            itr.remove()
        }
        bitmapCache.clear()
    }

    /**
     * Draws its path at the region's top-left corner, and only when region, path and paint are all
     * non-null. The canvas translation is undone afterwards, so later draws on the same canvas are
     * not shifted.
     */
    class SectionDrawable(val section: Section, val region: RectF?, val path: Path?, val paint: Paint?) {
        fun draw(canvas: Canvas) {
            val location = region
            if (location != null && path != null && paint != null) {
                // Translate rectangle
                canvas.translate(location.left, location.top)
                // Draw path
                canvas.drawPath(path, paint)
                // Restore
                canvas.translate(-location.left, -location.top)
            }
        }
    }
}
