/*
 * Turns touches on the painting view into coloring actions for the hosting PaintingTaskActivity.
 * Single and double taps both go through paintSectionAt. It finds the section under the point in
 * task coordinates, can play a tinted touch sprite and a star flying toward the chest, builds a
 * reveal bitmap for the section, and then asks the activity's adHelper to render it. A long press
 * instead changes the activated color group. All state lives on the activity, including the task,
 * the views, the handler, preferences and the daily counter, so every call runs on the UI thread
 * that owns those views.
 */
package com.umeng.pro

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.PaintingApplication
import com.norsalix.art.R
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.view.PaintingTaskView
import kotlin.math.max
import kotlin.math.min
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.DensityUtil as DimenUtils

/**
 * Holds only the activity reference, and every other value is read from it on each touch, so a
 * replaced task or helper is picked up at once.
 */
class TaskTouchListener(
    val holder: PaintingTaskActivity,
) : PaintingTaskView.TouchListener {
    /**
     * Both tap kinds paint, and paintSectionAt returns true on every path, so the view always
     * treats the tap as handled.
     */
    override fun onSingleTap(point: PointF): Boolean = paintSectionAt(point)
    override fun onDoubleTap(point: PointF): Boolean = paintSectionAt(point)
    override fun onLongPress2(point: PointF) {
        val activity = holder
        // Long press is ignored while painting is locked or before the helper exists, the same
        // guards paintSectionAt uses.
        if (activity.isPaintingLocked || activity.adHelper == null) {
            return
        }

        activity.paintingTask?.let {
            it.sectionGroupSet
            // The point is truncated to Int task coordinates, and a point outside every group
            // yields null, which changes nothing.
            val groupId = it.findGroupId(point.x.toInt(), point.y.toInt())
            // While the loading overlay is visible, the lookup result is discarded and the
            // selection is left as it was.
            if (PaintingTaskActivity.isLoadingVisible(activity)) return
            // Pressing the group that is already active skips the redraw and the scroll.
            if (groupId != null && groupId != activity.paintingTask?.getActivatedGroup()) {
                it.setActivatedGroup(groupId)
                // The view is invalidated first so the new activated group is drawn, and then
                // scrollToActivatedGroup runs with the new group already set.
                PaintingTaskActivity.getTaskView(activity).invalidate()
                PaintingTaskActivity.scrollToActivatedGroup(activity)
            }
        }
    }

    /**
     * Paints the section under the touched point.
     * Called when the user taps the screen.
     */
    fun paintSectionAt(point: PointF): Boolean {
        val activity = holder
        // A locked painting still consumes the tap, because every early exit below returns true.
        if (activity.isPaintingLocked) return true

        val facility = activity.adHelper
        if (facility == null) {
            return true
        }

        //get the task
        val loadedTask = activity.paintingTask
        if (loadedTask == null) {
            return true
        }

        // Find the section if the screen coordinate in the section.
        val section = loadedTask.handleTouch(point.x.toInt(), point.y.toInt())
        // Executed sections are skipped entirely, so repeat taps on a painted area cause no
        // animation, no render and no analytics.
        if (section == null || loadedTask.isSectionExecuted(section)) {
            return true
        }

        // Effects run only when at least one of the two flags is on, the point maps into the view,
        // and the helper reports ready.
        if (activity.animEffectEnabled || activity.starsAnimationEnabled) {
            // Touch animation, convert task coord to view coord
            val p2 = activity.taskView.taskToViewCoord(point.x, point.y)
            if (p2 != null && (facility.isReady)) {
                // groupColor stays 0 when no group matches the activated id. If several groups
                // share that id, the last match wins.
                var groupColor = 0
                for (g in loadedTask.getGroupList()) {
                    if (g.groupId == loadedTask.getActivatedGroup()) {
                        groupColor = g.color
                    }
                }
                if (!loadedTask.isSectionExecuted(section)) {
                    // section not colored yet
                    val paintWidth = DimenUtils.dpToPx(48f)
                    val paintHeight = DimenUtils.dpToPx(28f)
                    val scale = PaintingTaskActivity.getTaskView(activity).scale.toFloat()
                    val adj = scale / 16 + 1
                    val tw = (paintWidth * adj).toInt()
                    val th = (paintHeight * adj).toInt()
                    if (activity.animEffectEnabled) {
                        val animationDrawable = activity.ivTouchAnimation.drawable as AnimationDrawable
                        // Stopping first makes the start() below replay from the first frame,
                        // because start() alone does nothing while the drawable is already
                        // running.
                        animationDrawable.stop()

                        // The tint contrasts with the group color. A light color such as
                        // (200,220,180) drops by 64 to (136,156,116). Any other color rises:
                        // (100,30,250) becomes (164,94,314) and is clamped to (164,94,255). With
                        // groupColor 0 the tint is (64,64,64).
                        var r = Color.red(groupColor)
                        var g = Color.green(groupColor)
                        var b = Color.blue(groupColor)
                        val adjustment = 64
                        if (r > 170 && g > 170 && b > 170) {
                            r -= adjustment
                            g -= adjustment
                            b -= adjustment
                        } else {
                            r += adjustment
                            g += adjustment
                            b += adjustment
                        }
                        r = max(min(r, 255), 0)
                        g = max(min(g, 255), 0)
                        b = max(min(b, 255), 0)
                        animationDrawable.setTint(Color.rgb(r, g, b))
                        PaintingTaskActivity.getIvTouchAnimation(activity).visibility = VISIBLE
                        // The sprite is centered on the touch by offsetting the view-space point
                        // by half its width and height.
                        PaintingTaskActivity.getIvTouchAnimation(activity).layoutParams = ConstraintLayout.LayoutParams(tw, th)
                        PaintingTaskActivity.getIvTouchAnimation(activity).x = (p2.x - tw / 2)
                        PaintingTaskActivity.getIvTouchAnimation(activity).y = (p2.y - th / 2)
                        animationDrawable.start()
                    }
                    if (AppBuildConfig.enableTreasureChest) {
                        // The star starts half the sprite height up and left of the touch. Its end
                        // point adds clBox's position to the chest's, because the chest
                        // coordinates are relative to clBox, and then moves a quarter of the way
                        // into the icon.
                        val halfHeight = (th / 2).toFloat()
                        val startX = p2.x - halfHeight
                        val startY = p2.y - halfHeight
                        val clBoxX = activity.clBox
                        val ivChest = PaintingTaskActivity.getIvChest(activity)
                        val endX = ivChest.x + clBoxX.x + ivChest.width / 4
                        val endY = ivChest.y + clBoxX.y + ivChest.height / 4
                        // Touches near the top or left edge, where the start would be zero or
                        // negative, launch no star.
                        if (AppBuildConfig.enableTreasureChest && startX > 0 && startY > 0 && activity.starsAnimationEnabled) {
                            val ivStar = AppCompatImageView(activity)
                            ivStar.setImageResource(R.drawable.star)
                            ivStar.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            ivStar.x = startX
                            ivStar.y = startY
                            // Each qualifying tap adds a new star view to clContent, and
                            // StarAnimationListener receives that view along with the activity for
                            // the 500 ms flight.
                            activity.clContent.addView(ivStar)
                            val animX = ObjectAnimator.ofFloat(ivStar, "x", startX, endX)
                            val animY = ObjectAnimator.ofFloat(ivStar, "y", startY, endY)
                            val animSetXY = AnimatorSet()
                            animSetXY.duration = 500
                            animSetXY.addListener(StarAnimationListener(activity, ivStar))
                            animSetXY.play(animX).with(animY)
                            animSetXY.start()
                        }
                    }
                }
            }
        }

        if (activity.animEffectEnabled && !loadedTask.isSectionExecuted(section)) {
            // sectionScale converts task pixels to view pixels. For example, view scale 2 with
            // coordSize.x 1000 over a 500-wide task gives 4.
            val regionRect = section.regionRect
            // The scale of the task image/path
            val sectionScale = PaintingTaskActivity.getTaskView(activity).scale.toFloat() * PaintingTaskActivity.getTaskView(activity).coordSize.x / loadedTask.getWidth()
            // Top left of section rectangle to view coordinate, without adjust value
            val topLeftInView = PaintingTaskActivity.getTaskView(activity).taskToViewCoord(regionRect.left, regionRect.top)

            // Large bitmaps may run out of memory, which is only reported
            if (topLeftInView != null) {
                // adjX and adjY stay 0 unless the region is clipped to the view. In that case they
                // hold the offset of the bitmap origin from the reveal view's origin.
                var adjX = 0f
                var adjY = 0f
                var bitmap: Bitmap? = null
                var touchPoint: PointF? = null
                // revealSkipped marks a region under one pixel, and it makes the block after the
                // try keep the current reveal bitmap.
                var revealSkipped = false
                try {
                    val adHelper = activity.adHelper
                    if (adHelper != null) {
                        // Calculate bitmap region, aligned to the pattern grid
                        val bTopLeft = PointF(0f, 0f)
                        val bBottomRight = PointF(0f, 0f)
                        // rawLeft and rawTop are where the task origin lands in view space.
                        val rawLeft = (topLeftInView.x - regionRect.left * sectionScale)
                        val rawTop = (topLeftInView.y - regionRect.top * sectionScale)
                        // The left edge snaps down to the pattern grid. The visible start, clamped
                        // at 0, is measured from rawLeft in task pixels, divided by patternSize,
                        // truncated and scaled back. Example: rawLeft -100, topLeftInView.x -20,
                        // scale 2, patternSize 8 gives (0+100)/2/8 = 6.25, truncated to 6, so
                        // bTopLeft.x = -100 + 6*8*2 = -4.
                        bTopLeft.x = rawLeft + (((max(0f, topLeftInView.x) - rawLeft) / sectionScale / adHelper.patternSize).toInt() * adHelper.patternSize * sectionScale)
                        bTopLeft.y = rawTop + (((max(0f, topLeftInView.y) - rawTop) / sectionScale / adHelper.patternSize).toInt() * adHelper.patternSize * sectionScale)
                        // The right and bottom edges are clipped to the task view size, then
                        // widened by one pixel.
                        bBottomRight.x = min(PaintingTaskActivity.getTaskView(activity).width.toFloat(), regionRect.width() * sectionScale + topLeftInView.x) + 1
                        bBottomRight.y = min(PaintingTaskActivity.getTaskView(activity).height.toFloat(), regionRect.height() * sectionScale + topLeftInView.y) + 1

                        // Touch point relative to the bitmap region
                        touchPoint = PaintingTaskActivity.getTaskView(activity).taskToViewCoord(point.x, point.y)
                        if (touchPoint != null) {
                            touchPoint.x = touchPoint.x - bTopLeft.x
                            touchPoint.y = touchPoint.y - bTopLeft.y
                        }

                        // Skip empty regions
                        if (touchPoint != null && bBottomRight.x > bTopLeft.x && bBottomRight.y > bTopLeft.y) {
                            // Prepare the reveal view
                            var params = PaintingTaskActivity.getIvSectionReveal(activity).layoutParams
                            // When the region is wider than the task view, the reveal view is
                            // pinned to the view width. It starts at the larger of the section's
                            // left and the view's x, and adjX records how far the bitmap is
                            // shifted from it.
                            if (bBottomRight.x - bTopLeft.x > PaintingTaskActivity.getTaskView(activity).width) {
                                // For the really large section
                                params.width = PaintingTaskActivity.getTaskView(activity).width
                                PaintingTaskActivity.getIvSectionReveal(activity).x = max(topLeftInView.x, PaintingTaskActivity.getTaskView(activity).x)

                                // Don't forget to adjust the size if exceeded the view width
                                bBottomRight.x = min(PaintingTaskActivity.getTaskView(activity).width.toFloat(), bBottomRight.x)

                                // Adjust x position
                                adjX = bTopLeft.x - PaintingTaskActivity.getIvSectionReveal(activity).x
                            } else {
                                // Normal sections
                                PaintingTaskActivity.getIvSectionReveal(activity).x = bTopLeft.x
                                params.width = (bBottomRight.x - bTopLeft.x).toInt()
                            }

                            // Same clamping for height. adjY records the vertical shift when the
                            // region is taller than the view.
                            if (bBottomRight.y - bTopLeft.y > PaintingTaskActivity.getTaskView(activity).height) {
                                params.height = PaintingTaskActivity.getTaskView(activity).height
                                PaintingTaskActivity.getIvSectionReveal(activity).y = max(topLeftInView.y, PaintingTaskActivity.getTaskView(activity).y)

                                // Don't forget to adjust the size if exceeded the view height
                                bBottomRight.y = min(PaintingTaskActivity.getTaskView(activity).height.toFloat(), bBottomRight.y)

                                // Adjust y position
                                adjY = bTopLeft.y - PaintingTaskActivity.getIvSectionReveal(activity).y
                            } else {
                                PaintingTaskActivity.getIvSectionReveal(activity).y = bTopLeft.y
                                params.height = (bBottomRight.y - bTopLeft.y).toInt()
                            }

                            // Apply params
                            PaintingTaskActivity.getIvSectionReveal(activity).layoutParams = params

                            // Generate reveal view bitmap
                            val bWidth = (bBottomRight.x - bTopLeft.x).toInt()
                            val bHeight = (bBottomRight.y - bTopLeft.y).toInt()

                            // Truncating to Int can give 0 for thin slivers, and
                            // Bitmap.createBitmap throws on a zero size, so those regions are
                            // skipped.
                            if (bWidth < 1 || bHeight < 1) {
                                // Nothing to reveal
                                revealSkipped = true
                            } else {
                                // ARGB_4444 uses 2 bytes per pixel, half of ARGB_8888, for bitmaps
                                // that can be as large as the task view.
                                bitmap = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_4444)
                            }

                            if (bitmap != null) {
                                val bitmapCanvas = Canvas(bitmap)

                                // Draw the path on the bitmap with an offset
                                // Such that the region rect is rendered correctly
                                val path = section.path
                                val matrix = Matrix()
                                matrix.setScale(sectionScale, sectionScale, 0f, 0f)
                                // Path.transform and offset modify this copy in place, not
                                // section.path.
                                path.transform(matrix)
                                // The offset places the region's top-left at topLeftInView,
                                // measured from the bitmap origin bTopLeft.
                                path.offset(-(regionRect.left * sectionScale) + topLeftInView.x - bTopLeft.x, -(regionRect.top * sectionScale) +
                                                                                                              topLeftInView.y - bTopLeft.y)

                                val drawingFacility = activity.adHelper
                                if (drawingFacility != null) {
                                    if (drawingFacility.isReady) {
                                        // Undo the path scale and let the canvas scale it instead
                                        val adj = 1f / sectionScale
                                        val matrix2 = Matrix()
                                        matrix2.setScale(adj, adj, 0f, 0f)
                                        path.transform(matrix2)

                                        // Draw the path on the view
                                        bitmapCanvas.save()
                                        bitmapCanvas.scale(sectionScale, sectionScale)
                                        bitmapCanvas.drawPath(path, drawingFacility.fillPaint)
                                        bitmapCanvas.restore()
                                    }
                                }

                                // Draw the area around the path
                                val colorRect = Rect((bTopLeft.x - rawLeft).toInt(), (bTopLeft.y - rawTop).toInt(), (bBottomRight.x - rawLeft).toInt() + 1,
                                    (bBottomRight.y - rawTop).toInt() + 1)

                                // colorRect is the bitmap area measured from rawLeft and rawTop
                                // and widened by one pixel. drawOnRect and drawSectionLabel both
                                // render into it.
                                PaintingTaskActivity.getTaskView(activity).drawOnRect(bitmapCanvas, colorRect)
                                PaintingTaskActivity.getTaskView(activity).drawSectionLabel(bitmapCanvas, section, colorRect)
                            }
                        }
                    }
                } catch (error: java.lang.OutOfMemoryError) {
                    // An OutOfMemoryError from allocation or drawing is recorded and swallowed.
                    // With bitmap left null, the block below still clears the reveal view's bitmap
                    // but leaves its visibility unchanged.
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
                if (touchPoint != null && !revealSkipped) {
                    val revealView = PaintingTaskActivity.getIvSectionReveal(activity)
                    revealView.touchPoint.set(touchPoint.x, touchPoint.y)
                    val oldBitmap = revealView.bitmap
                    // The previous reveal bitmap is recycled before it is replaced, so earlier
                    // bitmaps are not held across taps.
                    if (oldBitmap != null && !oldBitmap.isRecycled) {
                        oldBitmap.recycle()
                    }
                    revealView.bitmap = bitmap
                    revealView.bitmapLeft = adjX
                    revealView.bitmapTop = adjY
                    if (bitmap != null) {
                        revealView.visibility = VISIBLE
                        // revealRadius is reset to 0 before the redraw with the new bitmap.
                        revealView.revealRadius = 0f
                        revealView.invalidate()
                    }
                }
            }
        }

        //paint the section
        facility.renderSection(section, activity.adStateListener)

        //hide the painting guide tappable area
        holder.let { _activity ->
            val guide = _activity.tvPaintGuide
            // The guide click event is logged only if the guide was still visible, which means at
            // most once before it is hidden below.
            if (guide.visibility == VISIBLE) {
                AnalyticsReporter.logEvent("PaintingTaskActivity_ColorGuide_onClick")
            }

            // The first paint marks the guide as shown and syncs shared preferences to the cloud,
            // and later paints skip both steps.
            if (!MiscPrefs.getBoolean(_activity, "prefPaintGuideShown", false)) {
                MiscPrefs.putBoolean(_activity, "prefPaintGuideShown", true)
                CloudSaveManager.syncFromActivityType(_activity, "type_shared_preference")
            }

            val taskView = _activity.taskView
            // Cancelling sectionAnimator and pinning pulseAlpha to 1 leaves the highlight at full
            // opacity.
            taskView.sectionAnimator.cancel()
            taskView.pulseAlpha = 1.0f
            taskView.invalidate()
            _activity.tvPaintGuide.visibility = GONE

            // Any pending retryRunnable is cancelled on each paint. It is re-posted for 5 s later
            // only on devices that are not low on memory and where prefHintGuideShown is stored as
            // false. Its default of true means an unset preference never schedules it.
            _activity.handler.removeCallbacks(_activity.retryRunnable)
            if (!PaintingApplication.isLowMemoryDevice && !MiscPrefs.getBoolean(_activity, "prefHintGuideShown", true)) {
                _activity.handler.postDelayed(_activity.retryRunnable, 5000)
            }

            // showHintOnStart acts as a once-only flag here, so the start-color event with the
            // task id fires for the first painted section only.
            if (!_activity.showHintOnStart) {
                _activity.showHintOnStart = true
                val bundle = Bundle()
                bundle.putString("cardName", loadedTask.id)
                AnalyticsReporter.logEvent("PaintingTaskActivity_StartColor_onCreate", bundle)
            }

            // dailyPlayCount is capped, so increments and chest updates stop once it reaches 500.
            if (AppBuildConfig.enableTreasureChest && _activity.dailyPlayCount < 500) {
                _activity.dailyPlayCount++
                _activity.updateDailyChest()
            }
        }
        return true
    }
}
