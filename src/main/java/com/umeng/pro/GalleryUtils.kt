/*
 * Saves a bitmap as a JPEG under the public Pictures folder, in a subfolder named by description,
 * and returns where it went. From Android Q on, MediaStore makes the row first and the bytes are
 * streamed into its URI; before Q, the file is written directly and then registered with
 * MediaStore. saveBitmap only forwards to insertImage.
 */
package com.umeng.pro

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Saves a finished picture to the device's picture gallery. */
object GalleryUtils {

    /**
     * Writes the bitmap as a JPEG into Pictures/<description> and registers it with MediaStore.
     * Returns the saved image's content URI; throws when the image can't be written.
     */
    @JvmStatic
    fun insertImage(contentResolver: ContentResolver, bitmap: Bitmap, title: String, description: String): String {
        // The millisecond clock keeps names unique per save; for title "cat" at 123456789000 ms
        // the name is "cat_123456789000.jpg".
        val displayName = title + "_" + System.currentTimeMillis() + ".jpg"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, title)
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.DESCRIPTION, description)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // DATE_ADDED is in seconds, so the same clock reading gives 123456789.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + description)
            // IS_PENDING 1 keeps the new item hidden from other apps while its bytes are still
            // being written; it is cleared after the stream closes.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("MediaStore refused the image")
            // If opening the stream or compressing fails, the half-made MediaStore row is deleted
            // before the exception goes on, so no empty entry stays in the gallery.
            try {
                val out = contentResolver.openOutputStream(uri) ?: throw IOException("no output stream for $uri")
                out.use {
                    // Quality 95 of 100; a false return from compress counts as a write failure.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)) {
                        throw IOException("compress failed")
                    }
                }
            } catch (e: IOException) {
                contentResolver.delete(uri, null, null)
                throw e
            }
            // The values are cleared so the update changes only IS_PENDING and not the title, name
            // or path.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(uri, values, null, null)
            return uri.toString()
        }
        @Suppress("DEPRECATION")
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), description)
        // An existing folder is reused; mkdirs also creates missing parents.
        if (!dir.exists() && !dir.mkdirs()) {
            throw IOException("can't create $dir")
        }
        val file = File(dir, displayName)
        FileOutputStream(file).use {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)) {
                throw IOException("compress failed")
            }
        }
        @Suppress("DEPRECATION")
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // If MediaStore refuses the row, the file is still on disk, so its absolute path is
        // returned instead of a content URI.
        return uri?.toString() ?: file.absolutePath
    }

    /** The task detail dialog's name for insertImage. */
    @JvmStatic
    fun saveBitmap(contentResolver: ContentResolver, bitmap: Bitmap, title: String, description: String): String =
        insertImage(contentResolver, bitmap, title, description)
}
