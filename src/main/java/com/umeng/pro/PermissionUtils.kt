package com.umeng.pro

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Runtime permission checks of the save and share actions. */
object PermissionUtils {

    /**
     * True when the app holds the permission. Writing to shared storage needs no grant from
     * Android 10 on (GalleryUtils writes through MediaStore there), so that permission counts as
     * held.
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
