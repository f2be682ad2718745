package com.umeng.pro

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.IOException

/**
 * Decodes the finished picture and sets it as the device wallpaper. Runs on a background thread;
 * a missing image or a refused wallpaper ends in onError.
 */
class WallpaperSetTask(@JvmField val host: SetWallpaperClickListener, private val imagePath: String) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val bitmap = BitmapFactory.decodeFile(imagePath) ?: throw IOException("no finished image at $imagePath")
        WallpaperManager.getInstance(host.activity.applicationContext).setBitmap(bitmap)
        emitter.onComplete()
    }
}
