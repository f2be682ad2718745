package com.umeng.pro

import android.view.View
import com.norsalix.art.activity.TaskFinishedActivity
import com.norsalix.art.model.PaintingTask
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sets the finished picture as the wallpaper: WallpaperSetTask decodes the image file and hands
 * it to the WallpaperManager off the main thread; WallpaperSetObserver reports the result.
 */
class SetWallpaperClickListener(@JvmField val activity: TaskFinishedActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val task = activity.task ?: return
        AnalyticsReporter.logEvent("TaskFinishedActivity_SetWallpaper_onClick")
        val wallpaperTask = WallpaperSetTask(this, PaintingTask.getFinishedImagePath(activity, task.id))
        Completable.create(wallpaperTask)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WallpaperSetObserver(wallpaperTask))
    }
}
