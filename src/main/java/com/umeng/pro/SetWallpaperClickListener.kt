package com.umeng.pro

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import com.norsalix.art.activity.TaskFinishedActivity
import com.norsalix.art.model.PaintingTask
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sets the finished picture as the wallpaper: the image file is decoded and handed to the
 * WallpaperManager off the main thread, with the loading view shown meanwhile.
 */
class SetWallpaperClickListener(private val activity: TaskFinishedActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val task = activity.task ?: return
        if (activity.loadingView.visibility == View.VISIBLE) {
            return
        }
        AnalyticsReporter.logEvent("TaskFinishedActivity_SetWallpaper_onClick")
        val path = PaintingTask.getFinishedImagePath(activity, task.id)
        activity.showLoading()
        activity.shareDisposable = Single.fromCallable {
            val bitmap = BitmapFactory.decodeFile(path) ?: throw IllegalStateException("no finished image")
            WallpaperManager.getInstance(activity.applicationContext).setBitmap(bitmap)
            true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                activity.hideLoading()
                ToastHelper.makeText(activity, com.norsalix.art.R.string.toast_set_wallpaper_success, Toast.LENGTH_SHORT).show()
            }, {
                activity.hideLoading()
                ToastHelper.makeText(activity, com.norsalix.art.R.string.toast_set_wallpaper_failed, Toast.LENGTH_SHORT).show()
            })
    }
}
