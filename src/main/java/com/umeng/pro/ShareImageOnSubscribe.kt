package com.umeng.pro

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.norsalix.art.activity.TaskFinishedActivity
import com.norsalix.art.model.PaintingTask
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Writes the finished picture (with the watermark while it shows on screen) as a JPEG named
 * imageName in the cache directory, records its path in sharedFilePath and hands it to the share
 * chooser for result 112, which counts the share (TaskFinishedActivity.onActivityResult). Runs
 * on a background thread.
 */
class ShareImageOnSubscribe(
    private val imageName: String,
    private val sharedFilePath: Ref.ObjectRef<String>,
    private val imagePath: String,
    private val task: PaintingTask,
    private val activity: TaskFinishedActivity
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val file = File(activity.cacheDir, imageName)
        val options = BitmapFactory.Options().apply {
            inMutable = true
            inSampleSize = 2
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        val bitmap = BitmapFactory.decodeFile(imagePath, options) ?: throw IOException("no finished image at $imagePath")
        if (activity.ivWaterMark.visibility != View.GONE) {
            WatermarkHelper.addWatermark(activity, bitmap)
        }
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            it.flush()
        }
        bitmap.recycle()
        sharedFilePath.element = file.absolutePath
        AppUtils.shareImageFile(activity, file, 112, task.id)
        emitter.onComplete()
    }
}
