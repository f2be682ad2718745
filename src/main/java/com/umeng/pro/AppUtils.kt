package com.umeng.pro

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Sharing helpers of the finished picture: the FileProvider authority (declared in the manifest,
 * paths in res/xml/file_paths.xml) and the share-image chooser. The id of the last shared task is
 * kept so the share result (onActivityResult) can count the share for the achievement.
 */
object AppUtils {

    /** The task whose image was handed to the chooser last; null before the first share. */
    @JvmField
    var lastSharedTaskId: String? = null

    @JvmStatic
    fun getFileProviderAuthority(context: Context): String = context.packageName + ".fileprovider"

    /**
     * Hands the image file to the system chooser. From an activity the chooser is started for
     * result with requestCode, so the activity hears when the share is over.
     */
    @JvmStatic
    fun shareImageFile(context: Context, file: File, requestCode: Int, taskId: String) {
        lastSharedTaskId = taskId
        val uri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, context.getString(com.norsalix.art.R.string.share_image_chooser_title))
        if (context is Activity) {
            context.startActivityForResult(chooser, requestCode)
        } else {
            context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
